/*
 * Binds MsgAnnouncementActivity's RecyclerView and SmartRefreshLayout fields from source. Neither
 * view gets a click listener, so unbind only clears the two fields.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MsgAnnouncementActivity_ViewBinding implements Unbinder {
  public MsgAnnouncementActivity activity;

  @UiThread
  public MsgAnnouncementActivity_ViewBinding(MsgAnnouncementActivity activity, View source) {
    this.activity = activity;

    activity.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    activity.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgAnnouncementActivity target = activity;
    // The first unbind nulls the activity, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    activity = null;

    target.rvContent = null;
    target.srlContent = null;
  }
}
