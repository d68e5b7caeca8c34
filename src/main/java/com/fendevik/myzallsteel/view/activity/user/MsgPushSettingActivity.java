/*
 * Shows four push switches (notice, announcement, fast news and message) and keeps them in step
 * with the server. Each switch's state lives in the key-value store through KvUtils under its own
 * push_ key, and an unset key counts as on. The boolean fields only mirror the store as of the
 * last redraw. On start the screen asks the server for the statuses and writes them into the
 * store. A tap writes the flipped value into the store and uploads all four. When either request
 * finishes, updatePushStatusImg rereads the store and redraws the switches, so the images change
 * only after a reply.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.GetPushTokenStatusData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.RePushTokenData;
import com.fendevik.myzallsteel.requestentity.RePushTokenGetData;
import com.fendevik.myzallsteel.utils.AppApplicationMgr;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

/**
 * 推送设置
 */
public class MsgPushSettingActivity extends BaseActivity {

    @BindView(R.id.iv_notice) public ImageView ivNotice;
    @BindView(R.id.iv_announcement) public ImageView ivAnnouncement;
    @BindView(R.id.iv_fast_news) public ImageView ivFastNews;
    @BindView(R.id.iv_message) public ImageView ivMessage;

    /**
     * The fields start true and are overwritten from the store in initListener and
     * updatePushStatusImg. onViewClicked negates them to decide the new stored value.
     */
    public boolean noticePushEnable = true;
    public boolean announcementPushEnable = true;
    public boolean fastNewsPushEnable = true;
    public boolean messagePushEnable = true;

    @Override public String getPageTitle() {
        return "推送设置";
    }

    @Override public int getLayoutId() {
        return R.layout.activity_msg_push_setting;
    }

    @Override public void initView() {

    }

    @Override public void loadData() {

    }

    @Override public void initListener() {
        // Loading the stored values first gives a tap a local state to flip even before the server
        // status arrives.
        noticePushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_notice", true);
        announcementPushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_announcement", true);
        fastNewsPushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_fastnews", true);
        messagePushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_message", true);

        requestPushStatus();
    }

    @OnClick({ R.id.iv_notice, R.id.iv_announcement, R.id.iv_fast_news, R.id.iv_message })
    public void onViewClicked(View view) {
        // Only the store changes here; the field and the image keep their old value until
        // updatePushStatusImg runs after the upload. The new value is therefore the opposite of
        // the state last drawn: a switch drawn as on writes false.
        switch (view.getId()) {
            case R.id.iv_notice:
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_notice", !noticePushEnable);
                break;
            case R.id.iv_announcement:
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_announcement", !announcementPushEnable);
                break;
            case R.id.iv_fast_news:
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_fastnews", !fastNewsPushEnable);
                break;
            case R.id.iv_message:
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_message", !messagePushEnable);
                break;
        }
        // Uploads all four stored values, not just the one tapped.
        requestUpdatePushStatus();
    }

    @Override public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            case "getPushStatusService":
                GetPushTokenStatusData statusData = (GetPushTokenStatusData) data;
                // A reply without data leaves the store untouched, and the redraw in
                // onRequestFinish then shows the local values.
                if (statusData.getData() != null) {
                    // The server reports 1 for on; any other number turns the stored switch off.
                    if (statusData.getData().getOrderPushStatus() == 1) {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_notice", true);
                    } else {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_notice", false);
                    }
                    if (statusData.getData().getSystemPushStatus() == 1) {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_announcement", true);
                    } else {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_announcement", false);
                    }
                    if (statusData.getData().getFlashPushStatus() == 1) {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_fastnews", true);
                    } else {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_fastnews", false);
                    }
                    if (statusData.getData().getMessagePushStatus() == 1) {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_message", true);
                    } else {
                        KvUtils.putBoolean(context, "com.fendevik.myzallsteel.push_message", false);
                    }
                }
                break;
        }
    }

    @Override public void onRequestFinish(String tag) {
        switch (tag) {
            // Both tags redraw from the store, so a finished upload and a finished status read end
            // the same way.
            case "updatePushStatusService":
            case "getPushStatusService":
                updatePushStatusImg();
                break;
        }
    }

    /**
     * Reads all four stored values back into the fields before drawing, so the fields, the images
     * and the store agree. A key that was never written reads as on.
     */
    public final void updatePushStatusImg() {
        noticePushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_notice", true);
        announcementPushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_announcement", true);
        fastNewsPushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_fastnews", true);
        messagePushEnable = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_message", true);
        if (noticePushEnable) {
            ivNotice.setImageResource(R.mipmap.switch_open);
        } else {
            ivNotice.setImageResource(R.mipmap.switch_close);
        }
        if (announcementPushEnable) {
            ivAnnouncement.setImageResource(R.mipmap.switch_open);
        } else {
            ivAnnouncement.setImageResource(R.mipmap.switch_close);
        }
        if (fastNewsPushEnable) {
            ivFastNews.setImageResource(R.mipmap.switch_open);
        } else {
            ivFastNews.setImageResource(R.mipmap.switch_close);
        }
        if (messagePushEnable) {
            ivMessage.setImageResource(R.mipmap.switch_open);
        } else {
            ivMessage.setImageResource(R.mipmap.switch_close);
        }
    }

    /**
     * 上传推送状态
     */
    public final void requestUpdatePushStatus() {
        RePushTokenData rePushTokenData = new RePushTokenData();
        RePushTokenData.DataEntity dataEntity = new RePushTokenData.DataEntity();
        // Both this upload and requestPushStatus carry the device IMEI from AppApplicationMgr; the
        // read request sends nothing else.
        dataEntity.setImei(AppApplicationMgr.getImei(context));
        dataEntity.setPhoneType(1);
        // Each switch is encoded as 1 for on and 2 for off, so an unset key uploads 1.
        if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_notice", true)) {
            dataEntity.setOrderPushStatus(1);
        } else {
            dataEntity.setOrderPushStatus(2);
        }
        if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_announcement", true)) {
            dataEntity.setSystemPushStatus(1);
        } else {
            dataEntity.setSystemPushStatus(2);
        }

        if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_fastnews", true)) {
            dataEntity.setFlashPushStatus(1);
        } else {
            dataEntity.setFlashPushStatus(2);
        }
        if (KvUtils.getBoolean(context, "com.fendevik.myzallsteel.push_message", true)) {
            dataEntity.setMessagePushStatus(1);
        } else {
            dataEntity.setMessagePushStatus(2);
        }
        rePushTokenData.setData(dataEntity);

        // Goes out under "updatePushStatusService". onRequestFinish answers that tag with a
        // redraw, and onDataSuccess has no case for it.
        NetUtils.postJsonSilent(this,context, BaseData.class,rePushTokenData,"updatePushStatusService");
    }

    /**
     * 获取当前推送状态
     */
    public final void requestPushStatus() {
        RePushTokenGetData rePushTokenGetData = new RePushTokenGetData();
        RePushTokenGetData.DataEntity dataEntity = new RePushTokenGetData.DataEntity();
        dataEntity.setImei(AppApplicationMgr.getImei(context));
        rePushTokenGetData.setData(dataEntity);
        NetUtils.postJsonSilent(this,context, GetPushTokenStatusData.class,rePushTokenGetData,"getPushStatusService");
    }
}
