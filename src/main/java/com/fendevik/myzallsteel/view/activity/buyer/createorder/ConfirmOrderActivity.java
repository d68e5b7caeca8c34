/*
 * Shows the cart goods picked for checkout with their totals. It lets the buyer choose a company,
 * a trader and a pickup type, and then places the order. readExtras supplies goodsList.
 * initListener binds the list and sums local totals. loadData sends two silent requests: the
 * member list, which preselects a company, and a settle preview, whose price replaces the local
 * money total. Click handlers and the SelCompanyTag subscriber update shared fields (companyId,
 * adminId, traderName, takeType, hasDeal), which submitOrder checks and turns into the order body.
 * Replies come back by tag through onDataSuccess and onDataFinished, and a finished order request
 * replaces this screen with ConfirmOrderResultActivity.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;
import com.fendevik.myzallsteel.entity.CarOrderInfo;
import com.fendevik.myzallsteel.entity.MemberInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReCarInfoData;
import com.fendevik.myzallsteel.requestentity.ReCarOrderSettle;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.ConfirmOrderAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MySelectDealDialog;
import com.fendevik.myzallsteel.view.ui.popwindow.SelectPopUtil;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class ConfirmOrderActivity extends BaseActivity {
    @BindView(R.id.tv_company_name)
    public TextView tvCompanyName;
    @BindView(R.id.iv_arrow)
    public ImageView ivArrow;
    @BindView(R.id.cv_sel_company)
    public CardView cvSelCompany;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_traders)
    public TextView tvTraders;
    @BindView(R.id.iv_arrow3)
    public ImageView ivArrow3;
    @BindView(R.id.rl_sel_take_type)
    public RelativeLayout rlSelTakeType;
    @BindView(R.id.ll_dynamic)
    public LinearLayout llDynamic;
    @BindView(R.id.tv_combined)
    public TextView tvCombined;
    @BindView(R.id.tv_total_money)
    public TextView tvTotalMoney;
    @BindView(R.id.tv_total_weight)
    public TextView tvTotalWeight;
    @BindView(R.id.ll_total)
    public LinearLayout llTotal;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_take_type)
    public TextView tvTakeType;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_money_temp)
    public TextView tvTotalMoneyTemp;
    @BindView(R.id.tv_area)
    public TextView tvArea;
    @BindView(R.id.rl_sel_area)
    public RelativeLayout rlSelArea;
    @BindView(R.id.et_area_detail)
    public EditText etAreaDetail;
    @BindView(R.id.cd_area)
    public CardView cdArea;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.tv_has_deal)
    public TextView tvHasDeal;
    @BindView(R.id.tv_no_deal)
    public TextView tvNoDeal;
    @BindView(R.id.ll_has_deal)
    public LinearLayout llHasDeal;
    @BindView(R.id.ll_no_deal)
    public LinearLayout llNoDeal;
    /**
     * Goods passed in under "list". The adapter renders them, initListener sums them, and both the
     * settle preview and the final order send them item by item as id plus total count.
     */
    public List<CarGoodsViewData> goodsList;

    public ConfirmOrderAdapter goodsAdapter;
    /**
     * Name of the trader picked in the dialog. It is sent only when adminId is also set.
     */
    public String traderName = "";
    /**
     * Null until a trader is picked, and reset to null when the "not contacted" option is tapped.
     * submitOrder requires it only while hasDeal is true.
     */
    public Long adminId = null;//可选
    /**
     * -1 means no company. submitOrder rejects any value at or below zero, so a real id must come
     * from the member-list reply or the SelCompanyTag event.
     */
    public long companyId = -1L;
    /**
     * Only setTakeTypeText changes this, to 1 or 2. The value 2 shows the area card and makes both
     * address fields required on submit.
     */
    public int takeType = 1;//1.自提2.代运
    /**
     * Starts true, so a trader must be selected unless the buyer taps the "not contacted" option.
     */
    public boolean hasDeal = true;

    @Override
    public void onDataFinished(BaseData data, String tag) {
        switch (tag) {
            case "orderSettleService":
                Bundle bundle = new Bundle();
                bundle.putBoolean("status", false);
                bundle.putString("tips", data.getMsg());
                replaceActivityWithExtras(ConfirmOrderResultActivity.class, bundle);
                break;
        }
    }

    @Override
    public void readExtras(Bundle bundle) {
        // Read as a serializable list. If the extra is missing, this is null.
        goodsList = (List<CarGoodsViewData>) bundle.getSerializable("list");
    }

    @Override
    public void initListener() {
        // When Tools.isListEmpty reports no goods, nothing is bound and the total labels are left
        // untouched.
        if (Tools.isListEmpty(goodsList)) {
            return;
        }
        initCityData();
        // The area card starts hidden because takeType starts at 1. setTakeTypeText shows it when
        // delivery is chosen.
        cdArea.setVisibility(View.GONE);
        goodsAdapter = new ConfirmOrderAdapter(context);
        rvContent.setAdapter(goodsAdapter);
        goodsAdapter.setNewData(goodsList);
        // Totals are summed locally in float and shown at once. For example, prices 100.5 and 200
        // show "￥300.5", weights 1.5 and 2 show "3.5吨", and counts 2 and 3 show "共5件".
        float totalMoney = 0;
        float totalWeight = 0;
        int totalCount = 0;
        for (CarGoodsViewData goods : goodsList) {
            totalCount += goods.getTotalCount();
            totalMoney += goods.getTotalPrice();
            totalWeight += goods.getTotalWeight();
        }
        tvTotalCount.setText("共" + totalCount + "件");
        // Both money labels show the same value. The orderInfoSettleService reply later overwrites
        // both with the server price.
        tvTotalMoney.setText("￥" + totalMoney);
        tvTotalMoneyTemp.setText("￥" + totalMoney);
        tvTotalWeight.setText(totalWeight + "吨");
    }

    @Override
    public void loadData() {
        // The reply arrives under memberInfoService, where onDataSuccess preselects a company.
        NetUtils.postJsonSilent(this, context, MemberInfoData.class,
                new BaseRequestData(), "memberInfoService");
        //计算订单金额
        ReCarInfoData reCarInfoData = new ReCarInfoData();
        // Builds the settle-preview body: one cart entry per goods with its id and total count,
        // wrapped in DataEntity and then ReCarInfoData.
        ReCarInfoData.DataEntity dataEntity = new ReCarInfoData.DataEntity();
        List<ReCarInfoData.DataEntity.CartsEntity> carts = new ArrayList<>();
        for (CarGoodsViewData goods : goodsList) {
            carts.add(new ReCarInfoData.DataEntity.CartsEntity(goods.getId(), goods.getTotalCount()));
        }
        dataEntity.setCarts(carts);
        reCarInfoData.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, CarOrderInfo.class, reCarInfoData,
                "orderInfoSettleService");
    }

    @Subscriber(tag = "SelCompanyTag")
    public void SelCompanyTag(MemberInfoData.DataEntity entity) {
        companyId = entity.getId();
        tvCompanyName.setText(entity.getCompanyName());
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "memberInfoService":
                MemberInfoData memberInfoData = (MemberInfoData) data;
                // Takes the first entry flagged as member, marks it checked and makes it the
                // current company. If no entry is flagged, companyId stays -1 and submit is
                // blocked until a company is chosen.
                for (int i = 0; i < memberInfoData.getData().size(); i++) {
                    if (memberInfoData.getData().get(i).isMember()) {
                        memberInfoData.getData().get(i).setCheck(true);
                        companyId = memberInfoData.getData().get(i).getId();
                        tvCompanyName.setText(memberInfoData.getData().get(i).getCompanyName());
                        break;
                    }
                }
                break;
            case "orderInfoSettleService":
                CarOrderInfo carOrderInfo = (CarOrderInfo) data;
                tvTotalMoney.setText("￥" + carOrderInfo.getData().getTotalPrice());
                tvTotalMoneyTemp.setText("￥" + carOrderInfo.getData().getTotalPrice());
                break;
            case "orderSettleService":
                // Posts an empty string under tag "refreshCarData" for any EventBus subscriber,
                // then leaves for the result screen.
                EventBus.getDefault().post("", "refreshCarData");
                Bundle bundle = new Bundle();
                bundle.putBoolean("status", true);
                // The result bundle's hasDeal follows adminId, not the hasDeal field. When the key
                // is left out, the result screen reads false and shows the waiting-for-trader
                // text.
                if (adminId != null) {
                    bundle.putBoolean("hasDeal", true);
                }
                replaceActivityWithExtras(ConfirmOrderResultActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onRequestFinish(String tag) {
        // Ignores the tag, so any finished request re-enables submit, undoing the disable in
        // submitOrder.
        btnSubmit.setEnabled(true);
    }

    @Override
    public String getPageTitle() {
        return "确认订单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {
    }

    @OnClick({R.id.cv_sel_company, R.id.tv_traders, R.id.rl_sel_take_type, R.id.btn_submit, R.id.rl_sel_area,
            R.id.tv_has_deal, R.id.tv_no_deal})
    public void onViewClicked(View view) {
        // One handler serves all seven bound clickable views, chosen by view id.
        switch (view.getId()) {
            case R.id.cv_sel_company:
                //选择公司
                Bundle bundle = new Bundle();
                // Sends the current companyId, which may be -1. The chosen company comes back
                // through SelCompanyTag.
                bundle.putLong("memberId", companyId);
                openActivityWithExtras(SelCompanyActivity.class, bundle);
                break;
            case R.id.tv_traders:
                //选择交易员
                MySelectDealDialog dealDialog = new MySelectDealDialog(context);
                dealDialog.show();
                // The dialog hands the trader's name and id to setTrader.
                dealDialog.setListener((amName, amId) -> setTrader(amName, amId));
                break;
            case R.id.rl_sel_take_type:
                //选择配送方式
                SelectPopUtil selectPopUtil = new SelectPopUtil(this);
                selectPopUtil.show("我要代运", "我要自提");
                // The popup's result string goes to setTakeTypeText, which maps it to takeType.
                selectPopUtil.setListener(type -> setTakeTypeText(type));
                break;
            case R.id.rl_sel_area:
                //我要代运时选择地区
                Tools.showCityPicker(context, tvArea, provinces, cities);
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
            case R.id.tv_has_deal:
                //已联系交易员
                hasDeal = true;
                tvHasDeal.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
                tvHasDeal.setBackgroundResource(R.drawable.shape_15px_stroke_blue_solid_blue);
                tvNoDeal.setTextColor(ContextCompat.getColor(context, R.color.color999999));
                tvNoDeal.setBackgroundResource(R.drawable.shape_15px_solid_f4f4f4);
                llHasDeal.setVisibility(View.VISIBLE);
                llNoDeal.setVisibility(View.GONE);
                break;
            case R.id.tv_no_deal:
                //未联系交易员
                adminId = null;
                hasDeal = false;
                tvHasDeal.setTextColor(ContextCompat.getColor(context, R.color.color999999));
                tvHasDeal.setBackgroundResource(R.drawable.shape_15px_solid_f4f4f4);
                tvNoDeal.setTextColor(ContextCompat.getColor(context, R.color.colorBlue));
                tvNoDeal.setBackgroundResource(R.drawable.shape_15px_stroke_blue_solid_blue);
                llNoDeal.setVisibility(View.VISIBLE);
                llHasDeal.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Stores the dialog result for submitOrder and hides the keyboard.
     */
    private void setTrader(String dealName, Long id) {
        tvTraders.setText(dealName);
        traderName = dealName;
        adminId = id;
        Tools.hideKeyboard(context);
    }

    /**
     * "0" selects delivery (2) and shows the area card; "1" selects self pickup (1) and hides it.
     * Any other string changes nothing.
     */
    private void setTakeTypeText(String msg) {
        if (msg.equals("0")) {
            tvTakeType.setText("我要代运");
            takeType = 2;
            cdArea.setVisibility(View.VISIBLE);
        } else if (msg.equals("1")) {
            tvTakeType.setText("我要自提");
            takeType = 1;
            cdArea.setVisibility(View.GONE);
        }
    }

    public final void submitOrder() {
        // Checks run in this order: company, then trader (only while hasDeal), then area and
        // detail for delivery. A toast shows at the first failure and nothing is sent.
        if (companyId <= 0) {
            ToastUtil.showShortToast(context, "请绑定公司信息");
            return;
        }
        if (hasDeal && adminId == null) {
            ToastUtil.showShortToast(context, "请选择交易员");
            return;
        }
        if (takeType == 2) {
            if (TextUtils.isEmpty(tvArea.getText().toString())) {
                ToastUtil.showShortToast(context, "请输入卸货地区");
                return;
            }
            if (TextUtils.isEmpty(etAreaDetail.getText().toString())) {
                ToastUtil.showShortToast(context, "请输入详情地址");
                return;
            }
        }

        // Stays disabled until onRequestFinish, so repeated taps cannot send a second order while
        // one is pending.
        btnSubmit.setEnabled(false);
        ReCarOrderSettle reCarOrderSettle = new ReCarOrderSettle();
        ReCarOrderSettle.DataEntity dataEntity = new ReCarOrderSettle.DataEntity();
        dataEntity.setType(1);
        ReCarOrderSettle.DataEntity.OrderEntity orderEntity = new ReCarOrderSettle.DataEntity.OrderEntity();
        // memberId is sent as text; for example, companyId 42 becomes "42". The member name is
        // read back from the label.
        orderEntity.setMemberId(companyId + "");
        orderEntity.setMemberName(tvCompanyName.getText().toString());
        if (adminId != null) {
            orderEntity.setAdminId(adminId);
            orderEntity.setAdminName(traderName);
        }
        orderEntity.setPickUpType(takeType);
        if (takeType == 2) {
            // Area and detail are joined by a bar; for example, area "A" and detail "B 12" give
            // "A|B 12". Self pickup sends no address.
            orderEntity.setPickUpAddress(tvArea.getText().toString() + "|" + etAreaDetail.getText().toString());
        }
        // The item list matches the preview carts: goods id and total count for each line.
        List<ReCarOrderSettle.DataEntity.OrderEntity.ItemListEntity> items = new ArrayList<>();
        for (CarGoodsViewData goods : goodsList) {
            items.add(new ReCarOrderSettle.DataEntity.OrderEntity.ItemListEntity(goods.getId(), goods.getTotalCount()));
        }
        orderEntity.setItemList(items);
        dataEntity.setOrder(orderEntity);
        reCarOrderSettle.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, BaseData.class, reCarOrderSettle,
                "orderSettleService");
    }
}
