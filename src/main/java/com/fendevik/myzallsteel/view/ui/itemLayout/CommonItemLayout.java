/*
 * A label-value row for an order detail screen holding one or two key-value pairs, each shown in a
 * key and a value TextView. Every constructor inflates the shared layout, binds and fills the
 * texts; the one-pair constructor hides the second pair. setValue1Text and setValueColor return
 * this so calls can be chained.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;

/**
 * 订单详情item
 */
public class CommonItemLayout extends LinearLayout {

    @BindView(R.id.tv_key1)
    public TextView tvKey1;
    @BindView(R.id.tv_value1)
    public TextView tvValue1;
    @BindView(R.id.ll_content1)
    public LinearLayout llContent1;
    @BindView(R.id.tv_key2)
    public TextView tvKey2;
    @BindView(R.id.tv_value2)
    public TextView tvValue2;
    @BindView(R.id.ll_content2)
    public LinearLayout llContent2;
    public Context context;
    public String key1, value1, key2, value2;

    public CommonItemLayout(Context context, String key1, String value1) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_order_detail_item, this, true);
        ButterKnife.bind(this);
        this.context = context;
        this.key1 = key1;
        this.value1 = value1;
        // Only this constructor hides the second pair; key2 and value2 stay null.
        llContent2.setVisibility(GONE);
        tvKey1.setText(key1);
        tvValue1.setText(value1);
    }

    public CommonItemLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_order_detail_item, this, true);
        ButterKnife.bind(this);
        // Every field is still null here, and TextView shows null as empty text, so all four views
        // start blank.
        refreshTexts();
    }

    public CommonItemLayout(Context context, String key1, String value1, String key2, String value2) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_order_detail_item, this, true);
        ButterKnife.bind(this);
        this.context = context;
        this.key1 = key1;
        this.value1 = value1;
        this.key2 = key2;
        this.value2 = value2;
        refreshTexts();
    }

    /**
     * Changes only the view; value1 keeps its old value, so a later refreshTexts puts the plain
     * value1 back.
     */
    public CommonItemLayout setValue1Text(SpannableString value1) {
        tvValue1.setText(value1);
        return this;
    }

    public final void refreshTexts() {
        tvKey1.setText(key1);
        tvValue1.setText(value1);
        tvKey2.setText(key2);
        tvValue2.setText(value2);
    }

    public CommonItemLayout setValueColor(int color) {
        // color is a color resource id, resolved against the stored context and applied to both
        // values.
        tvValue1.setTextColor(ContextCompat.getColor(context, color));
        tvValue2.setTextColor(ContextCompat.getColor(context, color));
        return this;
    }
}
