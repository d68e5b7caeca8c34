/*
 * Connects ZFastNewsEditActivity to its layout. The constructor looks up seven views and stores
 * them in the activity's fields. It also wires the publish button through a debounced listener to
 * the no-argument onViewClicked, which starts submit. unbind clears the fields, detaches the
 * listener and can run only once.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZFastNewsEditActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings were cleared, so
   * a second unbind call throws.
   */
  public ZFastNewsEditActivity target;

  public View tvPublish;

  @UiThread
  public ZFastNewsEditActivity_ViewBinding(final ZFastNewsEditActivity target, View source) {
    this.target = target;

    View view;
    target.tagFl = Utils.findRequiredViewAsType(source, R.id.tag_fl, "field 'tagFl'", TagFlowLayout.class);
    target.etOriginalTitle = Utils.findRequiredViewAsType(source, R.id.et_original_title, "field 'etOriginalTitle'", EditText.class);
    target.etOriginalUrl = Utils.findRequiredViewAsType(source, R.id.et_original_url, "field 'etOriginalUrl'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvPublishTime = Utils.findRequiredViewAsType(source, R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
    target.pufPicPath2 = Utils.findRequiredViewAsType(source, R.id.puf_pic_path2, "field 'pufPicPath2'", PicUploadFlexView2.class);
    target.tagFl2 = Utils.findRequiredViewAsType(source, R.id.tag_fl2, "field 'tagFl2'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "method 'onViewClicked'");
    tvPublish = view;
    // The debounced listener drops rapid repeat taps, so a quick double tap does not send two
    // modify requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZFastNewsEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagFl = null;
    target.etOriginalTitle = null;
    target.etOriginalUrl = null;
    target.etContent = null;
    target.tvPublishTime = null;
    target.pufPicPath2 = null;
    target.tagFl2 = null;

    // Removing the listener releases its captured reference to the activity.
    tvPublish.setOnClickListener(null);
    tvPublish = null;
  }
}
