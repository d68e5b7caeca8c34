/*
 * First step of a pickup application. readExtras takes the chosen orders from the "data" extra,
 * and loadData posts their IDs under the "applyDeliveryInfoService" flag. onDataSuccess hands the
 * reply to bindDetailData, which adds one TakeGoodsItemHeadLayout per warehouse group to
 * llDynamic. Check changes in those layouts call updateTotals, which re-sums the selected layouts
 * into the count and weight labels. The Next button runs goToStep2, which gathers each selected
 * layout's warehouse and goods into an ApplyTakeGoodsStep2Data and opens
 * ApplyTakeGoodsStep2Activity with the totals, authorStatus and authorMobile. requestDetail reads
 * idCodeList, so readExtras has to have run before loadData.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsDetailData;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsStep2Data;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsViewData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReApplyTakeGoodsDetailData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.itemLayout.TakeGoodsItemHeadLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 新增提货申请第一步
 */
public class ApplyTakeGoodsStep1Activity extends BaseActivity
{
    /**
     * 物资详情
     */
    public ApplyTakeGoodsDetailData detailData;
    /**
     * liner布局
     */
    @BindView(R.id.ll_dynamic)
    public LinearLayout llDynamic;
    /**
     * 总件数
     */
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    /**
     * 总重量
     */
    @BindView(R.id.tv_total_weight)
    public TextView tvTotalWeight;
    /**
     * 下一步
     */
    @BindView(R.id.btn_next)
    public Button btnNext;
    /**
     * 是否需要验证码提货
     */
    public int authorStatus = 0;
    /**
     * 手机号
     */
    public String authorMobile = "";
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * 选择的订单ID列表
     */
    public List<OrderIdCodeData.IdCodeEntity> idCodeList;

    @Override
    public String getPageTitle()
    {
        return "新增提货申请";
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_apply_take_goods_step1;
    }

    @Override
    public void initListener()
    {

    }

    @Override
    public boolean isLoginRequired()
    {
        return true;
    }

    @Override
    public void loadData()
    {
        requestDetail();
    }

    @Override
    public void initView()
    {

    }

    @Override
    public void readExtras(Bundle extras)
    {
        // The extra must hold an OrderIdCodeData, because idCodeList is read from it at once and
        // later sized in requestDetail.
        OrderIdCodeData orderIdCodeData = (OrderIdCodeData) extras.getSerializable("data");
        idCodeList = orderIdCodeData.getIdcodeList();
    }

    @Override
    public void onDataSuccess(BaseData data, String flag)
    {
        super.onDataSuccess(data, flag);
        // Replies are routed by the flag string given to NetUtils. Only the detail request's flag
        // is handled here; any other flag falls to the empty default.
        switch (flag)
        {
            case "applyDeliveryInfoService":
                //申请提货信息接口
                detailData = (ApplyTakeGoodsDetailData) data;
                bindDetailData();
                break;
            default:

                break;
        }

    }

    /**
     * 绑定提货信息
     */
    public final void bindDetailData()
    {
        // Both the warehouse-group list and the first group's item list must be non-empty.
        // Otherwise a toast is shown, no layouts are added and authorStatus keeps its default 0.
        if (detailData != null && detailData.getData() != null
                && !Tools.isListEmpty(detailData.getData().getListDTOS())
                && !Tools.isListEmpty(detailData.getData().getListDTOS().get(0).getDeliveryApplyItemList()))
        {
            // authorStatus is taken only from the first item of the first warehouse group. The
            // condition above ensures both lists are non-empty before get(0).
            this.authorStatus = detailData.getData().getListDTOS().get(0).getDeliveryApplyItemList().get(0).getAuthorStatus();
            // authorMobile keeps its empty-string default when the reply has none, so step 2
            // receives "" rather than null from this class.
            if (detailData.getData().getAuthorMobile() != null)
            {
                this.authorMobile = detailData.getData().getAuthorMobile();
            }
        } else
        {
            ToastUtil.showShortToast(context, "暂无相关物资信息");
            return;
        }
        // Builds one head layout per warehouse group and copies each delivery item into a
        // TakeGoodsViewData row for it.
        for (int i = 0; i < detailData.getData().getListDTOS().size(); i++)
        {
            ApplyTakeGoodsViewData headData = new ApplyTakeGoodsViewData();
            headData.setWarehouseCode(detailData.getData().getListDTOS().get(i).getWarehouseCode());
            headData.setWarehouseName(detailData.getData().getListDTOS().get(i).getWarehouseName());
            List<TakeGoodsViewData> viewDataList = new ArrayList<>();
            List<ApplyTakeGoodsDetailData.DataEntity.ListDTOSEntity.DeliveryApplyItemListEntity> itemListEntities = detailData.getData().getListDTOS().get(i).getDeliveryApplyItemList();
            for (int j = 0; j < itemListEntities.size(); j++)
            {
                TakeGoodsViewData itemData = new TakeGoodsViewData();
                itemData.setItemId(itemListEntities.get(j).getOrderItemId());
                itemData.setType(2);
                itemData.setNumBeforelable("提货件数");
                itemData.setBreedName(itemListEntities.get(j).getBreedName());
                itemData.setSpec(itemListEntities.get(j).getSpecName());
                itemData.setMaterial(itemListEntities.get(j).getMaterialName());
                // Price and qty are narrowed to float here. Qty becomes the row's weight.
                itemData.setPrice((float) itemListEntities.get(j).getPrice());
                itemData.setWeight((float) itemListEntities.get(j).getQty());
                itemData.setMaxCount(itemListEntities.get(j).getCanDelivery());
                itemData.setAverageQty(itemListEntities.get(j).getAverageQty());
                itemData.setThirdOrderPackId(itemListEntities.get(j).getThirdOrderPackId());
                itemData.setOrderId(itemListEntities.get(j).getOrderId());
                itemData.setOrderCode(itemListEntities.get(j).getOrderCode());
                itemData.setIsAllowRightTransshipment(itemListEntities.get(j).getIsAllowRightTransshipment());
                itemData.setTransferRightsCustomerCanEdit(itemListEntities.get(j).getTransferRightsCustomerCanEdit());
                viewDataList.add(itemData);
            }
            headData.setViewDataList(viewDataList);
            // The listener sends check changes to updateTotals and price changes to onItemRemoved.
            // i is the layout's position, which follows the order in which layouts are appended.
            llDynamic.addView(new TakeGoodsItemHeadLayout(context, headData, new TakeGoodsItemHeadLayout.OnClickChangeHeadLayout()
            {
                @Override
                public void onCheckChanged(int position, boolean isChecked) {
                    updateTotals(position, isChecked);
                }
                @Override
                public void onPriceChanged(int position) {
                    onItemRemoved(position);
                }
            }, i));
        }
    }
    /**
     * 无需处理
     */
    public final void onItemRemoved(int removedPosition) {

    }
    /**
     * 更新总件数与总重量：
     * - clickPosition：当前点击的 item 索引（从 0 开始）
     */
    public final void updateTotals(int clickPosition, boolean isChecked)
    {
        // Totals are rebuilt from every head layout on each change instead of being adjusted by
        // the clicked position, so repeated toggles cannot drift. Example: selected layouts with 3
        // pieces at 1.5 and 2 pieces at 0.75 give 5 and 2.25 before formatting.
        int totalCount = 0;
        float totalWeight = 0f;

        for (int i = 0; i < llDynamic.getChildCount(); i++)
        {
            // The cast holds because bindDetailData adds only TakeGoodsItemHeadLayout children.
            TakeGoodsItemHeadLayout item = (TakeGoodsItemHeadLayout) llDynamic.getChildAt(i);
            // 只统计已勾选的子项
            if (item.hasSelected()) {
                totalCount += item.getTotalCount();
                totalWeight += item.getTotalWeight();
            }
        }

        // 更新UI
        tvTotalCount.setText(totalCount + "");
        tvTotalWeight.setText(CalculateUtil.formatThreeDecimals(totalWeight) + "");
    }

