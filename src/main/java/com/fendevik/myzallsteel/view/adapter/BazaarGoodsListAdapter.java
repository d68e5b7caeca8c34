/*
 * Shows market shops, each with a horizontally scrolling strip of goods built by hand inside the
 * row. convert fills the shop header and logo, shows the more button when a shop has four or more
 * goods, resets the scroll position, then inflates one child view per goods entry into ll_dynamic.
 * Tapping the shop header or the more button opens ShopDetailActivity with a shopId extra. Each
 * goods row's phone icon opens a call dialog with that entry's contact.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BazaarGoodsData;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ShopDetailActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;

public class BazaarGoodsListAdapter extends BaseQuickAdapter<BazaarGoodsData.DataEntity.ListEntity, BaseViewHolder> {

    /**
     * Used for image loading, inflation, dialogs and starting activities. The constructor does not
     * set it, so it has to be assigned before rows are bound.
     */
    public Context context;

    /**
     * Passes layout id 0; only this package and subclasses can create it.
     */
    protected BazaarGoodsListAdapter() {
        super(0);
    }

    @Override
    public void convert(final BaseViewHolder helper, final BazaarGoodsData.DataEntity.ListEntity item) {
        helper.setText(R.id.tv_shop_name, item.getShopName());
        if (!TextUtils.isEmpty(item.getBreedName()))
            helper.setText(R.id.tv_category, "主营：" + item.getBreedName());
        else helper.setText(R.id.tv_category, "");
        helper.setText(R.id.tv_hot_count, item.getRatio() + "");
        // The logo path is appended to a fixed file base. hot_shop_default serves as both the
        // placeholder and the error image, and the corner radius is 4.
        GlideLoader.loadRoundedImage(context, (ImageView) helper.getView(R.id.iv_shop_logo), "http://files.shop.example/" + item.getLogo(), R.mipmap.hot_shop_default, R.mipmap.hot_shop_default, 4);

        //显示/隐藏更多
        if (!Tools.isListEmpty(item.getDataList()) && item.getDataList().size() >= 4) {
            // setGone's boolean means visible: true shows ll_more and false removes it from the
            // layout. Example: a shop with 3 goods hides it, and a shop with 4 shows it.
            helper.setGone(R.id.ll_more, true);
        } else {
            helper.setGone(R.id.ll_more, false);
        }

        helper.getView(R.id.ll_more).setOnClickListener(view -> openShopDetail(item, view));

        helper.getView(R.id.rl_shop).setOnClickListener(view -> openShopEntry(item, view));

        HorizontalScrollView hsvScrollView = helper.getView(R.id.hsv_scrollview);
        // Recycled rows keep the previous shop's scroll offset, so the strip is reset to its
        // start.
        hsvScrollView.scrollTo(0, 0);

        LinearLayout llDynamic = helper.getView(R.id.ll_dynamic);

        // Old children are removed first so a recycled row does not show the previous shop's
        // goods.
        llDynamic.removeAllViews();
        // getDataList must be non-null here, because this loop has no empty check of its own.
        for (BazaarGoodsData.DataEntity.ListEntity.DataListEntity dataItem : item.getDataList()) {
            View childView = LayoutInflater.from(context).inflate(R.layout.item_bazaar_goods_child, null);
            TextView tvBreed = childView.findViewById(R.id.tv_breed);
            TextView tvSpec = childView.findViewById(R.id.tv_model);
            TextView tvPrice = childView.findViewById(R.id.tv_jian_unit);
            TextView tvMoney = childView.findViewById(R.id.tv_price);

            TextView tvPriceLable = childView.findViewById(R.id.tv_price_lable);
            TextView tvPriceUnitLable = childView.findViewById(R.id.tv_price_unit_lable);

            TextView tvCity = childView.findViewById(R.id.tv_city);
            TextView tvWarehouse = childView.findViewById(R.id.tv_warehouse_name);//仓库
            TextView tvCount = childView.findViewById(R.id.tv_count);
            ImageView ivPhone = childView.findViewById(R.id.iv_phone);

            tvBreed.setText(dataItem.getCategoryName());
            tvSpec.setText(dataItem.getSpecName() + "   " + dataItem.getMaterialName());
            // For a quantity of 若干 ("several"), the per-piece weight becomes ** and the count
            // shows 若干 itself.
            if (dataItem.getQty().equals("若干")) {
                tvPrice.setText("**" + dataItem.getWeightUnit() + "/" + dataItem.getQuantityUnit());
            } else {
                tvPrice.setText(dataItem.getAverageQty() + dataItem.getWeightUnit() + "/" + dataItem.getQuantityUnit());
            }

            //电议时显示议价标签，隐藏单位
            if (dataItem.getPrice().equals("电议")) {
                tvPriceLable.setVisibility(View.VISIBLE);
                tvPriceUnitLable.setVisibility(View.GONE);
            } else {
                tvPriceLable.setVisibility(View.GONE);
                tvPriceUnitLable.setVisibility(View.VISIBLE);
            }

            tvMoney.setText(dataItem.getPrice());
            tvCity.setText(dataItem.getAreaName());//区域名称
            tvWarehouse.setText(dataItem.getWarehouseName());//仓库名称
            if (dataItem.getQty().equals("若干"))
                tvCount.setText("若干");//若干
            else
                tvCount.setText(dataItem.getNum() + dataItem.getQuantityUnit());
            // Each child captures its own dataItem, so the dialog shows that entry's linker and
            // phone.
            ivPhone.setOnClickListener(view -> callPhone(dataItem, view));
            llDynamic.addView(childView);
        }

    }

    /**
     * The dialog is shown before the phone data is set. Unlike the item adapter's version, this
     * opens the dialog even when the phone is empty.
     */
    private void callPhone(final BazaarGoodsData.DataEntity.ListEntity.DataListEntity item, View view) {
        MyBottomCallPhoneDialog dialog = new MyBottomCallPhoneDialog(context);
        dialog.show();
        dialog.setPhoneData(new PhoneData(item.getLinker(), item.getPhone()));
    }

    private void openShopEntry(final BazaarGoodsData.DataEntity.ListEntity item, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("shopId", item.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Behaves the same as openShopEntry: both start ShopDetailActivity with only the shopId in the
     * bundle.
     */
    private void openShopDetail(final BazaarGoodsData.DataEntity.ListEntity item, View view) {
        Bundle bundle = new Bundle();
        bundle.putLong("shopId", item.getShopId());
        Intent intent = new Intent(context, ShopDetailActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
