/*
 * Builds three tag groups in a bottom sheet: discount, weight and price. Only price taps change
 * state, through selectedPrice; discount and weight tags just toast labels. selectedPrice is
 * seeded from the "filterPriceData" extra, preselects a matching price tag, is replaced or cleared
 * by price taps, and is read when OK is pressed. initTags needs both the bound views and the value
 * from readExtras, so it runs from initListener.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FilterPriceData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * Bottom-anchored filter panel. Only the price range is sent back: OK posts selectedPrice under
 * "filterPriceRange", and reset, or OK with no price selected, posts an empty string under
 * "filterPriceRangeReset".
 */
public class FilterPreferenceActivity extends BaseActivity {
    /**
     * Null when no extra was passed or after the selected price tag is tapped off. Otherwise it is
     * either the passed-in object or an element of the local price list.
     */
    public FilterPriceData selectedPrice;

    @BindView(R.id.tv_sort_type)
    public TextView tvSortType;
    @BindView(R.id.tv_discount)
    public TextView tvDiscount;
    @BindView(R.id.tf_discount)
    public TagFlowLayout tfDiscount;
    @BindView(R.id.tv_weight_region)
    public TextView tvWeightRegion;
    @BindView(R.id.tf_weight)
    public TagFlowLayout tfWeight;
    @BindView(R.id.tv_price_region)
    public TextView tvPriceRegion;
    @BindView(R.id.tf_price)
    public TagFlowLayout tfPrice;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_preference;
    }

    @Override
    public void readExtras(Bundle bundle) {
        // getSerializable yields null when the key is absent, which leaves no price tag
        // preselected.
        selectedPrice = (FilterPriceData) bundle.getSerializable("filterPriceData");
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        hideHeadLayout();
        setFinishOnTouchOutside(true);

        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.BOTTOM;
        p.height = (int) (d.getHeight() * 0.8); // 高度设置为屏幕的0.8
        p.width = d.getWidth() * 1; // 宽度设置为屏幕宽度
        p.alpha = 1.0f;      // 设置本身透明度
        p.dimAmount = 0.5f;      // 设置黑暗度
        getWindow().setAttributes(p);     //设置生效

        // Tags are built after the window attributes are applied, so this comes last in setup.
        initTags();
    }

    @Override
    public void finish() {
        super.finish();
        //定义动画切换
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom);
    }

    /**
     * The set holds the selected tag indices. Each one is shown as its own toast, so an empty set,
     * where every tag is deselected, shows nothing.
     */
    private void showSelectedTags(List<String> list, Set set) {
        Iterator iterator = set.iterator();

        while (iterator.hasNext()) {
            Integer index = (Integer) iterator.next();
            ToastUtil.showShortToast(context, "选中了" + list.get(index));
        }
    }

    /**
     * Both ids reach this method through the debounced listeners set up in the binding class.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // This posts the selected price, or the one passed in if none was tapped. With none
                // selected it posts the reset, as a null event would not be delivered.
                if (selectedPrice != null) {
                    EventBus.getDefault().post(selectedPrice, "filterPriceRange");
                } else {
                    EventBus.getDefault().post("", "filterPriceRangeReset");
                }
                finish();
                break;
            case R.id.tv_reset:
                // Reset posts whatever selectedPrice is and closes without touching the tag
                // selections; receivers get an empty string as the payload.
                EventBus.getDefault().post("", "filterPriceRangeReset");
                finish();
                break;
        }
    }

    public final void initTags() {
        final List<String> discounts = new ArrayList<>();
        discounts.add("配送优惠");
        // All three adapters inflate the same layout_filter_text item and differ only in the text
        // they set.
        TagAdapter<String> discountAdapter = new TagAdapter<String>(discounts) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_text,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // The single discount tag, index 0, is marked before the adapter is attached, so it shows
        // as selected when the views are built.
        discountAdapter.setSelectedList(0);
        tfDiscount.setAdapter(discountAdapter);
        // After each change the listener receives the full set of selected positions, not only the
        // tapped one.
        tfDiscount.setOnSelectListener(selectPosSet -> showSelectedTags(discounts, selectPosSet));

        List<String> weights = new ArrayList<>();
        weights.add("10吨以下");
        weights.add("10吨-50吨");
        weights.add("50吨-100吨");
        weights.add("100吨以上");
        TagAdapter<String> weightAdapter = new TagAdapter<String>(weights) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_text,
                        parent, false);
                tv.setText(s);
                return tv;
            }
        };
        // "10吨以下" starts selected. The click listener below toasts the tapped label whether the
        // tap selects or deselects it.
        weightAdapter.setSelectedList(0);
        tfWeight.setAdapter(weightAdapter);
        tfWeight.setOnTagClickListener((view, position, parent) -> onWeightTagClick(weights, view, position, parent));

        List<FilterPriceData> priceDatas = new ArrayList<>();
        // Adjacent ranges share their boundaries (3500, 4500, 5500), and the last range uses
        // 100000 as its top.
        priceDatas.add(new FilterPriceData(0L, 3500L, "3500以下", false));
        priceDatas.add(new FilterPriceData(3500L, 4500L, "3500-4500", false));
        priceDatas.add(new FilterPriceData(4500L, 5500L, "4500-5500", false));
        priceDatas.add(new FilterPriceData(5500L, 100000L, "5500以上", false));
        TagAdapter<FilterPriceData> priceAdapter = new TagAdapter<FilterPriceData>(priceDatas) {
            @Override
            public View getView(FlowLayout parent, int position, FilterPriceData s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_text,
                        parent, false);
                tv.setText(s.getShowDetail());
                return tv;
            }
        };
        // 预选与已传入价格区间相同的标签
        if (selectedPrice != null) {
            for (int i = 0; i < priceDatas.size(); i++) {
                // Matching is done by label text rather than by reference. If no label matches, no
                // tag is marked, but selectedPrice keeps the passed value, so OK still posts it.
                if (priceDatas.get(i).getShowDetail().equals(selectedPrice.getShowDetail())) {
                    priceAdapter.setSelectedList(i);
                    break;
                }
            }
        }
        tfPrice.setAdapter(priceAdapter);
        // The list is passed into the handler so it can turn a tapped position back into its
        // FilterPriceData.
        tfPrice.setOnTagClickListener((view, position, parent) -> onPriceTagClick(priceDatas, view, position, parent));
    }

    private boolean onWeightTagClick(List<String> weights, View view, int position, FlowLayout parent) {
        // The toast fires on every tap, including one that deselects the tag.
        ToastUtil.showShortToast(context, "选中了" + weights.get(position));

        return true;
    }

    private boolean onPriceTagClick(List<FilterPriceData> priceDatas, View view, int position, FlowLayout parent) {
        // This only records the tapped range, or clears it when the tag was deselected; nothing is
        // posted until OK is pressed.
        selectedPrice = tfPrice.getSelectedList().contains(position) ? priceDatas.get(position) : null;

        return true;
    }

    @Override
    public String getPageTitle() {
        return "";
    }
}
