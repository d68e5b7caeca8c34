/*
 * Connects MyCompetitivenessActivity's tab strip and pager fields to the views with matching ids
 * inside a root view, and later clears them. The constructor fills both fields at once. unbind may
 * succeed only once per instance: it drops the activity reference and nulls both fields.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.fendevik.myzallsteel.R;

public class MyCompetitivenessActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. It is set to null by unbind, which marks this binding as
   * used up.
   */
  public MyCompetitivenessActivity target;

  @UiThread
  public MyCompetitivenessActivity_ViewBinding(MyCompetitivenessActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type. The quoted
    // field name goes into that error text.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCompetitivenessActivity target = this.target;
    // A second unbind call fails loudly here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewpager = null;
  }
}
