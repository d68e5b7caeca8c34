/*
 * Binds MyRequestBuyMatchListActivity's tip text, list, submit button and bottom bar to views in a
 * source view, and routes submit clicks to the activity's onViewClicked. The button view is also
 * kept in viewBtnSubmit, so unbind can remove its click listener as well as set the fields to
 * null.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MyRequestBuyMatchListActivity_ViewBinding implements Unbinder {
    public MyRequestBuyMatchListActivity target;

    /**
     * Kept apart from target.btnSubmit because unbind clears target before it removes this view's
     * listener.
     */
    public View viewBtnSubmit;

    @UiThread
    public MyRequestBuyMatchListActivity_ViewBinding(final MyRequestBuyMatchListActivity target, View source) {
        this.target = target;

        View view;
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        // Fetched as a plain View first, so one reference serves both the cast field and the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        viewBtnSubmit = view;
        // The debouncing listener ignores further clicks in the short window after one is handled,
        // so a quick double tap does not send the submit request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyRequestBuyMatchListActivity target = this.target;
        // A second unbind throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTips = null;
        target.rvContent = null;
        target.btnSubmit = null;
        target.rlBottom = null;

        // Removing the listener drops the anonymous listener's hold on the activity that was
        // passed to the constructor.
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
