/*
 * Shows a read-only summary of one warehouse's goods together with a tappable row for choosing how
 * the goods are taken. The constructor binds the views. populateGoods then inflates one
 * item_apply_take_goods view per goods entry, fills it with name, spec, material, price, weight
 * and the stored count and total weight, and appends it to llDynamic. A tap on the take-type row
 * reports this layout's position to the listener. getTvTakeType exposes the label, and shipType
 * and submitData hold the values the owner stores back.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsStep2Data;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.requestentity.ReApplyTakeGoodsData;

public class TakeGoodsItemTypeLayout extends LinearLayout {

    @BindView(R.id.tv_warehouse_name)
    TextView tvWarehouseName;
    @BindView(R.id.ll_dynamic)
    LinearLayout llDynamic;
    @BindView(R.id.tv_take_type)
    TextView tvTakeType;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.rl_take_type)
    RelativeLayout rlTakeType;
    private Context context;

    private int position;
    private OnClickTakeType typeListener;
    private ApplyTakeGoodsStep2Data.DataEntity data;
    /**
     * Stays -1 until setShipType or setSubmitData stores a value.
     */
    private int shipType = -1;
    public interface OnClickTakeType {
        void onTypeClicked(int position);
    }

    public TakeGoodsItemTypeLayout(Context context, ApplyTakeGoodsStep2Data.DataEntity data, int position, OnClickTakeType listener) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_take_goods, this, true);
        this.context = context;
        this.typeListener = listener;
        this.position = position;
        this.data=data;
        ButterKnife.bind(this);
        populateGoods();
    }

    /**
     * Set only through setSubmitData and null before that.
     */
    private ReApplyTakeGoodsData.DataBean submitData;

    private void populateGoods() {
        tvWarehouseName.setText(data.getWarehouseName());
        for (TakeGoodsViewData viewData : data.getGoodslist()) {
            // Inflated with no parent, so layout_ attributes on the item's root are dropped and
            // addView gives it the container's default parameters.
            View line = LayoutInflater.from(context).inflate(R.layout.item_apply_take_goods, null, false);
            TextView tvName = line.findViewById(R.id.tv_name);
            TextView tvSpec = line.findViewById(R.id.tv_spec);
            TextView tvMaterial = line.findViewById(R.id.tv_material);
            TextView tvPrice = line.findViewById(R.id.tv_price);
            TextView tvWeight = line.findViewById(R.id.tv_weight);
            TextView tvTotalCount = line.findViewById(R.id.tv_total_count);
            TextView tvTotalWeight = line.findViewById(R.id.tv_total_weight);

            tvName.setText(viewData.getBreedName());
            tvSpec.setText("规格：" + viewData.getSpec());
            tvMaterial.setText("材质：" + viewData.getMaterial());
            tvPrice.setText(viewData.getPrice() + "吨/件");
            tvWeight.setText(viewData.getWeight() + "吨");
            // Shows the count and weight already stored on each goods entry; nothing in this
            // layout changes them.
            tvTotalCount.setText("提货件数：" + viewData.getTotalCount() + "件");
            tvTotalWeight.setText(viewData.getTotalWeight() + "吨");

            llDynamic.addView(line);
        }
    }
    /**
     * Also copies the ship type out of submitData so getShipType matches it. submitData must not
     * be null, because it is dereferenced here.
     */
    public void setSubmitData(ReApplyTakeGoodsData.DataBean submitData) {
        this.submitData=submitData;
        setShipType(submitData.getShipType());
    }
    public ApplyTakeGoodsStep2Data.DataEntity getData() {
        return data;
    }

    public int getShipType() {
        return shipType;
    }

    public void setShipType(int shipType) {
        this.shipType=shipType;
    }

    public ReApplyTakeGoodsData.DataBean getSubmitData() {
        return submitData;
    }

    public TextView getTvTakeType() {
        return tvTakeType;
    }

    /**
     * The binding class attaches this through a debouncing click listener on the take-type row.
     */
    @OnClick({R.id.rl_take_type})
    public void onViewClicked() {
        typeListener.onTypeClicked(position);
    }
}
