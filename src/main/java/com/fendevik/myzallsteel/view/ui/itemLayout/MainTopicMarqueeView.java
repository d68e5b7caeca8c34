/*
 * One page of the topic marquee, showing up to two topics in a first and a second slot. The
 * constructor stores both entities, inflates and binds the layout, then calls bindData to fill
 * each slot. A null entity leaves its slot INVISIBLE, which keeps its space so a lone topic stays
 * in the same position. Tapping a filled slot starts TopicDetailActivity with that topic's id
 * under "id".
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.view.activity.find.TopicDetailActivity;

public class MainTopicMarqueeView extends LinearLayout {
    @BindView(R.id.iv_first_head)
    public ImageView ivFirstHead;
    @BindView(R.id.tv_first_name)
    public TextView tvFirstName;
    @BindView(R.id.tv_first_time)
    public TextView tvFirstTime;
    @BindView(R.id.tv_first_title)
    public TextView tvFirstTitle;
    @BindView(R.id.tv_first_agree)
    public TextView tvFirstAgree;
    @BindView(R.id.tv_first_comment)
    public TextView tvFirstComment;
    @BindView(R.id.ll_first)
    public LinearLayout llFirst;
    @BindView(R.id.iv_second_head)
    public ImageView ivSecondHead;
    @BindView(R.id.tv_second_name)
    public TextView tvSecondName;
    @BindView(R.id.tv_second_time)
    public TextView tvSecondTime;
    @BindView(R.id.tv_second_title)
    public TextView tvSecondTitle;
    @BindView(R.id.tv_second_agree)
    public TextView tvSecondAgree;
    @BindView(R.id.tv_second_comment)
    public TextView tvSecondComment;
    @BindView(R.id.ll_second)
    public LinearLayout llSecond;

    /**
     * Either topic may be null. MainTopicDynamic passes null as secondTopic for the last item of
     * an odd-length list.
     */
    public IndexDynamicData.DataEntity.TopicResultEntity.ListEntity firstTopic;
    public IndexDynamicData.DataEntity.TopicResultEntity.ListEntity secondTopic;
    /**
     * Used for image loading and for starting the detail activity.
     */
    public Context context;

    public MainTopicMarqueeView(Context context, IndexDynamicData.DataEntity.TopicResultEntity.ListEntity firstTopic, IndexDynamicData.DataEntity.TopicResultEntity.ListEntity secondTopic) {
        super(context);
        this.context = context;
        // The topics must be stored before bindData runs, and bindData must come after
        // ButterKnife.bind(this), since the view fields are null until the layout is bound.
        this.firstTopic = firstTopic;
        this.secondTopic = secondTopic;
        LayoutInflater.from(context).inflate(R.layout.layout_main_topic_view, this, true);
        ButterKnife.bind(this);
        bindData();
    }

    /**
     * Declared final because the constructor calls it; a subclass override would otherwise run
     * before that subclass's own fields are initialised.
     */
    public final void bindData() {
        if (firstTopic != null) {
            // The portrait path is appended to a fixed host prefix. The default head image is used
            // as the placeholder and on load error.
            GlideLoader.loadCircleImageWithError(context, ivFirstHead, "http://mfs.files.example/" + firstTopic.getCreatorPortrait(), R.mipmap.mine_head_default, R.mipmap.mine_head_default);
            tvFirstName.setText(firstTopic.getCreator());
            tvFirstTime.setText(DateUtils.formatTime(firstTopic.getCreateTime(), "yyyy-MM-dd HH:mm"));
            // The title gets a leading "#", and the counts get unit text, e.g. 12 agrees shows as
            // "12赞同".
            tvFirstTitle.setText("#" + firstTopic.getTitile());
            tvFirstAgree.setText(firstTopic.getGoodsNum() + "赞同");
            tvFirstComment.setText(firstTopic.getCommentNum() + "评论");
        } else {
            // INVISIBLE rather than GONE keeps the empty slot's space, so the first slot's absence
            // does not shift the second.
            llFirst.setVisibility(INVISIBLE);
        }
        if (secondTopic != null) {
            GlideLoader.loadCircleImageWithError(context, ivSecondHead, "http://mfs.files.example/" + secondTopic.getCreatorPortrait(), R.mipmap.mine_head_default, R.mipmap.mine_head_default);
            tvSecondName.setText(secondTopic.getCreator());
            tvSecondTime.setText(DateUtils.formatTime(secondTopic.getCreateTime(), "yyyy-MM-dd HH:mm"));
            tvSecondTitle.setText("#" + secondTopic.getTitile());
            tvSecondAgree.setText(secondTopic.getGoodsNum() + "赞同");
            tvSecondComment.setText(secondTopic.getCommentNum() + "评论");
        } else {
            // The same rule applies to the second slot, which is the case used for the (last,
            // null) page of an odd-length list.
            llSecond.setVisibility(INVISIBLE);
        }
    }

    @OnClick({R.id.ll_first, R.id.ll_second})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_first:
                // Only a slot with a topic opens the detail screen. The id is sent as a long under
                // "id", matching what bindData displayed.
                if (firstTopic != null) {
                    Intent toDetail = new Intent(context, TopicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", firstTopic.getId());
                    toDetail.putExtras(bundle);
                    context.startActivity(toDetail);
                }
                break;
            case R.id.ll_second:
                // The second slot follows the same rule; a click on an empty second slot does
                // nothing.
                if (secondTopic != null) {
                    Intent toDetail = new Intent(context, TopicDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putLong("id", secondTopic.getId());
                    toDetail.putExtras(bundle);
                    context.startActivity(toDetail);
                }
                break;
        }
    }
}
