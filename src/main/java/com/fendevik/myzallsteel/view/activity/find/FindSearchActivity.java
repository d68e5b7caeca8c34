/*
 * Runs the topic search screen: a search box plus a row of recent-search chips, kept as a JSON
 * string array under one key-value entry. onResume reloads that entry into searchHistory and
 * rebuilds the chips. Submitting from the keyboard or by voice moves the query to the front of the
 * stored list, keeps at most six entries, writes the list back, reloads it and opens
 * FindSearchResultActivity. Tapping a chip opens the results without changing the history.
 * Removing one chip or clearing all writes storage and hides the history section once it is empty.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.RecordUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * description 话题搜索页
 */
public class FindSearchActivity extends BaseActivity {

    @BindView(R.id.et_search_content)
    public EditText etSearchContent;
    @BindView(R.id.ll_search_history)
    public LinearLayout llSearchHistory;
    @BindView(R.id.fl_search_history)
    public FlexboxLayout flSearchHistory;
    /**
     * Replaced with a new list on every loadSearchHistory. saveAndSearch and removeHistoryItem
     * change it in place, so onResume must have loaded it before they run.
     */
    public List<String> searchHistory;
    /**
     * Built lazily on the first clear request and reused after that, so its callbacks are wired
     * only once.
     */
    public MyConfirmDialog confirmDialog;

