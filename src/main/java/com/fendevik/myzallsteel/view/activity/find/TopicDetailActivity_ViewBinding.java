/*
 * Looks up each of TopicDetailActivity's annotated views by id in the given root and assigns it to
 * the matching field. Butterknife's Utils fails when a required view is absent or has the wrong
 * type. Four of the views, the back, more, write-comment and favourite views, get a debounced
 * click listener that forwards to onViewClicked, and they are also kept in their own fields.
 * unbind later uses those fields to detach the listeners and nulls every bound field, and it can
 * run only once.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class TopicDetailActivity_ViewBinding implements Unbinder {
  public TopicDetailActivity target;

  public View viewSource;

  public View viewSource1;

  public View viewSource2;

  public View viewSource3;

  @UiThread
  public TopicDetailActivity_ViewBinding(final TopicDetailActivity target, View source) {
    this.target = target;

    // One temporary view is reused for each lookup that also needs a click listener: it is cast
    // into the field and then remembered in a viewSource field.
    View view;
    view = Utils.findRequiredView(source, R.id.title_back, "field 'titleBack' and method 'onViewClicked'");
    target.titleBack = Utils.castView(view, R.id.title_back, "field 'titleBack'", Button.class);
    viewSource = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on back or favourite
    // triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_comment_report, "field 'ivCommentReport' and method 'onViewClicked'");
    target.ivCommentReport = Utils.castView(view, R.id.iv_comment_report, "field 'ivCommentReport'", ImageView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are found and cast in one step, and nothing is kept for them
    // to clean up.
    target.layoutTitleText = Utils.findRequiredViewAsType(source, R.id.layout_title_text, "field 'layoutTitleText'", TextView.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_write_comment, "field 'tvWriteComment' and method 'onViewClicked'");
    target.tvWriteComment = Utils.castView(view, R.id.tv_write_comment, "field 'tvWriteComment'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlWriteComment = Utils.findRequiredViewAsType(source, R.id.rl_write_comment, "field 'rlWriteComment'", RelativeLayout.class);
    target.ivCollect = Utils.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_collect, "field 'llCollect' and method 'onViewClicked'");
    target.llCollect = Utils.castView(view, R.id.ll_collect, "field 'llCollect'", LinearLayout.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicDetailActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBack = null;
    target.ivCommentReport = null;
    target.layoutTitleText = null;
    target.rvContent = null;
    target.srlContent = null;
    target.tvWriteComment = null;
    target.rlWriteComment = null;
    target.ivCollect = null;
    target.tvCollect = null;
    target.llCollect = null;

    // The click listeners are removed from the remembered views, because they close over the
    // activity and would otherwise keep it reachable.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
  }
}
