package com.fendevik.myzallsteel.view.fragment.find;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class FindCircleFragment_ViewBinding implements Unbinder {
  public FindCircleFragment target;

  public View viewIvPublishTopic;

  @UiThread
  public FindCircleFragment_ViewBinding(final FindCircleFragment target, View source) {
    this.target = target;

    View view;
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_publish_topic, "field 'ivPublishTopic' and method 'onViewClicked'");
    target.ivPublishTopic = Utils.castView(view, R.id.iv_publish_topic, "field 'ivPublishTopic'", ImageView.class);
    viewIvPublishTopic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCircleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContent = null;
    target.srlContent = null;
    target.ivPublishTopic = null;

    viewIvPublishTopic.setOnClickListener(null);
    viewIvPublishTopic = null;
  }
}
