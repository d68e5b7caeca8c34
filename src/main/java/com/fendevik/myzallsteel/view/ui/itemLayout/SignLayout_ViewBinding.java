/*
 * Connects a SignLayout to its close and sign images and later undoes that connection. The
 * constructor assigns both images from source, and unbind nulls them.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class SignLayout_ViewBinding implements Unbinder {

    public SignLayout target;

    @UiThread
    public SignLayout_ViewBinding(SignLayout target, View source) {
        this.target = target;

        target.ivCloseGone = Utils.findRequiredViewAsType(source, R.id.iv_close_gone, "field 'ivCloseGone'", ImageView.class);
        target.ivSign = Utils.findRequiredViewAsType(source, R.id.iv_sign, "field 'ivSign'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SignLayout target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivCloseGone = null;
            target.ivSign = null;
        }
    }

}
