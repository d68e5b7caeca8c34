/*
 * Shows the user's profile page. Each time the page resumes, Tools.isLoggedIn decides whether the
 * logged-out or the logged-in panel is shown, and a logged-in user's data is requested through
 * NetUtils.postJsonSilent under the tag "userInfoService". Responses come back through
 * onDataSuccess, which fills in the name, the circular avatar, the usable score and the two
 * permission-gated publish rows. onRequestFinish ends the pull-to-refresh. Taps on the menu rows
 * all reach onViewClicked; most of them check the network and then hand an opener to
 * executeWithLogin. shareScoreData and toastPending hold a message until showPendingToast runs on
 * a later resume.
 */
package com.fendevik.myzallsteel.view.fragment.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.ShareScoreData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.LoginHelper;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.common.PublicWebActivity;
import com.fendevik.myzallsteel.view.activity.manager.ZOrderListActivity;
import com.fendevik.myzallsteel.view.activity.user.FastNewsPublishActivity;
import com.fendevik.myzallsteel.view.activity.user.FocusGoodsActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.MyNewsCollectActivity;
import com.fendevik.myzallsteel.view.activity.user.MyRequestBuyListActivity;
import com.fendevik.myzallsteel.view.activity.user.PersonalInfoActivity;
import com.fendevik.myzallsteel.view.activity.user.SettingActivity;
import com.fendevik.myzallsteel.view.activity.user.ZFastMyPublishActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

/**
 * Layout, request tags and response handling are tied together by string tags, so a tag used in
 * loadUserInfo must also appear in onDataSuccess and onRequestFinish.
 */
public class MeFragment extends BaseFragment {

