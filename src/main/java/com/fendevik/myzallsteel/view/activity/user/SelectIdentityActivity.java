/*
 * Lets the user switch between the buyer identity (role 1) and the seller identity (role 2), or
 * start certification for an identity they lack. initListener reads the membership flags and the
 * current role from KvUtils storage, then sets which tiles show a bind prompt and which tile is
 * highlighted. onViewClicked uses those same fields to decide whether a tile tap sends a
 * role-switch request. Server replies return through onDataSuccess, keyed by request tag, where a
 * confirmed switch is saved and broadcast before the screen closes. When the isHomeFlag extra is
 * set, tile taps do nothing and only the bind and exit actions work.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.IsCheckingData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReIsCheckingData;
import com.fendevik.myzallsteel.requestentity.ReSwitchRoleData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 文件描述：选择身份
 */

public class SelectIdentityActivity extends BaseActivity {

    @BindView(R.id.ll_select_buyer)
    LinearLayout llSelectBuyer;
    @BindView(R.id.ll_select_seller)
    LinearLayout llSelectSeller;
    @BindView(R.id.tv_out_bind)
    TextView tvOutBind;

    @BindView(R.id.iv_buyer_cover)
    ImageView ivBuyerCover;
    @BindView(R.id.tv_buyer_bind)
    TextView tvBuyerBind;

    @BindView(R.id.iv_seller_cover)
    ImageView ivSellerCover;
    @BindView(R.id.tv_seller_bind)
    TextView tvSellerBind;

