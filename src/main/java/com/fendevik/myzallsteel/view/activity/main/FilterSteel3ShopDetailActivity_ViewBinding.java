/*
 * Wires the activity's views and click handlers. The constructor looks up each required view in
 * source by id and writes it into the activity's public fields, and unbind reverses this. The
 * reset and ok views are kept here so that unbind can detach their listeners after clearing the
 * fields. Each binding allows only one unbind.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

// 店铺内
public class FilterSteel3ShopDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind is detected.
     */
    public FilterSteel3ShopDetailActivity target;
    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    public View resetView;
    public View okView;

    @UiThread
    public FilterSteel3ShopDetailActivity_ViewBinding(final FilterSteel3ShopDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or names a view of
        // another type, with the quoted field name in the message.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // The buttons are first looked up as plain views, so the same object can be cast for the
        // field, stored for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        resetView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a rapid
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
        target.tvSelectedCategory = Utils.findRequiredViewAsType(source, R.id.tv_selected_category, "field 'tvSelectedCategory'", TextView.class);
        target.tfBreed = Utils.findRequiredViewAsType(source, R.id.tf_breed, "field 'tfBreed'", TagFlowLayout.class);
        target.tvSelectedSpec = Utils.findRequiredViewAsType(source, R.id.tv_selected_spec, "field 'tvSelectedSpec'", TextView.class);
        target.tvSelectedMaterial = Utils.findRequiredViewAsType(source, R.id.tv_selected_material, "field 'tvSelectedMaterial'", TextView.class);
        target.llDynamicSpec = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_spec, "field 'llDynamicSpec'", LinearLayout.class);
        target.llDynamicMaterial = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_material, "field 'llDynamicMaterial'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterSteel3ShopDetailActivity target = this.target;
        // Clearing target first makes any later call fail here instead of writing nulls again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlRoot = null;
        target.llTop = null;
        target.etKeyword = null;
        target.rvContent = null;
        target.tvReset = null;
        target.tvOk = null;
        target.llBottom = null;
        target.svMain = null;
        target.tvSelectedCategory = null;
        target.tfBreed = null;
        target.tvSelectedSpec = null;
        target.tvSelectedMaterial = null;
        target.llDynamicSpec = null;
        target.llDynamicMaterial = null;

        // Listeners are removed after the fields are cleared; the stored references still point at
        // the buttons.
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
