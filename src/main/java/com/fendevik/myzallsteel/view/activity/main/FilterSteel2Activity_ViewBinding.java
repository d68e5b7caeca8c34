/*
 * Binds the filter screen's views for ButterKnife. The constructor looks up each view id in
 * source, stores the view in the activity's fields, and gives the reset and OK views click
 * listeners that forward to onViewClicked. It keeps those two views so unbind can later detach
 * their listeners. unbind nulls every bound field and may run only once.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class FilterSteel2Activity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public FilterSteel2Activity target;

    /**
     * Kept only so unbind can remove this view's click listener.
     */
    public View resetView;
    public View okView;

    @UiThread
    public FilterSteel2Activity_ViewBinding(final FilterSteel2Activity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, when the id is missing from the layout
        // or the view has another type. Every id bound here must therefore exist in the layout.
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.tfBreed = Utils.findRequiredViewAsType(source, R.id.tf_breed, "field 'tfBreed'", TagFlowLayout.class);
        target.tfSpec = Utils.findRequiredViewAsType(source, R.id.tf_spec, "field 'tfSpec'", TagFlowLayout.class);
        target.tfMaterial = Utils.findRequiredViewAsType(source, R.id.tf_material, "field 'tfMaterial'", TagFlowLayout.class);
        // A single lookup serves both the tvReset field and the click binding.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        resetView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // reset or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSteel2Activity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llTop = null;
        target.etKeyword = null;
        target.rvContent = null;
        target.tfBreed = null;
        target.tfSpec = null;
        target.tfMaterial = null;
        target.tvReset = null;
        target.tvOk = null;
        target.llBottom = null;
        target.svMain = null;

        // Detaches the listeners so these views no longer hold references to the activity.
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
