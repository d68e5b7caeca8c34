/*
 * Sets up a left-edge swipe-back gesture through BGASwipeBackHelper, which is created and
 * configured before super.onCreate runs and then calls back into this activity as its delegate.
 * Back presses are swallowed while a swipe is in progress and otherwise passed to the helper's
 * backward(); a completed swipe calls swipeBackward().
 */
package com.fendevik.myzallsteel.view.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.fendevik.myzallsteel.R;

/**
 * 滑动返回BaseActivity
 */
public class MySwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate{


    public BGASwipeBackHelper mSwipeBackHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    //初始化滑动返回，在 super.onCreate(savedInstanceState) 之前调用
    public final void initSwipeBack() {
        mSwipeBackHelper = new BGASwipeBackHelper(this,this);

        // Shadow drawing, its alpha fade and the left-edge-only tracking are all turned on here.
        mSwipeBackHelper.setSwipeBackEnable(true);
        mSwipeBackHelper.setIsOnlyTrackingLeftEdge(true);
        mSwipeBackHelper.setIsWeChatStyle(true);
        mSwipeBackHelper.setShadowResId(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.setIsNeedShowShadow(true);
        mSwipeBackHelper.setIsShadowAlphaGradient(true);
        mSwipeBackHelper.setSwipeBackThreshold(0.3f);
        mSwipeBackHelper.setIsNavigationBarOverlap(false);

    }

    @Override
    public void onSwipeBackLayoutSlide(float slideOffset) {

    }

    @Override
    public void onBackPressed() {
        // While a swipe is sliding the press ends here and backward() is not called.
        if (mSwipeBackHelper.isSliding()) {
            return;
        }

        mSwipeBackHelper.backward();
    }

    @Override
    public boolean isSupportSwipeBack() {
        // Always true, so swipe-back stays enabled for every subclass that does not override it.
        return true;
    }

    @Override
    public void onSwipeBackLayoutExecuted() {
        // A completed swipe closes the page through the helper instead of calling finish directly.
        mSwipeBackHelper.swipeBackward();
    }

    @Override
    public void onSwipeBackLayoutCancel() {

    }
}
