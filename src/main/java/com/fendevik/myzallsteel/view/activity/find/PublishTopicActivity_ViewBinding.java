/*
 * Assigns the activity's three view fields from views looked up by id in the given root, and nulls
 * them in unbind. A missing id or a view of the wrong type makes findRequiredViewAsType fail.
 * unbind works once only: target is set to null first, so a second call throws
 * IllegalStateException.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;

public class PublishTopicActivity_ViewBinding implements Unbinder {
  public PublishTopicActivity target;

  @UiThread
  public PublishTopicActivity_ViewBinding(PublishTopicActivity target, View source) {
    this.target = target;

    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.pufPicPath = Utils.findRequiredViewAsType(source, R.id.puf_pic_path, "field 'pufPicPath'", PicUploadFlexView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishTopicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.etContent = null;
    target.pufPicPath = null;
  }
}
