/*
 * Filter window docked at the bottom of the screen for steel goods. It loads the steel categories,
 * then the breeds of the checked category as tags, then one spec panel and one material panel for
 * each selected breed. Network replies come into onDataSuccess and are routed by tag. The spec and
 * material panels are FilterSteelLayout children of two containers. They are built either from an
 * incoming filterCategory, which restores an earlier filter, or from breed tag taps through
 * refreshDynamicLayouts. Reset and OK post the result on fixed EventBus tags, and back, outside
 * taps, reset and OK all bring an open goods list activity to the front.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.app.ActivityManager;
import android.content.Context;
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
import com.fendevik.myzallsteel.view.activity.manager.MatchGoodsListActivity;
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

/**
 * desc 钢材品类筛选
 */
public class FilterSteel3Activity extends BaseActivity {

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
    /**
     * Filter passed in through the "filterCategoryData" extra. Null means there is no earlier
     * filter: the category list then checks its first entry and no breeds are preselected.
     * resetFilter sets it back to null.
     */
    public FilterCategoryData filterCategory;

    //钢材分类
    public SteelAdapter steelAdapter;
    /**
     * Same list object that setSteelCategories hands to steelAdapter. The item click handler flips
     * the check flags on it, so after a tap exactly one entry is checked.
     */
    public List<BaseCheckData> steelList;

