/*
 * Binds HomeAreaActivity's views by id, sends taps on the close icon and the search bar to its
 * onViewClicked, and in unbind clears those fields and detaches the listeners.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.ui.sidebar.WaveSideBarView;

/**
 * @Description 类描述：HomeAreaActivity界面视图绑定
 */
public class HomeAreaActivity_ViewBinding implements Unbinder {
    public HomeAreaActivity target;

    /**
     * The close and search views are kept here so that unbind can take their click listeners off
     * after the target fields are nulled.
     */
    public View ivCloseView;
    public View rlSearchView;

    @UiThread
    public HomeAreaActivity_ViewBinding(HomeAreaActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing; castView then checks the type and reports
        // the field name if the cast fails.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener drops rapid repeat taps. Both views call the same
        // onViewClicked, which tells them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
        target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
        rlSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.sideView = Utils.findRequiredViewAsType(source, R.id.side_view, "field 'sideView'", WaveSideBarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeAreaActivity target = this.target;
        // Unbinding twice throws, because target is set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivClose = null;
        target.rlSearch = null;
        target.rlHead = null;
        target.tvCurrentCity = null;
        target.rvContent = null;
        target.sideView = null;

        // Taking the listeners off stops later taps from calling into a target whose views are now
        // null.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        rlSearchView.setOnClickListener(null);
        rlSearchView = null;
    }
}
