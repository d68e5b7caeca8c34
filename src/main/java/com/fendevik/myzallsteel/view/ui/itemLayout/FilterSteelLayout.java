/*
 * One filter group on a steel filtering screen: a breed name, a flow of selectable tag chips and a
 * more button. A set*Tags or setAllData call shows at most the first ten tags, keeps the full list
 * in allTags and shows the more button when there are more. selTags holds preselected values as a
 * comma-joined string; getSelTag merges the chips selected on screen with preselected values lying
 * past the first ten, and onViewClicked sends that, the full list and the group's position in its
 * parent to the more-tags screen. Chip clicks only notify tagClickListener.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.view.activity.main.FilterSteel3MoreActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FilterSteelLayout extends BaseLinearLayout {
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.ll_more)
    public LinearLayout llMore;
    @BindView(R.id.tf_tag)
    public TagFlowLayout tfTag;
    /**
     * Sent as the type extra when the more button opens the full tag screen.
     */
    public int type = 1;
    public OnTagClickListener tagClickListener;

    public FilterSteelLayout(Context context, OnTagClickListener tagClickListener, int type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_filter_breed, this, true);
        ButterKnife.bind(this);
        this.tagClickListener = tagClickListener;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    /**
     * The layout in container for the breed that a spec or material request carried as its extra,
     * or null when there is none (the breed was deselected before the reply came).
     */
    public static FilterSteelLayout findByBreed(ViewGroup container, BaseCheckData sentBreed) {
        // A null sentBreed fails the loop test at once and returns null. Every child of container
        // is cast, so it must hold only FilterSteelLayout views; a layout whose code is null never
        // matches.
        for (int i = 0; sentBreed != null && i < container.getChildCount(); i++) {
            FilterSteelLayout layout = (FilterSteelLayout) container.getChildAt(i);
            if (sentBreed.getCode().equals(layout.getCode()))
                return layout;
        }
        return null;
    }

    public String getName() {
        return name;
    }

    public String code, name;
    public List<String> allTags, displayTags;
    public String selTags = "";

    public String getSelTag() {
        // Starts from the chips selected among the visible tags, each followed by a comma; the
        // indexes refer to the current adapter.
        String selTags1 = "";
        for (Integer integer : tfTag.getSelectedList()) {
            selTags1 += tfTag.getAdapter().getItem(integer) + ",";
        }

        List<String> data = new ArrayList<>();
        // data holds the tags from index 10 on, which the chips cannot show; with ten or fewer
        // tags it stays empty.
        if (allTags != null && allTags.size() > 10) {
            data = new ArrayList<>(allTags.subList(10, allTags.size()));
        }
        //已选中但不在前10个展示标签中的
        if (!TextUtils.isEmpty(selTags)) {
            List<String> oldList = Arrays.asList(selTags.split(","));
            for (int i = 0; i < oldList.size(); i++) {
                if (data.contains(oldList.get(i))) {
                    selTags1 += oldList.get(i) + ",";
                }
            }
        }

        // For allTags A to L, chip B selected and selTags "K,C", the result is "B,K": C is among
        // the first ten so only its chip state counts, and the trailing comma is dropped.
        if (!TextUtils.isEmpty(selTags1)) {
            selTags1 = selTags1.substring(0, selTags1.length() - 1);
        }
        return selTags1;
    }

    /**
     * Must follow a set*Tags or setAllData call, which set displayTags and the adapter. Only
     * visible tags are marked; the whole string is kept so getSelTag can still return hidden ones.
     */
    public void setSelectedTags(String selTags) {
        this.selTags = selTags;
        if (!TextUtils.isEmpty(selTags)) {
            List<String> selTagList = Arrays.asList(selTags.split(","));
            Set<Integer> selected = new HashSet<>();
            for (int i = 0; i < displayTags.size(); i++) {
                if (selTagList.contains(displayTags.get(i))) {
                    selected.add(i);
                }
            }
            tfTag.getAdapter().setSelectedList(selected);
        } else {
            tfTag.getAdapter().setSelectedList(new HashSet<Integer>());
        }
    }

    public void setBreed(String code, String name) {
        setCode(code);
        setName(name);
        tvName.setText(name);
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMaterialTags(List<String> data, FilterCategoryData bean) {
        allTags = data;
        // The first ten are copied into a separate list; with ten or fewer, displayTags is the
        // caller's list itself.
        if (allTags != null && allTags.size() > 10) {
            displayTags = new ArrayList<>(allTags.subList(0, 10));
            llMore.setVisibility(VISIBLE);
        } else {
            displayTags = data;
            llMore.setVisibility(GONE);
        }

        TagAdapter<String> mAdapter = new TagAdapter<String>(displayTags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                tv.setText(o);
                return tv;
            }
        };
        tfTag.setOnTagClickListener(this::onMaterialTagClick);
        // Selection is set on the adapter before it is attached, so the chips are created already
        // checked. This local selTags hides the field only inside this block.
        if (bean != null && !TextUtils.isEmpty(bean.getMaterial())) {
            List<String> selTags = Arrays.asList(bean.getMaterial().split(","));
            Set<Integer> selected = new HashSet<>();
            for (int i = 0; i < displayTags.size(); i++) {
                if (selTags.contains(displayTags.get(i))) {
                    selected.add(i);
                }
            }
            mAdapter.setSelectedList(selected);
        }
        tfTag.setAdapter(mAdapter);
        if (bean != null && !TextUtils.isEmpty(bean.getMaterial())) {
            // Here selTags is the field again: each material value is appended with a comma and
            // the last comma removed, so from the initial empty string "A,B" stays "A,B" and
            // hidden preselected values reach getSelTag.
            for (String spe : Arrays.asList(bean.getMaterial().split(","))) {
                selTags += spe + ",";
            }
            if (!TextUtils.isEmpty(selTags)) {
                selTags = selTags.substring(0, selTags.length() - 1);
            }
        }
    }

    /**
     * Ignores which chip was hit; listeners read the result through getSelTag.
     */
    private boolean onMaterialTagClick(View view, int position, FlowLayout parent) {
        tagClickListener.onTagClick();
        return true;
    }

    /**
     * Same steps as setMaterialTags, with the spec values of bean as the preselection.
     */
    public void setSpecTags(List<String> data, FilterCategoryData bean) {
        allTags = data;
        if (allTags != null && allTags.size() > 10) {
            displayTags = new ArrayList<>(allTags.subList(0, 10));
            llMore.setVisibility(VISIBLE);
        } else {
            displayTags = data;
            llMore.setVisibility(GONE);
        }

        TagAdapter<String> mAdapter = new TagAdapter<String>(displayTags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                tv.setText(o);
                return tv;
            }
        };
        tfTag.setOnTagClickListener(this::onSpecTagClick);
        if (bean != null && !TextUtils.isEmpty(bean.getSpec())) {
            List<String> selTags = Arrays.asList(bean.getSpec().split(","));
            Set<Integer> selected = new HashSet<>();
            for (int i = 0; i < displayTags.size(); i++) {
                if (selTags.contains(displayTags.get(i))) {
                    selected.add(i);
                }
            }
            mAdapter.setSelectedList(selected);
        }
        tfTag.setAdapter(mAdapter);

        if (bean != null && !TextUtils.isEmpty(bean.getSpec())) {
            for (String spe : Arrays.asList(bean.getSpec().split(","))) {
                selTags += spe + ",";
            }
            if (!TextUtils.isEmpty(selTags)) {
                selTags = selTags.substring(0, selTags.length() - 1);
            }
        }
    }

    private boolean onSpecTagClick(View view, int position, FlowLayout parent) {
        tagClickListener.onTagClick();
        return true;
    }

    @OnClick({R.id.ll_more})
    public void onViewClicked() {
        // Position among the parent's children, sent so the more screen can tell which group
        // opened it; the parent must be a ViewGroup.
        int index = ((ViewGroup) getParent()).indexOfChild(this);
        LogUtils.log("当前下标--" + index);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("index", index);
        bundle.putString("breedName", getName());
        // The cast needs allTags to be an ArrayList or null, since the set methods store the list
        // as given.
        bundle.putStringArrayList("data", (ArrayList<String>) allTags);
        bundle.putString("selTags", getSelTag());
        startActivity(FilterSteel3MoreActivity.class, bundle);
    }

    /**
     * Like setSpecTags without a bean: nothing is preselected and selTags is left as it is.
     */
    public void setAllData(List<String> data) {
        allTags = data;
        if (allTags != null && allTags.size() > 10) {
            displayTags = new ArrayList<>(allTags.subList(0, 10));
            llMore.setVisibility(VISIBLE);
        } else {
            displayTags = data;
            llMore.setVisibility(GONE);
        }

        TagAdapter<String> mAdapter = new TagAdapter<String>(displayTags) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                tv.setText(o);
                return tv;
            }
        };
        tfTag.setOnTagClickListener(this::onAllTagClick);
        tfTag.setAdapter(mAdapter);
    }

    private boolean onAllTagClick(View view, int position, FlowLayout parent) {
        tagClickListener.onTagClick();
        return true;
    }

    public interface OnTagClickListener {
        void onTagClick();
    }
}
