/*
 * Binds the views of FilterSteel3Activity. The constructor looks up each required view by id,
 * stores it in the activity's public fields, and routes clicks on the reset and OK buttons to
 * onViewClicked. unbind undoes this and may be called only once; after it, the activity's view
 * fields are null.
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

public class FilterSteel3Activity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    public FilterSteel3Activity target;

    /**
     * Kept so that unbind can detach the click listeners from the two buttons.
     */
    public View resetView;
    public View okView;

    @UiThread
    public FilterSteel3Activity_ViewBinding(FilterSteel3Activity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // type; the quoted text names the field in that error.
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
        target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
        target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // The reset button is looked up once and serves both the field and the click listener, so
        // the error text names both uses.
        View view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        resetView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap runs onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view2, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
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
        FilterSteel3Activity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are cleared so the activity no longer holds the bound views.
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

        // Listeners are removed from the buttons so they no longer refer back to the activity.
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
