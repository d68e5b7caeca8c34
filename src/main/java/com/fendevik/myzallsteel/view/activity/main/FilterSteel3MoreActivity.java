/*
 * Shows a window of spec or material tags as selectable chips, preselects those named in an
 * incoming comma-separated string, and sends the chosen set back over EventBus. readExtras fills
 * the fields from the bundle, initListener sizes the window, and loadData builds the tag adapter
 * from dataList and selectedTags. Close and ok both confirm; confirm and reset build a
 * FilterSteelMore carrying type and index, post it under one of two tags depending on whether
 * FilterSteel3ShopDetailActivity is open, and then finish.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.FilterSteelMore;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * 钢厂筛选 - 规格+材质-更多
 */
public class FilterSteel3MoreActivity extends BaseActivity {

    // ---------------------------------- 控件 ---------------------------------
    @BindView(R.id.ll_close) public LinearLayout llClose;
    @BindView(R.id.tv_child_title) public TextView tvChildTitle;
    @BindView(R.id.rl_head) public RelativeLayout rlHead;
    @BindView(R.id.tv_breed_name) public TextView tvBreedName;
    @BindView(R.id.tf_tag) public TagFlowLayout tfTag;
    @BindView(R.id.tv_reset) public TextView tvReset;
    @BindView(R.id.tv_ok) public TextView tvOk;
    @BindView(R.id.ll_bottom) public LinearLayout llBottom;
    // ---------------------------------- 变量 ---------------------------------
    public int index = 0;
    public int type = 1; // 1-规格，其他-材质
    /**
     * Comma-separated tag texts from the caller; loadData matches them against dataList to decide
     * which chips start selected.
     */
    public String selectedTags = "";
    public String breedName = "";
    public ArrayList<String> dataList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_steel3_more;
    }

    @Override
    public void initView() {}

    @Override
    public void readExtras(Bundle bundle) {
        this.type = bundle.getInt("type");
        this.index = bundle.getInt("index");
        // loadData reads dataList.size() whenever selectedTags is non-empty, so a bundle without a
        // "data" list fails there.
        this.dataList = bundle.getStringArrayList("data");
        this.selectedTags = bundle.getString("selTags");
        this.breedName = bundle.getString("breedName");
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        // Tapping outside the window finishes the activity without posting anything, because only
        // confirmSelection and resetSelection post.
        this.setFinishOnTouchOutside(true);
        // 底部弹出，高度为屏幕的80%
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.BOTTOM;
        // Anchors the window to the bottom at full display width and 80% of display height; for
        // example, a 1920-pixel-tall display gives 1536. A dimAmount of 0.5 half-darkens the
        // screen behind it.
        attributes.height = (int) (defaultDisplay.getHeight() * 0.8);
        attributes.width = defaultDisplay.getWidth() * 1;
        attributes.alpha = 1.0f;
        attributes.dimAmount = 0.5f;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void loadData() {
        if (type == 1) {
            tvChildTitle.setText("规格");
        } else {
            tvChildTitle.setText("材质");
        }
        tvBreedName.setText(this.breedName);
        TagAdapter<String> tagAdapter = new TagAdapter<String>(dataList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context)
                        .inflate(R.layout.layout_filter_steel_text, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // Maps each preselected text to its position in dataList. For example, "B,D" with dataList
        // [A,B,C,D] marks positions 1 and 3. Texts not found in dataList are ignored, and a text
        // that appears twice in dataList marks both positions.
        if (!TextUtils.isEmpty(selectedTags)) {
            List<String> list = Arrays.asList(selectedTags.split(","));
            Set<Integer> sel = new HashSet<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (list.contains(dataList.get(i))) {
                    sel.add(i);
                }
            }
            tagAdapter.setSelectedList(sel);
        }
        tfTag.setAdapter(tagAdapter);
        tfTag.setOnTagClickListener((view, i, flowLayout) -> onTagClick(view, i, flowLayout));
    }

    public boolean toastShown = false;
    /**
     * Below 10 selected chips, it clears toastShown and returns true. At 10 or more, it returns
     * false and shows the limit toast only if toastShown was already set by the previous
     * over-limit click; it then sets toastShown.
     */
    private boolean onTagClick(View view, int i, FlowLayout flowLayout) {
        Set<Integer> selList = tfTag.getSelectedList();
        if (selList.size() < 10) {
            toastShown =false;
            return true;
        }
        if (toastShown) {
            ToastUtil.showShortToast(context,"最多选择10个");
        }
        toastShown = true;
        return false;
    }

    /**
     * 系统回调
     */
    @Override
    public void beforeCreate() {
        // Hides the status bar for this window and paints white behind the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    @OnClick({R.id.ll_close, R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The close id falls through to the ok branch, so closing also posts the current
            // selection instead of discarding it.
            case R.id.ll_close:// 关闭
            case R.id.tv_ok:// 确定
                confirmSelection();
                break;
            case R.id.tv_reset:// 重置
                resetSelection();
                break;
        }
    }

    /**
     * 获取选中的标签，以逗号分隔
     */
    public String getSelectedTags() {
        String selTags = "";
        // 获取选中的标签
        Set<Integer> selList = tfTag.getSelectedList();
        // Item order in the result follows the iteration order of the selected-position set.
        Iterator<Integer> iterator = selList.iterator();
        while (iterator.hasNext()) {
            // Example: selected positions {0,2} over items [A,B,C] produce "A,C," here, which
            // becomes "A,C" after the trim.
            selTags += tfTag.getAdapter().getItem(iterator.next()) + ",";
        }
        // Drops the trailing comma added by the loop. With nothing selected the string stays empty
        // and substring is skipped.
        if (!TextUtils.isEmpty(selTags)) {
            selTags = selTags.substring(0, selTags.length() - 1);
        }
        return selTags;
    }

    /**
     * 确定
     */
    public final void confirmSelection() {
        FilterSteelMore msg = new FilterSteelMore();
        msg.setType(type);
        msg.setIndex(index);
        msg.setSelTags(getSelectedTags());
        // The result of this lookup picks which of the two EventBus tags receives the message;
        // resetSelection makes the same choice.
        if (MyApplication.findActivity(FilterSteel3ShopDetailActivity.class) != null) {
            // 当前钢厂详情显示
            EventBus.getDefault().post(msg,"filterSteel3MoreShopDetailRefresh");
        } else {
            EventBus.getDefault().post(msg,"filterSteel3MoreRefresh");
        }
        finish();
    }

    /**
     * 重置
     */
    public final void resetSelection() {
        // Clears every chip and posts an empty selTags, so a reset reaches the receiver as an
        // empty selection; the window then closes like a confirm.
        tfTag.getAdapter().setSelectedList(new HashSet<>());
        FilterSteelMore msg = new FilterSteelMore();
        msg.setType(type);
        msg.setIndex(index);
        msg.setSelTags("");
        if (MyApplication.findActivity(FilterSteel3ShopDetailActivity.class) != null) {
            // 当前钢厂详情显示
            EventBus.getDefault().post(msg,"filterSteel3MoreShopDetailRefresh");
        } else {
            EventBus.getDefault().post(msg,"filterSteel3MoreRefresh");
        }
        finish();
    }

    @Override
    public String getPageTitle() {
        return "";
    }
}
