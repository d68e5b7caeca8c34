/*
 * Shows a service introduction with a count and two actions: a phone row that places a call, and
 * an apply button that opens one of three application screens. Which screen opens depends on the
 * type passed to newInstance, which initViews reads back into serviceType.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.main.ZServiceBtActivity;
import com.fendevik.myzallsteel.view.activity.main.ZServiceHrActivity;
import com.fendevik.myzallsteel.view.activity.main.ZServiceTgActivity;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

public class ZServiceFragment extends BaseFragment {
    @BindView(R.id.iv_introduce)
    public ImageView ivIntroduce;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.ll_count)
    public LinearLayout llCount;


    /**
     * Starts at 1 and is replaced in initViews by the type argument.
     */
    public int serviceType=1;


    public static ZServiceFragment newInstance(String title, int type) {
        ZServiceFragment fragment = new ZServiceFragment();
        Bundle bundle = new Bundle();
        fragment.setTag(title);
        bundle.putString("", title);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initAdapter() {

    }

    @Override
    public void initViews() {
        // If the type key is absent, getInt returns 0, which matches none of the apply branches.
        serviceType=getArguments().getInt("type");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListeners() {

    }

    /**
     * Writes the count as plain decimal text, so it needs tvCount to be bound already.
     */
    public void setCount(int count) {
        tvCount.setText(String.valueOf(count));
    }

    @OnClick({R.id.ll_phone, R.id.tv_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_phone:
                Tools.callPhone(mContext,"400-000-0000","");
                break;
            case R.id.tv_apply:
                // Types 1, 2 and 3 each open a different application activity; any other type
                // makes the apply button do nothing.
                if(serviceType==1) {
                    startActivity(new Intent(mContext, ZServiceTgActivity.class));
                }
                if(serviceType==2) {
                    startActivity(new Intent(mContext, ZServiceHrActivity.class));
                }
                if(serviceType==3) {
                    startActivity(new Intent(mContext, ZServiceBtActivity.class));
                }
                break;
        }
    }
}
