/*
 * Screen with one share button that opens a share dialog preset with a title, text and link.
 */
package com.fendevik.myzallsteel.view.activity.user;

import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyShareDialog;

public class ShareAppActivity extends BaseActivity {

    /**
     * Created on first use and reused on later taps.
     */
    public MyShareDialog shareDialog = null;

    @Override
    public String getPageTitle() {
        return "分享";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_app;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {

    }

    @OnClick(R.id.tv_share)
    public void onViewClicked() {
        showShareDialog();
    }

    public final void showShareDialog() {
        if (null == shareDialog) {
            shareDialog = new MyShareDialog(context);
        }
        // Title, text and link are set again on every call, so the reused dialog always shows
        // these values.
        shareDialog.setShareTitle("【示例APP】这里有黑色领域大咖交流社区！");
        shareDialog.setShareText("非常好用的钢铁供应链平台，你也来用用吧。");
        shareDialog.setShareUrl("https://mobile.app.example/#/undertake");
        shareDialog.show();
    }

}
