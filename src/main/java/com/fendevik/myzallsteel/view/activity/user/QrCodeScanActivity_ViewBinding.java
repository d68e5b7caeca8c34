/*
 * Finds the required ZXingView under the given root and assigns it to QrCodeScanActivity, failing
 * in the constructor if the view is missing or of another type. unbind clears the field and throws
 * if it is called a second time.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.fendevik.myzallsteel.R;

public class QrCodeScanActivity_ViewBinding implements Unbinder {
  public QrCodeScanActivity target;

  @UiThread public QrCodeScanActivity_ViewBinding(QrCodeScanActivity target, View source) {
    this.target = target;

    target.zxingview = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'zxingview'", ZXingView.class);
  }

  @Override @CallSuper public void unbind() {
    QrCodeScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zxingview = null;
  }
}
