/*
 * Connects MyRequestBuyListActivity's list and refresh-layout fields to the views found in a
 * source view, and sets them to null again on unbind. Each lookup is required, so the layout
 * holding both ids must already be in place when the constructor runs.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MyRequestBuyListActivity_ViewBinding implements Unbinder {
    public MyRequestBuyListActivity target;

    @UiThread
    public MyRequestBuyListActivity_ViewBinding(MyRequestBuyListActivity target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRequestBuyListActivity target = this.target;
        // Unbinding works only once; a second call throws instead of quietly clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvContent = null;
        target.srlContent = null;
    }
}