    @BindView(R.id.rl_no_login)
    public RelativeLayout rlNoLogin;
    @BindView(R.id.rl_login_success)
    public RelativeLayout rlLoginSuccess;
    @BindView(R.id.iv_login_head)
    public ImageView ivLoginHead;
    @BindView(R.id.tv_login_name)
    public TextView tvLoginName;
    @BindView(R.id.tv_score_count)
    public TextView tvScoreCount;
    @BindView(R.id.rl_fast_news_publish)
    public RelativeLayout rlFastNewsPublish;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;
    @BindView(R.id.rl_my_publish)
    public RelativeLayout rlMyPublish;
    /**
     * Set from the "shareService" response in onDataSuccess; its message is shown only while
     * toastPending is also true.
     */
    public ShareScoreData shareScoreData;
    /**
     * Flag read by showPendingToast and reset to false whenever it is found true, so one pending
     * message can be shown at most once.
     */
    public boolean toastPending = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_me;
    }

    /**
     * Only wires the refresh behaviour here; panel visibility and data loading are decided in
     * onResume.
     */
    @Override
    public void initViews() {
        setupRefresh();
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void loadData() {
    }

    /**
     * When logged in, rlLoginSuccess is shown and rlNoLogin hidden, and the reverse when logged
     * out; pull-to-refresh is enabled only when logged in, because a refresh only reloads the user
     * info.
     */
    public final void updateLoginState(boolean isLogin) {
        rlNoLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        rlLoginSuccess.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        srlContent.setEnableRefresh(isLogin);
    }

    public final void setupRefresh() {
        // Keeps the content in place while the refresh header is pulled, instead of moving it down
        // with the header.
        srlContent.setEnableHeaderTranslationContent(false);
        // A pull calls loadUserInfo; the spinner is stopped later in onRequestFinish when that
        // request ends.
        srlContent.setOnRefreshListener(this::onRefresh);
    }

    /**
     * Each web opener puts a page address under the "url" key and launches PublicWebActivity;
     * openWishIndex, openTaskCenter, openCreditList, openTaskCenterAlt and openWishList differ
     * only in that address.
     */
    private void openWishIndex() {
        Bundle bundle = new Bundle();
        String url = "https://mobile.shop.example/#/wish/index/list";
        bundle.putString("url", url);
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    private void openTaskCenter() {
        Bundle bundle = new Bundle();
        String url = "https://mobile.shop.example/#/personal/taskCenter";
        bundle.putString("url", url);
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    /**
     * Native openers launch their activity with no extras; any login check is left to the caller,
     * which goes through executeWithLogin.
     */
    private void openMyRequestBuy() {
        openActivity(MyRequestBuyListActivity.class);
    }

    private void openFocusGoods() {
        openActivity(FocusGoodsActivity.class);
    }

    private void openOrderList() {
        openActivity(ZOrderListActivity.class);
    }

    private void openFastNewsPublish() {
        openActivity(FastNewsPublishActivity.class);
    }

    private void openCreditList() {
        Bundle bundle = new Bundle();
        String url = "https://mobile.shop.example/#/wish/index/creditList";
        bundle.putString("url", url);
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    private void openMyNewsCollect() {
        openActivity(MyNewsCollectActivity.class);
    }

    private void openMyPublish() {
        openActivity(ZFastMyPublishActivity.class);
    }

    private void openTaskCenterAlt() {
        Bundle bundle = new Bundle();
        String url = "https://mobile.shop.example/#/personal/taskCenter";
        bundle.putString("url", url);
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    private void openWishList() {
        Bundle bundle = new Bundle();
        String url = "https://mobile.shop.example/#/wish/index/wishList";
        bundle.putString("url", url);
        openActivityWithBundle(PublicWebActivity.class, bundle);
    }

    /**
     * The RefreshLayout argument is not used; the refresh is ended by onRequestFinish for the
     * "userInfoService" tag.
     */
    private void onRefresh( RefreshLayout refreshLayout) {
       loadUserInfo();
    }

    /**
     * Sends an empty BaseRequestData with UserInfoData.class as the expected response type; the
     * result comes back through onDataSuccess and completion through onRequestFinish, both matched
     * by the tag "userInfoService".
     */
    public final void loadUserInfo() {
        BaseRequestData requestData = new BaseRequestData();
        NetUtils.postJsonSilent(this,mContext, UserInfoData.class, requestData, "userInfoService");
    }

    public final void showUserInfo(UserInfoData userInfoData){
        // A response whose data entity is null leaves the views and the saved user info unchanged.
        if (userInfoData.getData()!=null) {
            UserInfoData.DataEntity dataEntity = userInfoData.getData();
            tvLoginName.setText(dataEntity.getName());
            // The avatar address is the portrait path appended to a fixed host prefix; the same
            // default head image is passed for both fallback image arguments.
            GlideLoader.loadCircleImageWithError(mContext,ivLoginHead,"http://mfs.shop.example/"+dataEntity.getPortraitUrl(),R.mipmap.mine_head_default,R.mipmap.mine_head_default);
            // The score is converted to text with String.valueOf before setText, because setText
            // with an int argument would look it up as a string resource id.
            tvScoreCount.setText(String.valueOf( dataEntity.getUseableScore()));
            // Saved only inside the non-null branch, so the stored user info is the same data that
            // was just displayed.
            LoginHelper.saveUserInfo(mContext, userInfoData);
            // Both publish rows follow the same permissions flag: they are visible when it is true
            // and gone otherwise.
            rlFastNewsPublish.setVisibility(dataEntity.isPermissions()?View.VISIBLE:View.GONE);
            rlMyPublish.setVisibility(dataEntity.isPermissions()?View.VISIBLE:View.GONE);
        }

    }

    /**
     * Example: with toastPending true and shareScoreData null, the flag is cleared and no toast is
     * shown; with toastPending false, nothing happens even if shareScoreData is set.
     */
    public final void showPendingToast(){
        if(toastPending){
            if(shareScoreData!=null){
                ToastUtil.showShortToast(mContext, shareScoreData.getMsg());
            }
            toastPending = false;
        }
    }

    /**
     * Runs on every return to this page, so a login or logout done in another activity is picked
     * up here; user info is requested only when logged in, and the pending toast check always runs
     * last.
     */
    @Override
    public void onResume() {
        super.onResume();
        boolean isLogin = Tools.isLoggedIn(mContext);
        updateLoginState(isLogin);
        if (isLogin) {
            loadUserInfo();
        }
        showPendingToast();
    }

    /**
     * A single handler for every listed id; the binding class forwards each view's debounced click
     * here, and the clicked view's id selects the branch.
     */
    @OnClick({R.id.rl_no_login, R.id.iv_login_head, R.id.tv_login_name,
              R.id.rl_fast_news_publish,R.id.rl_my_publish,
              R.id.ll_sign, R.id.ll_score_store,
    R.id.rl_task_center,R.id.rl_deal_record,
    R.id.rl_my_wish,R.id.rl_invite_score,R.id.rl_setting,R.id.rl_my_news,
    R.id.rl_score_detail,R.id.rl_my_buy,R.id.rl_focus_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_no_login:
                openActivity(LoginActivity.class);
                break;
            case R.id.ll_score_store:
                // Network-dependent branches return early with a short toast when offline, so
                // neither executeWithLogin nor the opener runs.
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                // The opener is passed as a method reference for executeWithLogin to run.
                executeWithLogin(mContext,this::openWishIndex);
                break;
            case R.id.ll_sign:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openTaskCenter);
                break;
            case R.id.rl_my_buy:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openMyRequestBuy);
                break;
            case R.id.rl_focus_goods:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openFocusGoods);
                break;
            case R.id.rl_deal_record:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openOrderList);
                break;
            case R.id.rl_fast_news_publish:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openFastNewsPublish);
                break;
            case R.id.rl_score_detail:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openCreditList);
                break;
            case R.id.rl_my_news:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openMyNewsCollect);
                break;
            case R.id.rl_my_publish:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openMyPublish);
                break;
            case R.id.rl_task_center:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openTaskCenterAlt);
                break;
            case R.id.rl_my_wish:
                if(!Tools.isNetworkAvailable(mContext)){
                    ToastUtil.showShortToast(mContext, "亲，您没网了");
                    return;
                }
                executeWithLogin(mContext,this::openWishList);
                break;
            // Settings and the two profile entries open directly, with no network or login check.
            case R.id.rl_setting:
                openActivity(SettingActivity.class);
                break;
            // The avatar and the name share one destination by falling through to the same case.
            case R.id.iv_login_head:
            case R.id.tv_login_name:
                openActivity(PersonalInfoActivity.class);
                break;
            // Any other bound id does nothing.
            default:
                break;
        }
    }

    /**
     * Routes each response by the tag given to NetUtils; every cast depends on that tag's request
     * having been made with the matching response class, for example UserInfoData.class for
     * "userInfoService".
     */
    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        switch (url){
            case "userInfoService":
                showUserInfo((UserInfoData) baseData);
                break;
            case "shareService":
                // Only stored here; the message is shown later by showPendingToast.
                shareScoreData = (ShareScoreData) baseData;
                break;
            default:
                break;
        }
    }

    /**
     * super runs first, and after it only the user-info tag has a local step, which stops the
     * refresh spinner started by a pull.
     */
    @Override
    public void onRequestFinish(String url) {
        super.onRequestFinish(url);
        switch (url){
            case "userInfoService":
                finishRefreshOrLoadMore(srlContent);
                break;
            default:
                break;
        }
    }
}
