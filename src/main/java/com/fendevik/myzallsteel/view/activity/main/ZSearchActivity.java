/*
 * Runs a search screen. On load it requests a paged category ranking. As the user types, it sends
 * each non-empty text to a category lookup and shows the matches. A submitted search is recorded
 * in a saved recent-search list, and then the goods list opens with that term. Both network
 * replies return through onDataSuccess and are told apart by the tag string given to NetUtils. The
 * recent searches are stored as a JSON string array under one key-value entry and are reread into
 * recentSearches on every resume, save and clear, so saveAndSearch depends on onResume having
 * filled that list first.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.CategoryRankData;
import com.fendevik.myzallsteel.entity.SearchResultData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReQueryRankData;
import com.fendevik.myzallsteel.requestentity.ReSearchResultData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RecordUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.CategoryRankAdapter;
import com.fendevik.myzallsteel.view.adapter.SearchResultAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ZSearchActivity extends BaseActivity {

    @BindView(R.id.recently_search_fl)
    public TagFlowLayout recentlySearchFl;
    @BindView(R.id.hot_search_fl)
    public TagFlowLayout hotSearchFl;
    @BindView(R.id.et_search_content)
    public EditText etSearchContent;
    @BindView(R.id.rv_rank)
    public RecyclerView rvRank;
    /**
     * Created in initListener; onDataSuccess replaces its items for page 1 and appends them for
     * later pages.
     */
    public CategoryRankAdapter categoryRankAdapter;
    @BindView(R.id.ll_recent_search)
    public LinearLayout llRecentSearch;
    @BindView(R.id.rv_search_result)
    public RecyclerView rvSearchResult;
    public SearchResultAdapter searchResultAdapter;
    /**
     * Newest term first, at most six terms after saveAndSearch; positions match the tags in
     * recentlySearchFl because both are built from this list.
     */
    public List<String> recentSearches;
    //弹框单例
    public MyConfirmDialog confirmDialog;

    @Override
    public String getPageTitle() {
        return "卓搜索";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_z_search;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {
        // Asks for whatever page the inherited page field holds at this point.
        requestCategoryRank();
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        setupSearchInput();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvRank.setLayoutManager(linearLayoutManager);
        categoryRankAdapter = new CategoryRankAdapter(context);
        rvRank.setAdapter(categoryRankAdapter);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(context);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvSearchResult.setLayoutManager(linearLayoutManager2);
        searchResultAdapter = new SearchResultAdapter(context);
        rvSearchResult.setAdapter(searchResultAdapter);
        // Each edit that leaves text sends its own lookup request; clearing the field hides the
        // result list at once without a request.
        etSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is not trimmed here, so input of only spaces still sends a lookup.
                if (!TextUtils.isEmpty(s.toString())){
                    //进行实时搜索
                    requestSearchResult(s.toString());
                }else {
                    rvSearchResult.setVisibility(View.GONE);
                }
            }
        });
        // Tapping a suggestion records it and opens the goods list, the same as a typed search.
        searchResultAdapter.setOnItemClickListener(this::onSearchItemClick);
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the history tags and makes sure recentSearches is not
        // null before any search can call saveAndSearch.
        loadRecentSearches();
    }

    @OnClick({R.id.cancel_tv, R.id.iv_record_search, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                Tools.hideKeyboard(this);
                finish();
                break;
            case R.id.iv_record_search:
                // The callback receives the recognized text; searchFromRecord ignores it when it
                // is blank.
                RecordUtils.startVoiceInput(
                        context,
                        etSearchContent,
                        this::searchFromRecord
                );
                break;
            case R.id.iv_delete:
                showClearHistoryDialog();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData baseData, String tag) {
        // The tags are the same strings passed to NetUtils in requestCategoryRank and
        // requestSearchResult.
        switch (tag) {
            case "queryCategoryRankingService":
                CategoryRankData categoryRankData = (CategoryRankData) baseData;
                // The server's page count and current page number overwrite the local paging
                // state.
                count = categoryRankData.getData().getPages();
                page = categoryRankData.getData().getPageNum();
                // Page 1 replaces the list (null empties it); a later page appends, and an empty
                // later page only shows a toast.
                if (page == 1) {
                    if (!Tools.isListEmpty(categoryRankData.getData().getList())) {
                        categoryRankAdapter.setNewData(categoryRankData.getData().getList());
                    } else {
                        categoryRankAdapter.setNewData(null);
                    }
                } else {
                    if (!Tools.isListEmpty(categoryRankData.getData().getList())) {
                        categoryRankAdapter.addData(categoryRankData.getData().getList());
                    } else {
                        ToastUtil.showShortToast(context, "暂无更多数据");
                    }
                }

                break;
            case "queryTLCategoryService":
                SearchResultData searchResultData = (SearchResultData) baseData;
                if (!Tools.isListEmpty(searchResultData.getData())){
                    // A reply that arrives after the field was cleared stays hidden; for example,
                    // typing "a" and then deleting it before the reply keeps the list GONE even
                    // when the reply has data.
                    if (TextUtils.isEmpty(etSearchContent.getText().toString())){
                        rvSearchResult.setVisibility(View.GONE);
                    }else {
                        rvSearchResult.setVisibility(View.VISIBLE);
                        searchResultAdapter.setNewData(searchResultData.getData());
                    }
                }else {
                    // With no matches, the list is hidden and its adapter is emptied, so stale
                    // suggestions do not reappear.
                    rvSearchResult.setVisibility(View.GONE);
                    searchResultAdapter.setNewData(null);
                }
                break;
            default:
                break;
        }
    }

    public final void requestCategoryRank() {
        ReQueryRankData reQueryRankData = new ReQueryRankData();
        ReQueryRankData.DataEntity dataEntity = new ReQueryRankData.DataEntity();
        dataEntity.setPageNum(page);
        // Five ranking entries per page.
        dataEntity.setPageSize(5);
        reQueryRankData.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, CategoryRankData.class,
                reQueryRankData, "queryCategoryRankingService");
    }

    public final void requestSearchResult(String searchString){
        ReSearchResultData reSearchResultData = new ReSearchResultData();
        ReSearchResultData.DataBean dataBean = new ReSearchResultData.DataBean();
        // The raw search text is sent as the category name.
        dataBean.setCategoryName(searchString);
        reSearchResultData.setData(dataBean);
        NetUtils.postJsonSilent(this, context, SearchResultData.class,
                reSearchResultData, "queryTLCategoryService");
    }

    public final void loadRecentSearches() {
        // Starting from a new empty list means a missing or cleared history gives an empty list,
        // not null.
        recentSearches = new ArrayList<>();
        String jsonStr = KvUtils.getString(context, "com.fendevik.myzallsteel.recentSearchGoods");

        // An empty stored string, which clearRecentSearches writes, hides the whole recent-search
        // section.
        if (!TextUtils.isEmpty(jsonStr)) {
            llRecentSearch.setVisibility(View.VISIBLE);
            Type type = new TypeToken<List<String>>() {}.getType();
            recentSearches = new Gson().fromJson(jsonStr, type);

            // A new adapter is made on every call, so the tags are rebuilt from the list just
            // read.
            TagAdapter tagAdapter = new TagAdapter<String>(recentSearches) {
                @Override
                public View getView(FlowLayout parent, int position, String str) {
                    TextView tv = (TextView) LayoutInflater.from(ZSearchActivity.this)
                            .inflate(R.layout.layout_recently_search, parent, false);
                    tv.setText(str);
                    return tv;
                }
            };

            recentlySearchFl.setAdapter(tagAdapter);
            recentlySearchFl.setOnTagClickListener(this::onRecentTagClick);

        } else {
            llRecentSearch.setVisibility(View.GONE);
        }
    }

    public final void setupSearchInput() {
        etSearchContent.setFocusable(true);
        etSearchContent.setFocusableInTouchMode(true);
        etSearchContent.requestFocus();


        etSearchContent.setOnEditorActionListener(this::handleSearchAction);
    }

    private boolean handleSearchAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is handled; returning false for other actions leaves
        // them to the default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // The text is trimmed, so input of only spaces gets the "enter search content" toast
            // and sends no search.
            String content = etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtil.showShortToast(context, "请输入搜索内容");
                return true;
            }
            saveAndSearch(content);
            return true;
        }
        return false;
    }

    /**
     * A term already in the history keeps its place; a new one goes to the front. The loop then
     * cuts the list back to six: with seven entries, i=6 removes the oldest and i=5 stops.
     * remove(item) removes the first equal entry, which is the one at i because the contains check
     * keeps entries unique.
     */
    public final void saveAndSearch(String content) {
        Tools.hideKeyboard(context);

        if (!recentSearches.contains(content)) {
            recentSearches.add(0, content);
        }

        if (recentSearches.size() > 6) {
            for (int i = recentSearches.size() - 1; i >= 0; i--) {
                String item = recentSearches.get(i);
                if (i > 5) {
                    recentSearches.remove(item);
                } else {
                    break;
                }
            }
        }

        // The history is saved before it is reloaded, because loadRecentSearches rebuilds the tags
        // from storage, not from memory.
        KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchGoods",
                new Gson().toJson(recentSearches));
        loadRecentSearches();
        openFindGoodsList(content);
    }

    private void searchFromRecord(String content) {
        // Only the check uses the trimmed text; a non-blank result is saved and searched as
        // received.
        if (!TextUtils.isEmpty(content.trim())) {
            saveAndSearch(content);
        }
    }

    public final void openFindGoodsList(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", content);
        openActivityWithExtras(ZFindGoodsListActivity.class, bundle);
    }

    public final void showClearHistoryDialog() {
        // The dialog is built once and reused; its title is set again on every show.
        if (null == confirmDialog) {
            confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    clearRecentSearches();
                }
            });
        }
        confirmDialog.setTitleText("删除搜索记录").show();
    }

    private void onSearchItemClick(BaseQuickAdapter adapter, View view, int position){
        // Items of the suggestion adapter are the strings to search for.
        saveAndSearch(searchResultAdapter.getItem(position));
    }

    private boolean onRecentTagClick(View view, int position, FlowLayout parent) {
        // Tapping a history tag opens the goods list directly, without reordering or saving the
        // history.
        openFindGoodsList(recentSearches.get(position));
        return true;
    }

    public void clearRecentSearches() {
        // An empty string, not a removed key, marks the history as cleared; loadRecentSearches
        // then hides the section.
        KvUtils.putString(context, "com.fendevik.myzallsteel.recentSearchGoods", "");
        ToastUtil.showShortToast(context, "清除搜索历史成功");
        loadRecentSearches();
    }

}
