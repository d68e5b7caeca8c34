/*
 * Connects a PublicWebActivity to its layout by looking up the progress bar and the web-view frame
 * by id, checking their types and storing them in the activity's fields. unbind clears both fields
 * and may be called only once. The web view itself is not bound here, because the activity creates
 * it in code and adds it to flWebView.
 */
package com.fendevik.myzallsteel.view.activity.common;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class PublicWebActivity_ViewBinding implements Unbinder {
  public PublicWebActivity target;

  @UiThread
  public PublicWebActivity_ViewBinding(PublicWebActivity target, View source) {
    this.target = target;

    target.pbWebView = Utils.findRequiredViewAsType(source, R.id.pb_webView, "field 'pbWebView'", ProgressBar.class);
    target.flWebView = Utils.findRequiredViewAsType(source, R.id.fl_webView, "field 'flWebView'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublicWebActivity target = this.target;
    // A second unbind throws immediately instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbWebView = null;
    target.flWebView = null;
  }
}
