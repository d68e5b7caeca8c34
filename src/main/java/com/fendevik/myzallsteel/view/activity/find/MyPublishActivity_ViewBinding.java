/*
 * Connects MyPublishActivity's list and refresh-layout fields to the views with ids rv_content and
 * srl_content inside the given source view, and nulls them on unbind. A lookup fails if a view is
 * missing or has another type. Calling unbind twice throws IllegalStateException, since target is
 * cleared on the first call.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class MyPublishActivity_ViewBinding implements Unbinder {
    public MyPublishActivity target;

    @UiThread
    public MyPublishActivity_ViewBinding(MyPublishActivity target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyPublishActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlContent = null;
    }
}
