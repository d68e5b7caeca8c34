/*
 * Shows another user's profile, chosen by the "id" extra, and lets the viewer follow or unfollow
 * that user, report them, or blacklist them. Each request goes out through NetUtils tagged with a
 * service name. onDataSuccess switches on that tag to update fields and views. isFocus and isBlack
 * are the state shared between those replies and the click handlers and dialogs. A follow or
 * unfollow that succeeds also posts the userId on the default EventBus, so other screens can
 * react.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FansFocusDetailData;
import com.fendevik.myzallsteel.entity.UserBlackData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReFansFocusDetailData;
import com.fendevik.myzallsteel.requestentity.ReFocusData;
import com.fendevik.myzallsteel.requestentity.ReIsBlackData;
import com.fendevik.myzallsteel.requestentity.ReReportData;
import com.fendevik.myzallsteel.requestentity.ReUserBlackData;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyMoreDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyReportDialog;

import org.simple.eventbus.EventBus;

public class FansFocusDetailActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.tv_focus)
    public TextView tvFocus;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_personal_sign)
    public TextView tvPersonalSign;
    @BindView(R.id.tv_look_his_topic)
    public TextView tvLookHisTopic;
    /**
     * Key for every request on this screen. It comes from the "id" extra and is -1 when the extra
     * is absent.
     */
    public Long userId;
    /**
     * Set from the user-info reply and flipped by the follow and unfollow replies. It picks both
     * the button style and what a tap on the button does.
     */
    public boolean isFocus;
    /**
     * Stays null until the user-info reply arrives. The report body and the topic-screen extras
     * read it as it is at that moment.
     */
    public String userName;
    /**
     * Starts false and only becomes true from a getUserBlackService reply. MyMoreDialog reads this
     * value to choose its options.
     */
    public boolean isBlack = false;

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void readExtras(Bundle extras) {
        // getLong with -1L returns -1 when the "id" key is missing.
        userId = extras.getLong("id", -1L);
    }


    @Override
    public String getPageTitle() {
        return "详情";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fans_focus_detail;
    }

    @Override
    public void loadData() {
        requestUserInfo();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        showRightIcon(R.mipmap.icon_more_white);
        // Black status is requested here, while user info comes from loadData. The two replies
        // arrive independently, in either order.
        requestBlackStatus();
    }

    @Override
    public void onRightClick() {
        // The dialog gets isBlack as it is right now. The first callback opens the report dialog
        // and the second sends the blacklist request.
        new MyMoreDialog(context, isBlack, () -> showReportDialog(), () -> submitUserBlack()).show();
    }

    private void showReportDialog() {
        new MyReportDialog(context, reason -> submitReport(reason)).show();
    }

    private void submitReport(String reason) {
        ReReportData reportData = new ReReportData();
        ReReportData.DataEntity dataEntity = new ReReportData.DataEntity();
        // The viewed user is sent both as the reported resource and as its creator.
        dataEntity.setResourcesId(userId);
        dataEntity.setResourcesType(7);
        dataEntity.setResourcesContent("");
        dataEntity.setResourcesCreatorId(userId);
        dataEntity.setResourcesCreator(userName);
        dataEntity.setReportReason(reason);
        dataEntity.setReportState("");
        reportData.setData(dataEntity);
        // Uses the silent variant. On success, onDataSuccess shows the "report succeeded" toast.
        NetUtils.postJsonSilent(this, context, BaseData.class, reportData, "reportService");
    }

    private void submitUserBlack() {
        ReUserBlackData reUserBlackData = new ReUserBlackData();
        // "2" when the user is already blacklisted, "1" otherwise
        reUserBlackData.setData(new ReUserBlackData.DataEntity(userId, isBlack ? "2" : "1"));
        // On success, onDataSuccess shows a toast and asks for the black status again, so isBlack
        // follows the server rather than being toggled locally.
        NetUtils.postJsonList(this, context, BaseData.class, reUserBlackData, "userBlackService");
    }

    public final void requestUserInfo() {
        ReFansFocusDetailData data = new ReFansFocusDetailData();
        data.setData(new ReFansFocusDetailData.DataBean(userId));
        NetUtils.postJson(this, context, FansFocusDetailData.class, data, "getUserInfoService");
    }

    public final void requestBlackStatus() {
        ReIsBlackData data = new ReIsBlackData();
        data.setData(new ReIsBlackData.DataEntity(userId));
        NetUtils.postJsonSilent(this, context, UserBlackData.class, data, "getUserBlackService");
    }

    /**
     * setIntent makes later getIntent calls see the new extras; user info and black status are
     * reloaded for the new id.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Reads through getIntent, which only returns the new extras because setIntent ran first.
        userId = getIntent().getLongExtra("id", -1L);
        // Reset so the more-menu does not show the previous user's blacklist state before the new
        // status reply arrives.
        isBlack = false;
        requestUserInfo();
        requestBlackStatus();
    }

    public final void bindUserInfo(FansFocusDetailData.DataBean userInfo) {
        // Hide the follow button and the menu when viewing one's own profile
        tvFocus.setVisibility(KvUtils.getLong(context, "com.fendevik.myzallsteel.userid") == userId ? View.GONE : View.VISIBLE);
        if (KvUtils.getLong(context, "com.fendevik.myzallsteel.userid") == userId) {
            hideRightLayout();
        }
        // isFocus must be set before refreshFocusButton below, or the button would show the
        // previous state.
        isFocus = userInfo.isFocus();
        userName = userInfo.getName();
        setTitleText(userName);
        GlideLoader.loadCircleImageWithError(this, ivHead, "http://mfs.example/" + userInfo.getPortraitUrl(), R.mipmap.head_icon, R.mipmap.head_icon);
        tvName.setText(userName);
        tvUserName.setText(userName);
        // A sex value of 1 shows the male label. Every other value, including 0, shows the female
        // label.
        tvSex.setText(userInfo.getSex() == 1 ? "男" : "女");
        refreshFocusButton();
    }

    /**
     * Restyles the follow button's label, background and text colour from isFocus alone. It is
     * called after binding user info and after each follow or unfollow reply.
     */
    public final void refreshFocusButton() {
        tvFocus.setText(isFocus ? "已关注" : "+关注");
        tvFocus.setBackground(isFocus ? getResources().getDrawable(R.drawable.shape_4px_stroke_5e6982) : getResources().getDrawable(R.drawable.select_4px_solid_5e6982));
        tvFocus.setTextColor(isFocus ? getResources().getColor(R.color.color5E6982) : getResources().getColor(R.color.colorWhite));
    }

    /**
     * Unfollowing only runs after the user confirms. Cancel closes the dialog without sending
     * anything.
     */
    public final void showUnfocusConfirm() {
        MyConfirmDialog confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onConfirm() {
                FansFocusDetailActivity.confirmUnfocus(FansFocusDetailActivity.this);
            }

            @Override
            public void onCancel() {
            }
        });
        confirmDialog.setMessageText("确定不再关注？");
        confirmDialog.show();
    }

    /**
     * Static bridge used by the dialog callback. It just sends the unfollow request for the given
     * activity.
     */
    public static void confirmUnfocus(FansFocusDetailActivity activity) {
        activity.requestDelFocus();
    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        super.onDataSuccess(baseData, url);
        // Dispatches on the service tag passed to NetUtils. Tags not listed here get only the
        // BaseActivity handling.
        switch (url) {
            case "getUserInfoService":
                FansFocusDetailData fansFocusDetailData = (FansFocusDetailData) baseData;
                bindUserInfo(fansFocusDetailData.getData());
                break;
            case "reportService":
                ToastUtil.showShortToast(context, "举报成功");
                break;
            case "userBlackService":
                ToastUtil.showShortToast(context, "拉黑成功");
                requestBlackStatus();
                break;
            case "getUserBlackService":
                UserBlackData userBlackData = (UserBlackData) baseData;
                // The only place isBlack is set from the server.
                isBlack = userBlackData.getData().isIsBlack();
                break;
            case "saveFocusService":
                isFocus = true;
                refreshFocusButton();
                // Broadcasts the followed userId under the "focusSuccess" tag. Unfollow uses
                // "cancelFocusSuccess" instead.
                EventBus.getDefault().post(userId, "focusSuccess");
                break;
            case "delFocusService":
                isFocus = false;
                refreshFocusButton();
                EventBus.getDefault().post(userId, "cancelFocusSuccess");
                break;
        }
    }

    @OnClick({R.id.tv_focus, R.id.tv_look_his_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_focus:
                // When already following, the user is asked to confirm first. Following happens on
                // a single tap.
                if (isFocus) {
                    showUnfocusConfirm();
                } else {
                    requestSaveFocus();
                }
                break;
            case R.id.tv_look_his_topic:
                Bundle bundle = new Bundle();
                // Passes the id and name. The name is null if the user-info reply has not arrived
                // yet.
                bundle.putLong("id", userId);
                bundle.putString("name", userName);
                openActivityWithExtras(LookHisTopicActivity.class, bundle);
                break;
        }
    }

    /**
     * Has the same body as requestDelFocus; only the service tag differs, and that tag decides
     * which branch of onDataSuccess runs.
     */
    public final void requestSaveFocus() {
        ReFocusData data = new ReFocusData();
        data.setData(new ReFocusData.DataBean(userId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "saveFocusService");
    }

    public final void requestDelFocus() {
        ReFocusData data = new ReFocusData();
        data.setData(new ReFocusData.DataBean(userId));
        NetUtils.postJsonList(this, context, BaseData.class, data, "delFocusService");
    }
}
