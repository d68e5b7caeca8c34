/*
 * Butter Knife view binding for ZWaiterFragment: the constructor finds the required RecyclerView
 * in the given root view, and unbind clears it again.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ZWaiterFragment_ViewBinding implements Unbinder {
    public com.fendevik.myzallsteel.view.fragment.main.ZWaiterFragment target;

    @UiThread
    public ZWaiterFragment_ViewBinding(com.fendevik.myzallsteel.view.fragment.main.ZWaiterFragment target, View source) {
        this.target = target;

        // Throws if rv_content is missing from source or is not a RecyclerView.
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.fendevik.myzallsteel.view.fragment.main.ZWaiterFragment target = this.target;
        // A second unbind call fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
    }
}
