/*
 * Binds steel listing entries to the search-result row layout. Each row shows breed, picture,
 * pickup area, warehouse, piece weight and price, and has a phone icon and a QQ icon. Each icon
 * click goes to a private handler, and both handlers use the context passed in at construction.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.SteelItemData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;

public class FindGoodsAdapter extends BaseQuickAdapter<SteelItemData.DataEntity.ListEntity, BaseViewHolder> {
    /**
     * Context given at construction; used for image loading, phone calls and toasts.
     */
    public Context context;

    public FindGoodsAdapter(Context context) {
        super(R.layout.item_search_goods);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, final SteelItemData.DataEntity.ListEntity item) {
        // Category, material and spec appear in that order, each separated by two spaces.
        helper.setText(R.id.tv_breed, item.getCategoryName() + "  " + item.getMaterialName() + "  " + item.getSpecName());
        // The same placeholder image is shown while loading and when loading fails.
        GlideLoader.loadImageWithPlaceholderAndError(context, (ImageView) helper.getView(R.id.iv_goods), item.getItemPicture(), R.mipmap.place_holder_large, R.mipmap.place_holder_large);
        helper.setText(R.id.tv_area, "提货地：" + item.getAreaName());
        helper.setText(R.id.tv_warehouse, "仓库：" + item.getWarehouseName());
        helper.setText(R.id.tv_weight, "件重：" + item.getAverageQty() + "吨");
        helper.setText(R.id.tv_price, "￥" + item.getPrice());
        (helper.getView(R.id.iv_phone)).setOnClickListener(v -> callPhone(item, v));
        (helper.getView(R.id.iv_qq)).setOnClickListener(this::contactQq);
    }

    private void callPhone(SteelItemData.DataEntity.ListEntity item, View v) {
        // Passes the item's getField1 value and an empty string to Tools.callPhone.
        Tools.callPhone(context, item.getField1(), "");
    }

    private void contactQq(View v) {
        // Only shows a short toast; no item data is read.
        ToastUtil.showShortToast(context, "联系QQ");
    }
}
