/*
 * Shows goods search results in two tabs, an all-goods list fed with the caller's search text and
 * a waiter page, and lets the user search again from an edit box. initListener builds the pager,
 * the tab bar and the search box from searchContent, which readExtras fills from the launching
 * bundle. The pager and the tab bar follow each other through two listeners. A search action posts
 * the box's text on the event bus and saves non-empty terms to a stored recent-search list of at
 * most five entries, newest first.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.MyCustomTabEntity;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CommonPagerAdapter;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZFindGoodsListFragment;
import com.fendevik.myzallsteel.view.fragment.main.ZWaiterFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 找货 列表
 */
public class ZFindGoodsListActivity extends BaseActivity {

    /**
     * Search text handed in by the caller; initListener passes it to the first fragment and
     * prefills the search box with it.
     */
    public String searchContent = "";

    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    @BindView(R.id.common_tab_layout)
    public CommonTabLayout commonTabLayout;
    @BindView(R.id.et_search_content)
    public EditText etSearchContent;

    @Override
    public void readExtras(Bundle bundle) {
        searchContent = bundle.getString("searchContent");
    }

    @Override
    public String getPageTitle() {
        return "悦找货";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_find_goods_list;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {

        // Position matters: index 0 is the all-goods list and index 1 the waiter page, and the tab
        // entities below are chosen by the same index.
        List<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(ZFindGoodsListFragment.newInstance("全部", searchContent));
        fragmentList.add(ZWaiterFragment.newInstance("悦小二"));

        viewpager.setAdapter(new CommonPagerAdapter(context, getSupportFragmentManager(), fragmentList));

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping the pager moves the tab bar's selection to the matching tab.
                commonTabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //-  CommonTabLayout ---------------------------------------
        ArrayList<CustomTabEntity> entities = new ArrayList<>();
        // Builds one tab per fragment by position; a position with no case here gets no tab, so
        // the tab bar and the pager would fall out of step.
        for(int i=0; i<fragmentList.size(); i++){
            switch (i){
                case 0:
                    entities.add(new MyCustomTabEntity("全部", R.mipmap.selected_all, R.mipmap.unselected_all));
                    break;
                case 1:
                    entities.add(new MyCustomTabEntity("悦小二", R.mipmap.selected_two, R.mipmap.unselect_two));
                    break;
            }
        }

        commonTabLayout.setTabData(entities);
        commonTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabSelect(int position) {
                // Tapping a tab turns the pager to the same position, the reverse of the page
                // listener above.
                viewpager.setCurrentItem(position);
            }
        });
        //- CommonTabLayout ---------------------------------------

        etSearchContent.setText(searchContent);
        // Puts the cursor after the prefilled text.
        etSearchContent.setSelection(searchContent.length());
        etSearchContent.setOnEditorActionListener(this::onSearchAction);

    }



    @Override
    public void loadData() {

    }

    /**
     * Only the keyboard's search action is handled and returns true; any other action returns
     * false so normal editor handling goes on.
     */
    private boolean onSearchAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            String searchContent = etSearchContent.getText().toString();
            // Empty text is still posted as an empty string but is not saved to the history.
            if(TextUtils.isEmpty(searchContent)){
                searchContent = "";
            }else{
                saveRecentSearch(searchContent);
            }
            // The string is posted with the tag "searchRefresh", so only subscribers registered
            // under that tag receive it.
            EventBus.getDefault().post(searchContent, "searchRefresh");
            Tools.hideKeyboard(context);
            return true;
        }
        return false;
    }

    @Override
    public void finish() {
        // Passes FilterSteel3Activity to MyApplication.finishFirstOfClass before the normal
        // finish.
        MyApplication.finishFirstOfClass(FilterSteel3Activity.class);
        super.finish();
    }

    /**
     * 保存最近搜索
     */
    public final void saveRecentSearch(String searchContent){
        List<String> list = new ArrayList<>();
        // The history is stored as a JSON array of strings under a fixed key; if nothing is
        // stored, the fresh empty list is used.
        String json = KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchGoods");
        if(!TextUtils.isEmpty(json)){
            Type type = new TypeToken<List<String>>(){}.getType();
            Gson gson = new Gson();
            list = gson.fromJson(json, type);
        }

        // A term already in the list is neither added again nor moved: searching "a", then "b",
        // then "a" leaves ["b","a"].
        if(!list.contains(searchContent)){
            list.add(0, searchContent);
        }

        // Trims from the end down to five entries: with seven, i=6 and i=5 are removed and the
        // loop stops at i=4.
        if(list.size() > 5){
            int size = list.size();
            for(int i=size-1; i >= 0; i--){
                String content = list.get(i);
                if(i > 4){
                    list.remove(content);
                }else{
                    break;
                }
            }
        }

        KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchGoods", new Gson().toJson(list));

    }

    /**
     * Clears the search box without posting a new search.
     */
    public void clearSearchText() {
        etSearchContent.setText("");
    }
}
