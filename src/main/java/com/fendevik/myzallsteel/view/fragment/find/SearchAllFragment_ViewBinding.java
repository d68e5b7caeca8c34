/*
 * Fills each @BindView field of a SearchAllFragment from the inflated layout by id, and clears all
 * of them in unbind. No click listeners are attached here. The fragment sets its own listeners on
 * the rows it inflates and on the more panels, so unbind only drops view references.
 */
package com.fendevik.myzallsteel.view.fragment.find;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.fendevik.myzallsteel.R;

public class SearchAllFragment_ViewBinding implements Unbinder {
  public SearchAllFragment target;

  @UiThread
  public SearchAllFragment_ViewBinding(SearchAllFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when an id is missing or its view
    // has another type. A layout change that drops or retypes one of these ids therefore fails at
    // binding time instead of leaving a null field.
    target.llFastNewsContent = Utils.findRequiredViewAsType(source, R.id.ll_fast_news_content, "field 'llFastNewsContent'", LinearLayout.class);
    target.tvFastNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_fast_news_count, "field 'tvFastNewsCount'", TextView.class);
    target.llFastNewsMore = Utils.findRequiredViewAsType(source, R.id.ll_fast_news_more, "field 'llFastNewsMore'", LinearLayout.class);
    target.llFastNews = Utils.findRequiredViewAsType(source, R.id.ll_fast_news, "field 'llFastNews'", LinearLayout.class);
    target.llNewsContent = Utils.findRequiredViewAsType(source, R.id.ll_news_content, "field 'llNewsContent'", LinearLayout.class);
    target.tvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'tvNewsCount'", TextView.class);
    target.llNewsMore = Utils.findRequiredViewAsType(source, R.id.ll_news_more, "field 'llNewsMore'", LinearLayout.class);
    target.llNews = Utils.findRequiredViewAsType(source, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    target.llTopicContent = Utils.findRequiredViewAsType(source, R.id.ll_topic_content, "field 'llTopicContent'", LinearLayout.class);
    target.tvTopicCount = Utils.findRequiredViewAsType(source, R.id.tv_topic_count, "field 'tvTopicCount'", TextView.class);
    target.llTopicMore = Utils.findRequiredViewAsType(source, R.id.ll_topic_more, "field 'llTopicMore'", LinearLayout.class);
    target.llTopic = Utils.findRequiredViewAsType(source, R.id.ll_topic, "field 'llTopic'", LinearLayout.class);
    target.srlContent = Utils.findRequiredViewAsType(source, R.id.srl_content, "field 'srlContent'", SmartRefreshLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAllFragment target = this.target;
    // A second unbind on the same instance throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the references means the fragment no longer holds the views once they are unbound.
    target.llFastNewsContent = null;
    target.tvFastNewsCount = null;
    target.llFastNewsMore = null;
    target.llFastNews = null;
    target.llNewsContent = null;
    target.tvNewsCount = null;
    target.llNewsMore = null;
    target.llNews = null;
    target.llTopicContent = null;
    target.tvTopicCount = null;
    target.llTopicMore = null;
    target.llTopic = null;
    target.srlContent = null;
    target.llEmpty = null;
  }
}
