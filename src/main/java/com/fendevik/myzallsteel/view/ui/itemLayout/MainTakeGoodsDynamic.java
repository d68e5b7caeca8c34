/*
 * A home-screen card that shows one take-goods (delivery) record, or an empty tip until data
 * arrives. The constructor starts in the empty state, and setData then reveals the detail views
 * and fills in the code, order, warehouse, company, status and time text. setData also stores the
 * record id in takeGoodsId. Clicking the detail row opens TakeGoodsDetailActivity with that id
 * under "id". Clicking the more row passes the list-opening step to launchAction from the base
 * class.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.os.Bundle;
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
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.manager.MyTakeGoodsListActivity;
import com.fendevik.myzallsteel.view.activity.manager.TakeGoodsDetailActivity;

public class MainTakeGoodsDynamic extends BaseLinearLayout {
    @BindView(R.id.ll_more)
    public LinearLayout llMore;
    @BindView(R.id.rl_take_goods_head)
    public RelativeLayout rlTakeGoodsHead;
    @BindView(R.id.tv_take_goods_code)
    public TextView tvTakeGoodsCode;
    @BindView(R.id.tv_warehouse)
    public TextView tvWarehouse;
    @BindView(R.id.v_line)
    public View vLine;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.rl_order)
    public RelativeLayout rlOrder;
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_empty_tips)
    public TextView tvEmptyTips;
    @BindView(R.id.rl_take_goods_detail)
    public RelativeLayout rlTakeGoodsDetail;
    @BindView(R.id.iv_gradual)
    public ImageView ivGradual;
    /**
     * Id of the record currently shown. setData writes it, and a detail click sends it as "id". It
     * stays 0 until setData has run.
     */
    public long takeGoodsId;

    public MainTakeGoodsDynamic(Context context) {
        super(context);
        // The layout must be inflated into this view before ButterKnife.bind(this), because
        // binding finds the annotated views by id inside it. showEmptyState must come after
        // binding, or it would touch null fields.
        LayoutInflater.from(context).inflate(R.layout.layout_main_take_goods, this, true);
        ButterKnife.bind(this);
        showEmptyState();
    }

    /**
     * 没有数据
     */
    public void showEmptyState() {
        // Reverses the four visibility changes made in setData. The card itself stays visible, and
        // the text fields keep whatever an earlier setData wrote.
        rlTakeGoodsDetail.setVisibility(View.GONE);
        tvEmptyTips.setVisibility(View.VISIBLE);
        ivGradual.setVisibility(View.GONE);
        llMore.setVisibility(View.GONE);
    }

    @OnClick({R.id.ll_more, R.id.rl_take_goods_detail})
    public void onViewClicked(View view) {
        // Only the two ids named in @OnClick reach this method; any other id falls through the
        // switch and does nothing.
        switch (view.getId()) {
            case R.id.ll_more:
                launchAction(context, () -> openTakeGoodsList());
                break;
            case R.id.rl_take_goods_detail:
                // The detail screen gets the stored takeGoodsId. If setData was never called, that
                // id is 0.
                Bundle bundle = new Bundle();
                bundle.putLong("id", takeGoodsId);
                startActivity(TakeGoodsDetailActivity.class, bundle);
                break;
        }
    }

    /**
     * Expects a non-null entity, since its getters are called without a check. The call also makes
     * the whole card VISIBLE, so a caller that hid the card gets it back here.
     */
    public void setData(IndexDynamicData.DataEntity.DeliveryResultEntity deliveryResult) {
        setVisibility(VISIBLE);
        rlTakeGoodsDetail.setVisibility(View.VISIBLE);
        tvEmptyTips.setVisibility(View.GONE);
        ivGradual.setVisibility(View.VISIBLE);
        llMore.setVisibility(View.VISIBLE);
        takeGoodsId = deliveryResult.getId();
        tvTakeGoodsCode.setText("提货单号：" + deliveryResult.getId());
        tvOrderCode.setText("订单号：" + deliveryResult.getOrderCode());
        tvWarehouse.setText("仓库：" + deliveryResult.getWarehouseName());
        tvCompanyName.setText(deliveryResult.getMemberName());
        String status = "";
        // Maps the status code to a label and color: 1 and 2 give red text, and 8 gives blue. Any
        // other code, e.g. 5, leaves the label "" and keeps whatever color an earlier call set.
        switch (deliveryResult.getStatus()) {
            case 1:
                status = "待开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 2:
                status = "已开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 8:
                status = "出库完成";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            default:
                break;
        }
        tvStatus.setText(status);
        // The last-access time is shown in the pattern yyyy-MM-dd HH:mm through DateUtils.
        tvTime.setText(DateUtils.formatTime(deliveryResult.getLastAccess(), "yyyy-MM-dd HH:mm"));
    }

    private void openTakeGoodsList() {
        // The list opens only when the role stored in KvUtils under this key is 1; any other value
        // makes the click do nothing.
        if (KvUtils.getInt(context, "com.fendevik.myzallsteel.role") == 1) {
            startActivity(MyTakeGoodsListActivity.class);
        }
    }
}
