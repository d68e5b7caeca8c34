/*
 * Searches three-level price categories by keyword and keeps a recent-search history of at most
 * six entries. initListener flattens the cached price tree into allBeans, attaches the adapter to
 * searchResults, filters again on every text change, and draws history tags from the JSON stored
 * under the recent-search key. Picking a result or a tag goes through selectBean: the bean is put
 * at the front of history unless it is already there, the history is saved, and then the screen
 * either opens PriceDetailActivity or posts the bean on the event bus, depending on comeFrom. In
 * edit mode the tags show close icons; a removal changes only the in-memory list until tapping
 * complete saves it.
 */
package com.fendevik.myzallsteel.view.activity.price;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.PriceThreeBean;
import com.fendevik.myzallsteel.entity.PriceThreeJsonData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.PriceUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.PriceSearchAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class PriceSearchActivity extends BaseActivity{

    @BindView(R.id.fl_search_history)
    public FlexboxLayout flSearchHistory;
    @BindView(R.id.et_input)
    public EditText etInput;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_edit)
    public TextView tvEdit;
    @BindView(R.id.tv_complete)
    public TextView tvComplete;
    @BindView(R.id.ll_no_data)
    public LinearLayout llNoData;
    @BindView(R.id.ll_search_history)
    public LinearLayout llSearchHistory;
    @BindView(R.id.tv_delete_all)
    public TextView tvDeleteAll;
    @BindView(R.id.ll_search_right)
    public LinearLayout llSearchRight;

    /**
     * One flattened entry per third-level item, rebuilt by loadAllBeans; every search scans this
     * whole list.
     */
    public List<PriceThreeBean> allBeans = new ArrayList<>();
    /**
     * The same list object is handed to the adapter, so filterByKeyword refills it in place and
     * then only calls notifyDataSetChanged.
     */
    public List<PriceThreeBean> searchResults = new ArrayList<>();
    /**
     * In-memory copy of the saved history, newest first, reloaded from storage on each
     * refreshHistory.
     */
    public List<PriceThreeBean> historyBeans = new ArrayList<>();

    public PriceSearchAdapter adapter;
    // 是否为编辑模式
    public boolean isEditMode;

    /**
     * "home" makes selectBean open the detail screen; any other value makes it post the bean on
     * the event bus instead.
     */
    public String comeFrom = "home";

    @Override
    public void readExtras(Bundle mBundle) {
        super.readExtras(mBundle);
        comeFrom = mBundle.getString("comeFrom");
    }

    @Override
    public String getPageTitle() {
        return "搜索";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_search;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        loadAllBeans();
        adapter = new PriceSearchAdapter(context);
        rvContent.setAdapter(adapter);
        adapter.setNewData(searchResults);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box only hides the list; searchResults keeps the last matches until the
                // next non-empty text.
                if (!TextUtils.isEmpty(s.toString())) {
                    rvContent.setVisibility(View.VISIBLE);
                    filterByKeyword(s.toString());
                } else {
                    rvContent.setVisibility(View.GONE);
                }
            }
        });
        // Draws the saved history once at start; later redraws come from edit, complete,
        // delete-all and selectBean.
        refreshHistory();
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_edit, R.id.tv_complete, R.id.tv_delete_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Redraws so that every tag is rebuilt with its close icon visible.
                isEditMode = true;
                llSearchRight.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.GONE);
                refreshHistory();
                break;
            case R.id.tv_complete:
                isEditMode = false;
                tvEdit.setVisibility(View.VISIBLE);
                llSearchRight.setVisibility(View.GONE);
                // Saves the removals made in edit mode; without this step they would be lost at
                // the next refreshHistory, which reloads from storage.
                KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchPrice", new Gson().toJson(historyBeans));
                refreshHistory();
                break;
            case R.id.tv_delete_all:
                // An empty string is treated as no history by refreshHistory, which then hides the
                // whole section.
                KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchPrice", "");
                refreshHistory();
                break;
        }
    }

    /**
     * 刷新历史记录
     */
    public final void refreshHistory() {
        String recentSearchPrice = KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchPrice");
        // A missing or empty value clears the list and hides the section rather than trying to
        // parse it.
        if (!TextUtils.isEmpty(recentSearchPrice)) {
            llSearchHistory.setVisibility(View.VISIBLE);
            Type mType = new TypeToken<List<PriceThreeBean>>() {
            }.getType();
            historyBeans.clear();
            historyBeans.addAll(new Gson().fromJson(recentSearchPrice, mType));
            // Tags are always rebuilt from scratch, so the order on screen follows historyBeans.
            flSearchHistory.removeAllViews();
            for (int i = 0; i < historyBeans.size(); i++) {
                View tagView = LayoutInflater.from(context).inflate(R.layout.layout_price_search_tag, null, false);
                TextView tvContent = (TextView) tagView.findViewById(R.id.tv_content);
                ImageView ivClose = (ImageView) tagView.findViewById(R.id.iv_close);
                tvContent.setText(historyBeans.get(i).getSearchStr());
                // The bean is kept on the view so the click and close handlers can find it without
                // relying on an index.
                tagView.setTag(historyBeans.get(i));
                flSearchHistory.addView(tagView);
                // The close icon shows only in edit mode, which is why entering or leaving edit
                // mode redraws the tags.
                ivClose.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                tagView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PriceThreeBean priceThreeBean = (PriceThreeBean) tagView.getTag();
                        selectBean(priceThreeBean);
                    }
                });
                ivClose.setOnClickListener((v) -> {
                    removeHistoryTag(tagView, v);
                });
            }
        } else {
            historyBeans.clear();
            flSearchHistory.removeAllViews();
            llSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * 移除某个搜索记录
     */
    private void removeHistoryTag(View tagView, View view) {
        flSearchHistory.removeView(tagView);
        // Removes by equality with the bean on the tag; storage is not touched here.
        historyBeans.remove((PriceThreeBean) tagView.getTag());
        LogUtils.log(historyBeans.toString());
    }

    /**
     * 加载全部三级品种数据
     */
    public final void loadAllBeans() {
        // Cleared first so repeated calls do not duplicate entries.
        allBeans.clear();
        List<PriceThreeJsonData> priceList = PriceUtils.getPriceList(context);
        // Walks top level, then listOne, then listTwo; for example, top "A", middle "B" and leaf
        // "C" give one bean with searchStr "A B C".
        for (PriceThreeJsonData priceThreeJsonData : priceList) {
            List<PriceThreeJsonData.ListOneBean> listOne = priceThreeJsonData.getListOne();
            for (PriceThreeJsonData.ListOneBean listOneBean : listOne) {
                List<PriceThreeJsonData.ListOneBean.ListTwoBean> listTwo = listOneBean.getListTwo();
                for (PriceThreeJsonData.ListOneBean.ListTwoBean listTwoBean : listTwo) {
                    PriceThreeBean priceThreeBean = new PriceThreeBean();
                    priceThreeBean.setOneCode(priceThreeJsonData.getCode());
                    priceThreeBean.setOneName(priceThreeJsonData.getName());
                    priceThreeBean.setTwoCode(listOneBean.getCode());
                    priceThreeBean.setTwoName(listOneBean.getName());
                    priceThreeBean.setThreeName(listTwoBean.getName());
                    priceThreeBean.setThreeCode(listTwoBean.getCode());
                    priceThreeBean.setThreeUnit(listTwoBean.getUnit());
                    priceThreeBean.setSearchStr(priceThreeJsonData.getName() + " " + listOneBean.getName() + " " + listTwoBean.getName());
                    allBeans.add(priceThreeBean);
                }
            }
        }
    }

    /**
     * 根据关键字筛选数据
     */
    public final void filterByKeyword(String keyword) {
        // Plain case-sensitive substring match on searchStr; for example, the keyword "B C"
        // matches "A B C".
        searchResults.clear();
        for (PriceThreeBean priceThreeBean : allBeans) {
            if (priceThreeBean.getSearchStr().contains(keyword)) {
                searchResults.add(priceThreeBean);
            }
        }
        // With no match the history stays visible and a toast is shown; with any match the history
        // is hidden so the list takes its place.
        if (searchResults.size() == 0) {
            ToastUtil.showShortToast(context,"未搜索到相关信息");
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
        // The listener reads searchResults by position, so clicks map to the current filter
        // result.
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClicked(adapter, view, position));
    }

    /**
     * item点击事件
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        PriceThreeBean priceThreeBean = searchResults.get(position);
        selectBean(priceThreeBean);
    }

    public final void selectBean(PriceThreeBean oldBean) {
        // Relies on PriceThreeBean equality; an entry that is already present keeps its place
        // instead of moving to the front.
        if (!historyBeans.contains(oldBean)) {
            historyBeans.add(0, oldBean);
        }
        // Trims from the end down to six entries; with 7 entries, index 6 is removed and the loop
        // stops at index 5.
        if (historyBeans.size() > 6) {
            for (int i = historyBeans.size() - 1; i >= 0; i--) {
                PriceThreeBean priceThreeBean = historyBeans.get(i);
                if (i > 5) {
                    historyBeans.remove(priceThreeBean);
                } else {
                    break;
                }
            }
        }
        // Saves before redrawing, because refreshHistory reloads the list from storage.
        KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchPrice", new Gson().toJson(historyBeans));
        refreshHistory();

        // Builds a fresh copy so the history entry keeps its full three-part searchStr while the
        // copy gets a display label.
        PriceThreeBean priceThreeBean = new PriceThreeBean();
        priceThreeBean.setOneCode(oldBean.getOneCode());
        priceThreeBean.setOneName(oldBean.getOneName());
        priceThreeBean.setTwoCode(oldBean.getTwoCode());
        priceThreeBean.setTwoName(oldBean.getTwoName());
        priceThreeBean.setThreeName(oldBean.getThreeName());
        priceThreeBean.setThreeCode(oldBean.getThreeCode());
        priceThreeBean.setThreeUnit(oldBean.getThreeUnit());
        // For the "套利" middle level the middle name is dropped; for example, "A", "套利", "C" gives
        // "A C".
        if (oldBean.getTwoName().equals("套利")) {
            priceThreeBean.setSearchStr(oldBean.getOneName() + " " + oldBean.getThreeName());
        } else {
            priceThreeBean.setSearchStr(oldBean.getOneName() + " " + oldBean.getTwoName() + " " + oldBean.getThreeName());
        }
        // Both branches close this screen; "home" hands the bean to the detail screen as a
        // serializable extra, and the other branch posts it with the tag "priceSearchBus".
        if (comeFrom.equals("home")) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("priceThreeBean", priceThreeBean);
            openActivityWithExtras(PriceDetailActivity.class, bundle);
            finish();
        } else {
            EventBus.getDefault().post(priceThreeBean, "priceSearchBus");
            finish();
        }
    }

}
