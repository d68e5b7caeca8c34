/*
 * Builds an invoice application from the orders passed in. readExtras stores those orders, and
 * initListener at once posts their ids to fetch invoice details. Each returned order becomes a
 * MakeInvoiceHeadLayout row in llContent, and every row reports selection changes back so the
 * weight and money totals are recomputed. Tapping submit checks that some row has a selection,
 * disables the button and posts one entry per selected order; onRequestFinish re-enables the
 * button. The activity keeps no selection state of its own, so every step reads it from the rows
 * in llContent and casts each child to MakeInvoiceHeadLayout.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AddInvoiceDetailData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReAddInvoiceDetailData;
import com.fendevik.myzallsteel.requestentity.ReApplyMakeInvoiceData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.itemLayout.MakeInvoiceHeadLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddMakeInvoiceActivity extends BaseActivity {
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.et_remark)
    public EditText etRemark;
    @BindView(R.id.tv_submit_apply)
    public TextView tvSubmitApply;
    /**
     * Orders handed over under the "data" extra. requestInvoiceInfo reads this list, so it must be
     * set before initListener fires that request.
     */
    public List<OrderIdCodeData.IdCodeEntity> idCodeList;

    @Override
    public void readExtras(Bundle bundle) {
        // Casts the Serializable extra directly, so a missing "data" extra fails here with a null
        // dereference instead of leaving an empty list.
        idCodeList = ((OrderIdCodeData) bundle.getSerializable("data")).getIdcodeList();
    }

    @Override
    public String getPageTitle() {
        return "新增开票申请";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_make_invoice;
    }

    /**
     * Starts the detail request as soon as listeners are set up; rows appear only when the
     * response reaches onDataSuccess.
     */
    @Override
    public void initListener() {
        //请求数据
        requestInvoiceInfo();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDataSuccess(BaseData dataJosn, String requestTag) {
        super.onDataSuccess(dataJosn, requestTag);
        // Dispatches on the tag passed to NetUtils.postJsonList, so these case strings must match
        // the tags used in requestInvoiceInfo and submitApply exactly.
        switch (requestTag) {
            case "getInvoiceInfoService":
                AddInvoiceDetailData addInvoiceDetailData = (AddInvoiceDetailData) dataJosn;
                List<AddInvoiceDetailData.DataBean> data = addInvoiceDetailData.getData();
                // An empty or missing detail list adds no rows and skips updateTotals, so the
                // totals keep whatever text the layout defines.
                if (!Tools.isListEmpty(data)) {
                    addInvoiceItems(data);
                }
                break;
            case "submitInvoiceApplyService":
                ToastUtil.showShortToast(context, "开票申请已提交，请耐心等待审核");
                // The empty-string payload carries no data; subscribers are matched by the
                // applyInvoiceSuccess tag.
                EventBus.getDefault().post("", "applyInvoiceSuccess");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestTag) {
        //重置参数
        switch (requestTag) {
            // Undoes the setClickable(false) from submitApply once the submit request finishes, so
            // the button can be used again.
            case "submitInvoiceApplyService":
                tvSubmitApply.setClickable(true);
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Adds one row per order, passing the row's index and the selection callback. It then computes
     * the totals once so the footer matches the rows' starting selection.
     */
    public final void addInvoiceItems(List<AddInvoiceDetailData.DataBean> data) {
        for (int i = 0; i < data.size(); i++) {
            llContent.addView(new MakeInvoiceHeadLayout(context, data.get(i), i,
                    this::onItemSelectionChanged));
        }
        updateTotals();
    }

    /**
     * 商品选中状态变化回调
     *
     * @param isSelect         是否选中
     */
    private void onItemSelectionChanged(boolean isSelect) {
        //刷新合计
        updateTotals();
    }

    /**
     * Walks every row's selected goods and sums totalWeight and totalPrice with BigDecimal. For
     * example, selected items of 1.5 t / 3000.00 and 2.25 t / 4500.50 give sums of 3.75 and
     * 7500.50 before formatting; with nothing selected both sums stay 0.
     */
    public final void updateTotals() {
        BigDecimal totalCount = new BigDecimal(0);
        BigDecimal totalMoney = new BigDecimal(0);
        for (int i = 0; i < llContent.getChildCount(); i++) {
            MakeInvoiceHeadLayout layout = (MakeInvoiceHeadLayout) llContent.getChildAt(i);
            List<TakeGoodsViewData> selGoodsList = layout.getSelGoodsList();
            if (!Tools.isListEmpty(selGoodsList)) {
                for (TakeGoodsViewData entity : selGoodsList) {
                    totalCount = totalCount.add(BigDecimal.valueOf(entity.getTotalWeight()));
                    totalMoney = totalMoney.add(BigDecimal.valueOf(entity.getTotalPrice()));
                }
            }
        }
        tvTotalCount.setText(CalculateUtil.formatFourDecimals(totalCount.floatValue()));
        tvTotalMoney.setText(CalculateUtil.formatTwoDecimals(totalMoney.floatValue()));
    }

    /**
     * Stops at the first row with a selection. submitApply is reached from here only in that case,
     * so this path never sends an empty data list.
     */
    @OnClick(R.id.tv_submit_apply)
    public void onViewClicked() {
        //判断是否有选中的商品
        boolean isSelGoods = false;
        for (int i = 0; i < llContent.getChildCount(); i++) {
            MakeInvoiceHeadLayout layout = (MakeInvoiceHeadLayout) llContent.getChildAt(i);
            if (!Tools.isListEmpty(layout.getSelGoodsList())) {
                isSelGoods = true;
                break;
            }
        }
        if (isSelGoods) {
            submitApply();
        } else {
            ToastUtil.showShortToast(context, "请选择要开票的商品");
        }
    }

    public final void submitApply() {
        //设置按钮防止重复点击
        tvSubmitApply.setClickable(false);
        ReApplyMakeInvoiceData applyMakeInvoiceData = new ReApplyMakeInvoiceData();
        List<ReApplyMakeInvoiceData.DataBean> params = new ArrayList<>();
        // Builds one DataBean per row that has selected goods; rows with nothing selected are left
        // out of the request.
        for (int i = 0; i < llContent.getChildCount(); i++) {
            MakeInvoiceHeadLayout layout = (MakeInvoiceHeadLayout) llContent.getChildAt(i);
            if (!Tools.isListEmpty(layout.getSelGoodsList())) {
                ReApplyMakeInvoiceData.DataBean dataBean = new ReApplyMakeInvoiceData.DataBean();
                dataBean.setBillBreedType(0);
                dataBean.setInvoiceFlag(1);
                // The same trimmed remark is copied onto every order's entry.
                dataBean.setNote(etRemark.getText().toString().trim());
                dataBean.setOrderId(layout.getData().getOrderId());
                List<ReApplyMakeInvoiceData.DataBean.ItemEntityDTOSBean> itemEntityDTOSBeans = new ArrayList<>();
                for (TakeGoodsViewData viewData : layout.getSelGoodsList()) {
                    ReApplyMakeInvoiceData.DataBean.ItemEntityDTOSBean itemEntityDTOSBean =
                            new ReApplyMakeInvoiceData.DataBean.ItemEntityDTOSBean();
                    itemEntityDTOSBean.setBreedName(viewData.getBreedName());
                    itemEntityDTOSBean.setBreedAlias(viewData.getBreedName());
                    itemEntityDTOSBean.setNumber(viewData.getTotalCount());
                    itemEntityDTOSBean.setOrderItemId(viewData.getItemId());
                    itemEntityDTOSBean.setQty(viewData.getTotalWeight() + "");
                    itemEntityDTOSBean.setSpecName(viewData.getSpec());
                    itemEntityDTOSBeans.add(itemEntityDTOSBean);
                }
                dataBean.setItemEntityDTOS(itemEntityDTOSBeans);
                params.add(dataBean);
            }
        }
        applyMakeInvoiceData.setData(params);
        // The response is parsed as plain BaseData and handled under the submitInvoiceApplyService
        // tag in onDataSuccess.
        NetUtils.postJsonList(this, context, BaseData.class, applyMakeInvoiceData,
                "submitInvoiceApplyService");
    }

    /**
     * Copies each order's id into a Long array in idCodeList order and posts it. The reply is
     * parsed as AddInvoiceDetailData under the getInvoiceInfoService tag.
     */
    public final void requestInvoiceInfo() {
        ReAddInvoiceDetailData addInvoiceDetailData = new ReAddInvoiceDetailData();
        ReAddInvoiceDetailData.DataBean dataBean = new ReAddInvoiceDetailData.DataBean();
        Long[] orderIds = new Long[idCodeList.size()];
        for (int i = 0; i < idCodeList.size(); i++) {
            orderIds[i] = idCodeList.get(i).getOrderId();
        }
        dataBean.setOrderIds(orderIds);
        addInvoiceDetailData.setData(dataBean);
        NetUtils.postJsonList(this, context, AddInvoiceDetailData.class, addInvoiceDetailData,
                "getInvoiceInfoService");
    }
}