    /**
     * Loaded from KvUtils in initListener and read by onViewClicked. role is not updated after a
     * switch, because a confirmed switch closes the screen.
     */
    private boolean isMember;
    private boolean isMerchant;
    private int role;
    /**
     * Set from the isHomeFlag extra. When true, the buyer bind prompt always shows, the highlight
     * for roles 1 and 2 is skipped, and tile taps are ignored.
     */
    private boolean homeFlag=false;
    /**
     * Role sent in the last switch request, held until the reply arrives so that only a confirmed
     * switch is written to storage.
     */
    private int pendingRole=0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_identity;
    }

    @Override
    public String getPageTitle() {
        return "选择身份";
    }

    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        // A missing key yields false, so the normal role-switching mode is the default.
        homeFlag=extras.getBoolean("isHomeFlag",false);
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {
        isMember = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.ismember",false);
        isMerchant = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.ismerchant",false);
        // Example: isMember true, isMerchant false and role 1 without homeFlag hides the buyer
        // bind prompt, shows the seller prompt and highlights the buyer tile.
        role = KvUtils.getInt(context,"com.fendevik.myzallsteel.role");
        // In home mode the buyer cover and bind prompt stay visible even for an existing member.
        if (homeFlag){
            ivBuyerCover.setVisibility(View.VISIBLE);
            tvBuyerBind.setVisibility(View.VISIBLE);
        }else {
            ivBuyerCover.setVisibility(isMember ?View.GONE :View.VISIBLE);
            tvBuyerBind.setVisibility(isMember ? View.GONE: View.VISIBLE);
        }

        ivSellerCover.setVisibility(isMerchant ? View.GONE:View.VISIBLE);
        tvSellerBind.setVisibility(isMerchant ? View.GONE : View.VISIBLE);

        // Any role other than 1 or 2 clears both highlights, even in home mode.
        switch (role){
            case 1:
                if (!homeFlag){
                    llSelectBuyer.setBackground(getResources().getDrawable(R.mipmap.selected_identity_bg));
                    llSelectSeller.setBackground(getResources().getDrawable(R.mipmap.unselected_identity_bg));
                }
                break;
            case 2:
                if (!homeFlag){
                    llSelectBuyer.setBackground(getResources().getDrawable(R.mipmap.unselected_identity_bg));
                    llSelectSeller.setBackground(getResources().getDrawable(R.mipmap.selected_identity_bg));
                }
                break;
            default:
                llSelectBuyer.setBackground(getResources().getDrawable(R.mipmap.unselected_identity_bg));
                llSelectSeller.setBackground(getResources().getDrawable(R.mipmap.unselected_identity_bg));
                break;
        }

    }

    @Override
    public void loadData() {

    }




    @OnClick({R.id.ll_select_buyer, R.id.ll_select_seller,R.id.tv_out_bind,R.id.tv_buyer_bind,R.id.tv_seller_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_buyer:
                if (!homeFlag){
                    // The tap is ignored unless the user holds the buyer identity and is not
                    // already in it. Example: role 2 with isMember true switches to 1.
                    if (!isMember || role==1) {
                        return;
                    }

                    // The highlight moves at once, before switchRole gets a reply.
                    llSelectBuyer.setBackground(getResources().getDrawable(R.mipmap.selected_identity_bg));
                    llSelectSeller.setBackground(getResources().getDrawable(R.mipmap.unselected_identity_bg));
                    switchRole(1);

                }
                break;
            case R.id.ll_select_seller:
                if (!homeFlag){
                    // Mirrors the buyer case: the tap needs the merchant flag and a current role
                    // other than 2.
                    if (!isMerchant || role==2) {
                        return;
                    }
                    llSelectBuyer.setBackground(getResources().getDrawable(R.mipmap.unselected_identity_bg));
                    llSelectSeller.setBackground(getResources().getDrawable(R.mipmap.selected_identity_bg));
                    switchRole(2);
                }

                break;
            case R.id.tv_out_bind:
                finish();
                break;
            case R.id.tv_buyer_bind:
                // The bind prompts first ask the server whether an application is already under
                // review. The reply then decides, in onDataSuccess, whether to open the
                // certification form.
                checkMemberApply();
                break;
            case R.id.tv_seller_bind:
                checkMerchantApply();
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String url) {
        // Each tag matches the last argument passed to NetUtils in this class.
        switch (url) {
            case "getMemberApplyService":
                IsCheckingData isApplyingData = (IsCheckingData) data;
                // With no data body nothing happens, so the tap gives no feedback.
                if (isApplyingData.getData() != null) {

                    // isApply true means a buyer application is pending review, so only a toast
                    // appears; otherwise the buyer company check screen opens.
                    if (isApplyingData.getData().isApply()) {
                        ToastUtil.showShortToast(context,"您有正在审核中的买家认证");
                    }
                    else {
                        openActivity(BuyerCompanyCheckActivity.class);
                    }
                }
                break;
            case "getMerchantApplyService":
                IsCheckingData isApplyingData2 = (IsCheckingData) data;
                if (isApplyingData2.getData() != null) {

                    if (isApplyingData2.getData().isApply()) {
                        ToastUtil.showShortToast(context,"您有正在审核中的卖家认证");
                    }
                    else {
                        openActivity(SellerCompanyCheckActivity.class);
                    }
                }
                break;
            case "switchRoleService":
                // The confirmed role is stored before changeSuccess is posted, so storage already
                // holds the new role when the event goes out.
                KvUtils.putInt(context, "com.fendevik.myzallsteel.role",pendingRole);
                EventBus.getDefault().post("","changeSuccess");
                ToastUtil.showShortToast(context,"切换成功");
                finish();

                break;
        }
    }


    /**
     * Closes this screen when bindSuccess is posted, as the seller bind confirmation dialog does
     * after a successful submission.
     */
    @Subscriber(tag = "bindSuccess")
    public void bindSuccess(String successTag) {
        finish();
    }

    /**
     * 查看当前买家认证是否已经在审核中
     */
    private void checkMemberApply() {
        ReIsCheckingData reIsCheckingData = new ReIsCheckingData();
        ReIsCheckingData.DataBean dataBean = new ReIsCheckingData.DataBean();
        // Only the stored user id is sent. checkMerchantApply sends the same body and differs only
        // in its tag.
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        reIsCheckingData.setData(dataBean);
        NetUtils.postJsonSilent(SelectIdentityActivity.this, context, IsCheckingData.class, reIsCheckingData, "getMemberApplyService");
    }

    /**
     * 当前卖家认证是否已经在审核中
     */
    private void checkMerchantApply() {
        ReIsCheckingData reIsCheckingData = new ReIsCheckingData();
        ReIsCheckingData.DataBean dataBean = new ReIsCheckingData.DataBean();
        dataBean.setUserId(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid"));
        reIsCheckingData.setData(dataBean);
        NetUtils.postJsonSilent(SelectIdentityActivity.this, context, IsCheckingData.class, reIsCheckingData, "getMerchantApplyService");
    }

    /**
     * 切换角色
     */
    private void switchRole(int role){
        // Stored before posting so the switchRoleService reply can save it. The parameter shadows
        // the role field, which stays unchanged.
        pendingRole=role;
        ReSwitchRoleData reSwitchRoleData=new ReSwitchRoleData();
        ReSwitchRoleData.DataBean dataBean=new ReSwitchRoleData.DataBean();
        dataBean.setRole(role);
        reSwitchRoleData.setData(dataBean);
        // The reply is parsed as IsCheckingData, but the handler ignores its contents and acts on
        // the tag alone.
        NetUtils.postJsonSilent(SelectIdentityActivity.this, context, IsCheckingData.class, reSwitchRoleData, "switchRoleService");
    }
}
