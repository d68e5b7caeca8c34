/*
 * Renders manager order rows: order code, a status whose color comes from its text, company name,
 * last access time, and one inflated sub-row per SKU inside ll_sku. The SKU rows are rebuilt from
 * scratch on every bind rather than recycled.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.utils.DateUtils;

import java.util.List;

public class BuyerManagerOrderAdapter extends BaseQuickAdapter<BuyerOrderListData.DataBean.ListBean, BaseViewHolder> {
    /**
     * Created once in the constructor from the given context and reused for every SKU row.
     */
    public LayoutInflater inflater;
    public Context context;

    public BuyerManagerOrderAdapter(Context context) {
        super(R.layout.item_manager_order_item);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public void convert(BaseViewHolder helper, BuyerOrderListData.DataBean.ListBean item) {
        helper.setText(R.id.tv_order_code,item.getOrderCode());
        String status = item.getStatus();
        TextView tvOrderStatus = helper.getView(R.id.tv_order_status);
        // Status must be non-null, since a switch on a null String throws NullPointerException;
        // "已完成" is blue, "已关闭" and "已取消" light gray, any other text red.
        switch (status) {
            case "已完成":
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case "已关闭":
            case "已取消":
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorCCCCCC));
                break;
            default:
                tvOrderStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
        }
        tvOrderStatus.setText(status);
        helper.setText(R.id.tv_company_name,item.getMemberName());
        helper.setText(R.id.tv_date, DateUtils.formatTime(item.getLastAccess(), "yyyy-MM-dd HH:mm"));
        LinearLayout llSku = helper.getView(R.id.ll_sku);
        List<BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean> skulist = item.getAppBuyersOrderItemDTOS();
        // getAppBuyersOrderItemDTOS must not be null here. The old rows are cleared first, so an
        // empty list leaves llSku empty.
        llSku.removeAllViews();
        if (skulist.size() > 0) {
            for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean skuBean : skulist) {
                // Inflated without a parent, so the layout's root size attributes are not applied;
                // llSku.addView then gives it LinearLayout's default layout params.
                View goodItemView = inflater.inflate(R.layout.item_manager_sku, null, false);
                TextView mTvName = (TextView) goodItemView.findViewById(R.id.tv_category);
                TextView mTvCount = (TextView) goodItemView.findViewById(R.id.tv_count);
                TextView mItemPrice = (TextView) goodItemView.findViewById(R.id.tv_item_price);
                TextView mPriceWeight = (TextView) goodItemView.findViewById(R.id.tv_price_weight);
                TextView mWeightUnite = (TextView) goodItemView.findViewById(R.id.tv_weight_unite);
                mTvName.setText(skuBean.getBreedName());
                mItemPrice.setText(skuBean.getOnboardPrice());
                // Builds the price-unit label, e.g. unit "吨" gives "元/吨", while tv_weight_unite
                // shows the bare unit.
                mPriceWeight.setText(String.format("元/%s", skuBean.getWeightUnit()));
                mWeightUnite.setText(skuBean.getWeightUnit());
                mTvCount.setText(skuBean.getQty());
                llSku.addView(goodItemView);
            }
        }
    }
}