    /**
     * 申请提货信息
     */
    public final void requestDetail()
    {
        ReApplyTakeGoodsDetailData data = new ReApplyTakeGoodsDetailData();
        // One order ID per chosen order, in idCodeList order. An empty list posts an empty array.
        Long orderIds[] = new Long[idCodeList.size()];
        for (int i = 0; i < idCodeList.size(); i++)
        {
            orderIds[i] = idCodeList.get(i).getOrderId();

        }
        data.setData(orderIds);
        // This flag string must match the case label in onDataSuccess; otherwise the reply is not
        // bound.
        NetUtils.postJson(this, context, ApplyTakeGoodsDetailData.class, data, "applyDeliveryInfoService");
    }

    /**
     * 点击下一步
     */
    public void goToStep2()
    {
        // pos sums the selected piece count. It is not an index.
        int pos = 0;
        // Weights are summed as double from each layout's total. Example: 1.5 + 0.75 gives 2.25,
        // which is sent as the string "2.25".
        double totalWeight = 0;
        ApplyTakeGoodsStep2Data data = new ApplyTakeGoodsStep2Data();
        List<ApplyTakeGoodsStep2Data.DataEntity> dynamicDatas = new ArrayList<>();
        for (int i = 0; i < llDynamic.getChildCount(); i++)
        {
            TakeGoodsItemHeadLayout takeGoodsItemHeadLayout = (TakeGoodsItemHeadLayout) llDynamic.getChildAt(i);
            if (takeGoodsItemHeadLayout.hasSelected())
            {
                pos += takeGoodsItemHeadLayout.getTotalCount();
                totalWeight += takeGoodsItemHeadLayout.getTotalWeight();
                ApplyTakeGoodsStep2Data.DataEntity dataEntity = new ApplyTakeGoodsStep2Data.DataEntity();
                dataEntity.setWarehouseCode(takeGoodsItemHeadLayout.getWarehouseCode());
                dataEntity.setWarehouseName(takeGoodsItemHeadLayout.getWarehouseName());
                dataEntity.setGoodslist(takeGoodsItemHeadLayout.getSelGoodsList());
                dynamicDatas.add(dataEntity);
            }
        }
        data.setTakeGoodsList(dynamicDatas);
        // Moves on only when at least one warehouse layout has a selection.
        if (!Tools.isListEmpty(dynamicDatas))
        {
            Bundle bundle = new Bundle();
            // Totals travel as strings. Step 2 parses totalWeight with Double.parseDouble, so it
            // must stay a plain number string.
            bundle.putString("totalCount", pos + "");
            bundle.putString("totalWeight", totalWeight + "");
            bundle.putInt("authorStatus", authorStatus);
            bundle.putString("authorMobile", authorMobile);
            bundle.putSerializable("takeGoodsStep2Data", data);
            openActivityWithExtras(ApplyTakeGoodsStep2Activity.class, bundle);
        } else
        {
            ToastUtil.showShortToast(context, "请选中物资");
        }

    }

    /**
     * Reached through the generated view binding, whose debouncing listener calls this method.
     */
    @OnClick({R.id.btn_next})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.btn_next:
                //下一步
                goToStep2();
                break;
        }
    }

}
