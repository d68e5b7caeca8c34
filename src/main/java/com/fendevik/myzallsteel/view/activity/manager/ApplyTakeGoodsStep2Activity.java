/*
 * Second step of a pickup application. readExtras restores the totals, verification flag, phone
 * and the ApplyTakeGoodsStep2Data built by step 1. initListener then shows the totals, adds one
 * TakeGoodsItemTypeLayout per warehouse group and joins all order codes with commas. Tapping a
 * group's pickup type shows a picker and opens the matching detail screen, whose results come back
 * over EventBus to takeAttachDetail or takeAttachDetailBack. Submit either opens a code dialog,
 * which requests an SMS through sendSmsCode and submits through verifySmsAndSubmit, or submits
 * directly. Both paths require every group to have a ship type and post batchApplyDeliveryService.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsStep2Data;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.OrderIdCodeData;
import com.fendevik.myzallsteel.entity.PickerData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReApplyTakeGoodsData;
import com.fendevik.myzallsteel.requestentity.ReOrderIdCodeData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDeliveryDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.TakeGoodsItemTypeLayout;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 新增提货申请第二步
 */
public class ApplyTakeGoodsStep2Activity extends BaseActivity {
    /**
     * 是否需要验证码提货
     */
    public int authorStatus = 0;
    /**
     * 手机号
     */
    public String authorMobile;
    /**
     * 动态布局
     */
    @BindView(R.id.ll_dynamic)
    public LinearLayout llDynamic;
    /**
     * 总计件数
     */
    public String totalCount = "";
    /**
     * 总件数tv
     */
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    /**
     * 总计重量
     */
    public String totalWeight = "";
    /**
     * 总重量tv
     */
    @BindView(R.id.tv_total_weight)
    public TextView tvTotalWeight;
    /**
     * 订单代码
     */
    public String orderCodes = "";
    /**
     * 提货数据
     */
    public ApplyTakeGoodsStep2Data takeGoodsStep2Data;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * 确认提货dialog
     */
    public MyConfirmDeliveryDialog confirmDialog;

    @Override
    public String getPageTitle() {
        return "新增提货申请";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_take_goods_step2;
    }

