/*
 * Binds FindGoodsSubmitSuccessActivity's single view field, rvContent, from a root view; unbind
 * clears it and throws if called a second time.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FindGoodsSubmitSuccessActivity_ViewBinding implements Unbinder {
  public FindGoodsSubmitSuccessActivity target;

  @UiThread
  public FindGoodsSubmitSuccessActivity_ViewBinding(FindGoodsSubmitSuccessActivity target,
      View source) {
    this.target = target;

    // Throws with a message naming rvContent if the layout has no rv_content view or that view is
    // not a RecyclerView.
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindGoodsSubmitSuccessActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.rvContent = null;
  }
}
