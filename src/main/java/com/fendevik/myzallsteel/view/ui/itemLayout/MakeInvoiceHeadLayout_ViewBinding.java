/*
 * Connects a MakeInvoiceHeadLayout to its inflated views and later undoes that connection. The
 * constructor looks up iv_check, tv_order_code and ll_content in source and assigns them to the
 * target's fields. It also routes clicks on iv_check, through a debouncing listener, to
 * onViewClicked; unbind clears those fields and the click listener.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class MakeInvoiceHeadLayout_ViewBinding implements Unbinder {

    public MakeInvoiceHeadLayout target;
    /**
     * Kept so that unbind can detach the click listener from the check image.
     */
    public View checkView;

    @UiThread
    public MakeInvoiceHeadLayout_ViewBinding(final MakeInvoiceHeadLayout target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing, and the description string names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_check, "field 'ivCheck' and method 'onViewClicked'");
        target.ivCheck = Utils.castView(view, R.id.iv_check,"field 'ivCheck'", ImageView.class);
        checkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked();
            }
        });
        target.tvOrderCode = Utils.findRequiredViewAsType(source, R.id.tv_order_code,"field 'tvOrderCode'", TextView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content,"field 'llContent'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        MakeInvoiceHeadLayout target = this.target;
        if(target == null) {
            // A second unbind call throws, because the first call set target to null.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.ivCheck = null;
            target.tvOrderCode = null;
            target.llContent = null;
            this.checkView.setOnClickListener(null);
            this.checkView = null;
        }
    }

}
