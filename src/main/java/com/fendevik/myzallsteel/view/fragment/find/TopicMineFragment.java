/*
 * Shows the signed-in user's profile summary and a menu of rows that open related screens. Each
 * onResume checks login state, swaps the logged-out and content panels, and fetches the profile
 * only when logged in; pull-to-refresh fetches it again. The fetch uses the "mUser" key:
 * onDataSuccess fills the views from the reply, and onRequestFinish stops the refresh header.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.TopicMineData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTopicListData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.find.MyFansFocusListActivity;
import com.fendevik.myzallsteel.view.activity.find.MyPublishActivity;
import com.fendevik.myzallsteel.view.activity.find.MyTopicCollectActivity;
import com.fendevik.myzallsteel.view.activity.find.ScanHistoryActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.PersonalInfoActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

public class TopicMineFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.tv_focus_count)
    public TextView tvFocusCount;
    @BindView(R.id.ll_focus)
    public LinearLayout llFocus;
    @BindView(R.id.tv_fans_count)
    public TextView tvFansCount;
    @BindView(R.id.ll_fans)
    public LinearLayout llFans;
    @BindView(R.id.rl_my_publish)
    public RelativeLayout rlMyPublish;
    @BindView(R.id.my_collect)
    public RelativeLayout myCollect;
    @BindView(R.id.rl_scan_history)
    public RelativeLayout rlScanHistory;
    @BindView(R.id.rl_notice)
    public RelativeLayout rlNotice;
    @BindView(R.id.ll_no_login)
    public LinearLayout llNoLogin;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.srl_content)
    public SmartRefreshLayout srlContent;

    @Override
    public String getRequestTag() {
        return "我的";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_mine;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        // Keeps the content still while the refresh header is pulled.
        srlContent.setEnableHeaderTranslationContent(false);
        srlContent.setOnRefreshListener(this::onRefreshRequested);
    }

    private void onRefreshRequested(RefreshLayout refreshLayout) {
        loadMineData();
    }

    /**
     * Left empty because the profile loads from onResume, so it is fetched again every time the
     * page comes back into view.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    public final void bindUserInfo(TopicMineData.DataBean data) {
        tvName.setText(data.getName());
        // String.valueOf is needed here, since passing an int to setText would treat it as a
        // string resource id.
        tvFocusCount.setText(String.valueOf(data.getFocusNum()));
        tvFansCount.setText(String.valueOf(data.getFansNum()));
        tvPhoneNum.setText(data.getMobile());
        // The avatar address is the portrait path appended to a fixed host. head_icon is passed
        // for both fallback images, so a missing or failing avatar shows the default head.
        GlideLoader.loadCircleImageWithError(getActivity(), ivHead, "http://mfs.example/" + data.getPortraitUrl(), R.mipmap.head_icon, R.mipmap.head_icon);
    }

    public final void showLoginState(boolean isLogin) {
        // The two panels are always opposite. Refresh is enabled only when logged in, so a
        // logged-out user cannot start a profile fetch by pulling.
        llNoLogin.setVisibility(isLogin ? View.GONE : View.VISIBLE);
        llContent.setVisibility(isLogin ? View.VISIBLE : View.GONE);
        srlContent.setEnableRefresh(isLogin);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login is checked again on every resume, so coming back from the login screen swaps the
        // panels and loads the profile.
        boolean isLogin = Tools.isLoggedIn(mContext);
        showLoginState(isLogin);
        if (isLogin) {
            loadMineData();
        }
    }

    @OnClick({R.id.ll_focus, R.id.ll_fans, R.id.rl_my_publish, R.id.my_collect, R.id.rl_scan_history, R.id.rl_notice, R.id.rl_head, R.id.tv_go_login})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.rl_head:
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.ll_focus:
                // Both rows open the same list screen; the "type" extra is 1 for the focus row and
                // 2 for the fans row.
                bundle = new Bundle();
                bundle.putInt("type", 1);
                openActivityWithBundle(MyFansFocusListActivity.class, bundle);
                break;
            case R.id.ll_fans:
                bundle = new Bundle();
                bundle.putInt("type", 2);
                openActivityWithBundle(MyFansFocusListActivity.class, bundle);
                break;
            case R.id.rl_my_publish:
                openActivity(MyPublishActivity.class);
                break;
            case R.id.my_collect:
                openActivity(MyTopicCollectActivity.class);
                break;
            case R.id.rl_scan_history:
                openActivity(ScanHistoryActivity.class);
                break;
            // This view sits in the logged-out panel and has only this click route, no bound
            // field.
            case R.id.tv_go_login:
                openActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * 加载我的信息
     */
    public final void loadMineData() {
        // Posts an empty ReTopicListData body under the "mUser" key and expects a TopicMineData
        // reply.
        NetUtils.postJsonSilent(this, mContext, TopicMineData.class, new ReTopicListData(), "mUser");
    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        super.onDataSuccess(baseData, url);
        switch (url) {
            case "mUser":
                TopicMineData topicMineData = (TopicMineData) baseData;
                // A null reply, or one without data, leaves the views as they were instead of
                // failing inside bindUserInfo.
                if (null == topicMineData || null == topicMineData.getData()) {
                    break;
                }
                bindUserInfo(topicMineData.getData());
                break;
        }
    }

    @Override
    public void onRequestFinish(String url) {
        super.onRequestFinish(url);
        switch (url) {
            case "mUser":
                // Stops the refresh header when the profile request ends, so a pull that started
                // it does not keep spinning.
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }
}
