/*
 * Shows the signed-in user's own summary: name, phone, avatar, follow and fan counts, and an
 * unread-notice badge. The data is fetched under the "mUser" tag on every onResume and on each
 * pull-to-refresh. Both paths go through requestUserInfo, and onDataSuccess binds the reply.
 * onRequestFinish then ends the refresh animation. The clickable rows open other screens, with the
 * follow and fan lists sharing one activity chosen by a "type" extra.
 */
package com.fendevik.myzallsteel.view.activity.find;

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
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.activity.user.LoginActivity;
import com.fendevik.myzallsteel.view.activity.user.PersonalInfoActivity;

public class FindMineActivity extends BaseActivity{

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
    @BindView(R.id.tv_notice_count)
    public TextView tvNoticeCount;

    @Override
    public String getPageTitle() {
        return "我的发现";
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_find_mine;
    }

    @Override
    public void loadData() {
    }


    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The list content stays in place while the refresh header is pulled down.
        srlContent.setEnableHeaderTranslationContent(false);
        srlContent.setOnRefreshListener(this::onRefresh);
    }


    @Override
    public void onResume() {
        // Refreshing on every resume makes counts changed in child screens, such as follows or
        // read notices, show up on return.
        super.onResume();
        requestUserInfo();
    }

    public final void requestUserInfo() {
        // Sends an empty ReTopicListData as the body. The reply is read as TopicMineData.
        NetUtils.postJsonSilent(this, context, TopicMineData.class, new ReTopicListData(), "mUser");
    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        super.onDataSuccess(baseData, url);
        switch (url) {
            case "mUser":
                TopicMineData topicMineData = (TopicMineData) baseData;
                // If the reply or its data is null, binding is skipped and the views keep whatever
                // they showed before.
                if (topicMineData != null && topicMineData.getData() != null) {
                    bindUserInfo(topicMineData.getData());
                }
                break;
        }
    }

    public final void bindUserInfo(TopicMineData.DataBean userInfo) {
        tvName.setText(userInfo.getName());
        tvFocusCount.setText(String.valueOf(userInfo.getFocusNum()));
        tvFansCount.setText(String.valueOf(userInfo.getFansNum()));
        tvPhoneNum.setText(userInfo.getMobile());
        GlideLoader.loadCircleImageWithError(context, ivHead, "http://mfs.example/" + userInfo.getPortraitUrl(), R.mipmap.head_icon, R.mipmap.head_icon);

        // Caps the badge text. For example, 150 shows "99+" and 7 shows "7". The next statement
        // hides the badge when the count is 0 or less.
        if (userInfo.getDymsgNum() > 99) {
            tvNoticeCount.setText("99+");
        } else {
            tvNoticeCount.setText(String.valueOf(userInfo.getDymsgNum()));
        }
        tvNoticeCount.setVisibility(userInfo.getDymsgNum() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Stops the pull-to-refresh indicator when BaseActivity reports the "mUser" request as
     * finished.
     */
    @Override
    public void onRequestFinish(String url) {
        super.onRequestFinish(url);
        switch (url) {
            case "mUser":
                finishRefreshOrLoadMore(srlContent);
                break;
        }
    }

    @OnClick({R.id.ll_focus, R.id.ll_fans, R.id.rl_my_publish, R.id.my_collect, R.id.rl_scan_history, R.id.rl_notice, R.id.tv_go_login, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_focus:
                Bundle bundle = new Bundle();
                // Type 1 opens MyFansFocusListActivity as the follow list. The fans row below
                // opens the same activity with type 2.
                bundle.putInt("type", 1);
                openActivityWithExtras(MyFansFocusListActivity.class, bundle);
                break;
            case R.id.ll_fans:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("type", 2);
                openActivityWithExtras(MyFansFocusListActivity.class, bundle2);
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
            case R.id.rl_head:
                openActivity(PersonalInfoActivity.class);
                break;
            case R.id.tv_go_login:
                openActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Pull-to-refresh listener. It runs the same request as onResume.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        requestUserInfo();
    }
}
