/*
 * Lets a manager ask to stop an outbound delivery order. readExtras stores the serialized order.
 * initListener turns each of its delivery items into a TakeGoodsViewData and adds one unchecked
 * TakeGoodsItemDetailLayout row per item to llContent. Each check change calls refreshTotals,
 * which sums the checked rows into the footer. The submit click packs the checked rows into a
 * ReApplyStopTakeGoodsData posted as "stopDeliveryService". On success onDataSuccess shows a
 * toast, posts "applyStopTakeSuccess" on EventBus and closes. goodsViewList and the llContent
 * children share indexes, so entry j of one always belongs to child j of the other.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TakeGoodsOrderData;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReApplyStopTakeGoodsData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.itemLayout.TakeGoodsItemDetailLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class ApplyTakeGoodsStopActivity extends BaseActivity {
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    /**
     * Filled in the same order as the rows added to llContent; refreshTotals reads it by child
     * index, so the two must never be reordered separately.
     */
    public List<TakeGoodsViewData> goodsViewList;
    /**
     * Source order passed in by the caller; initListener and every field of the stop request read
     * from it, so it must be set before initListener runs.
     */
    public TakeGoodsOrderData.DataEntity.ListEntity order;

    @Override
    public void readExtras(Bundle extras) {
        // The cast assumes the "data" extra holds this entity type.
        order = (TakeGoodsOrderData.DataEntity.ListEntity) extras.getSerializable("data");
    }

    @Override
    public String getPageTitle() {
        return "终止出库申请";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_take_stop;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // Builds one view-data entry per delivery item, copying names and parsing the numeric
        // strings of the item.
        goodsViewList = new ArrayList<>();
        for (int i = 0; i < order.getDeliveryItems().size(); i++) {
            TakeGoodsViewData takeGoodsData = new TakeGoodsViewData();
            takeGoodsData.setItemId(order.getDeliveryItems().get(i).getOrderItemId());
            takeGoodsData.setType(1);
            takeGoodsData.setNumBeforelable("终止提货件数");
            takeGoodsData.setBreedName(order.getDeliveryItems().get(i).getBreedName());
            takeGoodsData.setSpec(order.getDeliveryItems().get(i).getSpecName());
            takeGoodsData.setMaterial(order.getDeliveryItems().get(i).getMaterialName());
            // Price, applied quantity and average quantity arrive as strings; a non-numeric value
            // throws NumberFormatException here and aborts building the screen.
            takeGoodsData.setPrice(Float.parseFloat(order.getDeliveryItems().get(i).getTransactionPrice()));
            takeGoodsData.setWeight(Float.parseFloat(order.getDeliveryItems().get(i).getApplyQty()));
            // The applied piece count of the item becomes the row's maximum count.
            takeGoodsData.setMaxCount(order.getDeliveryItems().get(i).getApplyNumber());
            takeGoodsData.setAverageQty(Double.parseDouble(order.getDeliveryItems().get(i).getAverageQty()));
            goodsViewList.add(takeGoodsData);
        }
        for (int i = 0; i < goodsViewList.size(); i++) {
            // The row gets its index i; only the check callback does anything, recomputing the
            // footer totals.
            llContent.addView(new TakeGoodsItemDetailLayout(context, goodsViewList.get(i), new TakeGoodsItemDetailLayout.OnClickChangePrice() {
                @Override
                public void onChangeRequested() {
                }

                @Override
                public void onCheckChanged(boolean isCheck) {
                    refreshTotals(isCheck);
                }
            }, i));
            ((TakeGoodsItemDetailLayout) llContent.getChildAt(i)).setCheckedState(false, false);
        }
    }

    @OnClick({R.id.tv_submit_apply})
    public void onViewClicked() {
        // All validation and request building happens in submitStopRequest.
        submitStopRequest();
    }
    // 刷新底部合计显示
    public final void refreshTotals(boolean containsWeight) {
        // Since this runs on every check change, with item type 4 unchecking one row checks all
        // rows again, so the totals always cover the whole order.
        if (order.getItemType() == 4) {
            // 类型为 4 时所有子项强制选中
            for (int j = 0; j < llContent.getChildCount(); j++) {
                TakeGoodsItemDetailLayout item = (TakeGoodsItemDetailLayout) llContent.getChildAt(j);
                item.setCheckedState(true, containsWeight);
            }
        }
        // Sums are kept in BigDecimal and turned back into float only for display; e.g. checked
        // rows of 1.5 and 2.25 weight with prices 6000 and 9000 give 3.75 and 15000.
        BigDecimal totalWeight = new BigDecimal(0);
        BigDecimal totalPrice = new BigDecimal(0);
        for (int j = 0; j < llContent.getChildCount(); j++) {
            TakeGoodsItemDetailLayout item = (TakeGoodsItemDetailLayout) llContent.getChildAt(j);
            // Unchecked rows add nothing, so with no row checked both totals show zero.
            if (item.isChecked()) {
                totalWeight = totalWeight.add(BigDecimal.valueOf(goodsViewList.get(j).getTotalWeight()));
                totalPrice = totalPrice.add(BigDecimal.valueOf(goodsViewList.get(j).getTotalPrice()));
            }
        }
        // The weight sum goes to tvTotalCount and the price sum to tvTotalMoney.
        tvTotalCount.setText(CalculateUtil.formatThreeDecimals(totalWeight.floatValue()));
        tvTotalMoney.setText(CalculateUtil.formatTwoDecimals(totalPrice.floatValue()));
    }


    public final void submitStopRequest() {
        //获取子项数据
        List<TakeGoodsViewData> childDataList = new ArrayList<>();
        // True exactly when childDataList ends up non-empty.
        boolean itemChecked = false;
        for (int j = 0; j < llContent.getChildCount(); j++) {
            TakeGoodsItemDetailLayout item = (TakeGoodsItemDetailLayout) llContent.getChildAt(j);
            if (item.isChecked()) {
                itemChecked = true;
                // The row hands back its own view-data object, which carries the counts and
                // weights currently set in that row.
                childDataList.add(item.getTakeGoodsViewData());
            }
        }
        // Without a checked row no request is built or sent.
        if (!itemChecked) {
            ToastUtil.showShortToast(context, "请选中物资");
            return;
        }

        ReApplyStopTakeGoodsData data = new ReApplyStopTakeGoodsData();
        ReApplyStopTakeGoodsData.DataBean bean = new ReApplyStopTakeGoodsData.DataBean();
        // The delivery id comes from the order's own id, while orderId names the parent order.
        bean.setDeliveryId(order.getId());
        bean.setOrderId(order.getOrderId());
        // An empty remark is sent as an empty string.
        bean.setNote(etRemark.getText().toString());
        bean.setItemType(order.getItemType());
        bean.setThirdBillCode(order.getThirdBillCode());

        List<ReApplyStopTakeGoodsData.DataBean.CreateStopDeliveryItemListEntity> deliveryItems = new ArrayList<>();
        for (TakeGoodsViewData vData : childDataList) {
            ReApplyStopTakeGoodsData.DataBean.CreateStopDeliveryItemListEntity deliveryItem = new ReApplyStopTakeGoodsData.DataBean.CreateStopDeliveryItemListEntity();
            // Each checked row becomes one stop item: its piece count, its order item id and its
            // total weight as a string, e.g. 3.5 becomes "3.5".
            deliveryItem.setNumber(vData.getTotalCount());
            deliveryItem.setOrderId(bean.getOrderId());
            deliveryItem.setOrderItemId(vData.getItemId());
            deliveryItem.setQty(vData.getTotalWeight()+"");
            deliveryItems.add(deliveryItem);
        }
        bean.setCreateStopDeliveryItemList(deliveryItems);
        data.setData(bean);
        // The reply comes back through onDataSuccess under the name "stopDeliveryService".
        NetUtils.postJsonList(this, context, BaseData.class, data, "stopDeliveryService");

    }


    @Override
    public void onDataSuccess(BaseData data, String name) {
        // The base class handles the reply first; only then does this screen react to its own
        // request name.
        super.onDataSuccess(data, name);
        switch (name) {
            case "stopDeliveryService":

                ToastUtil.showShortToast(context, "终止出库成功");
                // The empty payload only signals listeners of this tag; the screen then closes.
                EventBus.getDefault().post("", "applyStopTakeSuccess");
                finish();

                break;
            default:
                break;
        }
    }

}