    @Override
    public String getPageTitle() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_topic_search;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // initListener does the setup: it hides the base header and then prepares the search box.
        hideHeadLayout();
        initSearchInput();
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        loadSearchHistory();

    }

    public final void initSearchInput() {
        etSearchContent.setFocusable(true);
        etSearchContent.setFocusableInTouchMode(true);
        // Focus is requested up front so typing can start as soon as the page opens.
        etSearchContent.requestFocus();
        etSearchContent.setOnEditorActionListener((v, actionId, event) -> handleSearchAction(v, actionId, event));
    }

    /**
     * Callback for voice input. The blank check uses the trimmed text, but the untrimmed content
     * is what gets saved and searched.
     */
    private void searchIfNotBlank(String content) {
        String searchContent = content.trim();
        if (!TextUtils.isEmpty(searchContent)) {
            saveAndSearch(content);
        }
    }

    /**
     * A new query goes in at index 0, while a query already in the list keeps its place. The list
     * is written back, reloaded from storage so the chips show the new order, and then the result
     * page opens. Empty input does nothing, apart from hiding the keyboard.
     */
    public final void saveAndSearch(String searchContent) {
        Tools.hideKeyboard(context);
        if (!TextUtils.isEmpty(searchContent)) {
            if (!searchHistory.contains(searchContent)) {
                searchHistory.add(0, searchContent);
            }
            if (searchHistory.size() > 6) {
                // Walks from the end and removes entries with an index above 5, stopping at the
                // first index of 5 or less. With seven entries only index 6 goes, which leaves
                // six.
                for (int i = searchHistory.size() - 1; i >= 0; i--) {
                    String item = searchHistory.get(i);
                    if (i > 5) {
                        //移除最后的一条数据
                        searchHistory.remove(item);
                    } else {
                        break;
                    }
                }
            }
            // Writes the whole list under the key that FindSearchResultActivity.saveSearchHistory
            // also reads and rewrites.
            KvUtils.putString(context, "com.fendevik.myzallsteel.topicSearchHistory", new Gson().toJson(searchHistory));
            loadSearchHistory();
            openSearchResult(searchContent);
        }
    }

    /**
     * Opens the results for the chip's text. The history order does not change.
     */
    private void onHistoryItemClick(TextView tvContent, View view) {
        String content = tvContent.getText().toString();
        openSearchResult(content);
    }

    public final void openSearchResult(String content) {
        Bundle bundle = new Bundle();
        // FindSearchResultActivity.readExtras reads the query back under this key.
        bundle.putString("searchContent", content);
        openActivityWithExtras(FindSearchResultActivity.class, bundle);
    }

    /**
     * Removes the chip view and the first list entry equal to its text, then saves. Removing the
     * last entry stores "[]", which parses to an empty list and hides the section.
     */
    private void removeHistoryItem(View childView, TextView tvContent, View view) {
        flSearchHistory.removeView(childView);
        searchHistory.remove(tvContent.getText().toString());
        KvUtils.putString(context, "com.fendevik.myzallsteel.topicSearchHistory", new Gson().toJson(searchHistory));
        if (searchHistory.size() == 0) {
            llSearchHistory.setVisibility(View.GONE);
        } else {
            llSearchHistory.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Handles only the keyboard's search action. It returns true to consume that action even when
     * the input is empty and a toast is shown; other actions return false so the default handling
     * runs. The query is trimmed before it is saved.
     */
    private boolean handleSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = etSearchContent.getText().toString().trim();
            if (TextUtils.isEmpty(searchContent)) {
                ToastUtil.showShortToast(context, "请输入搜索内容");
            } else {
                saveAndSearch(searchContent);
            }
            return true;
        }
        return false;
    }

    /**
     * 显示清除数据确认对话框
     */
    public final void showClearConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new MyConfirmDialog(this, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                @Override
                public void onCancel() {
                    confirmDialog.dismiss();
                }

                @Override
                public void onConfirm() {
                    clearSearchHistory();
                }
            });
        }
        // setTitleText returns the dialog, so the title is set again on every show.
        confirmDialog.setTitleText("删除搜索记录").show();
    }

    public void clearSearchHistory() {
        // Writes an empty string rather than "[]"; loadSearchHistory treats both as having no
        // history.
        KvUtils.putString(context, "com.fendevik.myzallsteel.topicSearchHistory", "");
        ToastUtil.showShortToast(context, "清除搜索历史成功");
        loadSearchHistory();
    }

    /**
     * 加载搜索历史记录
     */
    public final void loadSearchHistory() {
        // Starts with an empty list so searchHistory is not null when nothing is stored.
        searchHistory = new ArrayList<>();
        String search = KvUtils.getString(context, "com.fendevik.myzallsteel.topicSearchHistory");
        if (!TextUtils.isEmpty(search)) {
            llSearchHistory.setVisibility(View.VISIBLE);
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // Parses the stored JSON array back into a list of strings, in the stored order.
            searchHistory = new Gson().fromJson(search, listType);
            if (searchHistory.size() == 0) {
                llSearchHistory.setVisibility(View.GONE);
            } else {
                llSearchHistory.setVisibility(View.VISIBLE);
            }
            refreshHistoryViews();
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }


    }

    /**
     * Clears the flexbox and inflates one chip per entry, in list order. Each chip's lambdas
     * capture that chip's own view and text, so its close button removes exactly that chip.
     */
    public final void refreshHistoryViews() {
        flSearchHistory.removeAllViews();
        for (int i = 0; i < searchHistory.size(); i++) {
            // Inflated without a parent and attached afterwards through addView.
            View childView = LayoutInflater.from(this).inflate(R.layout.layout_find_search_history, null, false);
            TextView tvContent = childView.findViewById(R.id.tv_content);
            ImageView ivClose = childView.findViewById(R.id.iv_close);
            tvContent.setText(searchHistory.get(i));
            flSearchHistory.addView(childView);
            ivClose.setOnClickListener((view) -> removeHistoryItem(childView, tvContent, view));
            childView.setOnClickListener((view) -> onHistoryItemClick(tvContent, view));
        }

    }

    @OnClick({R.id.iv_record_search, R.id.rl_finish, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_record_search:
                // Voice results go through searchIfNotBlank, so blank recognitions are ignored.
                RecordUtils.startVoiceInput(context, etSearchContent, (String voiceText) -> searchIfNotBlank(voiceText));
                break;
            case R.id.iv_delete:
                showClearConfirmDialog();
                break;
            case R.id.rl_finish:
                // The keyboard is hidden before finish so it does not stay up over the previous
                // screen.
                Tools.hideKeyboard(this);
                finish();
                break;
            default:
                break;
        }
    }
}
