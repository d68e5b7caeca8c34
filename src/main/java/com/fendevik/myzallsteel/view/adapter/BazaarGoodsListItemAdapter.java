/*
 * Binds one goods entry into the horizontal list that BazaarGoodsListAdapter1 nests in each shop
 * row, mirroring the child rows that BazaarGoodsListAdapter builds by hand. For 若干 quantities, the
 * per-piece weight and the count fall back to placeholders. The 电议 price label replaces the unit
 * label, and the phone icon opens a call dialog.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BazaarGoodsData;
import com.fendevik.myzallsteel.entity.PhoneData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomCallPhoneDialog;

public class BazaarGoodsListItemAdapter extends BaseQuickAdapter<BazaarGoodsData.DataEntity.ListEntity.DataListEntity, BaseViewHolder> {

    public Context context;

    public BazaarGoodsListItemAdapter(Context context) {
        super(R.layout.item_bazaar_goods_child);
        this.context = context;
    }

    @Override
    public void convert(BaseViewHolder helper, BazaarGoodsData.DataEntity.ListEntity.DataListEntity item) {
        TextView tvBreed = helper.getView(R.id.tv_breed);
        TextView tvSpec = helper.getView(R.id.tv_model);
        TextView tvPrice = helper.getView(R.id.tv_jian_unit);
        TextView tvMoney = helper.getView(R.id.tv_price);
        TextView tvPriceLable = helper.getView(R.id.tv_price_lable);
        TextView tvPriceUnitLable = helper.getView(R.id.tv_price_unit_lable);
        TextView tvCity = helper.getView(R.id.tv_city);
        TextView tvWarehouse = helper.getView(R.id.tv_warehouse_name);//仓库
        TextView tvCount = helper.getView(R.id.tv_count);
        ImageView ivPhone = helper.getView(R.id.iv_phone);

        tvBreed.setText(item.getCategoryName());
        tvSpec.setText(item.getSpecName() + "   " + item.getMaterialName());
        // qty and price must be non-null, because equals is called on them directly. Example: qty
        // 若干 with units 吨 and 件 shows **吨/件, while averageQty 2.5 shows 2.5吨/件.
        if (item.getQty().equals("若干")) {
            tvPrice.setText("**" + item.getWeightUnit() + "/" + item.getQuantityUnit());
        } else {
            tvPrice.setText(item.getAverageQty() + item.getWeightUnit() + "/" + item.getQuantityUnit());
        }

        //电议时显示议价标签，隐藏单位
        if (item.getPrice().equals("电议")) {
            tvPriceLable.setVisibility(View.VISIBLE);
            tvPriceUnitLable.setVisibility(View.GONE);
        } else {
            tvPriceLable.setVisibility(View.GONE);
            tvPriceUnitLable.setVisibility(View.VISIBLE);
        }
        tvMoney.setText(item.getPrice());
        tvCity.setText(item.getAreaName());//区域名称
        tvWarehouse.setText(item.getWarehouseName());//仓库名称
        // The count shows num plus the quantity unit, for example 12件, unless the quantity is 若干.
        if (item.getQty().equals("若干")) {
            tvCount.setText("若干");//若干
        } else {
            tvCount.setText(item.getNum() + item.getQuantityUnit());
        }

        ivPhone.setOnClickListener(view -> callPhone(item, view));
    }

    /**
     * The phone is checked first: a null or empty phone shows the short toast 暂无联系方式 (no contact
     * info) instead of the dialog.
     */
    private void callPhone(final BazaarGoodsData.DataEntity.ListEntity.DataListEntity item, View view) {
        if (!TextUtils.isEmpty(item.getPhone())) {
            MyBottomCallPhoneDialog dialog = new MyBottomCallPhoneDialog(context);
            dialog.show();
            dialog.setPhoneData(new PhoneData(item.getLinker(), item.getPhone()));
        } else {
            ToastUtil.showShortToast(context, "暂无联系方式");
        }
    }
}
