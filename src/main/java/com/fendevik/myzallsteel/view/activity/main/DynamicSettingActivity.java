/*
 * Settings screen with three on/off switches stored as booleans in KvUtils: financial items,
 * topics, and followed-only topics. Every click writes the new value and then calls
 * refreshSettingViews. That method reads all three values back into the fields and sets each icon
 * to ic_open or ic_close. The fields mirror storage only as of the last refresh, and the click
 * handlers rely on them to compute the toggled value.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.popwindow.SelectPopUtil;

public class DynamicSettingActivity extends BaseActivity {

    @BindView(R.id.iv_financial)
    public ImageView ivFinancial;
    @BindView(R.id.iv_topic)
    public ImageView ivTopic;
    @BindView(R.id.iv_focus_topic)
    public ImageView ivFocusTopic;

    /**
     * Cached copies of the stored flags; refreshSettingViews overwrites them, reading topicFocus
     * with a default of false even though this field starts true.
     */
    public boolean financialOpen = true;
    public boolean topicOpen = true;
    public boolean topicFocusOpen = true;

    @Override
    public String getPageTitle() {
        return "动态设置";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_setting;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        refreshSettingViews();
    }

    @Override
    public void loadData() {

    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_topic:
                showTopicPopup();
                break;

            // Followed-only can be toggled only while topics are shown; otherwise the click does
            // nothing.
            case R.id.iv_focus_topic:
                if (topicOpen) {
                    KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topicFocus", !topicFocusOpen);
                    refreshSettingViews();
                }
                break;

            // Toggles the financial flag; the removal toast appears only when switching it off.
            case R.id.iv_financial:
                if (financialOpen) {
                    ToastUtil.showLongToast(context, "移除成功,您可以在动态设置里恢复该动态显示");
                }
                KvUtils.putBoolean(context, "com.fendevik.myzallsteel.settingFinancial", !financialOpen);
                refreshSettingViews();
                break;

            default:
                break;
        }
    }

    /**
     * When topics are on, a popup asks whether to see only followed users or hide topics. When
     * topics are off, a click turns them back on with followed-only off.
     */
    public final void showTopicPopup() {
        if (topicOpen) {
            SelectPopUtil selectPopUtil = new SelectPopUtil(context);
            selectPopUtil.setListener(this::onTopicChoice);
            selectPopUtil.show("只看关注者动态", "不看话题动态");
        } else {
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topic", true);
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topicFocus", false);
            refreshSettingViews();
        }
    }

    /**
     * Option "0" keeps topics on and enables followed-only; "1" turns both off. Any other value
     * writes nothing but still refreshes the icons.
     */
    private void onTopicChoice(String position) {
        if (position.equals("0")) {
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topic", true);
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topicFocus", true);
        }
        if (position.equals("1")) {
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topic", false);
            KvUtils.putBoolean(context, "com.fendevik.myzallsteel.topicFocus", false);
            ToastUtil.showLongToast(context, "移除成功,您可以在动态设置里恢复该动态显示");
        }
        refreshSettingViews();
    }

    /**
     * Defaults apply when a key was never written: financial and topics start on, followed-only
     * starts off.
     */
    public final void refreshSettingViews() {
        financialOpen = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.settingFinancial", true);
        topicOpen = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.topic", true);
        topicFocusOpen = KvUtils.getBoolean(context, "com.fendevik.myzallsteel.topicFocus", false);
        if (financialOpen) {
            ivFinancial.setImageResource(R.drawable.ic_open);
        } else {
            ivFinancial.setImageResource(R.drawable.ic_close);
        }
        if (topicOpen) {
            ivTopic.setImageResource(R.drawable.ic_open);
        } else {
            ivTopic.setImageResource(R.drawable.ic_close);
        }
        if (topicFocusOpen) {
            ivFocusTopic.setImageResource(R.drawable.ic_open);
        } else {
            ivFocusTopic.setImageResource(R.drawable.ic_close);
        }
    }
}
