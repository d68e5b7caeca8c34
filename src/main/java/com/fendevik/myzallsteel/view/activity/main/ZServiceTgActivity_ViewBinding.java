/*
 * Binds ZServiceTgActivity's view fields to its layout and wires its four click targets, and
 * unbind reverses both. The constructor looks up each id under source and fails if a view is
 * absent or of the wrong type. It keeps the clickable views so unbind can detach their listeners.
 * unbind may run only once, and afterwards every view field of the activity is null.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ZServiceTgActivity_ViewBinding implements Unbinder {
    /**
     * target is nulled by unbind and doubles as the already-unbound flag. The four click views
     * hold the listeners that unbind must remove.
     */
    public ZServiceTgActivity target;
    public View cityClickView;
    public View hintGoodsClickView;
    public View deleteClickView;
    public View submitClickView;

    /**
     * Must run on the main thread; source is the root view under which each id is searched.
     */
    @UiThread
    public ZServiceTgActivity_ViewBinding(ZServiceTgActivity activity, View source) {
        this.target = activity;
        activity.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        activity.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        activity.vPhoneLine = Utils.findRequiredView(source, R.id.v_phone_line, "field 'vPhoneLine'");
        activity.tvCityLabel = Utils.findRequiredViewAsType(source, R.id.tv_city_label, "field 'tvCityLabel'", TextView.class);
        activity.tvFactory = Utils.findRequiredViewAsType(source, R.id.tv_factory, "field 'tvFactory'", TextView.class);
        activity.etFactory = Utils.findRequiredViewAsType(source, R.id.et_factory, "field 'etFactory'", EditText.class);
        // Each clickable view is found once, cast to its field type, stored, and given a
        // debouncing listener that forwards to onViewClicked, which tells the views apart by id.
        // The debouncing listener ignores further clicks until the main thread has handled the
        // current one, so a double tap on submit posts once.
        View view = Utils.findRequiredView(source, R.id.rl_city, "field 'rlCity' and method 'onViewClicked'");
        activity.rlCity = Utils.castView(view, R.id.rl_city, "field 'rlCity'", RelativeLayout.class);
        cityClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        // Views without handlers are looked up and type-checked in one call; their lookup order
        // does not matter.
        activity.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        activity.vCityLine = Utils.findRequiredView(source, R.id.v_city_line, "field 'vCityLine'");
        view = Utils.findRequiredView(source, R.id.tv_hint_goods, "field 'tvHintGoods' and method 'onViewClicked'");
        activity.tvHintGoods = Utils.castView(view, R.id.tv_hint_goods, "field 'tvHintGoods'", TextView.class);
        hintGoodsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.tvSteelLabel = Utils.findRequiredViewAsType(source, R.id.tv_steel_label, "field 'tvSteelLabel'", TextView.class);
        activity.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
        activity.tvBreed = Utils.findRequiredViewAsType(source, R.id.tv_breed, "field 'tvBreed'", TextView.class);
        activity.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
        activity.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
        activity.llSteel = Utils.findRequiredViewAsType(source, R.id.ll_steel, "field 'llSteel'", FlexboxLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
        activity.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
        deleteClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.vSteelLine = Utils.findRequiredView(source, R.id.v_steel_line, "field 'vSteelLine'");
        activity.tvStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvStep'", TextView.class);
        activity.svTag = Utils.findRequiredViewAsType(source, R.id.sv_tag, "field 'svTag'", ScrollView.class);
        activity.tfTagView = Utils.findRequiredViewAsType(source, R.id.tf_tag_view, "field 'tfTagView'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        activity.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onViewClicked(clickedView);
            }
        });
        activity.ivSelectArrow = Utils.findRequiredViewAsType(source, R.id.iv_select_arrow, "field 'ivSelectArrow'", ImageView.class);
    }

    /**
     * A second call throws because target is already null. The activity's fields are nulled first,
     * then each listener is removed through the references kept here, since the activity's own
     * fields are already cleared at that point.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZServiceTgActivity activity = this.target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            activity.tvPhone = null;
            activity.etPhone = null;
            activity.vPhoneLine = null;
            activity.tvCityLabel = null;
            activity.tvFactory = null;
            activity.etFactory = null;
            activity.rlCity = null;
            activity.tvCity = null;
            activity.vCityLine = null;
            activity.tvHintGoods = null;
            activity.tvSteelLabel = null;
            activity.tvCategory = null;
            activity.tvBreed = null;
            activity.tvSpec = null;
            activity.tvMaterial = null;
            activity.llSteel = null;
            activity.ivDelete = null;
            activity.vSteelLine = null;
            activity.tvStep = null;
            activity.svTag = null;
            activity.tfTagView = null;
            activity.btnSubmit = null;
            activity.ivSelectArrow = null;
            // These four references are set only in the constructor, so unbind depends on the
            // constructor having finished.
            this.cityClickView.setOnClickListener(null);
            this.cityClickView = null;
            this.hintGoodsClickView.setOnClickListener(null);
            this.hintGoodsClickView = null;
            this.deleteClickView.setOnClickListener(null);
            this.deleteClickView = null;
            this.submitClickView.setOnClickListener(null);
            this.submitClickView = null;
        }
    }
}
