package com.fendevik.myzallsteel.view.activity.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;

import com.fendevik.myzallsteel.R;

/**
 * 滑动返回BaseActivity
 */
public class MySwipeBackActivity extends AppCompatActivity implements BGASwipeBackHelper.Delegate{


    /**
     * Created in onCreate before super.onCreate runs. It is null before that.
     */
    public BGASwipeBackHelper mSwipeBackHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        initSwipeBack();
        super.onCreate(savedInstanceState);
    }

    //初始化滑动返回，在 super.onCreate(savedInstanceState) 之前调用
    public final void initSwipeBack() {
        mSwipeBackHelper = new BGASwipeBackHelper(this,this);

        mSwipeBackHelper.q(true);
        mSwipeBackHelper.m(true);
        mSwipeBackHelper.o(true);
        mSwipeBackHelper.p(R.drawable.bga_sbl_shadow);
        mSwipeBackHelper.l(true);
        mSwipeBackHelper.n(true);
        mSwipeBackHelper.r(0.3f);
        mSwipeBackHelper.k(false);

    }

    @Override
    public void y(float slideOffset) {

    }

    @Override
    public void onBackPressed() {
        // When j() is true the press ends here and c() is not called.
        if (mSwipeBackHelper.j()) {
            return;
        }

        mSwipeBackHelper.c();
    }

    @Override
    public boolean q() {
        return true;
    }

    @Override
    public void g() {
        mSwipeBackHelper.s();
    }

    @Override
    public void s() {

    }
}
