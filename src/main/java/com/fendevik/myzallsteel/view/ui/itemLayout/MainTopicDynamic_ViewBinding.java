/*
 * Links MainTopicDynamic's five annotated view fields to views found by id in the source view. It
 * sends debounced clicks on ll_friend to target.onViewClicked. The flipper field is created in
 * code by setData, so it is neither bound nor cleared here. unbind works once and throws
 * IllegalStateException on a second call.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MainTopicDynamic_ViewBinding implements Unbinder {
  public MainTopicDynamic target;

  /**
   * Kept so unbind can detach the click listener after target.llFriend has been nulled.
   */
  public View llFriendView;

  @UiThread
  public MainTopicDynamic_ViewBinding(final MainTopicDynamic target, View source) {
    this.target = target;

    // Each required lookup fails with its description if the id is absent or the view has another
    // type.
    target.ivRedPoint = Utils.findRequiredViewAsType(source, R.id.iv_red_point, "field 'ivRedPoint'", ImageView.class);
    View view;
    // One lookup serves both the llFriend field and the click listener for onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_friend, "field 'llFriend' and method 'onViewClicked'");
    target.llFriend = Utils.castView(view, R.id.ll_friend, "field 'llFriend'", RelativeLayout.class);
    llFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlTopicHead = Utils.findRequiredViewAsType(source, R.id.rl_topic_head, "field 'rlTopicHead'", RelativeLayout.class);
    target.llFlipper = Utils.findRequiredViewAsType(source, R.id.ll_flipper, "field 'llFlipper'", LinearLayout.class);
    target.tvEmptyTips = Utils.findRequiredViewAsType(source, R.id.tv_empty_tips, "field 'tvEmptyTips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainTopicDynamic target = this.target;
    // Nulling this.target before clearing makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivRedPoint = null;
    target.llFriend = null;
    target.rlTopicHead = null;
    target.llFlipper = null;
    target.tvEmptyTips = null;

    // The listener is removed through the kept reference, since the target's field is already
    // null.
    llFriendView.setOnClickListener(null);
    llFriendView = null;
  }
}
