/*
 * Wires the fragment's inflated layout to its view fields and its click handling. The constructor
 * looks up each required id under source, casts it and stores it on the target. For thirteen
 * clickable views it also keeps the raw View here and attaches a debouncing listener that forwards
 * to target.onViewClicked(v). unbind() reverses all of this in one pass: it nulls every target
 * field, detaches each listener and drops the kept Views. The constructor runs once, then unbind
 * may run once; a second unbind throws.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.custom.SignView;

/**
 * Implements Unbinder so the fragment can keep this object and call unbind() later to undo every
 * lookup and listener made below.
 */
public class MainNewFragment2_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which treats null here as the sign that the
     * bindings were already cleared.
     */
    public MainNewFragment2 target;

    /**
     * Each of these keeps a clickable view as a plain View so unbind() can remove its listener. It
     * is the same object that is stored in the matching typed field on target.
     */
    public View rlSearchView;
    public View ivHeadView;
    public View ivAuthenticationView;
    public View llOrderView;
    public View llFinanceView;
    public View llCaixiaoView;
    public View llProductView;
    public View llIndexView;
    public View llTopicView;
    public View llFlashView;
    public View llScoreMallView;
    public View ivSettingView;
    public View signViewRoot;

    /**
     * Must run on the UI thread. source is the root to search, and every id below must resolve
     * under it to a view of the stated type. Otherwise Utils throws, and the description string
     * names the field or method that failed.
     */
    @UiThread
    public MainNewFragment2_ViewBinding(final MainNewFragment2 target, View source) {
        this.target = target;

        // Lookup and cast happen in one call here. The logo gets no listener, so only the
        // fragment's own code touches it.
        target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // Clickable views are found as a plain View first and cast separately, because the uncast
        // reference is kept in this binding so its listener can be removed later.
        View rlSearchView = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(rlSearchView, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        this.rlSearchView = rlSearchView;
        // The debouncing listener drops extra clicks that arrive before the main thread re-enables
        // clicking, so a fast double tap reaches the fragment once. It captures target, which is
        // why unbind() must detach it.
        rlSearchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view forwards to this same method, so the fragment tells them
                // apart by v's id, which here is R.id.rl_search.
                target.onViewClicked(v);
            }
        });
        View ivHeadView = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
        target.ivHead = Utils.castView(ivHeadView, R.id.iv_head, "field 'ivHead'", ImageView.class);
        this.ivHeadView = ivHeadView;
        ivHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View ivAuthenticationView = Utils.findRequiredView(source, R.id.iv_authentication, "field 'ivAuthentication' and method 'onViewClicked'");
        target.ivAuthentication = Utils.castView(ivAuthenticationView, R.id.iv_authentication, "field 'ivAuthentication'", ImageView.class);
        this.ivAuthenticationView = ivAuthenticationView;
        ivAuthenticationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llOrderView = Utils.findRequiredView(source, R.id.ll_order, "field 'llOrder' and method 'onViewClicked'");
        target.llOrder = Utils.castView(llOrderView, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
        this.llOrderView = llOrderView;
        llOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llFinanceView = Utils.findRequiredView(source, R.id.ll_finance, "field 'llFinance' and method 'onViewClicked'");
        target.llFinance = Utils.castView(llFinanceView, R.id.ll_finance, "field 'llFinance'", LinearLayout.class);
        this.llFinanceView = llFinanceView;
        llFinanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llCaixiaoView = Utils.findRequiredView(source, R.id.ll_caixiao, "field 'llCaixiao' and method 'onViewClicked'");
        target.llCaixiao = Utils.castView(llCaixiaoView, R.id.ll_caixiao, "field 'llCaixiao'", LinearLayout.class);
        this.llCaixiaoView = llCaixiaoView;
        llCaixiaoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llProductView = Utils.findRequiredView(source, R.id.ll_product, "field 'llProduct' and method 'onViewClicked'");
        target.llProduct = Utils.castView(llProductView, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
        this.llProductView = llProductView;
        llProductView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llIndexView = Utils.findRequiredView(source, R.id.ll_index, "field 'llIndex' and method 'onViewClicked'");
        target.llIndex = Utils.castView(llIndexView, R.id.ll_index, "field 'llIndex'", LinearLayout.class);
        this.llIndexView = llIndexView;
        llIndexView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llTopicView = Utils.findRequiredView(source, R.id.ll_topic, "field 'llTopic' and method 'onViewClicked'");
        target.llTopic = Utils.castView(llTopicView, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
        this.llTopicView = llTopicView;
        llTopicView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llFlashView = Utils.findRequiredView(source, R.id.ll_flash, "field 'llFlash' and method 'onViewClicked'");
        target.llFlash = Utils.castView(llFlashView, R.id.ll_flash, "field 'llFlash'", LinearLayout.class);
        this.llFlashView = llFlashView;
        llFlashView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View llScoreMallView = Utils.findRequiredView(source, R.id.ll_score_mall, "field 'llScoreMall' and method 'onViewClicked'");
        target.llScoreMall = Utils.castView(llScoreMallView, R.id.ll_score_mall, "field 'llScoreMall'", LinearLayout.class);
        this.llScoreMallView = llScoreMallView;
        llScoreMallView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These seven text views are display-only: they are bound by type with no listener, and
        // the fragment fills them in itself.
        target.tvRjName = Utils.findRequiredViewAsType(source, R.id.tv_rj_name, "field 'tvRjName'", TextView.class);
        target.tvRjCount = Utils.findRequiredViewAsType(source, R.id.tv_rj_count, "field 'tvRjCount'", TextView.class);
        target.tvLwgCount = Utils.findRequiredViewAsType(source, R.id.tv_lwg_count, "field 'tvLwgCount'", TextView.class);
        target.tvZhbName = Utils.findRequiredViewAsType(source, R.id.tv_zhb_name, "field 'tvZhbName'", TextView.class);
        target.tvZhbCount = Utils.findRequiredViewAsType(source, R.id.tv_zhb_count, "field 'tvZhbCount'", TextView.class);
        target.tvLzName = Utils.findRequiredViewAsType(source, R.id.tv_lz_name, "field 'tvLzName'", TextView.class);
        target.tvLzCount = Utils.findRequiredViewAsType(source, R.id.tv_lz_count, "field 'tvLzCount'", TextView.class);
        // The settings icon goes through the same find, cast, keep and listen steps as the views
        // above. Lookup order carries no dependency, because each call searches source
        // independently.
        View ivSettingView = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onViewClicked'");
        target.ivSetting = Utils.castView(ivSettingView, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        this.ivSettingView = ivSettingView;
        ivSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These containers are bound without listeners, so the refresh layout's callbacks and the
        // dynamic and menu children are left to the fragment to set up.
        target.llDynamicContent = Utils.findRequiredViewAsType(source, R.id.ll_dynamic_content, "field 'llDynamicContent'", LinearLayout.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.tvTsgpCount = Utils.findRequiredViewAsType(source, R.id.tv_tsgp_count, "field 'tvTsgpCount'", TextView.class);
        target.flMenu = Utils.findRequiredViewAsType(source, R.id.fl_menu, "field 'flMenu'", FlexboxLayout.class);
        // The custom SignView is the last clickable view. A cast failure here means the layout's
        // sign_view is not a SignView.
        View signViewRoot = Utils.findRequiredView(source, R.id.sign_view, "field 'signView' and method 'onViewClicked'");
        target.signView = Utils.castView(signViewRoot, R.id.sign_view, "field 'signView'", SignView.class);
        this.signViewRoot = signViewRoot;
        signViewRoot.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MainNewFragment2 target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other step, so a repeat call fails at the check above rather than
        // running the teardown again.
        this.target = null;

        // Nulling each field stops the fragment from holding views after unbinding. Fragment code
        // that reads them afterwards sees null, so it must not use them past this point without a
        // new binding.
        target.ivLogo = null;
        target.rlSearch = null;
        target.ivHead = null;
        target.ivAuthentication = null;
        target.llOrder = null;
        target.llFinance = null;
        target.llCaixiao = null;
        target.llProduct = null;
        target.llIndex = null;
        target.llTopic = null;
        target.llFlash = null;
        target.llScoreMall = null;
        target.tvRjName = null;
        target.tvRjCount = null;
        target.tvLwgCount = null;
        target.tvZhbName = null;
        target.tvZhbCount = null;
        target.tvLzName = null;
        target.tvLzCount = null;
        target.ivSetting = null;
        target.llDynamicContent = null;
        target.srlContent = null;
        target.tvTsgpCount = null;
        target.flMenu = null;
        target.signView = null;

        // Removing the listener breaks the link from the view back to the fragment that the
        // anonymous listener holds. The field is then nulled so this binding also lets go of the
        // view.
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
        ivHeadView.setOnClickListener(null);
        ivHeadView = null;
        ivAuthenticationView.setOnClickListener(null);
        ivAuthenticationView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llFinanceView.setOnClickListener(null);
        llFinanceView = null;
        llCaixiaoView.setOnClickListener(null);
        llCaixiaoView = null;
        llProductView.setOnClickListener(null);
        llProductView = null;
        llIndexView.setOnClickListener(null);
        llIndexView = null;
        llTopicView.setOnClickListener(null);
        llTopicView = null;
        llFlashView.setOnClickListener(null);
        llFlashView = null;
        llScoreMallView.setOnClickListener(null);
        llScoreMallView = null;
        ivSettingView.setOnClickListener(null);
        ivSettingView = null;
        // This is the last of the thirteen kept views; after it the binding holds no view and no
        // target.
        signViewRoot.setOnClickListener(null);
        signViewRoot = null;

    }
}
