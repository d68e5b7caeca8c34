/*
 * Connects `HotShopListActivity` to its layout. The constructor finds the header image, the list
 * and the refresh layout by ID, checks their types, and stores them in the activity's fields.
 * `unbind` clears those fields and throws if it is called a second time.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class HotShopListActivity_ViewBinding implements Unbinder {
  public HotShopListActivity target;

  @UiThread
  public HotShopListActivity_ViewBinding(HotShopListActivity target, View source) {
    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotShopListActivity target = this.target;
    // `target` is set to null on the first unbind, so a repeated call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.rvContent = null;
    target.srlContent = null;
  }
}
