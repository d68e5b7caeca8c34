/*
 * Shows the cart items chosen for an intention order with their summed count, money and weight,
 * collects company, phone, contact name, note and an optional trader, and posts the order. Getting
 * an SMS code runs in a fixed order: the phone is checked, a captcha dialog returns a ticket and
 * random string, requestSmsCode posts them, and the reply's token starts a 60-second countdown on
 * the code button. submitOrder refuses to post until that token exists, so a code request must
 * have come back first. Replies arrive in onDataSuccess by request tag, and onRequestFinish
 * re-enables the submit button that submitOrder disabled.
 */
package com.fendevik.myzallsteel.view.activity.buyer.createorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.captchasdk.TCaptchaDialog;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.AuthCodeData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CarGoodsViewData;
import com.fendevik.myzallsteel.entity.IntentionOrderData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReAuthCodeData;
import com.fendevik.myzallsteel.requestentity.ReIntentionOrderData;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.adapter.ConfirmOrderAdapter;
import com.fendevik.myzallsteel.view.ui.custom.CommonCountDownTimer;
import com.fendevik.myzallsteel.view.ui.dialog.MySelectDealDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

public class ConfirmIntentionOrderActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.et_company_name)
    public EditText etCompanyName;
    @BindView(R.id.et_phone_num)
    public EditText etPhoneNum;
    @BindView(R.id.tv_get_msg_code)
    public TextView tvGetMsgCode;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.cd_area)
    public CardView cdArea;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;
    @BindView(R.id.tv_total_money_temp)
    public TextView tvTotalMoneyTemp;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.ll_dynamic)
    public LinearLayout llDynamic;
    @BindView(R.id.sv_main)
    public NestedScrollView svMain;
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
    @BindView(R.id.tv_traders)
    public TextView tvTraders;
    @BindView(R.id.et_msg_code)
    public EditText etMsgCode;


    /*成交人*/
    public String adminName = "";
    /**
     * Stays null until a trader is picked in the dialog; a non-null value both adds the trader to
     * the order request and sets hasDeal for the result page.
     */
    public Long adminId = null;
    /**
     * Written when the code button is tapped; requestSmsCode sends this saved value, not whatever
     * the phone field holds when the captcha finishes.
     */
    public String phoneNum;
    /**
     * Created on the first code reply and reused by later calls to startCountDown; finish cancels
     * it and clears the reference.
     */
    public CommonCountDownTimer countDownTimer;
    public TCaptchaDialog captchaDialog;

    //获取短信验证码的唯一标识
    public String token;

    /**
     * Read from the "list" extra; when it is null or empty, initListener returns early and no
     * adapter or totals are set.
     */
    public List<CarGoodsViewData> goodsList;

    public ConfirmOrderAdapter adapter;

    @Override
    public void readExtras(Bundle extras) {
        goodsList = (List<CarGoodsViewData>) extras.getSerializable("list");
    }

    @Override
    public String getPageTitle() {
        return "确认意向单";
    }

    @Override
    public int getLayoutId() {
        return R.layout.actvity_confirm_intention_order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // With no items the adapter is never created and the total views keep their layout text.
        if (Tools.isListEmpty(goodsList)) {
            return;
        }
        adapter = new ConfirmOrderAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setNewData(goodsList);
        // Sums each item's count, price and weight; e.g. items of 3 pieces, 1000.5, 1.2 and 2
        // pieces, 500, 0.8 give 5 pieces, 1500.5 money and 2.0 tons.
        int totalCount = 0;
        float totalMoney = 0;
        float totalWeight = 0;
        for (CarGoodsViewData carGoods : goodsList) {
            totalCount += carGoods.getTotalCount();
            totalMoney += carGoods.getTotalPrice();
            totalWeight += carGoods.getTotalWeight();
        }
        tvTotalCount.setText("共" + totalCount + "件");
        // Both money views get the same text, and a float prints in Java's default form, so 1500
        // shows with a trailing .0.
        tvTotalMoney.setText("￥" + totalMoney);
        tvTotalMoneyTemp.setText("￥" + totalMoney);
        tvTotalWeight.setText(totalWeight + "吨");
    }

    @Override
    public void loadData() {

    }

    /**
     * Closes this page whenever a loginSuccess event is posted, whatever the string payload holds.
     */
    @Subscriber(tag = "loginSuccess")
    public void loginSuccess(String loginSuccess) {
        finish();
    }

    @Override
    public void finish() {
        // Cancelling after super.finish still runs in this call and stops ticks that would keep
        // updating the code button after the page closes.
        super.finish();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }

    @OnClick({R.id.tv_get_msg_code, R.id.tv_login, R.id.btn_submit, R.id.tv_traders})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Opens login without closing this page; the loginSuccess subscriber closes it
                // afterwards.
                openActivity(LoginActivity.class);
                break;
            case R.id.btn_submit:
                submitOrder();
                break;
            case R.id.tv_get_msg_code:
                //判断手机号是否合法
                phoneNum = etPhoneNum.getText().toString().trim();
                // The phone is checked before any captcha is shown, so an empty or malformed
                // number never reaches requestSmsCode.
                if (TextUtils.isEmpty(phoneNum)) {
                    ToastUtil.showToastRes(context, R.string.phone_not_null);
                    return;
                }

                if (!RegexUtils.isMobileNumber(phoneNum)) {
                    ToastUtil.showToastRes(context, R.string.input_correct_phone);
                    return;
                }
                showCaptcha();

                break;
            case R.id.tv_traders:
                //选择成交人
                MySelectDealDialog mySelectDealDialog = new MySelectDealDialog(context);
                mySelectDealDialog.show();
                // Each pick from the dialog overwrites the previously chosen trader.
                mySelectDealDialog.setListener((adminName, adminId) -> applyTraders(adminName, adminId));
                break;
            default:
                break;
        }
    }

    /**
     * Shows the picked name and stores both values, which submitOrder and the result page's
     * hasDeal flag read later, then hides the keyboard.
     */
    private void applyTraders(String adminName1, Long adminId1) {
        tvTraders.setText(adminName1);
        adminName = adminName1;
        adminId = adminId1;

        Tools.hideKeyboard(context);
    }


    @Override
    public void onDataSuccess(BaseData data, String requestTag) {
        switch (requestTag) {
            case "authCodeService_v1_3":
                // Saves the token that submitOrder requires, then starts or restarts the
                // countdown.
                token = ((AuthCodeData) data).getData().getToken();
                startCountDown();
                break;
            case "intentionOrderService":
                IntentionOrderData intentionOrderData = (IntentionOrderData) data;
                // A non-null inner data object keeps the user off the result page: status 501 or
                // 502 shows its message and replaces this page with login, any other status only
                // shows the message. A null inner data object leads to the result page.
                if (intentionOrderData.getData() != null) {
                    int status = intentionOrderData.getData().getStatus();
                    switch (status) {
                        case 501:
                        case 502:
                            if (intentionOrderData.getData().getMsg() != null) {
                                ToastUtil.showShortToast(context, intentionOrderData.getData().getMsg());
                            }
                            replaceActivity(LoginActivity.class);
                            break;
                        default:
                            if (intentionOrderData.getData().getMsg() != null) {
                                ToastUtil.showShortToast(context, intentionOrderData.getData().getMsg());
                            }
                            break;
                    }
                } else {
                    // The result page gets status false, the outer message as tips, isIntention
                    // true, and hasDeal true only when a trader was picked; otherwise that key is
                    // absent.
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("status", false);
                    bundle.putString("tips", data.getMsg());
                    bundle.putBoolean("isIntention", true);
                    if (adminId != null) {
                        //有成交人
                        bundle.putBoolean("hasDeal", true);
                    }
                    replaceActivityWithExtras(ConfirmOrderResultActivity.class, bundle);
                }
                break;
        }
    }

    @Override
    public void onRequestFinish(String requestTag) {
        // Runs after each request, code requests included, so the submit button disabled in
        // submitOrder comes back whatever the reply was.
        btnSubmit.setEnabled(true);
    }

    /**
     * Called only after a captcha returns ret 0; type 8, the ticket and the random string go with
     * the phone number saved at tap time.
     */
    public final void requestSmsCode(String ticket, String randstr) {
        ReAuthCodeData reAuthCodeData = new ReAuthCodeData();
        ReAuthCodeData.DataEntity dataEntity = new ReAuthCodeData.DataEntity();
        dataEntity.setMobile(phoneNum);
        dataEntity.setType(8);
        dataEntity.setRandstr(randstr);
        dataEntity.setTicket(ticket);
        reAuthCodeData.setData(dataEntity);
        NetUtils.postJsonList(this, context, AuthCodeData.class, reAuthCodeData, "authCodeService_v1_3");
    }


    public final void startCountDown() {
        if (countDownTimer == null) {
            // 60000 ms in 1000 ms steps; each tick disables the button and shows whole seconds
            // left, e.g. 59999 ms shows 59S.
            countDownTimer = new CommonCountDownTimer(60000, 1000, new CommonCountDownTimer.Callback() {
                @Override
                public void onTick(long millisUntilFinished) {
                    tvGetMsgCode.setEnabled(false);
                    tvGetMsgCode.setText(String.format("%sS", String.valueOf(millisUntilFinished / 1000)));
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.color999999));
                }

                @Override
                public void onFinish() {
                    // Re-enables the button with retry text so another captcha and code can be
                    // requested.
                    tvGetMsgCode.setEnabled(true);
                    tvGetMsgCode.setText("重新获取");
                    tvGetMsgCode.setTextColor(getResources().getColor(R.color.colorBlue));
                }
            });
        }
        countDownTimer.start();
    }

    //验证码
    public final void showCaptcha() {
        // A new dialog is built on each tap and stored so handleCaptchaResult can dismiss it.
        captchaDialog = new TCaptchaDialog(context, "YOUR_CAPTCHA_APP_ID", result -> handleCaptchaResult(result), null);
        captchaDialog.show();
    }

    private void handleCaptchaResult(JSONObject jsonObject) {
        try {
            // ret 0 passes the ticket and random string to requestSmsCode, -1001 shows the info
            // text, and any other value closes the dialog if it is still showing. A missing key
            // throws JSONException, which is only printed.
            int ret = jsonObject.getInt("ret");
            if (ret == 0) {
                //验证成功
                String ticket = jsonObject.getString("ticket");
                String randstr = jsonObject.getString("randstr");
                requestSmsCode(ticket, randstr);
            } else if (ret == -1001) {
                String info = jsonObject.getString("info");
                ToastUtil.showShortToast(context, info);
            } else {
                if (captchaDialog != null && captchaDialog.isShowing()) {
                    captchaDialog.dismiss();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public final void submitOrder() {
        // Checks run in order and stop at the first failure: company name, empty phone, phone
        // format, code, then token. The phone is read again from the field here, not from
        // phoneNum.
        String mobile = etPhoneNum.getText().toString();
        String authCode = etMsgCode.getText().toString();
        String companyName = etCompanyName.getText().toString();
        if (TextUtils.isEmpty(companyName)) {
            ToastUtil.showShortToast(context, "企业名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(mobile)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }

        if (!RegexUtils.isMobileNumber(mobile)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }

        if (TextUtils.isEmpty(authCode)) {
            ToastUtil.showToastRes(context, R.string.msg_code_not_null);
            return;
        }

        if (TextUtils.isEmpty(token)) {
            ToastUtil.showShortToast(context, "请获取短信验证码");
            return;
        }
        // Disabled before posting so repeat taps cannot send a second order; onRequestFinish turns
        // it back on.
        btnSubmit.setEnabled(false);
        ReIntentionOrderData reData = new ReIntentionOrderData();
        ReIntentionOrderData.DataEntity dataEntity = new ReIntentionOrderData.DataEntity();

        // Trader fields are sent only when one was picked.
        if (adminId != null) {
            dataEntity.setAdminId(adminId);
            dataEntity.setAdminName(adminName);
        }

        dataEntity.setCode(authCode);
        dataEntity.setToken(token);
        dataEntity.setMemberName(companyName);
        dataEntity.setMobile(mobile);
        dataEntity.setName(etName.getText().toString());
        // The note field's text is sent as the pick-up address.
        dataEntity.setPickUpAddress(etNote.getText().toString());
        List<ReIntentionOrderData.DataEntity.ItemListEntity> items = new ArrayList<>();
        // Each cart item becomes one entry of its id and total count; price and weight are not
        // sent.
        for (CarGoodsViewData carGoodsViewData :
                goodsList) {
            items.add(new ReIntentionOrderData.DataEntity.ItemListEntity(carGoodsViewData.getId(), carGoodsViewData.getTotalCount()));
        }
        dataEntity.setItemList(items);
        reData.setData(dataEntity);
        // The reply comes back in onDataSuccess under the intentionOrderService tag.
        NetUtils.postJsonList(this, context, IntentionOrderData.class, reData, "intentionOrderService");
    }
}
