/*
 * A shop list that nests a horizontal RecyclerView of goods in each row instead of inflating child
 * views by hand. convert gives starred shops a distinct background, badge and per-ton discount,
 * then fills the header. It then builds a fresh BazaarGoodsListItemAdapter for the row's goods and
 * adds a load-more footer when there are four or more. The header and the footer both start
 * ShopDetailActivity with the shop's shopId.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BazaarGoodsData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;

public class BazaarGoodsListAdapter1 extends BaseQuickAdapter<BazaarGoodsData.DataEntity.ListEntity, BaseViewHolder> {

    public Context context;

    public BazaarGoodsListAdapter1(Context context) {
        super(R.layout.item_bazaar_goods1);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BazaarGoodsData.DataEntity.ListEntity item) {

        // Both branches set the background and the visibilities, because a recycled row may still
        // carry the other style.
        if (item.isStarChoose()) {
            //是的,显示
            helper.itemView.setBackgroundResource(R.mipmap.shop_start_bg);
            helper.setVisible(R.id.iv_shop_start_logo, true);
            helper.setGone(R.id.ll_preferential, true);
            // Example: preferential 50 shows 每吨减50元, a discount of 50 yuan per ton.
            helper.setText(R.id.tv_preferential_price, "每吨减" + item.getPreferential() + "元");
        } else {
            helper.itemView.setBackgroundResource(R.mipmap.shop_bg);
            helper.setVisible(R.id.iv_shop_start_logo, false);
            helper.setGone(R.id.ll_preferential, false);
        }
        helper.setText(R.id.tv_shop_name, item.getShopName());

        if (!TextUtils.isEmpty(item.getBreedName()))
            helper.setText(R.id.tv_category, "主营：" + item.getBreedName());
        else helper.setText(R.id.tv_category, "");
        helper.setText(R.id.tv_hot_count, item.getRatio() + "");

        GlideLoader.loadRoundedImage(context, (ImageView) helper.getView(R.id.iv_shop_logo), "http://files.shop.example/" + item.getLogo(), R.mipmap.hot_shop_default, R.mipmap.hot_shop_default, 4);
        helper.getView(R.id.rl_shop).setOnClickListener(view -> openShopDetail(item, view));

        RecyclerView recyclerView = helper.getView(R.id.rv_item);
        // A new layout manager and adapter are created on every bind, so the nested list never
        // keeps goods from a recycled row's earlier shop.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        BaseQuickAdapter<BazaarGoodsData.DataEntity.ListEntity.DataListEntity, BaseViewHolder> dataAdapter = new BazaarGoodsListItemAdapter(context);
        dataAdapter.addData(item.getDataList());

        View viewMore = LayoutInflater.from(context).inflate(R.layout.layout_load_more, null);

        if (!Tools.isListEmpty(item.getDataList()) && item.getDataList().size() >= 4) {
            // Index -1 appends the footer, and orientation 0 matches LinearLayout.HORIZONTAL, so
            // the footer sits at the end of the horizontal strip.
            dataAdapter.addFooterView(viewMore, -1, 0);
        } else {
            dataAdapter.removeFooterView(viewMore);
        }

        recyclerView.setAdapter(dataAdapter);

        // The listener opens the same detail screen as the shop header.
        viewMore.setOnClickListener(view -> openShopMore(item, view));
    }

    private void openShopDetail(final BazaarGoodsData.DataEntity.ListEntity item, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("shopId", item.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    private void openShopMore(final BazaarGoodsData.DataEntity.ListEntity item, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("shopId", item.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);

        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
