/*
 * Lets the user pick a city from the home page's area selector by typing either a single letter or
 * part of a city name. The full city list is fetched in the background when the page loads, and
 * `setCityData` stores it in `cityList`. Each edit of the search box runs `searchCities` against
 * that stored list and refreshes the adapter, which is why nothing can match before the list has
 * arrived. Tapping a result goes through `selectCity`: it saves the name to the recent-search
 * history, broadcasts it on the event bus, and closes both this page and the area page behind it.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CityData;
import com.fendevik.myzallsteel.entity.QueryCityData;
import com.fendevik.myzallsteel.entity.SearchCityResultData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SearchCityResultAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.simple.eventbus.EventBus;

/**
 * 首页地区搜索页
 */

public class HomeAreaSearchActivity extends BaseActivity {
    @BindView(R.id.et_search_content)
    public EditText etSearchContent;
    @BindView(R.id.iv_clear)
    public ImageView ivClear;
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;

    public SearchCityResultAdapter searchAdapter;

    /**
     * Holds the last non-empty list from the city query and stays null until that response
     * arrives; `searchCities` reads it and returns early while it is null or empty.
     */
    public List<CityData> cityList;//城市列表

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_area_search;
    }

    @Override
    public void loadData() {
        requestCityList();
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        BaseActivity.applyStatusBar(this, true);

        hideHeadLayout();

        // The clear icon starts hidden and is shown again only by the text watcher, once the box
        // holds text.
        ivClear.setVisibility(View.GONE);

        etSearchContent.setFocusable(true);
        etSearchContent.setFocusableInTouchMode(true);
        etSearchContent.requestFocus();

        searchAdapter = new SearchCityResultAdapter(context);
        rvSearchResult.setAdapter(searchAdapter);

        // The click position indexes the adapter's current data, which `searchCities` replaces on
        // every edit, so the name always comes from the results on screen.
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            String cityName = searchAdapter.getData().get(position).getCityName();
            selectCity(cityName);
        });

        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // For non-empty text this shows the clear icon and re-runs the search. For empty
                // text it drops all results and hides the icon, which is also the path taken when
                // the clear icon empties the box.
                if (!TextUtils.isEmpty(editable.toString())) {
                    ivClear.setVisibility(View.VISIBLE);
                    searchCities(editable.toString());
                } else {
                    searchAdapter.setNewData(null);
                    ivClear.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear://清除搜索框
                // Setting empty text fires `afterTextChanged`, and that is what hides the icon and
                // clears the results; no other reset is done here.
                etSearchContent.setText("");
                break;
            case R.id.tv_cancel://取消搜索
                finish();
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        switch (tag) {
            // Only the city query is handled; responses with any other tag are ignored.
            case "queryCityService":
                setCityData((QueryCityData) data);
                break;
        }
    }

    /**
     * 查询城市列表
     */
    public final void requestCityList() {
        BaseRequestData baseRequestData = new BaseRequestData();
        // The request is sent silently with an empty request body, and its response comes back
        // through `onDataSuccess` under the same tag.
        NetUtils.postJsonSilent(this, context, QueryCityData.class, baseRequestData, "queryCityService");
    }

    /**
     * 保存最近搜索
     *
     * @param cityName 城市名称
     */
    public final void saveRecentSearch(String cityName) {
        Tools.hideKeyboard(context);

        List<String> cityNameList = new ArrayList<>();
        // History is stored as a JSON array of strings under a fixed key-value entry and parsed
        // with Gson only when the stored text is non-empty; otherwise the list starts empty.
        String localCityNames = KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchCity");
        if (!TextUtils.isEmpty(localCityNames)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            cityNameList = new Gson().fromJson(localCityNames, type);
        }

        // Removing any earlier copy before inserting at index 0 moves a repeated city to the front
        // instead of listing it twice.
        if (cityNameList.contains(cityName)) {
            cityNameList.remove(cityName);
        }
        cityNameList.add(0, cityName);

        // The list is capped at nine entries by deleting from the tail until only indices 0 to 8
        // remain. For example, nine saved names plus a new one gives size 10, so index 9, the
        // oldest, is removed.
        if (cityNameList.size() > 9) {
            for (int i = cityNameList.size() - 1; i >= 0; i--) {
                if (i > 8) {
                    cityNameList.remove(cityNameList.get(i));
                } else {
                    break;
                }
            }
        }
        KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchCity", new Gson().toJson(cityNameList));
    }

    public final void searchCities(String key) {
        if (Tools.isListEmpty(cityList)) {
            return;
        }

        List<SearchCityResultData> searchCityResultDataList = new ArrayList<>();
        // Any single ASCII letter takes the letter path: it is upper-cased and compared with the
        // city's `getPys` value, and the highlight covers characters 0 to 1. So a single letter
        // never runs a substring match on names.
        if (key.length() == 1 && Pattern.matches("[a-zA-Z]", key)) {
            for (CityData cityData : cityList) {
                // Only entries whose item type is 2 can appear in results; entries of any other
                // type in the list are skipped.
                if (key.toUpperCase().equals(cityData.getPys()) && cityData.getItemType() == 2) {
                    searchCityResultDataList.add(new SearchCityResultData(cityData.getName(), 0, 1));
                }
            }
        } else {
            for (CityData cityData : cityList) {
                if (cityData.getName().contains(key) && cityData.getItemType() == 2) {
                    // The highlight range is the first occurrence of the key. For example, a key
                    // of length 2 found at index 1 gives start 1 and end 3.
                    int start = cityData.getName().indexOf(key);
                    int end = start + key.length();
                    searchCityResultDataList.add(new SearchCityResultData(cityData.getName(), start, end));
                }
            }
        }

        if (!Tools.isListEmpty(searchCityResultDataList)) {
            searchAdapter.setNewData(searchCityResultDataList);
        } else {
            // With no matches the data is cleared and an empty view with a hint message is set, so
            // the list does not keep showing stale results.
            searchAdapter.setNewData(null);
            searchAdapter.setEmptyView(Tools.getSearchEmptyView(context, "暂未找到您要查找的省市，换个试试"));
        }
    }

    /**
     * 选择区域
     */
    public final void selectCity(String cityName) {
        // An empty name is not saved to history, but it is still posted on the event bus below.
        if (!TextUtils.isEmpty(cityName)) {
            saveRecentSearch(cityName);
        }

        // Listeners on the tag `homeAreaSelResultTag` receive the chosen name. The first open
        // `HomeAreaActivity` is then finished together with this page, so the user returns past
        // both.
        EventBus.getDefault().post(cityName, "homeAreaSelResultTag");
        MyApplication.finishFirstOfClass(HomeAreaActivity.class);
        finish();
    }

    public final void setCityData(QueryCityData queryCityData) {
        // A null response or an empty list leaves any earlier `cityList` in place.
        if (queryCityData == null) return;
        if (Tools.isListEmpty(queryCityData.getData())) return;
        this.cityList = queryCityData.getData();
    }
}
