/*
 * Connects a FindTopicFocusFragment to its inflated layout. The constructor finds the list, the
 * refresh layout, the not-logged-in panel and the publish icon by id, stores them in the
 * fragment's fields, and sends clicks on the publish icon and the go-login text to the fragment's
 * single onViewClicked handler. unbind reverses this and may run only once per instance.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class FindTopicFocusFragment_ViewBinding implements Unbinder {
  public FindTopicFocusFragment target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  public View viewPublishTopic;

  /**
   * The go-login text has no field on the fragment, so this is the only reference unbind can use
   * to clear its listener.
   */
  public View viewGoLogin;

  @UiThread
  public FindTopicFocusFragment_ViewBinding(final FindTopicFocusFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.llNoLogin = Utils.findRequiredViewAsType(source, R.id.ll_no_login, "field 'llNoLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publish_topic, "field 'ivPublishTopic' and method 'onViewClicked'");
    target.ivPublishTopic = Utils.castView(view, R.id.iv_publish_topic, "field 'ivPublishTopic'", ImageView.class);
    viewPublishTopic = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onViewClicked'");
    viewGoLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindTopicFocusFragment target = this.target;
    // Because target is cleared before the views, a second unbind on the same instance throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
    target.llNoLogin = null;
    target.ivPublishTopic = null;

    viewPublishTopic.setOnClickListener(null);
    viewPublishTopic = null;
    viewGoLogin.setOnClickListener(null);
    viewGoLogin = null;
  }
}
