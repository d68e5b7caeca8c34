/*
 * Binds ProvideBankingActivity's one image view for Butter Knife, failing at bind time if the
 * layout lacks it. unbind clears the field and the held activity, and a second call throws
 * IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ProvideBankingActivity_ViewBinding implements Unbinder {
  public ProvideBankingActivity target;

  @UiThread
  public ProvideBankingActivity_ViewBinding(ProvideBankingActivity target, View source) {
    this.target = target;

    target.ivBanking = Utils.findRequiredViewAsType(source, R.id.iv_banking, "field 'ivBanking'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProvideBankingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBanking = null;
  }
}
