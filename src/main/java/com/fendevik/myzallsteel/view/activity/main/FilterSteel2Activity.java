/*
 * Shows a bottom-sheet filter where the user picks a steel category, then a breed, then a spec and
 * a material, types a keyword, and publishes the choice over EventBus. Data moves down a chain:
 * loadData requests the categories, and each response that onDataSuccess routes renders its level
 * and then requests the next level from the selection just made. Breeds depend on the checked
 * category, and specs and materials depend on the selected breed. The filterCategoryData passed in
 * through extras only preselects matching entries as each level arrives. Reset and OK post an
 * event and close the screen, and the result is read from the current on-screen selections.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.ListStringData;
import com.fendevik.myzallsteel.entity.SteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonCodeData;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SteelAdapter;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

public class FilterSteel2Activity extends BaseActivity {

    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.et_keyword)
    public EditText etKeyword;//关键字
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;//钢种列表
    @BindView(R.id.tf_breed)
    public TagFlowLayout tfBreed;
    @BindView(R.id.tf_spec)
    public TagFlowLayout tfSpec;
    @BindView(R.id.tf_material)
    public TagFlowLayout tfMaterial;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_ok)
    public TextView tvOk;//完成
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.sv_main)
    public ScrollView svMain;

    /**
     * Filter handed over by the caller. It is null when none was passed, and every reader checks
     * for null before using it.
     */
    public FilterCategoryData filterCategoryData;//当前的滤镜条件
    public SteelAdapter steelAdapter;//钢种adapter
    /**
     * Same list the steel adapter shows, stored when categories arrive so onItemSelected can flip
     * its check flags. It is null until then, but the list has no rows to tap before that.
     */
    public List<BaseCheckData> checkItems;//可选钢种


    @Override
    public void readExtras(Bundle extras) {
        // If the key is absent, getSerializable returns null, and the screen then behaves as if no
        // filter was set.
        filterCategoryData = (FilterCategoryData) extras.getSerializable("filterCategoryData");
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_steel2;
    }

    @Override
    public void beforeCreate() {
        // Full-screen flag plus a white window background, applied before the layout is created.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        hideHeadLayout();//隐藏头部返回布局
        // Tapping outside the window closes the sheet through the overridden finish, so it plays
        // the same exit animation.
        setFinishOnTouchOutside(true);
        if (filterCategoryData != null) {
            // Prefills the keyword field from the incoming filter.
            etKeyword.setText(filterCategoryData.getKeyword());
        }
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        // Worked example: on a 2000-pixel-tall display the sheet is 1600 pixels tall, and the
        // bottom gravity set above anchors it to the bottom edge.
        p.height = (int) (d.getHeight() * 0.8);//高度设置为屏幕的0.8
        p.width = d.getWidth() * 1;//宽度设置为屏幕的1
        p.alpha = 1.0f;// 设置本身透明度
        p.dimAmount = 0.5f;// 设置黑暗度
        getWindow().setAttributes(p);
        steelAdapter = new SteelAdapter(context);
        // 1 is DividerItemDecoration.VERTICAL, which draws a divider between the rows of the list.
        rvContent.addItemDecoration(new DividerItemDecoration(context, 1));
        rvContent.setAdapter(steelAdapter);
        steelAdapter.setOnItemClickListener(this::onItemSelected);
    }

    @Override
    public void loadData() {
        // Starts the request chain; breeds, specs and materials are requested later, from the
        // responses.
        loadSteelCategories();//加载钢种列表
    }

    //加载钢种列表
    public final void loadSteelCategories() {
        ReCommonCodeData requestData = new ReCommonCodeData();
        // An empty code asks the service for the top-level categories. The reply comes back under
        // the plain "queryCategoryService" command.
        ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity("");
        requestData.setData(dataEntity);
        NetUtils.postJsonSilent(this, context, SteelData.class, requestData, "queryCategoryService");
    }

    //加载牌号
    public final void loadBreeds() {
        ReCommonCodeData requestData = new ReCommonCodeData();
        ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity(getCheckedSteelCode());
        requestData.setData(dataEntity);
        // Uses the same service as the category list, but the sub-command makes the reply reach
        // onDataSuccess as "queryCategoryServicesteel", which tells the two replies apart. When no
        // category is checked, the code sent is "".
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, requestData, "queryCategoryService", "queryCategoryServicesteel");
    }
    public final void loadSpecs() {
        // Without a selected breed no request is sent, so the spec tags keep whatever they showed
        // before.
        if (!TextUtils.isEmpty(getSelectedBreedCode())) {
            ReCommonCodeData requestData = new ReCommonCodeData();
            ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity(getSelectedBreedCode());
            requestData.setData(dataEntity);
            NetUtils.postJsonSilent(this, context, ListStringData.class, requestData, "querySpecService");
        }
    }
    public final void loadMaterials() {
        // Same guard as loadSpecs: with no breed selected, the material tags are left unchanged.
        if (!TextUtils.isEmpty(getSelectedBreedCode())) {
            ReCommonCodeData requestData = new ReCommonCodeData();
            ReCommonCodeData.DataEntity dataEntity = new ReCommonCodeData.DataEntity(getSelectedBreedCode());
            requestData.setData(dataEntity);
            NetUtils.postJsonSilent(this, context, ListStringData.class, requestData, "queryMaterialService");
        }
    }
    //列表选中事件
    private void onItemSelected(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the category that is already checked does nothing, so its breed, spec and
        // material picks stay as they are.
        if (checkItems.get(position).getCode().equals(getCheckedSteelCode())) {
            return;
        }
        // Scrolls the sheet back to the top before the breed tags reload.
        svMain.scrollTo(0, 0);
        // Only one category is checked at a time: every flag is cleared and then the tapped row is
        // set.
        for (BaseCheckData checkItem : checkItems) {
            checkItem.setCheck(false);
        }
        checkItems.get(position).setCheck(true);
        adapter.setNewData(checkItems);
        // Requests breeds for the newly checked code; their response continues the chain to specs
        // and materials.
        loadBreeds();
    }

    /**
     * Runs on a breed tag tap and re-requests specs and materials for whichever breed is now
     * selected. Returning true marks the click as handled.
     */
    private boolean onBreedTagClicked(View view, int i, FlowLayout parent) {

        loadSpecs();
        loadMaterials();
        return true;
    }

    //获取当前选中的钢种CODE
    public final String getCheckedSteelCode(){
        // Returns the code of the first checked row, or "" when none is checked, for example
        // before categories arrive or when the incoming steel code matched no row.
        for (BaseCheckData checkItem : steelAdapter.getData()) {
            if (checkItem.isCheck()) {
                return checkItem.getCode();
            }
        }
        return "";
    }

    //获取当前选中的牌号名称
    public final String getSelectedBreedName() {
        String name = "";
        // TagFlowLayout keeps the selected indices in a set. If several are selected, the one the
        // set yields last wins, and an empty set gives "".
        Set<Integer> selectedList = tfBreed.getSelectedList();
        for (Integer integer : selectedList) {
            name = ((BaseCheckData)tfBreed.getAdapter().getItem(integer)).getName();
        }
        return name;
    }

    //获取当前选中的牌号code
    public final String getSelectedBreedCode() {
        String code = "";
        // Same selection rule as getSelectedBreedName, returning the code instead of the name.
        Set<Integer> selectedList = tfBreed.getSelectedList();
        for (Integer integer : selectedList) {
            code = ((BaseCheckData)tfBreed.getAdapter().getItem(integer)).getCode();
        }
        return code;
    }

    //获取当前选中的规格
    public final String getSelectedSpec() {
        String spec = "";
        // Tags here are plain strings, so toString gives the tag text itself; no selection gives
        // "".
        Set<Integer> selectedList = tfSpec.getSelectedList();
        for (Integer integer : selectedList) {
            spec = tfSpec.getAdapter().getItem(integer).toString();
        }
        return spec;
    }

    //获取当前选中的材质
    public final String getSelectedMaterial() {
        String material = "";
        Set<Integer> selectedList = tfMaterial.getSelectedList();
        for (Integer integer : selectedList) {
            material = tfMaterial.getAdapter().getItem(integer).toString();
        }
        return material;
    }

    //重置
    public final void postResetAndClose() {
        // Posts an empty string under the reset tag. Subscribers are matched by the tag, not by
        // the payload, and the screen then closes.
        EventBus.getDefault().post("", "filterSteelActivity2_reset");
        finish();
    }
    //获取选中钢种名称
    public final String getCheckedSteelName(){
        for (BaseCheckData checkItem : steelAdapter.getData()) {
            if (checkItem.isCheck()) {
                return checkItem.getName();
            }
        }
        return "";
    }
    //提交
    public final void submitFilter() {
        // Builds a new filter from what is on screen, so any level that never loaded or has no
        // selection comes out as "".
        FilterCategoryData data = new FilterCategoryData();
        data.setSteelCode(getCheckedSteelCode());//选中的钢种code
        data.setSteelName(getCheckedSteelName());//选中的钢种名称
        data.setBreedCode(getSelectedBreedCode());//选中的牌号code
        data.setBreedName(getSelectedBreedName());//选中的牌号名称
        data.setSpec(getSelectedSpec());//选中的规格
        data.setMaterial(getSelectedMaterial());//选中的材质
        // The keyword is sent exactly as typed, with no trimming.
        data.setKeyword(etKeyword.getText().toString());
        EventBus.getDefault().post(data, "filterSteelActivity2_submit");
        finish();
    }

    @Override
    public void onDataSuccess(BaseData response, String requestCMD) {
        // requestCMD chooses which level to render, and unmatched commands are ignored.
        switch (requestCMD) {
            case "queryCategoryService"://钢种下拉
                showSteelCategories((SteelData) response);
                break;
            case "queryCategoryServicesteel":
                showBreeds((BreedData) response);
                break;
            case "querySpecService"://规格
                showSpecs((ListStringData) response);
                break;
            case "queryMaterialService"://材质
                showMaterials((ListStringData) response);
                break;
        }
    }
    public final void showMaterials(ListStringData response) {
        // An empty or missing list installs an empty adapter, which clears any material tags shown
        // before.
        if (!Tools.isListEmpty(response.getData())) {
            TagAdapter<String> adapter = new TagAdapter<String>(response.getData()) {
                @Override
                public View getView(FlowLayout parent, int i, String s) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                    tv.setText(s);
                    return tv;
                }

            };
            // Preselects the first tag whose text equals the incoming material. For example, tags
            // ["A","B"] with material "B" select index 1, and no match leaves nothing selected.
            if (filterCategoryData != null) {
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).equals(filterCategoryData.getMaterial())) {
                        adapter.setSelectedList(i);
                        break;
                    }
                }
            }
            tfMaterial.setAdapter(adapter);
        } else {
            tfMaterial.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }
    }

    public final void showSpecs(ListStringData response) {
        if (!Tools.isListEmpty(response.getData())) {
            TagAdapter<String> adapter = new TagAdapter<String>(response.getData()) {
                @Override
                public View getView(FlowLayout parent, int i, String s) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                    tv.setText(s);
                    return tv;
                }
            };
            if (filterCategoryData != null) {
                // Preselects the first tag equal to the incoming spec, as showMaterials does for
                // the material.
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).equals(filterCategoryData.getSpec())) {
                        adapter.setSelectedList(i);
                        break;
                    }
                }
            }
            tfSpec.setAdapter(adapter);
        } else {
            tfSpec.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }
    }

    public final void showBreeds(BreedData response) {

        if (!Tools.isListEmpty(response.getData())) {
            TagAdapter<BaseCheckData> adapter = new TagAdapter<BaseCheckData>(response.getData()) {
                @Override
                public View getView(FlowLayout parent, int i, BaseCheckData baseCheckData) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                    tv.setText(baseCheckData.getName());
                    return tv;
                }
            };
            // Index 0 is selected by default, so a non-empty breed list always has a selection and
            // the spec and material requests below have a code to send. A breed whose code equals
            // the incoming breed code replaces that default through a second setSelectedList call.
            adapter.setSelectedList(0);
            if (filterCategoryData != null) {
                for (int i = 0; i < response.getData().size(); i++) {
                    if (response.getData().get(i).getCode().equals(filterCategoryData.getBreedCode())) {
                        adapter.setSelectedList(i);
                        break;
                    }
                }
            }
            tfBreed.setAdapter(adapter);
            // The click listener is attached each time breeds arrive, after the adapter is in
            // place.
            tfBreed.setOnTagClickListener(this::onBreedTagClicked);
            // Continues the chain for the breed that is preselected.
            loadSpecs();
            loadMaterials();
        } else {
            // With no breeds, all three tag rows are cleared, because specs and materials only
            // exist for a breed.
            tfBreed.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
            tfSpec.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
            tfMaterial.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }
    }


    public final void showSteelCategories(SteelData response) {
        if (!Tools.isListEmpty(response.getData())) {
            checkItems = response.getData();
            if (filterCategoryData != null) {
                for (int i = 0; i < response.getData().size(); i++) {
                    // With a filter, only the category whose code matches is checked. If none
                    // matches, nothing is checked and breeds are requested with "". Without a
                    // filter, the first category is checked.
                    if (response.getData().get(i).getCode().equals(filterCategoryData.getSteelCode())) {
                        response.getData().get(i).setCheck(true);
                        break;
                    }
                }
            } else {
                response.getData().get(0).setCheck(true);
            }
            steelAdapter.setNewData(response.getData());
            // Requests breeds for the category checked above.
            loadBreeds();
        } else {
            // Passing null empties the category list.
            steelAdapter.setNewData(null);
        }

    }


    /**
     * Both buttons route here through the generated binding's click listeners.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset://重置
                postResetAndClose();
                break;
            case R.id.tv_ok://完成
                submitFilter();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close path (Reset, OK or a tap outside) uses slide_out_bottom as this screen's
        // exit animation.
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom);

    }
}
