/*
 * Shows a static publish-result page whose right-hand "完成" action opens the user's
 * published-topics list and then closes this page.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

/**
 * 发表结果
 */
public class PublishResultActivity extends BaseActivity {

    @Override
    public String getPageTitle() {
        return "发表结果";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activty_publish_result;
    }

    @Override
    public void initListener() {
        showRightTextWithListener("完成", view -> openMyPublish(view));
    }

    /**
     * finish() removes this page, so going back from the published list does not return here.
     */
    private void openMyPublish(View view) {
        openActivity(MyPublishActivity.class);
        finish();
    }

    @Override
    public void loadData() {
        //暂无数据
    }

    @Override
    public void initView() {

    }
}
