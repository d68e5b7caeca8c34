/*
 * Binds the detail screen's views from its layout into the activity's fields and wires four click
 * targets to onViewClicked through debouncing listeners. The constructor does all the lookups at
 * once, and unbind must be called at most once: it clears the fields and detaches the listeners,
 * and a second call throws.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

/**
 * 资讯详情界面的控件绑定
 */
public class ZNewsDetailActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; its null value marks the bindings as already released.
     */
    public ZNewsDetailActivity activity;
    /**
     * The four clickable views are kept so that unbind can remove their listeners.
     */
    public View writeCommentView;
    public View collectView;
    public View backView;
    public View shareView;

    @UiThread
    public ZNewsDetailActivity_ViewBinding(ZNewsDetailActivity target, View source) {
        activity = target;
        target.layoutTitleText = Utils.findRequiredViewAsType(source, R.id.layout_title_text, "field 'layoutTitleText'", TextView.class);
        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
        View view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
        target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
        writeCommentView = view;
        // Debounced, so a rapid second tap is ignored rather than opening the comment dialog
        // twice.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlWriteComment = Utils.findRequiredViewAsType(source, R.id.rl_write_comment, "field 'rlWriteComment'", RelativeLayout.class);
        target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
        target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
        View view1 = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
        target.llCollect = Utils.castView(view1, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
        collectView = view1;
        view1.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_Bar, "field 'progressBar'", ProgressBar.class);
        // The back and share views are bound only for their click handlers, so they get no
        // activity field.
        backView = Utils.findRequiredView(source, R.id.title_back, "method 'onViewClicked'");
        backView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        shareView = Utils.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
        shareView.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // The null check guards against a second unbind. Header views created in code, such as the
        // web view and praise icon, are not touched here.
        ZNewsDetailActivity target = activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        activity = null;
        target.layoutTitleText = null;
        target.rvContent = null;
        target.srlContent = null;
        target.tvWriteComment = null;
        target.rlWriteComment = null;
        target.ivCollect = null;
        target.tvCollect = null;
        target.llCollect = null;
        target.progressBar = null;
        // Detaching the listeners stops late clicks from calling onViewClicked on an activity
        // whose fields are already null.
        writeCommentView.setOnClickListener(null);
        writeCommentView = null;
        collectView.setOnClickListener(null);
        collectView = null;
        backView.setOnClickListener(null);
        backView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
