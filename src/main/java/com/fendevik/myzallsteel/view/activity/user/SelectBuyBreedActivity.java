/*
 * Lets the user pick a three-level category, either by drilling down lists loaded from the server
 * or by typing a keyword and choosing from name-search results. The choice goes to other screens
 * as a SelectBuyBreedData posted on the default EventBus under the tag "SelectBuyBreedData", and
 * then the activity finishes. A tap on a level stores that level's code and name, clears the
 * deeper levels and requests the next one. onDataSuccess routes each reply by its sub-command
 * string to a handler that rebuilds the matching list and calls refreshLevelView. The name and
 * code fields are shared state: they restore check marks, decide which header tabs show, and form
 * the posted result.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedData;
import com.fendevik.myzallsteel.entity.SearchBreedData;
import com.fendevik.myzallsteel.entity.SelectBuyBreedData;
import com.fendevik.myzallsteel.entity.SteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonCodeData;
import com.fendevik.myzallsteel.requestentity.ReQueryByNameData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SearchBuyResultAdapter;
import com.fendevik.myzallsteel.view.adapter.SelBuyAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SelectBuyBreedActivity extends BaseActivity {

    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_search_result)
    public LinearLayout llSearchResult;
    @BindView(R.id.tv_level1)
    public TextView tvLevel1;
    @BindView(R.id.v_indication1)
    public View vIndication1;
    @BindView(R.id.rl_level1)
    public RelativeLayout rlLevel1;
    @BindView(R.id.tv_level2)
    public TextView tvLevel2;
    @BindView(R.id.v_indication2)
    public View vIndication2;
    @BindView(R.id.rl_level2)
    public RelativeLayout rlLevel2;
    @BindView(R.id.tv_level3)
    public TextView tvLevel3;
    @BindView(R.id.v_indication3)
    public View vIndication3;
    @BindView(R.id.rl_level3)
    public RelativeLayout rlLevel3;
    @BindView(R.id.ll_sel_head)
    public LinearLayout llSelHead;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.et_keyword)
    public EditText etKeyword;
    @BindView(R.id.rl_search)
    public RelativeLayout rlSearch;
    @BindView(R.id.rv_search_content)
    public RecyclerView rvSearchContent;

    /**
     * Prior selection from the extras, or null when none was passed; besides seeding the six
     * fields, it is read again only for its search text in initListener.
     */
    public SelectBuyBreedData selectedData;

    /**
     * Which list the shared adapter shows, 1 to 3; only refreshLevelView assigns it, and
     * selectItem reads it to decide which level a tapped position belongs to.
     */
    public int currentLevel = 1;

    /**
     * These lists are created in initListener, so they are null before it runs; each holds fresh
     * BaseCheckData copies whose check flag marks the stored pick.
     */
    public List<BaseCheckData> level1List;
    public List<BaseCheckData> level2List;
    public List<BaseCheckData> level3List;

    /**
     * Current pick per level, with an empty string meaning none; names are matched against server
     * entries to restore check marks and choose header text, while codes are sent as the parent
     * key of the next request.
     */
    public String oneName = "", twoName = "", threeName = "", oneCode = "", twoCode = "", threeCode = "";

    /**
     * A single adapter serves all three levels; refreshLevelView swaps which list it holds.
     */
    public SelBuyAdapter selBuyAdapter;
    public SearchBuyResultAdapter searchAdapter;

    @Override
    public String getPageTitle() {
        return "选择品种";
    }

    /**
     * Left empty; the first request is sent from initListener.
     */
    @Override
    public void loadData() {

    }

    @Override
    public void readExtras(Bundle extrasBundle) {
        // getSerializable returns null when the key is absent, so the cast yields null and all six
        // fields keep their empty defaults.
        selectedData = (SelectBuyBreedData) extrasBundle.getSerializable("selectBuyBreedData");
        if (selectedData != null) {
            oneCode = selectedData.getOneCode();
            oneName = selectedData.getOneName();
            twoCode = selectedData.getTwoCode();
            twoName = selectedData.getTwoName();
            threeCode = selectedData.getThreeCode();
            threeName = selectedData.getThreeName();
        }
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // These must exist before refreshLevelView(1) below, which hands level1List to
        // selBuyAdapter and reads all three lists.
        level1List = new ArrayList<>();
        level2List = new ArrayList<>();
        level3List = new ArrayList<>();
        selBuyAdapter = new SelBuyAdapter(context);
        rvContent.setAdapter(selBuyAdapter);
        searchAdapter = new SearchBuyResultAdapter(context);
        rvSearchContent.setAdapter(searchAdapter);
        selBuyAdapter.setOnItemClickListener((adapter, view, position) -> {
            selectItem(position);
        });
        searchAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A search pick fills only the search code and name, leaving all six level fields
            // unset on the posted object.
            SelectBuyBreedData data = new SelectBuyBreedData();
            data.setSearchSelCode(searchAdapter.getData().get(position).getCode());
            data.setSearchSelName(searchAdapter.getData().get(position).getName());
            EventBus.getDefault().post(data, "SelectBuyBreedData");
            finish();
        });
        // Draws the headers from any restored names and binds the still-empty level1List before
        // any reply arrives.
        refreshLevelView(1);
        // Load the deepest level for which a previous selection exists
        if (!TextUtils.isEmpty(threeName)) {
            // With a restored level-3 name only level 3 is requested, using twoCode as parent;
            // levels 1 and 2 stay empty until their tab is tapped.
            loadLevel3();
        } else if (!TextUtils.isEmpty(twoName)) {
            loadLevel2();
        } else if (!TextUtils.isEmpty(oneName)) {
            loadLevel1();
        } else {
            loadLevel1();
        }

        if (selectedData != null && !TextUtils.isEmpty(selectedData.getSearchContent())) {
            // The TextWatcher is attached only after this, so restoring the old text does not fire
            // a search by itself.
            etKeyword.setText(selectedData.getSearchContent());
        }
        // The keyboard search action re-runs the query for the current text and consumes the
        // action by returning true; with empty text it only hides the results.
        etKeyword.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String content = etKeyword.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    searchByName(content);
                } else {
                    llSearchResult.setVisibility(View.GONE);
                }
                return true;
            }
            return false;
        });
        // Every edit sends a name query, so one request goes out per keystroke and each reply
        // lands in handleSearchResult; clearing the field hides the results.
        etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    searchByName(s.toString());
                } else {
                    llSearchResult.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sel_buy_breed;
    }

    @OnClick({R.id.tv_ok, R.id.ll_search_result, R.id.rl_level1, R.id.rl_level2, R.id.rl_level3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ok:
                // OK returns the trimmed typed text as searchSelName alone, without a code, so
                // free text can be returned without choosing a match; blank text only shows a
                // toast.
                if (!TextUtils.isEmpty(etKeyword.getText().toString().trim())) {
                    SelectBuyBreedData data = new SelectBuyBreedData();
                    data.setSearchSelName(etKeyword.getText().toString().trim());
                    EventBus.getDefault().post(data, "SelectBuyBreedData");
                    closeActivity();
                } else {
                    ToastUtil.showShortToast(context, "内容不能为空");
                }
                break;
            case R.id.ll_search_result:
                // A tap on the results container hides it without changing the level picks.
                llSearchResult.setVisibility(View.GONE);
                break;
            case R.id.rl_level1:
                // A tab reuses its cached list when filled; otherwise it requests the level, and
                // the handler of the reply switches the view.
                if (!Tools.isListEmpty(level1List)) {
                    refreshLevelView(1);
                } else {
                    loadLevel1();
                }
                break;
            case R.id.rl_level2:
                if (!Tools.isListEmpty(level2List)) {
                    refreshLevelView(2);
                } else {
                    loadLevel2();
                }
                break;
            case R.id.rl_level3:
                if (!Tools.isListEmpty(level3List)) {
                    refreshLevelView(3);
                } else {
                    loadLevel3();
                }
                break;
        }
    }

    /**
     * Handles a tap in the shared list according to currentLevel; position indexes the list
     * refreshLevelView last gave the adapter. On level 1 or 2 it stores the pick, moves the check
     * mark, clears every deeper list, name and code, then requests the next level with the new
     * code as parent. On level 3 it stores the pick and posts the result.
     */
    public final void selectItem(int position) {
        if (currentLevel == 1) {
            oneCode = level1List.get(position).getCode();
            oneName = level1List.get(position).getName();
            for (BaseCheckData data : level1List) {
                data.setCheck(false);
            }
            level1List.get(position).setCheck(true);
            // The deeper names must be cleared so a stale pick is never posted and the next
            // handler does not re-check an old entry; the empty lists make refreshLevelView show
            // blank deeper headers.
            level2List.clear();
            level3List.clear();
            twoName = "";
            threeName = "";
            twoCode = "";
            threeCode = "";
            loadLevel2();
        } else if (currentLevel == 2) {
            twoCode = level2List.get(position).getCode();
            twoName = level2List.get(position).getName();
            for (BaseCheckData data : level2List) {
                data.setCheck(false);
            }
            level2List.get(position).setCheck(true);
            level3List.clear();
            threeName = "";
            threeCode = "";
            loadLevel3();
        } else if (currentLevel == 3) {
            threeCode = level3List.get(position).getCode();
            threeName = level3List.get(position).getName();
            for (BaseCheckData data : level3List) {
                data.setCheck(false);
            }
            level3List.get(position).setCheck(true);
            refreshLevelView(3);
            finishWithResult();
        }
    }

    /**
     * Sets currentLevel, then rebuilds the header tabs from the names: tab 2 shows only once
     * oneName is set, tab 3 only once twoName is set, and an unpicked level reads the placeholder
     * prompt when its list has entries and stays blank when empty. Example: oneName "A", twoName
     * empty, five entries in level2List and level 2 gives tab 1 "A", tab 2 the prompt, tab 3
     * hidden, and the adapter holding level2List.
     */
    public final void refreshLevelView(int level) {
        currentLevel = level;
        if (!TextUtils.isEmpty(oneName)) {
            tvLevel1.setText(oneName);
            rlLevel2.setVisibility(View.VISIBLE);
        } else {
            tvLevel1.setText("请选择");
            rlLevel2.setVisibility(View.GONE);
            rlLevel3.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(twoName)) {
            tvLevel2.setText(twoName);
            rlLevel3.setVisibility(View.VISIBLE);
        } else {
            if (!Tools.isListEmpty(level2List)) {
                tvLevel2.setText("请选择");
            } else {
                tvLevel2.setText("");
            }
            rlLevel3.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(threeName)) {
            tvLevel3.setText(threeName);
        } else {
            if (!Tools.isListEmpty(level3List)) {
                tvLevel3.setText("请选择");
            } else {
                tvLevel3.setText("");
            }
        }
        // All indicators and typefaces are reset first so that only the active tab ends up bold
        // with its indicator.
        vIndication1.setVisibility(View.GONE);
        vIndication2.setVisibility(View.GONE);
        vIndication3.setVisibility(View.GONE);
        tvLevel1.setTypeface(Typeface.DEFAULT);
        tvLevel2.setTypeface(Typeface.DEFAULT);
        tvLevel3.setTypeface(Typeface.DEFAULT);
        // When the requested level has no entries, the previous level is the last one: show it and return the selection
        switch (currentLevel) {
            case 1:
                selBuyAdapter.setNewData(level1List);
                vIndication1.setVisibility(View.VISIBLE);
                tvLevel1.setTypeface(Typeface.DEFAULT_BOLD);
                break;
            case 2:
                if (!Tools.isListEmpty(level2List)) {
                    selBuyAdapter.setNewData(level2List);
                    vIndication2.setVisibility(View.VISIBLE);
                    tvLevel2.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    selBuyAdapter.setNewData(level1List);
                    vIndication1.setVisibility(View.VISIBLE);
                    tvLevel1.setTypeface(Typeface.DEFAULT_BOLD);
                    // Example: tapping a level-1 entry whose level-2 reply is empty reaches here
                    // through handleLevel2Result, so the posted result holds the level-1 pick with
                    // empty level-2 and level-3 fields.
                    finishWithResult();
                }
                break;
            case 3:
                if (!Tools.isListEmpty(level3List)) {
                    selBuyAdapter.setNewData(level3List);
                    vIndication3.setVisibility(View.VISIBLE);
                    tvLevel3.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    selBuyAdapter.setNewData(level2List);
                    vIndication2.setVisibility(View.VISIBLE);
                    tvLevel2.setTypeface(Typeface.DEFAULT_BOLD);
                    finishWithResult();
                }
                break;
            default:
                break;
        }

    }

    public final void finishWithResult() {
        // Posts all six level fields, using empty strings for unpicked levels and leaving the
        // search fields unset.
        SelectBuyBreedData data = new SelectBuyBreedData();
        data.setOneCode(oneCode);
        data.setOneName(oneName);
        data.setTwoCode(twoCode);
        data.setTwoName(twoName);
        data.setThreeCode(threeCode);
        data.setThreeName(threeName);
        EventBus.getDefault().post(data, "SelectBuyBreedData");
        finish();
    }

    /**
     * The level-1 request sends an empty parent code; the last argument is the key onDataSuccess
     * matches, so both places must use the same string.
     */
    public final void loadLevel1() {
        ReCommonCodeData data = new ReCommonCodeData();
        ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity("");
        data.setData(dataEntity);
        NetUtils.postJsonWithSubCmd(this, context, SteelData.class, data, "queryCategoryService", "queryCategoryServiceonesteel");
    }

    /**
     * Levels 2 and 3 send the parent code picked one level up and both parse their reply as
     * BreedData.
     */
    public final void loadLevel2() {
        ReCommonCodeData data = new ReCommonCodeData();
        ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity(oneCode);
        data.setData(dataEntity);
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, data, "queryCategoryService", "queryCategoryServicetwosteel");
    }

    public final void loadLevel3() {
        ReCommonCodeData data = new ReCommonCodeData();
        ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity(twoCode);
        data.setData(dataEntity);
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, data, "queryCategoryService", "queryCategoryServicethreesteel");
    }

    /**
     * The service name doubles as the routing key matched in onDataSuccess.
     */
    public final void searchByName(String name) {
        ReQueryByNameData data = new ReQueryByNameData();
        ReQueryByNameData.DataBean dataBean = new ReQueryByNameData.DataBean(name);
        data.setData(dataBean);
        NetUtils.postJsonSilent(this, context, SearchBreedData.class, data, "queryCategoryByNameService");
    }

    @Override
    public void onDataSuccess(BaseData dataBean, String sub) {
        // Replies with any other key are ignored; each cast depends on the class passed with the
        // matching request.
        switch (sub) {
            case "queryCategoryServiceonesteel":
                handleLevel1Result((SteelData) dataBean);
                break;
            case "queryCategoryServicetwosteel":
                handleLevel2Result((BreedData) dataBean);
                break;
            case "queryCategoryServicethreesteel":
                handleLevel3Result((BreedData) dataBean);
                break;
            case "queryCategoryByNameService":
                handleSearchResult((SearchBreedData) dataBean);
                break;
        }
    }

    /**
     * Copies every server entry into a new BaseCheckData and checks the one whose name equals
     * oneName, so a restored or earlier pick stays marked; an empty reply leaves the list empty.
     */
    public final void handleLevel1Result(SteelData dataBean) {
        level1List.clear();
        if (!Tools.isListEmpty(dataBean.getData())) {
            for (BaseCheckData baseCheckData : dataBean.getData()) {
                BaseCheckData data = new BaseCheckData(baseCheckData.getCode(), baseCheckData.getName());
                if (oneName.equals(data.getName())) {
                    data.setCheck(true);
                } else {
                    data.setCheck(false);
                }
                level1List.add(data);
            }
        }
        refreshLevelView(1);
    }

    /**
     * Same pattern with twoName; an empty reply leaves level2List empty, which makes
     * refreshLevelView(2) post the level-1 pick and finish.
     */
    public final void handleLevel2Result(BreedData dataBean) {
        level2List.clear();
        if (!Tools.isListEmpty(dataBean.getData())) {
            for (com.fendevik.myzallsteel.entity.BaseCheckData baseCheckData : dataBean.getData()) {
                BaseCheckData data = new BaseCheckData(baseCheckData.getCode(), baseCheckData.getName());
                if (twoName.equals(data.getName())) {
                    data.setCheck(true);
                } else {
                    data.setCheck(false);
                }
                level2List.add(data);
            }
        }
        refreshLevelView(2);
    }

    /**
     * Same pattern with threeName; an empty reply makes refreshLevelView(3) post the result ending
     * at level 2.
     */
    public final void handleLevel3Result(BreedData dataBean) {
        level3List.clear();
        if (!Tools.isListEmpty(dataBean.getData())) {
            for (com.fendevik.myzallsteel.entity.BaseCheckData baseCheckData : dataBean.getData()) {
                BaseCheckData data = new BaseCheckData(baseCheckData.getCode(), baseCheckData.getName());
                if (threeName.equals(data.getName())) {
                    data.setCheck(true);
                } else {
                    data.setCheck(false);
                }
                level3List.add(data);
            }
        }
        refreshLevelView(3);
    }

    /**
     * Shows the panel only for a non-empty reply, passing the rows with the field's current text
     * rather than the query that produced them.
     */
    public final void handleSearchResult(SearchBreedData dataBean) {
        if (!Tools.isListEmpty(dataBean.getData())) {
            llSearchResult.setVisibility(View.VISIBLE);
            searchAdapter.setSearchData(dataBean.getData(), etKeyword.getText().toString());
        } else {
            llSearchResult.setVisibility(View.GONE);
        }
    }
}
