/*
 * Lets the user choose one value for a spec (level 1), a material (level 2) or a factory (level
 * 3), either from a list loaded from the server or by typing a keyword, and posts the choice on
 * the EventBus. readExtras takes the SelectBuyOtherData carrier and its type, and initListener
 * sets up both adapters, labels the screen for the level and starts the matching load. Every
 * server reply comes back through onDataSuccess keyed by the command name: full lists fill the
 * option list, and keyword matches fill the overlaid search result panel. A pick from either list
 * writes the name into selectData, while confirming typed text writes it as search content, and
 * each path posts and closes.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.ListStringData;
import com.fendevik.myzallsteel.entity.SearchBuyOtherData;
import com.fendevik.myzallsteel.entity.SelectBuyOtherData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonCodeData;
import com.fendevik.myzallsteel.requestentity.ReQueryByNameData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SearchBuyOtherResultAdapter;
import com.fendevik.myzallsteel.view.adapter.SelBuyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectBuyOtherActivity extends BaseActivity {
    @BindView(R.id.et_keyword)
    public EditText etKeyword;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.tv_level1)
    public TextView tvLevel1;
    @BindView(R.id.v_indication1)
    public View vIndication1;
    @BindView(R.id.rl_level1)
    public RelativeLayout rlLevel1;
    @BindView(R.id.ll_sel_head)
    public LinearLayout llSelHead;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.rv_search_content)
    public RecyclerView rvSearchContent;
    @BindView(R.id.ll_search_result)
    public LinearLayout llSearchResult;
    /**
     * optionAdapter shows the full list for the level and searchResultAdapter shows keyword
     * matches in the llSearchResult panel laid over it.
     */
    public SelBuyAdapter optionAdapter;
    public SearchBuyOtherResultAdapter searchResultAdapter;
    /**
     * selectData carries the breed code and the current name or search text in, and carries the
     * result back out. The same object is mutated and posted, and every loader, search and click
     * handler dereferences it, so readExtras must have supplied it.
     */
    public SelectBuyOtherData selectData;
    //1：规格；2：材质；3：厂家
    public int level = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_buy_other;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initListener() {
        optionAdapter = new SelBuyAdapter(context);
        rvContent.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(this::onOptionClick);
        searchResultAdapter = new SearchBuyOtherResultAdapter(context);
        rvSearchContent.setAdapter(searchResultAdapter);
        searchResultAdapter.setOnItemClickListener(this::onSearchResultClick);
        // Any type other than 1, 2 or 3 leaves the screen without a title, hint or initial
        // request.
        switch (level) {
            case 1:
                setTitleText("选择规格");
                etKeyword.setHint("规格参数");
                loadSpecList();
                break;
            case 2:
                setTitleText("选择材质");
                etKeyword.setHint("材质参数");
                loadMaterialList();
                break;
            case 3:
                setTitleText("选择厂家");
                etKeyword.setHint("请输入厂家名称");
                loadFactoryList();
                break;
            default:
                break;
        }

        // Shows the previously chosen value in the header tab.
        if (selectData != null && !TextUtils.isEmpty(selectData.getName())) {
            tvLevel1.setText(selectData.getName());
        }
        if (selectData != null && !TextUtils.isEmpty(selectData.getSearchContent())) {
            // The keyword is filled in before the TextWatcher is attached below, so restoring it
            // does not fire a search on open.
            etKeyword.setText(selectData.getSearchContent());
        }

        //关键字搜索
        etKeyword.setOnEditorActionListener(this::onEditorAction);
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit sends a new search request for the whole current text. Clearing the box
            // only hides the result panel and sends nothing.
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    searchByKeyword(s.toString());
                } else {
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    private void onSearchResultClick(BaseQuickAdapter adapter, View view, int position) {
        // A search hit is posted as a chosen name, so any typed search content is cleared to leave
        // just one of the two fields set.
        selectData.setSearchContent("");
        selectData.setName(searchResultAdapter.getData().get(position).getName());
        EventBus.getDefault().post(selectData, "SelectBuyOtherData");
        finish();
    }

    @OnClick({R.id.tv_ok, R.id.ll_search_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // Confirming sends the trimmed text as free search content with the name emptied,
                // the reverse of a list pick. Blank or whitespace-only input shows a short toast
                // instead and the screen stays open.
                if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    selectData.setSearchContent(etKeyword.getText().toString().trim());
                    selectData.setName("");
                    EventBus.getDefault().post(selectData, "SelectBuyOtherData");
                    closeActivity();
                } else {
                    ToastUtil.showShortToast(context, "内容不能为空");
                }
                break;
            case R.id.ll_search_result:
                // Tapping the result panel's background dismisses it without choosing anything.
                llSearchResult.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action is consumed (returns true). Other actions return false
        // and keep their default handling. Unlike the TextWatcher, this passes the untrimmed text.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String content = etKeyword.getText().toString();
            if (!TextUtils.isEmpty(content)) {
                searchByKeyword(content);
            } else {
                llSearchResult.setVisibility(View.GONE);
            }
            return true;
        }
        return false;
    }

    @Override
    public void readExtras(Bundle bundle) {
        // level stays at its default of 1 when no carrier is passed.
        selectData = (SelectBuyOtherData) bundle.getSerializable("selectBuyOtherData");
        if (selectData != null) {
            level = selectData.getType();
        }
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    public final void loadSpecList() {
        // Without a breed code no request is made: the header is hidden and the empty view tells
        // the user to type the spec directly. loadMaterialList follows the same pattern.
        if (!TextUtils.isEmpty(selectData.getBreedCode())) {
            llSelHead.setVisibility(View.VISIBLE);
            ReCommonCodeData data = new ReCommonCodeData();
            data.setData(new ReCommonCodeData.DataEntity(selectData.getBreedCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, data, "querySpecService");
        } else {
            llSelHead.setVisibility(View.GONE);
            optionAdapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无可选规格提供，可直接输入规格哦"));
        }
    }

    public final void loadMaterialList() {
        if (!TextUtils.isEmpty(selectData.getBreedCode())) {
            llSelHead.setVisibility(View.VISIBLE);
            ReCommonCodeData data = new ReCommonCodeData();
            data.setData(new ReCommonCodeData.DataEntity(selectData.getBreedCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, data, "queryMaterialService");
        } else {
            llSelHead.setVisibility(View.GONE);
            optionAdapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无可选材质提供，可直接输入材质哦"));
        }
    }

    public final void loadFactoryList() {
        // Factories do not depend on the breed code, so this always requests the full list by
        // querying with an empty name.
        ReQueryByNameData data = new ReQueryByNameData();
        data.setData(new ReQueryByNameData.DataBean(""));
        NetUtils.postJsonSilent(this, context, SearchBuyOtherData.class, data, "queryFactoryByNameService");
    }

    public final void searchByKeyword(String keyword) {
        ReQueryByNameData data = new ReQueryByNameData();
        // Search requests send the breed code together with the keyword, so matches are scoped to
        // the same breed as the option lists.
        data.setData(new ReQueryByNameData.DataBean(selectData.getBreedCode(), keyword));
        switch (level) {
            case 1:
                NetUtils.postJsonSilent(this, context, SearchBuyOtherData.class, data, "querySpecByNameService");
                break;
            case 2:
                NetUtils.postJsonSilent(this, context, SearchBuyOtherData.class, data, "queryMaterialByNameService");
                break;
            case 3:
                // Factory search calls the same service as the full factory load, but under its
                // own sub-command. onDataSuccess has a separate case for that sub-command name,
                // which goes to showSearchResult, while the plain service name goes to
                // showFactoryList.
                NetUtils.postJsonWithSubCmd(this, context, SearchBuyOtherData.class, data, "queryFactoryByNameService", "queryFactoryByNameServiceSearch");
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String cmdType) {
        // Routes each reply by command name: the three full-list commands fill optionAdapter, and
        // the three search commands fill the search panel. Unknown names are ignored.
        switch (cmdType) {
            case "queryFactoryByNameService":
                showFactoryList((SearchBuyOtherData) data);
                break;
            case "queryMaterialService":
                showMaterialList((ListStringData) data);
                break;
            case "querySpecService":
                showSpecList((ListStringData) data);
                break;
            case "queryFactoryByNameServiceSearch":
                showSearchResult((SearchBuyOtherData) data);
                break;
            case "queryMaterialByNameService":
                showSearchResult((SearchBuyOtherData) data);
                break;
            case "querySpecByNameService":
                showSearchResult((SearchBuyOtherData) data);
                break;
            default:
                break;
        }
    }

    public final void showFactoryList(SearchBuyOtherData data) {
        // A non-empty reply shows the header and checks the row whose name equals the current
        // selection. An empty reply hides the header and shows a hint to type the factory instead.
        if (!Tools.isListEmpty(data.getData())) {
            llSelHead.setVisibility(View.VISIBLE);
            List<BaseCheckData> list = new ArrayList<>();
            for (SearchBuyOtherData.DataEntity s : data.getData()) {
                list.add(new BaseCheckData("", s.getName(), s.getName().equals(selectData.getName())));
            }
            optionAdapter.setNewData(list);
        } else {
            llSelHead.setVisibility(View.GONE);
            optionAdapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无可选厂家提供，可直接输入生产厂家哦"));
        }
    }

    public final void showMaterialList(ListStringData data) {
        if (!Tools.isListEmpty(data.getData())) {
            llSelHead.setVisibility(View.VISIBLE);
            List<BaseCheckData> list = new ArrayList<>();
            for (String s : data.getData()) {
                list.add(new BaseCheckData("", s, s.equals(selectData.getName())));
            }
            optionAdapter.setNewData(list);
        } else {
            llSelHead.setVisibility(View.GONE);
            optionAdapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无可选材质提供，可直接输入材质哦"));
        }
    }

    public final void showSpecList(ListStringData data) {
        if (!Tools.isListEmpty(data.getData())) {
            llSelHead.setVisibility(View.VISIBLE);
            List<BaseCheckData> list = new ArrayList<>();
            for (String s : data.getData()) {
                list.add(new BaseCheckData("", s, s.equals(selectData.getName())));
            }
            optionAdapter.setNewData(list);
        } else {
            llSelHead.setVisibility(View.GONE);
            optionAdapter.setEmptyView(Tools.getEmptyViewWithText(context, "暂无可选规格提供，可直接输入规格哦"));
        }
    }

    public final void showSearchResult(SearchBuyOtherData data) {
        if (!Tools.isListEmpty(data.getData())) {
            llSearchResult.setVisibility(View.VISIBLE);
            // The keyword passed is the box's text when the reply arrives, not when the request
            // was sent.
            searchResultAdapter.setSearchData(data.getData(), etKeyword.getText().toString());
        } else {
            llSearchResult.setVisibility(View.GONE);
        }
    }

    public final void selectOption(int position) {
        // Clears every check before marking the tapped row, so at most one option is checked when
        // the list is redrawn.
        for (BaseCheckData data : optionAdapter.getData()) {
            data.setCheck(false);
        }
        tvLevel1.setText(optionAdapter.getData().get(position).getName());
        optionAdapter.getData().get(position).setCheck(true);
        optionAdapter.setNewData(optionAdapter.getData());
        // As with a search hit, a list pick sends the name and clears search content before
        // posting on the "SelectBuyOtherData" tag and closing.
        selectData.setSearchContent("");
        selectData.setName(optionAdapter.getData().get(position).getName());
        EventBus.getDefault().post(selectData, "SelectBuyOtherData");
        finish();
    }

    private void onOptionClick(BaseQuickAdapter adapter, View view, int position) {
        selectOption(position);
    }
}
