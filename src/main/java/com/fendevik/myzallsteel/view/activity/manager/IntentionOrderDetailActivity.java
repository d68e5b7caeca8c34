/*
 * Shows one intention order passed in the launch bundle and lets the user cancel it. readExtras
 * takes the order object, and initListener fills the header and one block per line item from it
 * without sending any request. The operate button opens a confirmation dialog whose confirm posts
 * a close request under closeIntentionOrderService. When that request succeeds, the screen shows a
 * toast, posts a refreshOrderList event on EventBus and finishes.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCloseIntentionData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.itemLayout.CommonItemLayout;

import org.simple.eventbus.EventBus;

//意向单详情
public class IntentionOrderDetailActivity extends BaseActivity {
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.tv_operate)
    TextView tvOperate;
    /**
     * Created in initListener and used only by bindOrderDetail to inflate one block per line item.
     */
    private LayoutInflater inflater;
    private BuyerOrderListData.DataBean.ListBean order;
    private Long orderId;

    @Override
    public void readExtras(Bundle bundle) {
        super.readExtras(bundle);
        // The caller must put the order under "data". Without it, order is null and getId throws
        // here.
        order = (BuyerOrderListData.DataBean.ListBean) bundle.getSerializable("data");
        orderId = order.getId();
    }

    @Override
    public void initListener() {
        inflater=LayoutInflater.from(context);
        bindOrderDetail();
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @OnClick(R.id.tv_operate)
    public void onViewClicked() {
        MyConfirmDialog dialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                // The close reason is a fixed text. Choosing cancel in the dialog leaves the order
                // untouched.
                cancelOrder("用户在APP上取消意向单");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.setMessageText("确定取消意向单？");
        dialog.show();
    }

    // 数据返回
    @Override
    public void onDataSuccess(BaseData data, String apiCode) {
        super.onDataSuccess(data, apiCode);
        switch (apiCode) {
            case "closeIntentionOrderService"://取消意向单
                ToastUtil.showShortToast(context, "取消意向单成功");
                // The empty string is only the payload. Subscribers registered under the tag
                // refreshOrderList are notified before this screen finishes.
                EventBus.getDefault().post("", "refreshOrderList");
                finish();

                break;
        }
    }

    /**
     * 取消意向单
     *
     * @param reason 取消原因
     */
    private void cancelOrder(String reason) {
        ReCloseIntentionData data = new ReCloseIntentionData();
        ReCloseIntentionData.DataBean dataBean = new ReCloseIntentionData.DataBean();
        dataBean.setId(orderId);
        dataBean.setCloseReason(reason);
        data.setData(dataBean);
        NetUtils.postJsonList(this, context, BaseData.class, data, "closeIntentionOrderService");
    }

    @Override
    public String getPageTitle() {
        return "意向单详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_intention_order_detail;
    }

    private void bindOrderDetail() {
        tvCompanyName.setText(order.getMemberName());

        int color = R.color.colorFF3F3F;
        // Status codes 2 and 5 colour the status value blue, 3 and 9 grey, and every other code
        // red. For example, code 5 gives blue text and a visible cancel button.
        switch (order.getStatusCode()) {
            case 2:
                color = R.color.colorBlue;
                break;
            case 5:
                color = R.color.colorBlue;
                break;
            case 3:
                color = R.color.colorCCCCCC;
                break;
            case 9:
                color = R.color.colorCCCCCC;
                break;
            default:
                color = R.color.colorFF3F3F;
                break;
        }
        // Codes 3 and 9 hide the bottom bar and the operate button, so no cancel is offered for
        // them; every other code shows both.
        if (order.getStatusCode() == 3 || order.getStatusCode() == 9) {
            rlBottom.setVisibility(View.GONE);
            tvOperate.setVisibility(View.GONE);
        } else {
            rlBottom.setVisibility(View.VISIBLE);
            tvOperate.setVisibility(View.VISIBLE);
        }

        // Rows are appended with addView, so this method relies on running once; initListener is
        // its only caller.
        llHead.addView(new CommonItemLayout(context, "意向单编号：", order.getOrderCode()));
        llHead.addView(new CommonItemLayout(context, "意向单状态：", order.getStatus()).setValueColor(color));
        llHead.addView(new CommonItemLayout(context,
                "意向单总额：", order.getSumamt() + " 元"));
        llHead.addView(new CommonItemLayout(context,
                "下单日期：", DateUtils.formatTime(order.getCreateTime(), "yyyy-MM-dd HH:mm")));

        // The item list must be non-null. Each item gets its own item_order_detail block of five
        // rows, added to llContent in list order.
        for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean i : order.getAppBuyersOrderItemDTOS()) {
            // Because the parent is null, the layout params of the XML root are not applied.
            View view = inflater.inflate(R.layout.item_order_detail, null);
            LinearLayout llOrderList = view.findViewById(R.id.ll_order_list);
            llOrderList.addView(new CommonItemLayout(context,
                    "商品：", i.getBreedName(), "规格：", i.getSpecName()));
            llOrderList.addView(new CommonItemLayout(context,
                    "材质：", i.getMaterialName(), "钢厂：", i.getFactoryName()));
            llOrderList.addView(new CommonItemLayout(context,
                    "仓库：", i.getWarehouseName(), "捆包号：", i.getSerialNo()));
            // Number and weight are joined to their units with no space, for example 3 and 件 give
            // "3件".
            llOrderList.addView(new CommonItemLayout(context,
                    "数量：", i.getNumber() + i.getNumUnit(),
                    "重量：", i.getQty() + i.getWeightUnit()));
            llOrderList.addView(new CommonItemLayout(context,
                    "交货地：", i.getCityName()));

            llContent.addView(view);
        }
    }
}
