/*
 * Sets the single rvContent field of a MainCertificationDynamic from the required rv_content view
 * in source, failing with an error naming the field if that id is missing or not a RecyclerView,
 * and clears it in unbind.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MainCertificationDynamic_ViewBinding implements Unbinder {
    public MainCertificationDynamic target;

    @UiThread
    public MainCertificationDynamic_ViewBinding(MainCertificationDynamic target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainCertificationDynamic target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
