/*
 * Connects ZFastDetailActivity to its layout. The constructor looks up eight views from the source
 * hierarchy, stores them in the activity's fields and attaches one debounced listener to each of
 * the delete and edit buttons. Both listeners call the same onViewClicked(View). unbind reverses
 * all of this and can run only once per binding.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZFastDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings were already
   * cleared, so a second unbind call throws.
   */
  public ZFastDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener, which holds the captured target.
   */
  public View tvDelete;

  public View tvEdit;

  @UiThread
  public ZFastDetailActivity_ViewBinding(final ZFastDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted text names the member in that error.
    target.tvOriginalTitle = Utils.findRequiredViewAsType(source, R.id.tv_original_title, "field 'tvOriginalTitle'", TextView.class);
    target.tvOriginalUrl = Utils.findRequiredViewAsType(source, R.id.tv_original_url, "field 'tvOriginalUrl'", TextView.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_tag, "field 'llTag'", LinearLayout.class);
    target.rvImg = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rvImg'", RecyclerView.class);
    target.tagFl2 = Utils.findRequiredViewAsType(source, R.id.tag_fl2, "field 'tagFl2'", TagFlowLayout.class);
    target.flTags = Utils.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FlexboxLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDelete = view;
    // Delete and edit both forward the clicked view to one handler, so that handler must tell the
    // buttons apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    tvEdit = view;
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
    ZFastDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOriginalTitle = null;
    target.tvOriginalUrl = null;
    target.tvPublishTime = null;
    target.tvContent = null;
    target.llTag = null;
    target.rvImg = null;
    target.tagFl2 = null;
    target.flTags = null;

    // Detaching the listeners drops the references the anonymous listeners hold to the activity.
    tvDelete.setOnClickListener(null);
    tvDelete = null;
    tvEdit.setOnClickListener(null);
    tvEdit = null;
  }
}
