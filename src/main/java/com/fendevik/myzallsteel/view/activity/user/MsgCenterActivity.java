/*
 * The message center home shows unread badges for notices and announcements and opens each list
 * when its row is tapped. Counts are fetched in onResume rather than loadData, so they refresh
 * every time the page comes back to the front, for example after the user returns from one of the
 * lists. Both badges start hidden and appear only for a count above zero. A title-bar action opens
 * push settings.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.MessageCountData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

/**
 * 消息中心主页
 */
public class MsgCenterActivity extends BaseActivity {
    @BindView(R.id.tv_notice_count)
    public TextView tvNoticeCount;
    @BindView(R.id.rl_notice)
    public RelativeLayout rlNotice;

    @BindView(R.id.tv_announcement_count)
    public TextView tvAnnouncementCount;
    @BindView(R.id.rl_announcement)
    public RelativeLayout rlAnnouncement;

    @Override
    public String getPageTitle() {
        return "消息中心";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_center;
    }

    /**
     * Left empty because requestMessageCount in onResume already covers the first display.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // Badges stay hidden until a count response shows they are needed.
        tvNoticeCount.setVisibility(View.GONE);
        tvAnnouncementCount.setVisibility(View.GONE);
        // Adds a right-side title-bar text that opens the push settings page.
        showRightTextWithListener("设置",this::openPushSetting);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so counts read after leaving a sub-page are current.
        requestMessageCount();
    }

    @OnClick({R.id.rl_notice, R.id.rl_announcement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_notice:
                openActivity(MsgNoticeActivity.class);
                break;
            case R.id.rl_announcement:
                openActivity(MsgAnnouncementActivity.class);
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        switch (url) {
            case "messageCenterService":
                MessageCountData model = (MessageCountData) baseData;
                showMessageCount(model);
                break;
        }
    }

    /**
     * 消息数量
     */
    public final void showMessageCount(MessageCountData model) {
        // A response with null data leaves both badges as they were.
        if (model.getData() != null) {
            // orderNum drives the notice badge. A value of 3 shows "3", while 0 hides the badge.
            if (model.getData().getOrderNum() > 0) {
                tvNoticeCount.setVisibility(View.VISIBLE);
                tvNoticeCount.setText(model.getData().getOrderNum() + "");
            } else {
                tvNoticeCount.setVisibility(View.GONE);
            }

            // noticeNum drives the announcement badge by the same rule.
            if (model.getData().getNoticeNum() > 0) {
                tvAnnouncementCount.setVisibility(View.VISIBLE);
                tvAnnouncementCount.setText(model.getData().getNoticeNum() + "");
            } else {
                tvAnnouncementCount.setVisibility(View.GONE);
            }
        }
    }

    private void openPushSetting(View view) {
        openActivity(MsgPushSettingActivity.class);
    }

    /**
     * 获取消息数量
     */
    public final void requestMessageCount() {
        // Sent silently. The result is handled under "messageCenterService" in onDataSuccess.
        NetUtils.postJsonSilent(MsgCenterActivity.this, context, MessageCountData.class,
                new BaseRequestData(), "messageCenterService");
    }
}
