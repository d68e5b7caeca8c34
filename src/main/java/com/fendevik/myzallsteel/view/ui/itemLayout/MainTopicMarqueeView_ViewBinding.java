/*
 * Connects MainTopicMarqueeView's fourteen view fields, seven per slot, to views found by id in
 * the source view. It wires the ll_first and ll_second containers to target.onViewClicked with
 * debouncing listeners. Lookups fail with the given description when an id is missing or the view
 * has the wrong type. unbind nulls all fields, detaches both listeners and drops the kept
 * references. It may run only once; a second call throws IllegalStateException.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MainTopicMarqueeView_ViewBinding implements Unbinder {
  public MainTopicMarqueeView target;

  /**
   * Raw reference to the ll_first view, kept so unbind can remove its listener after
   * target.llFirst is cleared.
   */
  public View llFirstView;

  public View llSecondView;

  @UiThread
  public MainTopicMarqueeView_ViewBinding(final MainTopicMarqueeView target, View source) {
    this.target = target;

    // The required lookups fill the first slot's views, then its container, then the same sequence
    // for the second slot.
    target.ivFirstHead = Utils.findRequiredViewAsType(source, R.id.iv_first_head, "field 'ivFirstHead'", ImageView.class);
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
    target.tvFirstTime = Utils.findRequiredViewAsType(source, R.id.tv_first_time, "field 'tvFirstTime'", TextView.class);
    target.tvFirstTitle = Utils.findRequiredViewAsType(source, R.id.tv_first_title, "field 'tvFirstTitle'", TextView.class);
    target.tvFirstAgree = Utils.findRequiredViewAsType(source, R.id.tv_first_agree, "field 'tvFirstAgree'", TextView.class);
    target.tvFirstComment = Utils.findRequiredViewAsType(source, R.id.tv_first_comment, "field 'tvFirstComment'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_first, "field 'llFirst' and method 'onViewClicked'");
    target.llFirst = Utils.castView(view, R.id.ll_first, "field 'llFirst'", LinearLayout.class);
    llFirstView = view;
    // Both containers forward to the same onViewClicked, which tells the slots apart by the
    // clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSecondHead = Utils.findRequiredViewAsType(source, R.id.iv_second_head, "field 'ivSecondHead'", ImageView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvSecondTime = Utils.findRequiredViewAsType(source, R.id.tv_second_time, "field 'tvSecondTime'", TextView.class);
    target.tvSecondTitle = Utils.findRequiredViewAsType(source, R.id.tv_second_title, "field 'tvSecondTitle'", TextView.class);
    target.tvSecondAgree = Utils.findRequiredViewAsType(source, R.id.tv_second_agree, "field 'tvSecondAgree'", TextView.class);
    target.tvSecondComment = Utils.findRequiredViewAsType(source, R.id.tv_second_comment, "field 'tvSecondComment'", TextView.class);
    // The second slot's container is bound exactly like the first, so its field and listener come
    // from one lookup.
    view = Utils.findRequiredView(source, R.id.ll_second, "field 'llSecond' and method 'onViewClicked'");
    target.llSecond = Utils.castView(view, R.id.ll_second, "field 'llSecond'", LinearLayout.class);
    llSecondView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the target to a local and nulling the field first makes a second unbind throw rather
    // than clear again.
    MainTopicMarqueeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFirstHead = null;
    target.tvFirstName = null;
    target.tvFirstTime = null;
    target.tvFirstTitle = null;
    target.tvFirstAgree = null;
    target.tvFirstComment = null;
    target.llFirst = null;
    target.ivSecondHead = null;
    target.tvSecondName = null;
    target.tvSecondTime = null;
    target.tvSecondTitle = null;
    target.tvSecondAgree = null;
    target.tvSecondComment = null;
    target.llSecond = null;

    // Listeners are detached through the kept view references because the target fields were
    // already set to null above.
    llFirstView.setOnClickListener(null);
    llFirstView = null;
    llSecondView.setOnClickListener(null);
    llSecondView = null;
  }
}
