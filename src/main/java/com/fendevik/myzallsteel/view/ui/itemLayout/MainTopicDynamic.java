/*
 * A home-screen card that shows recent topics two at a time in a ViewFlipper, which scrolls like a
 * marquee, with an empty tip until data arrives. Each setData call builds a new flipper from the
 * list, packing pairs of topics into MainTopicMarqueeView pages. The owner can halt scrolling with
 * stopFlipping and toggle a red-dot indicator with setRedPoint. Clicking the friend row hands
 * opening MyPublishActivity to launchAction.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.IndexDynamicData;
import com.fendevik.myzallsteel.view.activity.find.MyPublishActivity;

import java.util.List;

public class MainTopicDynamic extends BaseLinearLayout {
    @BindView(R.id.iv_red_point)
    public ImageView ivRedPoint;
    @BindView(R.id.ll_friend)
    public RelativeLayout llFriend;
    @BindView(R.id.rl_topic_head)
    public RelativeLayout rlTopicHead;
    @BindView(R.id.ll_flipper)
    public LinearLayout llFlipper;
    @BindView(R.id.tv_empty_tips)
    public TextView tvEmptyTips;

    /**
     * Replaced on every setData call and null before the first one; stopFlipping checks for that
     * null.
     */
    public ViewFlipper flipper;

    public MainTopicDynamic(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_main_topic, this, true);
        ButterKnife.bind(this);
        showEmptyState();
    }

    /**
     * 没有数据
     */
    public void showEmptyState() {
        // Hides the flipper's container, but does not stop or release the current flipper.
        llFlipper.setVisibility(View.GONE);
        tvEmptyTips.setVisibility(View.VISIBLE);
        ivRedPoint.setVisibility(View.GONE);
    }

    /**
     * 停止滚动
     */
    public void stopFlipping() {
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    /**
     * 发布点击
     */
    @OnClick(R.id.ll_friend)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_friend:
                // The single bound id opens the publish screen through launchAction; other ids are
                // ignored.
                launchAction(context, () -> openPublish());
                break;
        }
    }

    public void setData(List<IndexDynamicData.DataEntity.TopicResultEntity.ListEntity> list) {
        tvEmptyTips.setVisibility(View.GONE);
        llFlipper.setVisibility(View.VISIBLE);
        // Clearing the container first means repeated setData calls do not stack flippers. The old
        // flipper is dropped without being stopped here.
        llFlipper.removeAllViews();
        flipper = new ViewFlipper(context);
        flipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_marquee_in));
        flipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_marquee_out));
        // Each page stays on screen for 5000 ms.
        flipper.setFlipInterval(5000);
        // Packs the items into pairs. For 5 items, list.size() / 2 is 2, so the loop makes pages
        // (0,1) and (2,3). The integer division leaves the last item for the odd-length step
        // below.
        for (int i = 0; i < list.size() / 2; i++) {
            flipper.addView(new MainTopicMarqueeView(context, list.get(i * 2), list.get(i * 2 + 1)));
        }
        // 如果长度为奇数,需要单独处理
        if (list.size() % 2 > 0) {
            // For 5 items this adds page (4, null), and MainTopicMarqueeView hides its empty
            // second slot.
            flipper.addView(new MainTopicMarqueeView(context, list.get(list.size() - 1), null));
        }
        // Scrolls only when there are more than two items, i.e. at least two pages: 3 items give 2
        // pages and scroll, while 2 items give one static page. An empty list adds no pages, yet
        // the empty tip stays hidden.
        if (list.size() > 2) {
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
        llFlipper.addView(flipper);
    }

    /**
     * Shows the red dot when hasCallBack is true and removes it from layout (GONE) otherwise.
     */
    public void setRedPoint(boolean hasCallBack) {
        if (hasCallBack) {
            ivRedPoint.setVisibility(VISIBLE);
        } else {
            ivRedPoint.setVisibility(GONE);
        }
    }

    private void openPublish() {
        startActivity(MyPublishActivity.class);
    }
}
