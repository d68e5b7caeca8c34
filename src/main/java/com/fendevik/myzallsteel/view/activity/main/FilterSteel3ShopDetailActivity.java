/*
 * Shows a bottom-docked filter panel for a shop's steel listings: a steel category list, a tag
 * cloud of breeds for the chosen steel, and one spec block and one material block per selected
 * breed. loadData fetches the categories, and that response checks a steel and calls reloadBreeds.
 * The breed response builds the tag cloud, and breed taps call syncDynamicLayouts, which adds or
 * removes per-breed blocks and queries their options. Every network result returns through
 * onDataSuccess, routed by the tag string passed with each request, so the tags in the query
 * methods and the switch cases must match. Submit and reset publish their result on EventBus and
 * bring ShopDetailActivity back to the front instead of finishing.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.application.MyApplication;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedData;
import com.fendevik.myzallsteel.entity.FilterCategoryData;
import com.fendevik.myzallsteel.entity.FilterSteelMore;
import com.fendevik.myzallsteel.entity.ListStringData;
import com.fendevik.myzallsteel.entity.SteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonCodeData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.SteelAdapter;
import com.fendevik.myzallsteel.view.ui.itemLayout.FilterSteelLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

// 店铺内
public class FilterSteel3ShopDetailActivity extends BaseActivity {
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.et_keyword)
    public EditText etKeyword;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.sv_main)
    public ScrollView svMain;
    @BindView(R.id.tv_selected_category)
    public TextView tvSelectedCategory;
    @BindView(R.id.tf_breed)
    public TagFlowLayout tfBreed;
    @BindView(R.id.tv_selected_spec)
    public TextView tvSelectedSpec;
    @BindView(R.id.tv_selected_material)
    public TextView tvSelectedMaterial;
    @BindView(R.id.ll_dynamic_spec)
    public LinearLayout llDynamicSpec;
    @BindView(R.id.ll_dynamic_material)
    public LinearLayout llDynamicMaterial;

    public SteelAdapter steelAdapter;

    /**
     * Steel list from the latest non-empty category response. It is the same list handed to
     * steelAdapter, so a click position indexes straight into it. An empty response clears the
     * adapter but leaves this list as it was.
     */
    public List<BaseCheckData> checkItems;
    /**
     * Filter read from the extras under "filterCategoryData". While it is non-null it preselects
     * the steel, the breeds and the spec and material tags, and it fills the keyword. resetFilter
     * sets it to null, so the next load falls back to defaults.
     */
    public FilterCategoryData filterCategory;
    /**
     * Set by a tap refused at the ten-breed limit and cleared by any accepted tap. The limit toast
     * appears only when the flag was already set by an earlier refused tap.
     */
    public boolean maxTipShown = false;

    @Override
    public void beforeCreate() {
        // 设置全屏(隐藏状态栏)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // 设置背景为白色
        getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public void readExtras(Bundle extras) {
        // A missing key gives null from getSerializable, which the rest of the class treats as
        // having no cached filter.
        filterCategory = (FilterCategoryData) extras.getSerializable("filterCategoryData");
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_steel3;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        // Outside touches must not finish this window by themselves; onTouchEvent catches them and
        // returns to the shop detail page instead.
        setFinishOnTouchOutside(false);

        if (filterCategory != null) {
            etKeyword.setText(filterCategory.getKeyword());
        }

        // 设置对话框的宽高（窗口的宽度和高度）
        Display mDisplay = getWindowManager().getDefaultDisplay();

        //设置对话框params参数及位置
        final WindowManager.LayoutParams params = getWindow().getAttributes();
        //设置对话框显示在窗口底部
        params.gravity = Gravity.BOTTOM;//窗口对齐方式
        //设置对话框的高度为屏幕的80%，宽度为屏幕宽度
        params.height = (int) (mDisplay.getHeight() * 0.8);
        // For a display 2000 px tall, the panel is 1600 px high and full width, anchored to the
        // bottom edge.
        params.width = mDisplay.getWidth() * 1;
        // 设置窗口显示的透明度 -- 1
        params.alpha = 1;
        //调节灰色背后的透明度（0-1），0代表后面的背景是全亮（就是完全看到后面的界面），1代表后面的背景是全暗（就是只能看到灰色的背景和对话框）
        params.dimAmount = 0.5f;
        getWindow().setAttributes(params);

        // adapter
        steelAdapter = new SteelAdapter(context);
        rvContent.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(steelAdapter);
        // A tap on the steel that is already checked does nothing. Otherwise exactly one steel
        // ends up checked and the breed area is rebuilt, which also drops every spec and material
        // block of the old steel.
        steelAdapter.setOnItemClickListener((adapter, view, position) -> {
            BaseCheckData data = checkItems.get(position);
            if (data.getCode().equals(getSelectedSteelCode()))
                return;
            // 跳转顶部
            svMain.scrollTo(0, 0);
            // 钢材选中状态清空, 再选中点击项
            for (BaseCheckData baseCheckData : checkItems) {
                baseCheckData.setCheck(false);
            }
            checkItems.get(position).setCheck(true);
            adapter.setNewData(checkItems);
            // 重新刷新品名
            reloadBreeds();
        });
    }

    /**
     * 根据品名的选择状态，动态同步规格和材质。
     */
    private void syncDynamicLayouts() {
        // Codes and names are gathered side by side, so index i in both lists refers to the same
        // selected breed.
        List<String> selectedBreeds = new ArrayList<>();
        List<String> selectedBreedNames = new ArrayList<>();
        for (int selectedPos : tfBreed.getSelectedList()) {
            selectedBreeds.add(((BaseCheckData) tfBreed.getAdapter().getItem(selectedPos)).getCode());
            selectedBreedNames.add(((BaseCheckData) tfBreed.getAdapter().getItem(selectedPos)).getName());
        }

        // 同步规格
        // 已录入的规格品名
        List<String> enteredSpecsBreeds = new ArrayList<>();
        // This snapshot is taken before any removal, so the add step below compares against the
        // codes present on entry.
        for (int i = 0; i < llDynamicSpec.getChildCount(); i++) {
            enteredSpecsBreeds.add(((FilterSteelLayout) llDynamicSpec.getChildAt(i)).getCode());
        }
        // 移除, 规格的圈选品名不存在于选中品名中
        for (int i = 0; i < llDynamicSpec.getChildCount(); i++) {
            // Because of the break, at most one block is removed per call. A single tag tap
            // changes one breed, so one removal keeps the container in line with the selection.
            // The summary is rebuilt so that the removed block's tags leave it.
            if (!selectedBreeds.contains(((FilterSteelLayout) llDynamicSpec.getChildAt(i)).getCode())) {
                llDynamicSpec.removeViewAt(i);
                buildSpecSelection();
                break;
            }
        }
        // 添加, 若还存在规格未有的品名(原来没选)
        for (int i = 0; i < selectedBreeds.size(); i++) {
            // At most one block is added per call, for the first selected breed that has no block
            // yet. Example: with A and B selected and a block only for A, a block for B is added.
            if (!enteredSpecsBreeds.contains(selectedBreeds.get(i))) {
                FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, this::buildSpecSelection, 1);
                filterSteelLayout.setBreed(selectedBreeds.get(i), selectedBreedNames.get(i));
                llDynamicSpec.addView(filterSteelLayout);
                // The response arrives under the plain "querySpecService" tag. setSpecData then
                // fills the child whose code matches this breed.
                querySpec(selectedBreeds.get(i));
                break;
            }
        }
        // 同步材质
        // 已录入的材质品名
        List<String> enteredMaterialBreeds = new ArrayList<>();
        for (int i = 0; i < llDynamicMaterial.getChildCount(); i++) {
            enteredMaterialBreeds.add(((FilterSteelLayout) llDynamicMaterial.getChildAt(i)).getCode());
        }
        // 移除, 材质的圈选品名不存在于选中品名中
        for (int i = 0; i < llDynamicMaterial.getChildCount(); i++) {
            // The material container follows the same one-removal rule as the spec container.
            if (!selectedBreeds.contains(((FilterSteelLayout) llDynamicMaterial.getChildAt(i)).getCode())) {
                llDynamicMaterial.removeViewAt(i);
                buildMaterialSelection();
                break;
            }
        }
        // 添加, 若还存在材质未有的品名(原来没选)
        for (int i = 0; i < selectedBreeds.size(); i++) {
            if (!enteredMaterialBreeds.contains(selectedBreeds.get(i))) {
                FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, this::buildMaterialSelection, 2);
                filterSteelLayout.setBreed(selectedBreeds.get(i), selectedBreedNames.get(i));
                llDynamicMaterial.addView(filterSteelLayout);
                // As with specs, the response fills the material child whose code matches this
                // breed.
                queryMaterial(selectedBreeds.get(i));
                break;
            }
        }
    }

    @Override
    public void loadData() {
        querySteelCategory();
    }

    // ------------------------------------ 网络事件
    private void querySteelCategory() {
        ReCommonCodeData postEntity = new ReCommonCodeData();
        postEntity.setData(new ReCommonCodeData.DataEntity(""));
        NetUtils.postJsonSilent(this, context, SteelData.class, postEntity, "queryCategoryService");
    }

    /**
     * Clears both dynamic containers and their summaries, then asks for the breeds of the
     * currently checked steel. If no steel is checked, the request carries an empty code.
     */
    private void reloadBreeds() {
        llDynamicMaterial.removeAllViews();
        llDynamicSpec.removeAllViews();
        tvSelectedSpec.setVisibility(View.GONE);
        tvSelectedMaterial.setVisibility(View.GONE);
        tvSelectedSpec.setText("");
        tvSelectedMaterial.setText("");
        ReCommonCodeData postEntity = new ReCommonCodeData();
        postEntity.setData(new ReCommonCodeData.DataEntity(getSelectedSteelCode()));
        // This uses the same service as the steel list. The separate tag sends the breed response
        // to its own case in onDataSuccess.
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, postEntity, "queryCategoryService", "queryCategoryServicesteel");
    }

    /**
     * Builds the breed tag cloud from the response. An empty list installs an empty adapter, so
     * the tags of the previous steel disappear.
     */
    private void showBreeds(BreedData breedData) {
        // 向数据加载器中添加数据
        if (!Tools.isListEmpty(breedData.getData())) {
            TagAdapter tagAdapter = new TagAdapter<BaseCheckData>(breedData.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData o) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout
                                    .layout_filter_steel_text,
                            parent, false);
                    tv.setText(o.getName());
                    return tv;
                }
            };
            // 按缓存的筛选条件预选品名
            if (filterCategory != null) {
                // Cached codes are comma-separated, the same form getSelectedBreedCodes produces.
                // For example, "A,C" preselects the positions whose codes are A and C and fires an
                // Init spec query and an Init material query for each; those responses create the
                // blocks through addSpecLayout and addMaterialLayout.
                List<String> filterCategoryBreeds = Arrays.asList(filterCategory.getBreedCode().split(","));
                Set<Integer> selectPos = new HashSet<>();
                for (int i = 0; i < breedData.getData().size(); i++) {
                    // 缓存的品名是否包含在品名中
                    if (filterCategoryBreeds.contains(breedData.getData().get(i).getCode())) {
                        // 选中品名
                        selectPos.add(i);
                        // 查询该品名的规格和材质
                        querySpecForBreed(breedData.getData().get(i).getCode(), breedData.getData().get(i).getName());
                        queryMaterialForBreed(breedData.getData().get(i).getCode(), breedData.getData().get(i).getName());
                    }
                }
                // The selection is set before setAdapter, so the preselected positions are in
                // place when the cloud reads the adapter.
                tagAdapter.setSelectedList(selectPos);
            }
            tfBreed.setAdapter(tagAdapter);
            // 品名
            tfBreed.setOnTagClickListener((view, position, parent) -> {
                // A tap on an unselected tag while ten are already selected counts as refused.
                // Returning false skips syncDynamicLayouts, so no block is added.
                if (!tfBreed.getSelectedList().contains(position) && tfBreed.getSelectedList().size() >= 10) {
                    if (maxTipShown)
                        ToastUtil.showShortToast(context, "最多选择10个");
                    maxTipShown = true;
                    // max_select has already refused this tap, so the selection is unchanged.
                    return false;
                }
                maxTipShown = false;
                syncDynamicLayouts();
                return true;
            });
            // Without a cached filter nothing is preselected, so this call only lines the blocks
            // up with the current selection. With a cached filter, the Init responses build the
            // blocks instead.
            if (filterCategory == null) {
                syncDynamicLayouts();
            }
        } else {
            tfBreed.setAdapter(new TagAdapter<Object>(new ArrayList<>()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }
    }

    /**
     * Handles the Init spec response. The pass-through object carries the breed code and name
     * given by querySpecForBreed. setSpecTags receives the cached filter so that its spec choice
     * can be restored before the summary is rebuilt.
     */
    private void addSpecLayout(ListStringData queryResult) {
        BaseCheckData original = (BaseCheckData) queryResult.getPenetrate();
        FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, () -> buildSpecSelection(), 1);
        filterSteelLayout.setBreed(original.getCode(), original.getName());
        llDynamicSpec.addView(filterSteelLayout);
        filterSteelLayout.setSpecTags(queryResult.getData(), filterCategory);
        buildSpecSelection();
    }

    private void setSpecData(ListStringData queryResult) {
        // The response belongs to the layout whose code matches the requested breed.
        FilterSteelLayout filterSteelLayout = FilterSteelLayout.findByBreed(llDynamicSpec, (BaseCheckData) queryResult.getPenetrate());
        // A late response for a breed that has since been deselected finds no block and is
        // dropped. An empty option list leaves the block unchanged.
        if (filterSteelLayout != null && !Tools.isListEmpty(queryResult.getData())) {
            filterSteelLayout.setAllData(queryResult.getData());
        }
    }

    /**
     * The pass-through object holds only the code, with an empty name, because findByBreed matches
     * on the code. The plain response tag routes the result to setSpecData.
     */
    private void querySpec(String breed) {
        ReCommonCodeData postEntity = new ReCommonCodeData();
        postEntity.setData(new ReCommonCodeData.DataEntity(breed));
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, postEntity, "querySpecService", "querySpecService",
                new BaseCheckData(breed, ""));
    }

    /**
     * Material counterpart of querySpec; its response goes to setMaterialData.
     */
    private void queryMaterial(String breed) {
        ReCommonCodeData postEntity = new ReCommonCodeData();
        postEntity.setData(new ReCommonCodeData.DataEntity(breed));
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, postEntity, "queryMaterialService", "queryMaterialService",
                new BaseCheckData(breed, ""));
    }

    /**
     * Material counterpart of addSpecLayout, driven by the Init material response.
     */
    private void addMaterialLayout(ListStringData queryResult) {
        BaseCheckData original = (BaseCheckData) queryResult.getPenetrate();
        FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, () -> buildMaterialSelection(), 2);
        filterSteelLayout.setBreed(original.getCode(), original.getName());
        llDynamicMaterial.addView(filterSteelLayout);
        filterSteelLayout.setMaterialTags(queryResult.getData(), filterCategory);
        buildMaterialSelection();
    }

    private void setMaterialData(ListStringData queryResult) {
        // The response belongs to the layout whose code matches the requested breed.
        FilterSteelLayout filterSteelLayout = FilterSteelLayout.findByBreed(llDynamicMaterial, (BaseCheckData) queryResult.getPenetrate());
        // As with specs, a response for a breed with no block, or with no options, changes
        // nothing.
        if (filterSteelLayout != null && !Tools.isListEmpty(queryResult.getData())) {
            filterSteelLayout.setAllData(queryResult.getData());
        }
    }

    /**
     * Used only for breeds preselected from the cached filter. The distinct tag makes the response
     * create a new spec block instead of filling an existing one.
     */
    private void querySpecForBreed(String breed, String breedName) {
        BaseCheckData checkData = new BaseCheckData(breed, breedName);
        ReCommonCodeData postEntity = new ReCommonCodeData();
        postEntity.setData(new ReCommonCodeData.DataEntity(breed));
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, postEntity, "querySpecService", "querySpecServiceInitSpec",
                checkData);
    }

    /**
     * Material counterpart of querySpecForBreed; its response reaches addMaterialLayout.
     */
    private void queryMaterialForBreed(String breed, String breedName) {
        BaseCheckData checkData = new BaseCheckData(breed, breedName);
        ReCommonCodeData postEntity = new ReCommonCodeData();
        postEntity.setData(new ReCommonCodeData.DataEntity(breed));
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, postEntity, "queryMaterialService", "queryMaterialServiceInitMaterial",
                checkData);
    }

    /**
     * Returns the code of the first checked steel, or an empty string when none is checked, for
     * example when the cached steel code matched no item.
     */
    private String getSelectedSteelCode() {
        String result = "";
        for (BaseCheckData baseCheckData : steelAdapter.getData()) {
            if (baseCheckData.isCheck()) {
                result = baseCheckData.getCode();
                break;
            }
        }
        return result;
    }

    /**
     * Same scan as getSelectedSteelCode, returning the name instead.
     */
    private String getSelectedSteelName() {
        String result = "";
        for (BaseCheckData baseCheckData : steelAdapter.getData()) {
            if (baseCheckData.isCheck()) {
                result = baseCheckData.getName();
                break;
            }
        }
        return result;
    }

    /**
     * Joins the selected breed codes with commas and strips the trailing one. Codes A and B give
     * "A,B", and an empty selection gives an empty string.
     */
    private String getSelectedBreedCodes() {
        String result = "";
        for (int selectedPos : tfBreed.getSelectedList()) {
            result += ((BaseCheckData) tfBreed.getAdapter().getItem(selectedPos)).getCode() + ",";
        }
        if (!TextUtils.isEmpty(result))
            result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * Name counterpart of getSelectedBreedCodes, built the same way from the selected positions.
     */
    private String getSelectedBreedNames() {
        String result = "";
        for (int selectedPos : tfBreed.getSelectedList()) {
            result += ((BaseCheckData) tfBreed.getAdapter().getItem(selectedPos)).getName() + ",";
        }
        if (!TextUtils.isEmpty(result))
            result = result.substring(0, result.length() - 1);
        return result;
    }

    /**
     * Also serves as the change callback of every spec block. It joins each block's selected-tag
     * string with commas, skipping blocks with nothing selected; for example "s1", "" and "s2"
     * yield "s1,s2". The label is shown only for a non-empty result, and the string is returned
     * for submitFilter.
     */
    private String buildSpecSelection() {
        String result = "";
        for (int i = 0; i < llDynamicSpec.getChildCount(); i++) {
            String tags = ((FilterSteelLayout) llDynamicSpec.getChildAt(i)).getSelTag();
            if (TextUtils.isEmpty(tags))
                continue;
            result += tags + ",";
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
            tvSelectedSpec.setVisibility(View.VISIBLE);
        } else {
            tvSelectedSpec.setVisibility(View.GONE);
        }
        tvSelectedSpec.setText(result);
        return result;
    }

    /**
     * Material counterpart of buildSpecSelection, using the material container and its label.
     */
    private String buildMaterialSelection() {
        String result = "";
        for (int i = 0; i < llDynamicMaterial.getChildCount(); i++) {
            String tags = ((FilterSteelLayout) llDynamicMaterial.getChildAt(i)).getSelTag();
            if (TextUtils.isEmpty(tags))
                continue;
            result += tags + ",";
        }
        if (!TextUtils.isEmpty(result)) {
            result = result.substring(0, result.length() - 1);
            tvSelectedMaterial.setVisibility(View.VISIBLE);
        } else {
            tvSelectedMaterial.setVisibility(View.GONE);
        }
        tvSelectedMaterial.setText(result);
        return result;
    }

    private void resetFilter() {
        // Drops the cached filter and keyword and reloads the steel list with defaults before
        // telling listeners to reset.
        filterCategory = null;
        etKeyword.setText("");
        querySteelCategory();
        // Subscribers receive an empty string under the reset tag; the payload carries no data.
        EventBus.getDefault().post("", "filterSteelActivity3ShopDetail_reset");
        // 跳转到 店铺详情页
        closeToShopDetail();
    }

    /**
     * Gathers the current steel, breeds, spec and material summaries and the keyword into a new
     * filter and publishes it under the submit tag. Rebuilding the summaries here also refreshes
     * their labels.
     */
    private void submitFilter() {
        FilterCategoryData filterCategoryData = new FilterCategoryData();
        filterCategoryData.setSteelCode(getSelectedSteelCode());
        filterCategoryData.setSteelName(getSelectedSteelName());
        filterCategoryData.setBreedCode(getSelectedBreedCodes());
        filterCategoryData.setBreedName(getSelectedBreedNames());
        filterCategoryData.setSpec(buildSpecSelection());
        filterCategoryData.setMaterial(buildMaterialSelection());
        filterCategoryData.setKeyword(etKeyword.getText().toString());
        EventBus.getDefault().post(filterCategoryData, "filterSteelActivity3ShopDetail_submit");
        // 跳转到 店铺详情页
        closeToShopDetail();
    }

    /**
     * Brings an existing ShopDetailActivity to the front instead of finishing. When none is alive,
     * nothing happens and this panel stays on screen.
     */
    private void closeToShopDetail() {
        if (MyApplication.findActivity(ShopDetailActivity.class) != null) {
            openActivityReorderToFront(ShopDetailActivity.class);
        }
    }

    /**
     * Every request in this class reports back here. One service can reach different cases
     * depending on the tag it was sent with; queryCategoryService, for example, comes back either
     * as the steel list or as breeds.
     */
    @Override
    public void onDataSuccess(BaseData data, String tag) {

        switch (tag) {
            case "queryCategoryService": {
                // 设置钢材
                SteelData steelData = (SteelData) data;
                if (!Tools.isListEmpty(steelData.getData())) {
                    // 钢材
                    checkItems = steelData.getData();
                    // If no steel matches the cached code, none is checked, and reloadBreeds then
                    // asks with an empty steel code.
                    if (filterCategory != null) {
                        // 选中与筛选条件一致的钢材
                        for (int i = 0; i < steelData.getData().size(); i++) {
                            if (steelData.getData().get(i).getCode().equals(filterCategory.getSteelCode())) {
                                steelData.getData().get(i).setCheck(true);
                                break;
                            }
                        }
                    } else {
                        // 默认选中第一个钢材
                        steelData.getData().get(0).setCheck(true);
                    }
                    steelAdapter.setNewData(steelData.getData());
                    reloadBreeds();
                } else {
                    // An empty response clears the list. No breed reload follows, so the breed
                    // area keeps its previous content.
                    steelAdapter.setNewData(null);
                }
                break;
            }
            case "queryCategoryServicesteel": {
                // 设置品名
                showBreeds((BreedData) data);
                break;
            }
            case "querySpecService": {
                setSpecData((ListStringData) data);
                break;
            }
            case "queryMaterialService": {
                setMaterialData((ListStringData) data);
                break;
            }
            case "querySpecServiceInitSpec": {
                addSpecLayout((ListStringData) data);
                break;
            }
            case "queryMaterialServiceInitMaterial": {
                addMaterialLayout((ListStringData) data);
                break;
            }
            default:
                break;
        }
    }

    // -----------------------------------View事件
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only a launch carrying FLAG_ACTIVITY_REORDER_TO_FRONT, and only when this activity is
        // not the task's root, moves the whole task to the foreground.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0 && !isTaskRoot()) {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            am.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    /**
     * Receives a selection made on a separate more-options screen. Type 1 targets the spec
     * container and any other type targets the material one, matching the 1 and 2 the blocks were
     * built with. The index is the child position in that container.
     */
    @Subscriber(tag = "filterSteel3MoreShopDetailRefresh")
    public void filterSteel3MoreRefresh(FilterSteelMore data) {
        if (data.getType() == 1) {
            FilterSteelLayout filterSteelLayout = ((FilterSteelLayout) llDynamicSpec.getChildAt(data.getIndex()));
            filterSteelLayout.setSelectedTags(data.getSelTags());
            buildSpecSelection();
        } else {
            FilterSteelLayout filterSteelLayout = ((FilterSteelLayout) llDynamicMaterial.getChildAt(data.getIndex()));
            filterSteelLayout.setSelectedTags(data.getSelTags());
            buildMaterialSelection();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and never finishes this activity here; it only returns to the shop
        // detail page when one exists.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // 跳转到 店铺详情页
            closeToShopDetail();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();
            // Coordinates are relative to the window. Touches inside the root view's bounds,
            // widened by 10 px on each side, keep default handling, and anything further out
            // counts as outside the panel. With a 1080 px wide root, x = 1085 is inside and x =
            // 1090 is outside.
            if (x >= -10.0f && y >= -10.0f && x < rlRoot.getWidth() + 10 && y < rlRoot.getHeight() + 10) {
                return super.onTouchEvent(event);
            } else {
                //超出模态区域
                // 跳转到 店铺详情页
                closeToShopDetail();
                return true;
            }
        }

        return super.onTouchEvent(event);
    }

    /**
     * Reached through the view binding, which forwards debounced clicks from both buttons.
     */
    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_reset:
                resetFilter();
                break;
            case R.id.tv_ok:
                submitFilter();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
