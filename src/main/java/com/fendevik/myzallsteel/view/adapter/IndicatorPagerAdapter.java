/*
 * Pages through a fixed list of prepared views. The pager adds each page when needed and removes
 * it when destroyed. Tapping the last page opens the buyer home screen and calls
 * MyApplication.finishFirstOfClass for SplashActivity.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.view.activity.SplashActivity;
import com.fendevik.myzallsteel.view.activity.buyer.main.BuyerHomeActivity;

import java.util.List;

public class IndicatorPagerAdapter extends PagerAdapter {
    public List<View> views;
    public Context context;

    public IndicatorPagerAdapter(Context context, List<View> views) {
        this.context = context;
        this.views = views;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object is the view itself, so identity comparison matches what instantiateItem
        // returns.
        return view == object;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only View objects are removed from the container.
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Index 0 places the page before the container's existing children.
        container.addView(views.get(position), 0);
        // Only the last page gets the click listener; with 3 views that is position 2.
        if (position == (views.size() - 1)) {
            views.get(position).setOnClickListener(v -> startBuyerHome(v));
        }
        return views.get(position);
    }

    private void startBuyerHome(View v) {
        // Starts BuyerHomeActivity from the stored context, then requests the SplashActivity
        // finish.
        context.startActivity(new Intent(context, BuyerHomeActivity.class));
        MyApplication.finishFirstOfClass(SplashActivity.class);
    }

}
