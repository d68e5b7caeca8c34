/*
 * Connects a PhotoActivity to its inflated layout. The constructor looks up each view by id,
 * checks its type and stores it in the matching public field of the target. It also routes clicks
 * on the back button to target.onClick. unbind reverses all of this, clearing the fields and the
 * listener, and may run only once per binding.
 */
package com.fendevik.myzallsteel.view.activity.common;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.viewpager.NoExceptionViewPager;

public class PhotoActivity_ViewBinding implements Unbinder {
  public PhotoActivity target;

  /**
   * Kept only so that unbind can remove the click listener set in the constructor.
   */
  public View btnBackView;

  @UiThread
  public PhotoActivity_ViewBinding(final PhotoActivity target, View source) {
    this.target = target;

    View view;
    // Each required-view lookup throws an error naming the quoted field when the id is missing or
    // the view has the wrong type. A layout mismatch therefore shows up at bind time.
    target.vpPhoto = Utils.findRequiredViewAsType(source, R.id.vp_photo, "field 'vpPhoto'", NoExceptionViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", RelativeLayout.class);
    btnBackView = view;
    // Debounced listener: a click that arrives too soon after another is dropped, so a quick
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.btnSetting = Utils.findRequiredViewAsType(source, R.id.btn_setting, "field 'btnSetting'", RelativeLayout.class);
    target.tvPageNum = Utils.findRequiredViewAsType(source, R.id.tv_page_num, "field 'tvPageNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoActivity target = this.target;
    // A second call throws immediately instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpPhoto = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.btnSetting = null;
    target.tvPageNum = null;

    // Removing the listener drops the view's reference, through the listener, to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
