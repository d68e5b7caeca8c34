/*
 * Connects MyFansFocusListActivity's list and refresh-layout fields to the views with ids
 * rv_content and srl_content inside the given source view, and clears them again on unbind. Each
 * lookup fails if the view is missing or has a different type. A second unbind throws
 * IllegalStateException because target is already null by then.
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

public class MyFansFocusListActivity_ViewBinding implements Unbinder {
    public MyFansFocusListActivity target;

    @UiThread
    public MyFansFocusListActivity_ViewBinding(MyFansFocusListActivity target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFansFocusListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.srlContent = null;
    }
}