    /**
     * A refused breed tap sets this to true and an accepted tap sets it back to false.
     * onBreedTagClick shows its toast only while the flag is already true.
     */
    public boolean maxBreedWarningShown = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_steel3;
    }

    @Override
    public void readExtras(Bundle bundle) {
        // getSerializable returns null when the extra is missing, which the rest of the class
        // treats as having no earlier filter.
        filterCategory = (FilterCategoryData) bundle.getSerializable("filterCategoryData");
    }

    @Override
    public void initView() {

    }

    @Override
    public String getPageTitle() {
        return "";
    }

    @Override
    public void loadData() {
        // Only the categories are fetched here; breeds, specs and materials follow from the
        // category reply in onDataSuccess.
        querySteelCategories();
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        setFinishOnTouchOutside(false);// 点击外部不自动关闭
        // Restores the keyword of the earlier filter; without one, the field keeps its layout
        // default.
        if (filterCategory != null) {
            etKeyword.setText(filterCategory.getKeyword());
        }
        // Sizes the window to 80% of the screen height at full width, docked at the bottom, and
        // dims what lies behind it to half. For example, a display 2000px high gives a window
        // 1600px high.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.height = (int) (defaultDisplay.getHeight() * 0.8);
        params.width = defaultDisplay.getWidth() * 1;   //设置对话框的宽度
        params.alpha = 1.0f;    //设置对话框的透明度
        params.dimAmount = 0.5f;   //设置对话框周围的深浅度
        getWindow().setAttributes(params);

        steelAdapter = new SteelAdapter(context);
        rvContent.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(steelAdapter);
        // A tap on the category that is already checked is ignored, so its breeds and panels are
        // not reloaded. Any other tap scrolls back to the top, moves the single check mark and
        // reloads the breeds, which also clears all spec and material panels.
        steelAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (steelList.get(position).getCode().equals(getSelectedSteelCode())) {
                return;
            }
            svMain.scrollTo(0, 0);
            for (BaseCheckData baseCheckData : steelList) {
                baseCheckData.setCheck(false);
            }
            steelList.get(position).setCheck(true);
            steelAdapter.setNewData(steelList);
            reloadBreeds();
        });
    }

    @Override
    public void beforeCreate() {
        // 全屏模式，窗口背景设为白色
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not just close this screen; it brings an open goods list activity to the front
        // instead and consumes the event.
        if (KeyEvent.KEYCODE_BACK == keyCode) {//点击的是返回键
            finishGoodsListActivities();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int flags = intent.getFlags();
        // When this activity is not the root of its task, its task is brought to the front without
        // counting as a user action.
        if ((flags | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) > 0 && !isTaskRoot()) {
            ActivityManager systemService = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            systemService.moveTaskToFront(getTaskId(), ActivityManager.MOVE_TASK_NO_USER_ACTION);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A press up to 10px beyond rlRoot's bounds still counts as inside. For example, with
            // rlRoot 1080px wide, x = 1089 is inside and x = 1090 goes back to the goods list.
            if (event.getX() >= -10 && event.getY() >= -10 && event.getX() < rlRoot.getWidth() + 10 && event.getY() < rlRoot.getHeight() + 10) {
                return super.onTouchEvent(event);
            } else {
                //点击区域(-10,-10,布局width+10,布局height+10)之外时，切回商品列表页
                finishGoodsListActivities();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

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
    public void onDataSuccess(BaseData listData, String tag) {
        // Tags name the reply, not only the service. The same spec and material services answer
        // both the restoring queries (tags ending in Init…), whose replies create panels, and the
        // plain queries, whose replies fill panels that refreshDynamicLayouts already added.
        switch (tag) {
            case "queryCategoryService":
                setSteelCategories((SteelData) listData);
                break;
            case "queryCategoryServicesteel":
                showBreeds((BreedData) listData);
                break;
            case "querySpecService":
                setSpecOptions((ListStringData) listData);
                break;
            case "queryMaterialService":
                setMaterialOptions((ListStringData) listData);
                break;
            case "querySpecServiceInitSpec":
                addSpecLayout((ListStringData) listData);
                break;
            case "queryMaterialServiceInitMaterial":
                addMaterialLayout((ListStringData) listData);
                break;
        }
    }

    /**
     * Tag click callback for the breed flow layout; its boolean goes back to TagFlowLayout. An
     * accepted tap re-syncs the spec and material panels with the new selection.
     */
    private boolean onBreedTagClick(View view, int position, FlowLayout parent) {
        // The layout has already applied this tap. A tap that max_select refused is not in the
        // selection; then the tap returns false and the panels are left unchanged.
        if (!tfBreed.getSelectedList().contains(position) && tfBreed.getSelectedList().size() >= 10) {
            if (maxBreedWarningShown) {
                ToastUtil.showShortToast(context, "最多选择10个");
            }
            maxBreedWarningShown = true;
            return false;
        }
        maxBreedWarningShown = false;
        refreshDynamicLayouts();
        return true;
    }

    /**
     * 根据已选品类,查询材质列表
     *
     * @param breed      已选品类code
     * @param breedCodes 已选品类名称
     */
    public final void queryMaterialInit(String breed, String breedCodes) {
        // The breed code and name travel with the request and are read back through getPenetrate()
        // in addMaterialLayout, which titles the new panel with them.
        BaseCheckData checkData = new BaseCheckData(breed, breedCodes);
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(breed));
        // The "queryMaterialServiceInitMaterial" tag makes the reply create a new material panel
        // rather than fill an existing one.
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, reCommonCodeData, "queryMaterialService", "queryMaterialServiceInitMaterial", checkData);
    }

    public final void queryMaterials(String breed) {
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(breed));
        // Carries only the code, with an empty name. The reply is tagged "queryMaterialService",
        // and setMaterialOptions uses it to find the panel that refreshDynamicLayouts already
        // created for this breed.
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, reCommonCodeData, "queryMaterialService", "queryMaterialService",
                new BaseCheckData(breed, ""));
    }

    public final void addMaterialLayout(ListStringData listData) {
        // Panel type 2 marks a material panel, and its change callback recomputes the combined
        // material label. Panels are appended as replies arrive, so their order follows reply
        // order. filterCategory, possibly null, is passed along with the tags.
        BaseCheckData checkData = (BaseCheckData) listData.getPenetrate();
        FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, () -> updateMaterialSelection(), 2);
        filterSteelLayout.setBreed(checkData.getCode(), checkData.getName());
        llDynamicMaterial.addView(filterSteelLayout);
        filterSteelLayout.setMaterialTags(listData.getData(), filterCategory);
        updateMaterialSelection();
    }

    public final String updateMaterialSelection() {
        // Joins each material panel's non-empty selection string with commas and drops the
        // trailing comma. For example, panels giving "a", "" and "b,c" produce "a,b,c". An empty
        // result hides the label, and submitFilter uses the returned string.
        String materialStr = "";
        for (int i = 0; i < llDynamicMaterial.getChildCount(); i++) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicMaterial.getChildAt(i);
            String selTags = view.getSelTag();
            if (!TextUtils.isEmpty(selTags)) {
                materialStr += selTags + ",";
            }
        }
        if (!TextUtils.isEmpty(materialStr)) {
            materialStr = materialStr.substring(0, materialStr.length() - 1);
            tvSelectedMaterial.setVisibility(View.VISIBLE);
        } else tvSelectedMaterial.setVisibility(View.GONE);
        tvSelectedMaterial.setText(materialStr);
        return materialStr;
    }

    public final void addSpecLayout(ListStringData listData) {
        // Spec counterpart of addMaterialLayout: it builds a type 1 panel whose label is
        // recomputed by updateSpecSelection, appended in reply order.
        BaseCheckData checkData = (BaseCheckData) listData.getPenetrate();
        FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, () -> updateSpecSelection(), 1);
        filterSteelLayout.setBreed(checkData.getCode(), checkData.getName());
        llDynamicSpec.addView(filterSteelLayout);
        filterSteelLayout.setSpecTags(listData.getData(), filterCategory);
        updateSpecSelection();
    }

    public final String updateSpecSelection() {
        // Same joining as updateMaterialSelection, over the spec panels. submitFilter also calls
        // it for its return value.
        String specStr = "";
        for (int i = 0; i < llDynamicSpec.getChildCount(); i++) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicSpec.getChildAt(i);
            String selTags = view.getSelTag();
            if (!TextUtils.isEmpty(selTags)) {
                specStr += selTags + ",";
            }
        }
        if (!TextUtils.isEmpty(specStr)) {
            specStr = specStr.substring(0, specStr.length() - 1);
            tvSelectedSpec.setVisibility(View.VISIBLE);
        } else tvSelectedSpec.setVisibility(View.GONE);
        tvSelectedSpec.setText(specStr);
        return specStr;
    }

    /**
     * 根据已选品类,查询规格列表
     *
     * @param breed      已选品类code
     * @param breedCodes 已选品类名称
     */
    public final void querySpecInit(String breed, String breedCodes) {
        // The "querySpecServiceInitSpec" tag makes addSpecLayout build a new spec panel from the
        // reply, titled with this code and name.
        BaseCheckData checkData = new BaseCheckData(breed, breedCodes);
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(breed));
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, reCommonCodeData, "querySpecService", "querySpecServiceInitSpec", checkData);
    }

    public final void querySpecs(String breed) {
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(breed));
        // With the plain tag, the reply fills the existing panel for this code through
        // setSpecOptions.
        NetUtils.postJsonWithExtra(this, context, ListStringData.class, reCommonCodeData, "querySpecService", "querySpecService",
                new BaseCheckData(breed, ""));
    }

    public final void setSpecOptions(ListStringData listData) {
        // Fills the panel whose code matches the requested breed. An empty list leaves that panel
        // unfilled.
        FilterSteelLayout view = FilterSteelLayout.findByBreed(llDynamicSpec, (BaseCheckData) listData.getPenetrate());
        if (view != null && !Tools.isListEmpty(listData.getData())) {
            view.setAllData(listData.getData());
        }
    }

    public final void setMaterialOptions(ListStringData listData) {
        // Same as setSpecOptions, for the material panels. A reply for which findByBreed returns
        // null is ignored.
        FilterSteelLayout view = FilterSteelLayout.findByBreed(llDynamicMaterial, (BaseCheckData) listData.getPenetrate());
        if (view != null && !Tools.isListEmpty(listData.getData())) {
            view.setAllData(listData.getData());
        }
    }

    public final void setSteelCategories(SteelData listData) {
        // An empty reply clears the category list and requests no breeds.
        if (!Tools.isListEmpty(listData.getData())) {
            steelList = listData.getData();
            // With an earlier filter, this checks the category whose code matches the filter's
            // steel code. If none matches, nothing is checked and getSelectedSteelCode gives ""
            // for the breed query. Without an earlier filter, the first category is checked.
            if (filterCategory != null) {
                for (int i = 0; i < listData.getData().size(); i++) {
                    if (listData.getData().get(i).getCode().equals(filterCategory.getSteelCode())) {
                        listData.getData().get(i).setCheck(true);
                        break;
                    }
                }
            } else {
                listData.getData().get(0).setCheck(true);
            }
            steelAdapter.setNewData(listData.getData());
            reloadBreeds();
        } else steelAdapter.setNewData(null);
    }

    public final void querySteelCategories() {
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        // Sent with an empty code; the "queryCategoryService" tag routes the reply to
        // setSteelCategories.
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(""));
        NetUtils.postJsonSilent(this, context, SteelData.class, reCommonCodeData, "queryCategoryService");
    }

    public final void reloadBreeds() {
        // Clears all spec and material panels and their labels before asking for breeds, so panels
        // from the previous category never survive a category change.
        llDynamicMaterial.removeAllViews();
        llDynamicSpec.removeAllViews();
        tvSelectedSpec.setVisibility(View.GONE);
        tvSelectedMaterial.setVisibility(View.GONE);
        tvSelectedSpec.setText("");
        tvSelectedMaterial.setText("");
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(getSelectedSteelCode()));
        // Uses the same category service with the checked category's code. The sub-command tag
        // "queryCategoryServicesteel" tells this reply apart and routes it to showBreeds.
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, reCommonCodeData, "queryCategoryService", "queryCategoryServicesteel");
    }

    public final void showBreeds(BreedData listData) {
        if (!Tools.isListEmpty(listData.getData())) {
            TagAdapter<BaseCheckData> tagAdapter = new TagAdapter<BaseCheckData>(listData.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData baseCheckData) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                    tv.setText(baseCheckData.getName());
                    return tv;
                }
            };
            if (filterCategory != null) {
                // Restores an earlier breed selection from breedCode, a comma-separated list of
                // codes. Each breed whose code is in the list is preselected and gets its spec and
                // material panels requested. For example, "A,C" against breeds A, B and C selects
                // indices 0 and 2 and sends four requests.
                List<String> breedCodes = Arrays.asList(filterCategory.getBreedCode().split(","));
                Set<Integer> checks = new HashSet<>();
                for (int i = 0; i < listData.getData().size(); i++) {
                    if (breedCodes.contains(listData.getData().get(i).getCode())) {
                        checks.add(i);
                        querySpecInit(listData.getData().get(i).getCode(), listData.getData().get(i).getName());
                        queryMaterialInit(listData.getData().get(i).getCode(), listData.getData().get(i).getName());
                    }
                }
                tagAdapter.setSelectedList(checks);
            }
            tfBreed.setAdapter(tagAdapter);
            tfBreed.setOnTagClickListener((view, position, parent) -> onBreedTagClick(view, position, parent));
            // Without an earlier filter, syncs the panels to the current tag selection. With one,
            // the Init replies build the panels instead.
            if (filterCategory == null) refreshDynamicLayouts();
        } else tfBreed.setAdapter(new TagAdapter<Object>(new ArrayList<>()) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                return null;
            }
        });
    }

    /**
     * Syncs both panel containers with the selected breeds by code. Each container pass removes at
     * most one panel that is no longer selected and adds at most one panel for a newly selected
     * code, which covers the single change one tag tap makes. A new panel starts empty and is
     * filled by the querySpecs or queryMaterials reply.
     */
    public final void refreshDynamicLayouts() {
        List<String> newCodes = new ArrayList<>();
        List<String> newNames = new ArrayList<>();
        // Codes and names are collected in the same loop, so index i of both lists belongs to the
        // same breed.
        for (Integer index : tfBreed.getSelectedList()) {
            newCodes.add(((BaseCheckData) tfBreed.getAdapter().getItem(index)).getCode());
            newNames.add(((BaseCheckData) tfBreed.getAdapter().getItem(index)).getName());
        }

        // 处理规格布局的增删
        List<String> oldSpecCodes = new ArrayList<>();
        // Codes are recorded before any removal, so the add pass compares against the panels that
        // existed on entry.
        for (int i = 0; i < llDynamicSpec.getChildCount(); i++) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicSpec.getChildAt(i);
            oldSpecCodes.add(view.getCode());
        }

        // 删除规格布局
        for (int i = 0; i < llDynamicSpec.getChildCount(); i++) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicSpec.getChildAt(i);
            if (!newCodes.contains(view.getCode())) {
                llDynamicSpec.removeViewAt(i);
                // The label is recomputed at once, so the removed panel's choices drop out of it.
                updateSpecSelection();
                break;
            }
        }

        // 添加规格布局
        for (int i = 0; i < newCodes.size(); i++) {
            if (!oldSpecCodes.contains(newCodes.get(i))) {
                FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, () -> updateSpecSelection(), 1);
                filterSteelLayout.setBreed(newCodes.get(i), newNames.get(i));
                llDynamicSpec.addView(filterSteelLayout);
                querySpecs(newCodes.get(i));
                break;
            }
        }

        // 处理材质布局的增删
        List<String> oldMaterialCodes = new ArrayList<>();
        for (int i = 0; i < llDynamicMaterial.getChildCount(); i++) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicMaterial.getChildAt(i);
            oldMaterialCodes.add(view.getCode());
        }

        // 删除材质布局
        for (int i = 0; i < llDynamicMaterial.getChildCount(); i++) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicMaterial.getChildAt(i);
            if (!newCodes.contains(view.getCode())) {
                llDynamicMaterial.removeViewAt(i);
                updateMaterialSelection();
                break;
            }
        }

        // 添加材质布局
        for (int i = 0; i < newCodes.size(); i++) {
            if (!oldMaterialCodes.contains(newCodes.get(i))) {
                FilterSteelLayout filterSteelLayout = new FilterSteelLayout(context, () -> updateMaterialSelection(), 2);
                filterSteelLayout.setBreed(newCodes.get(i), newNames.get(i));
                llDynamicMaterial.addView(filterSteelLayout);
                queryMaterials(newCodes.get(i));
                break;
            }
        }
    }

    /**
     * Returns the code of the first checked category, or "" if none is checked.
     */
    public final String getSelectedSteelCode() {
        for (BaseCheckData data : steelAdapter.getData()) {
            if (data.isCheck()) return data.getCode();
        }
        return "";
    }

    public final String getSelectedSteelName() {
        for (BaseCheckData data : steelAdapter.getData()) {
            if (data.isCheck()) return data.getName();
        }
        return "";
    }

    /**
     * Joins the codes of the selected breed tags with commas, in the order getSelectedList yields
     * them. For example, selected tags A and C give "A,C", and no selection gives "".
     */
    public final String getBreedCodes() {
        String codes = "";
        for (Integer index : tfBreed.getSelectedList()) {
            codes += ((BaseCheckData) tfBreed.getAdapter().getItem(index)).getCode() + ",";
        }
        if (!TextUtils.isEmpty(codes)) {
            codes = codes.substring(0, codes.length() - 1);
        }
        return codes;
    }

    /**
     * Same as getBreedCodes but joins names. It iterates the same selection, so both strings line
     * up position by position.
     */
    public final String getBreedNames() {
        String codes = "";
        for (Integer index : tfBreed.getSelectedList()) {
            codes += ((BaseCheckData) tfBreed.getAdapter().getItem(index)).getName() + ",";
        }
        if (!TextUtils.isEmpty(codes)) {
            codes = codes.substring(0, codes.length() - 1);
        }
        return codes;
    }

    /**
     * Posts an empty string on the reset tag and leaves the actual clearing to its subscribers. It
     * also clears the keyword and re-queries the categories here, which re-checks the first one.
     */
    public final void resetFilter() {
        filterCategory = null;
        etKeyword.setText("");
        querySteelCategories();
        EventBus.getDefault().post("", "filterSteelActivity3_reset");
        finishGoodsListActivities();
    }

    public final void submitFilter() {
        // Builds a new filter from the current screen state. updateSpecSelection and
        // updateMaterialSelection are called for their joined strings and also refresh the labels.
        FilterCategoryData data = new FilterCategoryData();
        data.setSteelCode(getSelectedSteelCode());
        data.setSteelName(getSelectedSteelName());
        data.setBreedCode(getBreedCodes());
        data.setBreedName(getBreedNames());
        data.setSpec(updateSpecSelection());
        data.setMaterial(updateMaterialSelection());
        data.setKeyword(etKeyword.getText().toString());
        // Subscribers on the "filterSteelActivity3_submit" tag receive this object. This screen
        // then steps back to the goods list without finishing itself.
        EventBus.getDefault().post(data, "filterSteelActivity3_submit");
        finishGoodsListActivities();
    }

    /**
     * Each of the five goods list activities that MyApplication still finds is reopened with
     * reorder-to-front, in the order listed. Nothing is opened if none of them exists.
     */
    public final void finishGoodsListActivities() {
        if (MyApplication.findActivity(MatchGoodsListActivity.class) != null) {
            openActivityReorderToFront(MatchGoodsListActivity.class);
        }
        if (MyApplication.findActivity(BazaarGoodsListActivity.class) != null) {
            openActivityReorderToFront(BazaarGoodsListActivity.class);
        }
        if (MyApplication.findActivity(DailyGoodsListActivity.class) != null) {
            openActivityReorderToFront(DailyGoodsListActivity.class);
        }
        if (MyApplication.findActivity(RecommendGoodsListActivity.class) != null) {
            openActivityReorderToFront(RecommendGoodsListActivity.class);
        }
        if (MyApplication.findActivity(ZFindGoodsListActivity.class) != null) {
            openActivityReorderToFront(ZFindGoodsListActivity.class);
        }

    }

    /**
     * Applies selections made on another screen. Type 1 targets the spec container and any other
     * type the material container, and index is the panel's child position there. The matching
     * label is then recomputed.
     */
    @Subscriber(tag = "filterSteel3MoreRefresh")
    public void filterSteel3MoreRefresh(FilterSteelMore listData) {
        if (listData.getType() == 1) {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicSpec.getChildAt(listData.getIndex());
            view.setSelectedTags(listData.getSelTags());
            updateSpecSelection();
        } else {
            FilterSteelLayout view = (FilterSteelLayout) llDynamicMaterial.getChildAt(listData.getIndex());
            view.setSelectedTags(listData.getSelTags());
            updateMaterialSelection();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

}
