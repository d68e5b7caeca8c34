/*
 * Connects a ZallDataFragment to its inflated layout. The constructor finds thirteen required
 * views by resource id, checks their classes and stores them in the fragment's fields. It then
 * finds twelve clickable views, keeps each in a field of this binding, and gives each a debouncing
 * listener that forwards the click to the fragment's onViewClicked. unbind reverses all of this
 * and can succeed only once: it clears the kept target first, nulls the fragment's fields, and
 * detaches and drops each clickable view. Build the binding on the UI thread once the layout
 * exists.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fendevik.myzallsteel.R;

public class ZallDataFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; a null value here is what marks the binding as
     * already cleared.
     */
    public ZallDataFragment target;
    /**
     * This field and the eleven after it keep the clickable views only so that unbind can remove
     * their listeners; the fragment itself gets no field for them.
     */
    public View viewArbitrage;
    public View viewPrice;
    public View viewSupplyDemand;
    public View viewMacroscopic;
    public View viewIndex;
    public View viewMoreFastNews;
    public View viewHouseProperty;
    public View viewInvest;
    public View viewCurrency;
    public View viewElectricity;
    public View viewImportExport;
    public View viewShip;

    @UiThread
    public ZallDataFragment_ViewBinding(final ZallDataFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no view with this id or the view is not of
        // the given class; the quoted text names the field in that error.
        target.ctlDeepHot = Utils.findRequiredViewAsType(source, R.id.ctl_deep_hot, "field 'ctlDeepHot'", CommonTabLayout.class);
        target.rvHot = Utils.findRequiredViewAsType(source, R.id.rv_hot, "field 'rvHot'", RecyclerView.class);
        target.rvDeep = Utils.findRequiredViewAsType(source, R.id.rv_deep, "field 'rvDeep'", RecyclerView.class);
        target.rlNoFastNews = Utils.findRequiredViewAsType(source, R.id.rl_no_fast_news, "field 'rlNoFastNews'", RelativeLayout.class);
        target.rvFastNews = Utils.findRequiredViewAsType(source, R.id.rv_fast_news, "field 'rvFastNews'", RecyclerView.class);
        target.ctlCategory = Utils.findRequiredViewAsType(source, R.id.ctl_category, "field 'ctlCategory'", CommonTabLayout.class);
        target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_category, "field 'rvCategory'", RecyclerView.class);
        target.llNewestDynamic = Utils.findRequiredViewAsType(source, R.id.ll_newest_dynamic, "field 'llNewestDynamic'", LinearLayout.class);
        target.llNewestRoot = Utils.findRequiredViewAsType(source, R.id.ll_newest_root, "field 'llNewestRoot'", LinearLayout.class);
        target.llNewestPrice1 = Utils.findRequiredViewAsType(source, R.id.ll_newest_price1, "field 'llNewestPrice1'", LinearLayout.class);
        target.llNewestPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_newest_price2, "field 'llNewestPrice2'", LinearLayout.class);
        target.llNewestPrice3 = Utils.findRequiredViewAsType(source, R.id.ll_newest_price3, "field 'llNewestPrice3'", LinearLayout.class);
        target.rlNewestDynamic = Utils.findRequiredViewAsType(source, R.id.rl_newest_dynamic, "field 'rlNewestDynamic'", RelativeLayout.class);
        // One local is reused for every clickable lookup, so each result is copied into its own
        // field before the next lookup overwrites it.
        View view;
        // findRequiredView throws if the id is missing; here the description names the click
        // method rather than a field, so the error points at the handler.
        view = Utils.findRequiredView(source, R.id.ll_arbitrage, "method 'onViewClicked'");
        viewArbitrage = view;
        // Butterknife's DebouncingOnClickListener ignores further clicks, on this or any other
        // debouncing listener, until the main thread re-enables them, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                // All twelve views share this handler, so the fragment has to tell them apart by
                // v's id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
        viewPrice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_supply_demand, "method 'onViewClicked'");
        viewSupplyDemand = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_macroscopic, "method 'onViewClicked'");
        viewMacroscopic = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_index, "method 'onViewClicked'");
        viewIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_fast_news, "method 'onViewClicked'");
        viewMoreFastNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_house_property, "method 'onViewClicked'");
        viewHouseProperty = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invest, "method 'onViewClicked'");
        viewInvest = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_currency, "method 'onViewClicked'");
        viewCurrency = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_electricity, "method 'onViewClicked'");
        viewElectricity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_import_export, "method 'onViewClicked'");
        viewImportExport = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_ship, "method 'onViewClicked'");
        viewShip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v
            ) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Must be called at most once per binding; the fragment's view fields and the kept clickable
     * views are unusable afterwards.
     */
    @Override
    @CallSuper
    public void unbind() {
        ZallDataFragment target = this.target;
        // The guard makes a second call fail loudly instead of touching views that were already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target before the other steps is what makes any later call hit the guard
        // above.
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be collected while the fragment
        // object lives on.
        target.ctlDeepHot = null;
        target.rvHot = null;
        target.rvDeep = null;
        target.rlNoFastNews = null;
        target.rvFastNews = null;
        target.ctlCategory = null;
        target.rvCategory = null;
        target.llNewestDynamic = null;
        target.llNewestRoot = null;
        target.llNewestPrice1 = null;
        target.llNewestPrice2 = null;
        target.llNewestPrice3 = null;
        target.rlNewestDynamic = null;

        // Each anonymous listener captured the fragment, so a listener left on a view would keep
        // the fragment reachable from that view; this removes it before the reference is dropped.
        viewArbitrage.setOnClickListener(null);
        viewArbitrage = null;
        viewPrice.setOnClickListener(null);
        viewPrice = null;
        viewSupplyDemand.setOnClickListener(null);
        viewSupplyDemand = null;
        viewMacroscopic.setOnClickListener(null);
        viewMacroscopic = null;
        viewIndex.setOnClickListener(null);
        viewIndex = null;
        viewMoreFastNews.setOnClickListener(null);
        viewMoreFastNews = null;
        viewHouseProperty.setOnClickListener(null);
        viewHouseProperty = null;
        viewInvest.setOnClickListener(null);
        viewInvest = null;
        viewCurrency.setOnClickListener(null);
        viewCurrency = null;
        viewElectricity.setOnClickListener(null);
        viewElectricity = null;
        viewImportExport.setOnClickListener(null);
        viewImportExport = null;
        viewShip.setOnClickListener(null);
        viewShip = null;
    }
}
