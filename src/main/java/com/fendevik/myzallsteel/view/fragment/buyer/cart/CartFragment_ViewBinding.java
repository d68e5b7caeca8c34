/*
 * Wires CartFragment to its layout. The constructor finds each required view in source by id,
 * casts it and stores it in the fragment field; for the six clickable views it also installs a
 * debounced listener that forwards the click to onViewClicked. References to those six views are
 * kept so that unbind can later detach their listeners and clear every field, after which the
 * fragment must not touch its views. The constructor must run on the UI thread, and before any
 * fragment code reads these fields.
 */
package com.fendevik.myzallsteel.view.fragment.buyer.cart;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class CartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value marks the bindings as already cleared.
     */
    private CartFragment target;

    /**
     * Clickable views are kept apart from the fragment fields because unbind needs them to remove
     * listeners after those fields are nulled.
     */
    private View rlManagementView;
    private View llCheckAllsView;
    private View btnSettlementView;
    private View btnDeleteView;
    private View tvClearInvalidView;
    private View btnShoppingView;

    @UiThread
    public CartFragment_ViewBinding(final CartFragment target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvManagement = Utils.findRequiredViewAsType(source, R.id.tv_management, "field 'tvManagement'", TextView.class);
        View view;
        // Clickable views are looked up as a plain View first, kept for unbind, and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.rl_management, "field 'rlManagement' and method 'onViewClicked'");
        target.rlManagement = Utils.castView(view, R.id.rl_management, "field 'rlManagement'", RelativeLayout.class);
        rlManagementView = view;
        // Butter Knife's DebouncingOnClickListener drops further clicks until the main thread has
        // processed the first, so a fast double tap on settle or delete runs onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.ivIscheck = Utils.findRequiredViewAsType(source, R.id.iv_ischeck, "field 'ivIscheck'", ImageView.class);
        target.tvIscheck = Utils.findRequiredViewAsType(source, R.id.tv_ischeck, "field 'tvIscheck'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_check_alls, "field 'llCheckAlls' and method 'onViewClicked'");
        target.llCheckAlls = Utils.castView(view, R.id.ll_check_alls, "field 'llCheckAlls'", LinearLayout.class);
        llCheckAllsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_settlement, "field 'btnSettlement' and method 'onViewClicked'");
        target.btnSettlement = Utils.castView(view, R.id.btn_settlement, "field 'btnSettlement'", Button.class);
        btnSettlementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        btnDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        // llDynamic is the container that CartFragment fills with item rows; it is bound like the
        // other plain fields, with no listener.
        target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_clear_invalid, "field 'tvClearInvalid' and method 'onViewClicked'");
        target.tvClearInvalid = Utils.castView(view, R.id.tv_clear_invalid, "field 'tvClearInvalid'", TextView.class);
        tvClearInvalidView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCombined = Utils.findRequiredViewAsType(source, R.id.tv_combined, "field 'tvCombined'", TextView.class);
        target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
        target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
        target.llTotal = Utils.findRequiredViewAsType(source, R.id.ll_total, "field 'llTotal'", LinearLayout.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
        view = Utils.findRequiredView(source, R.id.btn_shopping, "field 'btnShopping' and method 'onViewClicked'");
        target.btnShopping = Utils.castView(view, R.id.btn_shopping, "field 'btnShopping'", Button.class);
        btnShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        CartFragment target = this.target;
        // A second call throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the fragment stops holding views past their lifetime;
        // fragment methods that use them will then throw NullPointerException.
        target.tvTitle = null;
        target.tvManagement = null;
        target.rlManagement = null;
        target.rlHead = null;
        target.ivIscheck = null;
        target.tvIscheck = null;
        target.llCheckAlls = null;
        target.btnSettlement = null;
        target.btnDelete = null;
        target.rlBottom = null;
        target.llDynamic = null;
        target.tvClearInvalid = null;
        target.tvCombined = null;
        target.tvTotalMoney = null;
        target.tvTotalWeight = null;
        target.llTotal = null;
        target.ivEmpty = null;
        target.tvEmpty = null;
        target.rlEmpty = null;
        target.svMain = null;
        target.btnShopping = null;

        // Removing the listeners lets the views drop their anonymous listeners, which capture the
        // fragment.
        rlManagementView.setOnClickListener(null);
        rlManagementView = null;
        llCheckAllsView.setOnClickListener(null);
        llCheckAllsView = null;
        btnSettlementView.setOnClickListener(null);
        btnSettlementView = null;
        btnDeleteView.setOnClickListener(null);
        btnDeleteView = null;
        tvClearInvalidView.setOnClickListener(null);
        tvClearInvalidView = null;
        btnShoppingView.setOnClickListener(null);
        btnShoppingView = null;
    }
}
