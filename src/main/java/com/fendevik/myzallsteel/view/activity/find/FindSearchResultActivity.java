/*
 * Shows search results for the query passed in the "searchContent" extra. The results sit in four
 * tabbed fragments in a ViewPager, and each fragment gets the same query as its argument. A new
 * query typed into the box is saved to the topic search history, capped at five entries, and
 * posted on the EventBus tag "searchTopic". The three "more" subscriber methods switch the pager
 * to tabs 1 to 3.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.fragment.find.SearchAllFragment;
import com.fendevik.myzallsteel.view.fragment.find.SearchFastNewsFragment;
import com.fendevik.myzallsteel.view.fragment.find.SearchNewsFragment;
import com.fendevik.myzallsteel.view.fragment.find.SearchTopicResultFragment;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * description 发现->话题搜索结果
 */
public class FindSearchResultActivity extends BaseActivity {


    @BindView(R.id.et_search_content)
    public EditText etSearchContent;
    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    public SearchAllFragment allFragment;
    public SearchFastNewsFragment fastNewsFragment;
    public SearchNewsFragment newsFragment;
    public SearchTopicResultFragment topicResultFragment;
    /**
     * Starts as the extra and is replaced on each keyboard submission, even by empty text.
     */
    public String searchContent;

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search_result;
    }

    @Override
    public void readExtras(Bundle extras) {
        // initListener calls length() on this value, so the extra must be present.
        searchContent = extras.getString("searchContent");
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        hideHeadLayout();
        etSearchContent.setText(searchContent);
        // Puts the cursor at the end of the prefilled query.
        etSearchContent.setSelection(searchContent.length());
        // The fragments are built first, then the input listener is added.
        initFragments();
        initSearchInput();
    }

    @Override
    public void loadData() {

    }

    @Subscriber(tag = "findSearchFastNewsMore")
    public void findSearchFastNewsMore(String name) {
        // Index 1 is fastNewsFragment, by the order in which initFragments adds the fragments.
        slidingTabLayout.setCurrentTab(1);

    }

    @Subscriber(tag = "findSearchNewsMore")
    public void findSearchNewsMore(String name) {
        slidingTabLayout.setCurrentTab(2);

    }

    @Subscriber(tag = "findSearchTopicMore")
    public void findSearchTopicMore(String name) {
        slidingTabLayout.setCurrentTab(3);

    }


    public final void initSearchInput() {
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));

    }

    /**
     * Reads the stored list separately from FindSearchActivity's field. It adds the query at the
     * front unless it is already there, keeps at most five entries and saves. FindSearchActivity
     * picks up the change in onResume when the user goes back. Example: with six entries after the
     * insert, the loop removes index 5 and stops at index 4.
     */
    public final void saveSearchHistory(String searchContent) {
        List<String> searchHistory = new ArrayList<>();
        String search = KvUtils.getString(context, "com.fendevik.myzallsteel.topicSearchHistory");
        if (!TextUtils.isEmpty(search)) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            searchHistory = new Gson().fromJson(search, listType);
        }
        if (!searchHistory.contains(searchContent)) {
            searchHistory.add(0, searchContent);
        }
        if (searchHistory.size() > 5) {
            for (int i = searchHistory.size() - 1; i >= 0; i--) {
                String item = searchHistory.get(i);
                if (i > 4) {
                    //移除最后的一条数据
                    searchHistory.remove(item);
                } else {
                    break;
                }
            }
        }
        KvUtils.putString(context, "com.fendevik.myzallsteel.topicSearchHistory", new Gson().toJson(searchHistory));


    }

    /**
     * Arguments are set before the fragments go into the pager. The tab names from the resource
     * array pair with the fragments by position. The offscreen limit equals the fragment count, so
     * every page is kept.
     */
    public final void initFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        allFragment = new SearchAllFragment();
        fastNewsFragment = new SearchFastNewsFragment();
        newsFragment = new SearchNewsFragment();
        topicResultFragment = new SearchTopicResultFragment();
        setFragmentArguments();
        fragments.add(allFragment);
        fragments.add(fastNewsFragment);
        fragments.add(newsFragment);
        fragments.add(topicResultFragment);
        String[] tabNames = getResources().getStringArray(R.array.topic_search_tags);
        slidingTabLayout.setViewPager(viewpager, tabNames, this, fragments);
        viewpager.setOffscreenPageLimit(fragments.size());
    }

    /**
     * One Bundle is shared by all four fragments. Later queries do not update these arguments;
     * they are sent on the "searchTopic" tag.
     */
    public final void setFragmentArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        allFragment.setArguments(bundle);
        fastNewsFragment.setArguments(bundle);
        newsFragment.setArguments(bundle);
        topicResultFragment.setArguments(bundle);
    }

    /**
     * Handles only the keyboard's search action. The text is not trimmed, so only a zero-length
     * input gets the toast. Otherwise the query is saved and then posted for the fragments. Both
     * branches return true to consume the action.
     */
    private boolean handleSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            Tools.hideKeyboard(this);
            searchContent = etSearchContent.getText().toString();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtil.showShortToast(this, "请输入搜索内容");
                return true;
            } else {
                //保存搜索记录
                saveSearchHistory(searchContent);

                //搜索
                EventBus.getDefault().post(searchContent, "searchTopic");
                return true;
            }
        }
        return false;
    }

    @OnClick(R.id.rl_finish)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            default:
                break;
        }
    }
}