    @Override
    public void initListener() {
        tvTotalCount.setText(totalCount);
        // totalWeight must parse as a number; step 1 passes the string form of a double.
        tvTotalWeight.setText(CalculateUtil.formatThreeDecimals(Double.parseDouble(totalWeight)));
        for (int i = 0; i < takeGoodsStep2Data.getTakeGoodsList().size(); i++) {
            // Each layout gets its group index i as position. getChildAt(position) later finds the
            // layout again through it.
            TakeGoodsItemTypeLayout itemTypeLayout = new TakeGoodsItemTypeLayout(context, takeGoodsStep2Data.getTakeGoodsList().get(i), i,position -> onTakeTypeClicked(position));
            llDynamic.addView(itemTypeLayout);
            for (int j = 0; j < takeGoodsStep2Data.getTakeGoodsList().get(i).getGoodslist().size(); j++) {
                // Every goods code gets a trailing comma. For example, codes A and B build "A,B,"
                // here.
                orderCodes += takeGoodsStep2Data.getTakeGoodsList().get(i).getGoodslist().get(j).getOrderCode() + ",";
            }
        }
        // Drops the last comma, so "A,B," becomes "A,B". This relies on at least one goods entry
        // having been appended.
        orderCodes = orderCodes.substring(0, orderCodes.length() - 1);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void readExtras(Bundle extras) {
        totalCount = extras.getString("totalCount");
        totalWeight = extras.getString("totalWeight");
        // getInt gives 0 when the key is absent, which takes the no-code submit path.
        authorStatus = extras.getInt("authorStatus");
        authorMobile = extras.getString("authorMobile");
        takeGoodsStep2Data = (ApplyTakeGoodsStep2Data) extras.getSerializable("takeGoodsStep2Data");
    }

    @Override
    public void onDataSuccess(BaseData data, String flag) {
        super.onDataSuccess(data, flag);
        switch (flag) {
            case "batchApplyDeliveryService":
                ToastUtil.showShortToast(context, "申请提货成功");
                // Closes the step 1 screen as well as this one. The empty-payload event on the
                // applyTakeGoodsRefresh tag is for any subscriber to that tag.
                MyApplication.finishFirstOfClass(ApplyTakeGoodsStep1Activity.class);
                EventBus.getDefault().post("", "applyTakeGoodsRefresh");
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * 发送确认验证码
     */
    public void sendSmsCode() {
        ReOrderIdCodeData data = new ReOrderIdCodeData();
        List<OrderIdCodeData.IdCodeEntity> idCodeEntities = new ArrayList<>();
        // Sends one IdCodeEntity per goods entry across all groups. Each entity has type 1 and the
        // entry's total weight as text.
        for (int i = 0; i < takeGoodsStep2Data.getTakeGoodsList().size(); i++) {
            for (int j = 0; j < takeGoodsStep2Data.getTakeGoodsList().get(i).getGoodslist().size(); j++) {
                OrderIdCodeData.IdCodeEntity idCodeEntity = new OrderIdCodeData.IdCodeEntity(takeGoodsStep2Data.getTakeGoodsList().get(i).getGoodslist().get(j).getOrderId(), takeGoodsStep2Data.getTakeGoodsList().get(i).getGoodslist().get(j).getOrderCode());
                idCodeEntity.setType(1);
                idCodeEntity.setApplyWeight(takeGoodsStep2Data.getTakeGoodsList().get(i).getGoodslist().get(j).getTotalWeight() + "");
                idCodeEntities.add(idCodeEntity);
            }
        }
        data.setData(idCodeEntities);
        NetUtils.postJsonSilent(this, context, BaseData.class, data, "sendConfirmSmsCodeService");
    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Only authorStatus 1 goes through the code dialog. Any other value, including the
                // default 0, submits at once.
                int code = authorStatus;
                if (code == 1) {
                    // 需要验证码
                    confirmDialog = new MyConfirmDeliveryDialog(context, authorMobile, this::sendSmsCode, smsCode -> verifySmsAndSubmit(smsCode));
                    confirmDialog.show();
                    confirmDialog.setTexts("申请提货", "确认");
                } else {
                    // 不需要验证码
                    submitApplyWithoutSms();
                }
                break;
        }
    }

    /**
     * 点击提货方式，选择后打开对应页面
     */
    public final void onTakeTypeClicked(int position) {

        TakeGoodsItemTypeLayout view = (TakeGoodsItemTypeLayout) llDynamic.getChildAt(position);
        // Transfer is offered only when every goods entry in this group allows it; a single 0
        // turns it off. An empty goods list leaves it allowed.
        boolean allowTransfer = true;
        for (int i = 0; i < view.getData().getGoodslist().size(); i++) {
            if (view.getData().getGoodslist().get(i).getIsAllowRightTransshipment() == 0) {
                allowTransfer = false;
                break;
            }
        }

        List<PickerData> deliveryTypes = Tools.getDeliveryTypes(allowTransfer ? 1 : 0);
        Tools.showPickerDataPickerWithCallback(context, view.getTvTakeType(), deliveryTypes, () -> {
            Bundle bundle = new Bundle();
            // position lets the detail screen's reply find this layout again in llDynamic.
            bundle.putInt("position", position);
            bundle.putInt("authorStatus", authorStatus);
            bundle.putSerializable("dataEntity", view.getData());
            bundle.putSerializable("dataBean", view.getSubmitData());
            // The callback reads the type back from the text view's tag, so the tag must hold a
            // numeric string by then. Tags 1, 2 and 3 open the car-number, transfer and identity
            // screens; other values open nothing.
            int type = Integer.parseInt(view.getTvTakeType().getTag().toString());
            switch (type) {
                case 1:
                    openActivityWithExtras(ApplyTakeCarNumActivity.class, bundle);
                    break;
                case 2:
                    openActivityWithExtras(ApplyTakeTransferActivity.class, bundle);
                    break;
                case 3:
                    openActivityWithExtras(ApplyTakeIdentityActivity.class, bundle);
                    break;
                default:
                    break;
            }
        });
    }

    @Subscriber(tag = "takeAttachDetail")
    public void takeAttachDetail(ReApplyTakeGoodsData.DataBean data) {
        // The reply's position selects the layout. Its shipType sets the label, and then the reply
        // is stored on the layout as its submit data.
        TakeGoodsItemTypeLayout view = (TakeGoodsItemTypeLayout) llDynamic.getChildAt(data.getPosition());
        switch (data.getShipType()) {
            case 1:
                view.getTvTakeType().setText("凭车船号提货");
                break;
            case 2:
                view.getTvTakeType().setText("转货权");
                break;
            case 3:
                view.getTvTakeType().setText("凭身份证提货");
                break;
            default:
                break;
        }
        view.setSubmitData(data);
    }

    @Subscriber(tag = "takeAttachDetailBack")
    public void takeAttachDetailBack(int data) {
        TakeGoodsItemTypeLayout view = (TakeGoodsItemTypeLayout) llDynamic.getChildAt(data);
        // Rebuilds the label from the layout's own current ship type. An unmatched type clears the
        // label.
        switch (view.getShipType()) {
            case 1:
                view.getTvTakeType().setText("凭车船号提货");
                break;
            case 2:
                view.getTvTakeType().setText("转货权");
                break;
            case 3:
                view.getTvTakeType().setText("凭身份证提货");
                break;
            default:
                view.getTvTakeType().setText("");
                break;
        }
    }

    /**
     * 校验验证码已输入后提交申请提货
     */
    private void verifySmsAndSubmit(String code) {
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the prompt and
        // stops here.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(context, "请输入验证码");
            return;
        }
        submitBatchApply(code);
    }

    /**
     * 无需验证码的提交方式
     */
    public final void submitApplyWithoutSms() {
        //检查是否已选择提货方式，没有子项时也视为未选择
        boolean allTypeValid = false;
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            TakeGoodsItemTypeLayout typeLayout = (TakeGoodsItemTypeLayout) llDynamic.getChildAt(i);
            // A negative ship type marks a group with no pickup type. One such group stops the
            // loop and blocks the submit.
            if (typeLayout.getShipType() < 0) {
                allTypeValid = false;
                break;
            }
            allTypeValid = true;
        }
        if (!allTypeValid) {
            ToastUtil.showShortToast(context, "请选择提货方式");
            return;
        }

        ReApplyTakeGoodsData data = new ReApplyTakeGoodsData();
        List<ReApplyTakeGoodsData.DataBean> dynamicDatas = new ArrayList<>();
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            TakeGoodsItemTypeLayout view =
                    (TakeGoodsItemTypeLayout) llDynamic.getChildAt(i);
            // Each layout's stored submit data is sent as it is.
            ReApplyTakeGoodsData.DataBean bean = view.getSubmitData();
            dynamicDatas.add(bean);
        }
        data.setData(dynamicDatas);
        NetUtils.postJsonList(this, context, BaseData.class, data,
                "batchApplyDeliveryService");
    }


    /**
     * 带验证码的提交方式
     */
    public final void submitBatchApply(String smsCode) {
        //检查是否已选择提货方式，没有子项时也视为未选择
        boolean allTypeValid = false;
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            TakeGoodsItemTypeLayout typeLayout = (TakeGoodsItemTypeLayout) llDynamic.getChildAt(i);
            if (typeLayout.getShipType() < 0) {
                allTypeValid = false;
                break;
            }
            allTypeValid = true;
        }
        if (!allTypeValid) {
            ToastUtil.showShortToast(context, "请选择提货方式");
            return;
        }

        ReApplyTakeGoodsData data = new ReApplyTakeGoodsData();
        List<ReApplyTakeGoodsData.DataBean> dynamicDatas = new ArrayList<>();
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            TakeGoodsItemTypeLayout view = (TakeGoodsItemTypeLayout) llDynamic.getChildAt(i);
            ReApplyTakeGoodsData.DataBean bean = view.getSubmitData();
            // Every bean gets the same mobile, code, type 1 and joined order codes before the
            // single batch post.
            bean.setAuthorMobile(authorMobile);
            bean.setSmsCode(smsCode);
            bean.setType(1);
            bean.setOrderCodes(orderCodes);
            dynamicDatas.add(bean);
        }
        data.setData(dynamicDatas);
        NetUtils.postJsonList(this, context, BaseData.class, data, "batchApplyDeliveryService");
    }
}
