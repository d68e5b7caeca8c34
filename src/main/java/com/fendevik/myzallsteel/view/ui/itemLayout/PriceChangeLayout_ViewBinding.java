/*
 * Connects a PriceChangeLayout to its twelve inflated views and later undoes that connection. The
 * constructor finds the name, price and range TextViews and the up/down ImageView for each of rows
 * 1 to 3 in source, and assigns each to the matching field of the target. unbind drops the target
 * reference and nulls all twelve fields.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class PriceChangeLayout_ViewBinding implements Unbinder {

    public PriceChangeLayout target;

    @UiThread
    public PriceChangeLayout_ViewBinding(PriceChangeLayout target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when an id is missing or its view has another type. The
        // layout must therefore contain all twelve ids, even when rows 2 and 3 are left empty.
        target.tvName1 = Utils.findRequiredViewAsType(source, R.id.tv_name1, "field 'tvName1'", TextView.class);
        target.tvPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_price1, "field 'tvPrice1'", TextView.class);
        target.tvRange1 = Utils.findRequiredViewAsType(source, R.id.tv_range1, "field 'tvRange1'", TextView.class);
        target.ivUpDown1 = Utils.findRequiredViewAsType(source, R.id.iv_up_down1, "field 'ivUpDown1'", ImageView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
        target.tvRange2 = Utils.findRequiredViewAsType(source, R.id.tv_range2, "field 'tvRange2'", TextView.class);
        target.ivUpDown2 = Utils.findRequiredViewAsType(source, R.id.iv_up_down2, "field 'ivUpDown2'", ImageView.class);
        target.tvName3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tvName3'", TextView.class);
        target.tvPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_price3, "field 'tvPrice3'", TextView.class);
        target.tvRange3 = Utils.findRequiredViewAsType(source, R.id.tv_range3, "field 'tvRange3'", TextView.class);
        target.ivUpDown3 = Utils.findRequiredViewAsType(source, R.id.iv_up_down3, "field 'ivUpDown3'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PriceChangeLayout target = this.target;
        // Calling unbind twice throws, because the first call set target to null.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is dropped before the fields are cleared, so after unbind the binding no
            // longer refers to the layout.
            this.target = null;
            target.tvName1 = null;
            target.tvPrice1 = null;
            target.tvRange1 = null;
            target.ivUpDown1 = null;
            target.tvName2 = null;
            target.tvPrice2 = null;
            target.tvRange2 = null;
            target.ivUpDown2 = null;
            target.tvName3 = null;
            target.tvPrice3 = null;
            target.tvRange3 = null;
            target.ivUpDown3 = null;
        }
    }

}
