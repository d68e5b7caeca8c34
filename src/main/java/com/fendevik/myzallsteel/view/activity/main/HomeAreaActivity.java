/*
 * Shows a city picker: a full city list with letter headers that pin while scrolling, a side
 * letter bar that jumps to a header, and a header block of recent and hot cities in grids. Picking
 * a city from any of the three lists goes through selectCity. selectCity saves the name in a
 * recent list (at most 9 entries, stored as JSON in KvUtils), posts the name on EventBus with the
 * tag "homeAreaSelResultTag" and closes the screen. The full list and the hot cities come from two
 * separate silent requests, and onDataSuccess sends each response to its handler by tag.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.oushangfeng.pinnedsectionitemdecoration.PinnedHeaderItemDecoration;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CityData;
import com.fendevik.myzallsteel.entity.HotCityData;
import com.fendevik.myzallsteel.entity.QueryCityData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReQueryHotCityData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.HomeCityAdapter;
import com.fendevik.myzallsteel.view.adapter.HomeCityHeadAdapter;
import com.fendevik.myzallsteel.view.ui.sidebar.WaveSideBarView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * @Description 类描述：区域选择界面
 */
public class HomeAreaActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    public ImageView ivClose;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.rl_head)
    public RelativeLayout rlHead;
    @BindView(R.id.tv_current_city)
    public TextView tvCurrentCity;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.side_view)
    public WaveSideBarView sideView;

    /**
     * Newest first, no duplicates when built through saveRecentCity. It is created in
     * initAdapters, which must run before any selectCity call.
     */
    public List<String> recentCities;
    public HomeCityHeadAdapter oftenCityAdapter;
    public HomeCityAdapter cityAdapter;
    public HomeCityHeadAdapter hotCityAdapter;
    /**
     * Defaults to the empty string when the extra is missing, which makes the header show "全部地区".
     */
    public String currentCity = "";


    @Override
    public void readExtras(Bundle extras) {
        currentCity = extras.getString("city", "");
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_home_area;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        initBaseViews();
        // initAdapters must run before the two requests, since their response handlers fill
        // cityAdapter and hotCityAdapter.
        initAdapters();
        requestCityList();
        requestHotCities();
        if (!TextUtils.isEmpty(currentCity)) tvCurrentCity.setText(currentCity);
        else tvCurrentCity.setText("全部地区");
    }

    @OnClick({R.id.iv_close, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close://关闭
                finish();
                break;
            case R.id.rl_search://搜索
                openActivity(HomeAreaSearchActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public void onDataSuccess(BaseData result, String tag) {
        switch (tag) {
            case "queryCityService":
                onCityListLoaded((QueryCityData) result);
                break;
            case "queryHotCityService":
                onHotCityLoaded((HotCityData) result);
                break;
            default:
                break;
        }
    }

    /**
     * 方法描述：请求城市列表
     */
    public final void requestCityList() {
        BaseRequestData args = new BaseRequestData();
        NetUtils.postJsonSilent(this, context, QueryCityData.class, args, "queryCityService");
    }

    /**
     * 方法描述：请求数据成功回调
     */
    public final void onCityListLoaded(QueryCityData data) {
        if (data != null && !Tools.isListEmpty(data.getData())) {
            // The decoration pins rows of item type 1, the letter headers. It is added only when a
            // non-empty list arrives.
            rvContent.addItemDecoration(new PinnedHeaderItemDecoration.Builder(1).disableHeaderClick(false).setClickIds(null).create());
            List<CityData> datas = data.getData();
            List<String> letters = new ArrayList<>();
            // "热" is put first in the side bar, ahead of one letter per header row (item type 1)
            // in list order.
            letters.add("热");
            for (CityData item : data.getData()) {
                if (item.getItemType() == 1) {
                    letters.add(item.getPys());//初始化字母列表
                }
            }
            sideView.setLetters(letters);
            cityAdapter.setNewData(datas);
            cityAdapter.setOnItemClickListener((adapter, view, position) -> {
                // Only rows of item type 2 are cities; taps on header rows do nothing.
                if (datas.get(position).getItemType() == 2)
                    selectCity(datas.get(position).getName());//点击一个城市，则弹框消失
            });
            sideView.setOnTouchLetterChangeListener(s -> {
                int letterPosition = cityAdapter.findHeaderPosition(s);// 该字母在列表中第一次出现的位置
                // findHeaderPosition gives -1 for a letter with no header, and then the list does
                // not move. scrollToPositionWithOffset with offset 0 puts the header at the top
                // edge instead of just bringing it into view.
                if (letterPosition != -1) {
                    rvContent.scrollToPosition(letterPosition);
                    LinearLayoutManager mLayoutManager = (LinearLayoutManager) rvContent.getLayoutManager();
                    mLayoutManager.scrollToPositionWithOffset(letterPosition, 0);
                }
            });
        }
    }


    public final void requestHotCities() {
        ReQueryHotCityData hotCityData = new ReQueryHotCityData();
        // Sends the request body built from the values 1 and 9.
        hotCityData.setData(new ReQueryHotCityData.DataBean(1, 9));
        NetUtils.postJsonSilent(this, context, HotCityData.class, hotCityData, "queryHotCityService");
    }

    public final void onHotCityLoaded(HotCityData data) {
        // Fills the hot-city grid only when the response has a non-empty list; otherwise the grid
        // keeps its previous contents.
        if (data.getData() != null && !Tools.isListEmpty(data.getData().getList())) {
            List<String> strings = new ArrayList<>();
            for (HotCityData.DataEntity.ListEntity item : data.getData().getList()) {
                strings.add(item.getAreaName());
            }
            hotCityAdapter.setNewData(strings);
        }
    }

    /**
     * 方法描述：初始化adapter
     */
    public final void initAdapters() {
        cityAdapter = new HomeCityAdapter(context, null);
        rvContent.setAdapter(cityAdapter);
        // Both three-column grids are inside this one header view, which is added to the city
        // adapter so it scrolls with the list.
        View headView = LayoutInflater.from(context).inflate(R.layout.layout_home_city_head, rvContent, false);
        RecyclerView rvOftenCity = headView.findViewById(R.id.rv_often);
        RecyclerView rvHotCity = headView.findViewById(R.id.rv_hot);
        oftenCityAdapter = new HomeCityHeadAdapter(context);
        hotCityAdapter = new HomeCityHeadAdapter(context);
        rvOftenCity.setLayoutManager(new GridLayoutManager(context, 3));
        rvOftenCity.setAdapter(oftenCityAdapter);
        rvHotCity.setLayoutManager(new GridLayoutManager(context, 3));
        rvHotCity.setAdapter(hotCityAdapter);
        oftenCityAdapter.setOnItemClickListener((adapter, view, position) -> selectCity(oftenCityAdapter.getData().get(position)));
        hotCityAdapter.setOnItemClickListener((adapter, view, position) -> selectCity(hotCityAdapter.getData().get(position)));
        cityAdapter.addHeaderView(headView);
        //初始化搜索记录
        recentCities = new ArrayList<>();
        String recentSearchCity = KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchCity");
        // With no saved JSON, recentCities stays an empty list and the recent-city grid is left
        // unfilled.
        if (!TextUtils.isEmpty(recentSearchCity)) {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            recentCities = new Gson().fromJson(recentSearchCity, type);
            oftenCityAdapter.setNewData(recentCities);
        }

    }

    /**
     * 方法描述：点击城市反馈结果
     *
     * @param city：选择的城市
     */
    public final void selectCity(String city) {
        // An empty name is not saved, but it is still posted and the screen still closes.
        if (!TextUtils.isEmpty(city)) saveRecentCity(city);
        EventBus.getDefault().post(city, "homeAreaSelResultTag");
        finish();
    }

    /**
     * 方法描述：保存最近搜索的城市，最多保留9个
     *
     * @param city:点击的地址
     */
    public final void saveRecentCity(String city) {
        Tools.hideKeyboard(context);
        // Moves a repeat to the front instead of adding it twice. Example: picking "E" from a
        // 9-entry list leaves 9 entries with "E" first.
        if (recentCities.contains(city)) recentCities.remove(city);
        recentCities.add(0, city);
        // Trims back to 9 entries. Example: a new city makes 10 entries; i = 9 removes the last
        // one, then i = 8 stops the loop, leaving 9.
        if (recentCities.size() > 9) {
            for (int i = recentCities.size() - 1; i >= 0; i--) {
                String removeCity = recentCities.get(i);
                if (i > 8) recentCities.remove(removeCity);
                else break;
            }
        }
        KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchCity", new Gson().toJson(recentCities));
    }
}
