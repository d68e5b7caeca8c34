/*
 * Finds the two views of FilterIntelligentSortActivity by id, stores them in its public fields,
 * and clears them again on unbind.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class FilterIntelligentSortActivity_ViewBinding implements Unbinder {
    public FilterIntelligentSortActivity target;

    @UiThread
    public FilterIntelligentSortActivity_ViewBinding(FilterIntelligentSortActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type; the
        // quoted string names the field in that error.
        target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterIntelligentSortActivity target = this.target;
        // Unbinding is allowed once: target is nulled on the first call, so a second call fails
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSortType = null;
        target.rvContent = null;
    }
}
