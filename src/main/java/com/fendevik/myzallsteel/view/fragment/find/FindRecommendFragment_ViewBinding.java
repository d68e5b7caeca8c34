/*
 * Fills FindRecommendFragment's view fields from the inflated root view and wires the
 * more-fast-news click to onViewClicked. unbind reverses both steps. unbind can succeed only once;
 * a second call throws.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.fendevik.myzallsteel.R;

public class FindRecommendFragment_ViewBinding implements Unbinder {
    /**
     * Set to null in unbind; a null value marks the binding as already released.
     */
    public FindRecommendFragment target;

    /**
     * Kept so unbind can remove its click listener.
     */
    public View viewMoreFastNews;

    @UiThread
    public FindRecommendFragment_ViewBinding(final FindRecommendFragment target, View source) {
        this.target = target;

        View view;
        target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tab_layout, "field 'slidingTabLayout'", SlidingTabLayout.class);
        target.newsVP = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'newsVP'", ViewPager.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.llIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'llIndicator'", LinearLayout.class);
        // R.id.viewPager holds the fast-news cards and R.id.viewpager above holds the news pages;
        // the two ids differ only in case.
        target.fastNewsVp = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'fastNewsVp'", ViewPager.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        target.rlHasFastNews = Utils.findRequiredViewAsType(source, R.id.rl_has_fast_news, "field 'rlHasFastNews'", RelativeLayout.class);
        target.rlNoFastNews = Utils.findRequiredViewAsType(source, R.id.rl_no_fast_news, "field 'rlNoFastNews'", RelativeLayout.class);
        // The more-fast-news view is not stored on the fragment; its clicks reach onViewClicked
        // through a debouncing listener that drops rapid repeat clicks.
        view = Utils.findRequiredView(source, R.id.tv_more_fast_news, "method 'onViewClicked'");
        viewMoreFastNews = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FindRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.slidingTabLayout = null;
        target.newsVP = null;
        target.banner = null;
        target.llIndicator = null;
        target.fastNewsVp = null;
        target.srlContent = null;
        target.rlHasFastNews = null;
        target.rlNoFastNews = null;

        viewMoreFastNews.setOnClickListener(null);
        viewMoreFastNews = null;
    }
}
