/*
 * Fills the six public view fields of a CommonItemLayout, including both row containers, by
 * looking up each required id in source and casting it to the field's type; unbind sets them back
 * to null. The quoted text names the field in the error thrown when an id is missing or of another
 * type.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;

public class CommonItemLayout_ViewBinding implements Unbinder {
    public CommonItemLayout target;

    @UiThread
    public CommonItemLayout_ViewBinding(CommonItemLayout target, View source) {
        this.target = target;

        target.tvKey1 = Utils.findRequiredViewAsType(source, R.id.tv_key1, "field 'tvKey1'", TextView.class);
        target.tvValue1 = Utils.findRequiredViewAsType(source, R.id.tv_value1, "field 'tvValue1'", TextView.class);
        target.llContent1 = Utils.findRequiredViewAsType(source, R.id.ll_content1, "field 'llContent1'", LinearLayout.class);
        target.tvKey2 = Utils.findRequiredViewAsType(source, R.id.tv_key2, "field 'tvKey2'", TextView.class);
        target.tvValue2 = Utils.findRequiredViewAsType(source, R.id.tv_value2, "field 'tvValue2'", TextView.class);
        target.llContent2 = Utils.findRequiredViewAsType(source, R.id.ll_content2, "field 'llContent2'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonItemLayout target = this.target;
        // Unbinding twice throws, since the first call clears target before nulling the fields,
        // which must not be used afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvKey1 = null;
        target.tvValue1 = null;
        target.llContent1 = null;
        target.tvKey2 = null;
        target.tvValue2 = null;
        target.llContent2 = null;
    }
}
