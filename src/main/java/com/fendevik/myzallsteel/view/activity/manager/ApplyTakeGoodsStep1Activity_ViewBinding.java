/*
 * Binds ApplyTakeGoodsStep1Activity's views to its fields by ID and sends Next-button clicks to
 * onViewClicked through a DebouncingOnClickListener. The constructor looks up each required view
 * in source and keeps the button so that unbind can detach its listener. unbind nulls the fields
 * and can run only once.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class ApplyTakeGoodsStep1Activity_ViewBinding implements Unbinder
{
    public ApplyTakeGoodsStep1Activity target;

    public View nextButtonView;

    @UiThread
    public ApplyTakeGoodsStep1Activity_ViewBinding(final ApplyTakeGoodsStep1Activity target, View source)
    {
        this.target = target;

        View view;
        target.llDynamic = Utils.findRequiredViewAsType(source, R.id.ll_dynamic, "field 'llDynamic'", LinearLayout.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
        // The button is first fetched as a plain View, so the same reference can be cast for the
        // field and kept for the listener.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickedView)
            {
                target.onViewClicked(clickedView);
            }
        });
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ApplyTakeGoodsStep1Activity target = this.target;
        // A second unbind throws, because target was already set to null by the first.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.llDynamic = null;
        target.tvTotalCount = null;
        target.tvTotalWeight = null;
        target.btnNext = null;
        target.llBottom = null;

        // Removing the listener stops a late click from reaching an activity whose fields are now
        // null.
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
