/*
 * Shows a bottom sheet where the user picks a steel category, then a breed, then a spec and a
 * material, with each level loaded from the server after the level above it is chosen. loadData
 * requests the categories. onDataSuccess routes each response by subCmd to a show method. The show
 * methods for categories and breeds fill their list and then request the next level, so choices
 * cascade from steel to breed to spec and material. The steel choice is held in the check flags of
 * the steel adapter's items, and the other choices are held in each TagFlowLayout's selected set.
 * The getSelected methods read these back. Reset and OK each post an EventBus event and close the
 * sheet, and a FilterCategoryData passed in the extras preselects the matching item at each level.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.simple.eventbus.EventBus;

/**
 * 类描述 钢铁筛选页
 */
public class FilterSteelActivity extends BaseActivity {
    /**
     * These views are assigned by FilterSteelActivity_ViewBinding from the ids in these
     * annotations and become null after its unbind.
     */
    @BindView(R.id.ll_top)
    public LinearLayout llTop;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tf_breed)
    public TagFlowLayout tfBreed;
    @BindView(R.id.tf_spec)
    public TagFlowLayout tfSpec;
    @BindView(R.id.tf_material)
    public TagFlowLayout tfMaterial;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    /**
     * Scrolled back to the top whenever a different steel is picked in rvContent.
     */
    @BindView(R.id.sv_main)
    public ScrollView svMain;
    // 传过来的参数
    public FilterCategoryData filterCategory;
    // 钢铁适配器
    public SteelAdapter steelAdapter;
    // 钢铁
    public List<BaseCheckData> steelList;

    @Override
    public void initView() {
    }

    @Override
    public void beforeCreate() {
        // 全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Gives the window a white background behind the sheet's content.
        getWindow().setBackgroundDrawableResource(android.R.color.white);
    }

    @Override
    public void loadData() {
        // Starts the cascade: the category response triggers the breed request, and the breed
        // response triggers the spec and material requests.
        requestCategories();
    }

    @OnClick({R.id.tv_reset, R.id.tv_ok})
    public void onViewClicked(View view) {
        // Only the reset and OK ids are bound to this method, and any other id falls through and
        // does nothing.
        switch (view.getId()) {
            case R.id.tv_reset:
                // 重置
                resetFilter();
                break;
            case R.id.tv_ok:
                // 确定
                submitFilter();
                break;
        }
    }

    @Override
    public void initListener() {
        hideHeadLayout();
        // 设置点击外部可取消
        setFinishOnTouchOutside(true);
        Display defaultDisplay = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.gravity = Gravity.BOTTOM;
        // The sheet spans the full width at 80% of the display height, pinned to the bottom; on a
        // 2000 px tall display, (int)(2000 * 0.8) gives 1600 px.
        p.height = (int) (defaultDisplay.getHeight() * 0.8);
        p.width = defaultDisplay.getWidth() * 1;
        p.alpha = 1.0f;      // 设置本身透明度
        p.dimAmount = 0.5f;

        getWindow().setAttributes(p);
        // 钢铁分类
        steelAdapter = new SteelAdapter(context);
        rvContent.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rvContent.setAdapter(steelAdapter);

        // 点击事件
        steelAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 1、判断code是否与上次相同 相同则不处理，否则选择新的钢铁
            if (steelList.get(position).getCode().equals(getSelectedSteelCode())) {
                return;
            }
            // 回到顶部
            svMain.scrollTo(0, 0);
            // 2、设置选中状态
            for (BaseCheckData item : steelList) {
                // Clearing every flag before checking the tapped item leaves exactly one steel
                // checked; steelList is the adapter's own data list, so getSelectedSteelCode sees
                // this change.
                item.setCheck(false);
            }
            // requestBreeds reads the selected code from these flags, so the flag must be set
            // before it is called.
            steelList.get(position).setCheck(true);
            adapter.setNewData(steelList);
            // 3、请求品类接口
            requestBreeds();
        });
    }

    @Override
    public void finish() {
        // The transition is overridden after super.finish, so the sheet slides out downward.
        super.finish();
        // 下滑消失
        overridePendingTransition(R.anim.no_slide, R.anim.slide_out_bottom);
    }

    /**
     * 读取界面传值
     */
    @Override
    public void readExtras(Bundle extras) {
        // If the key is absent this is null, and each level falls back to its default: the first
        // steel, the first breed, and no spec or material.
        filterCategory = (FilterCategoryData) extras.getSerializable("filterCategoryData");
    }

    @Override
    public void onDataSuccess(BaseData bean, String subCmd) {
        // Breed responses come from the same queryCategoryService endpoint as categories, so
        // requestBreeds tags them with the separate subCmd queryCategoryServicesteel to route them
        // to showBreeds.
        switch (subCmd) {
            case "queryCategoryService":
                // 钢铁
                showCategories((SteelData) bean);
                break;
            case "queryCategoryServicesteel":
                // 品类
                showBreeds((BreedData) bean);
                break;
            case "querySpecService":
                // 规格
                showSpecs((ListStringData) bean);
                break;
            case "queryMaterialService":
                // 材质
                showMaterials((ListStringData) bean);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_steel;
    }

    @Override
    public String getPageTitle() {
        return "";
    }

    // -------------------------- 处理方法 --------------------------

    /**
     * 重置
     */
    public final void resetFilter() {
        // This only notifies receivers of the reset tag and closes the sheet; the selections on
        // screen are not cleared here.
        EventBus.getDefault().post("", "filterSteelActivity_reset");
        finish();
    }

    /**
     * 请求钢铁
     */
    public final void requestCategories() {
        ReCommonCodeData data = new ReCommonCodeData();
        // An empty code asks for the top-level steel categories, while requestBreeds sends a steel
        // code to the same service.
        data.setData(new ReCommonCodeData.DataEntity(""));
        NetUtils.postJsonSilent(this, context, SteelData.class, data, "queryCategoryService");
    }

    /**
     * 显示钢铁
     */
    public final void showCategories(SteelData data) {
        // On an empty list the adapter is cleared and no breed request follows, so the tag rows
        // keep whatever they last showed.
        if (!Tools.isListEmpty(data.getData())) {
            steelList = data.getData();
            // With passed-in data, only the steel whose code matches is checked; if none matches,
            // nothing is checked and requestBreeds sends an empty code.
            if (filterCategory != null) {
                // 有传过来的参数
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).getCode().equals(filterCategory.getSteelCode())) {
                        data.getData().get(i).setCheck(true);
                        break;
                    }
                }
            } else {
                // 默认第一条选中
                data.getData().get(0).setCheck(true);
            }
            steelAdapter.setNewData(data.getData());
            // This must run after a check flag is set, because requestBreeds reads the selected
            // code from the adapter's items.
            requestBreeds();
        } else {
            steelAdapter.setNewData(null);
        }
    }

    /**
     * 请求品类
     */
    public final void requestBreeds() {
        ReCommonCodeData data = new ReCommonCodeData();
        data.setData(new ReCommonCodeData.DataEntity(getSelectedSteelCode()));
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, data, "queryCategoryService",
                "queryCategoryServicesteel");
    }

    /**
     * 显示品类
     */
    public final void showBreeds(final BreedData data) {
        if (!Tools.isListEmpty(data.getData())) {
            TagAdapter<BaseCheckData> breedAdapter = new TagAdapter<BaseCheckData>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData data) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text,
                            parent, false);
                    tv.setText(data.getName());
                    return tv;
                }
            };
            // Defaults to the first breed, and a match with the passed-in breed code below
            // replaces this selection.
            breedAdapter.setSelectedList(0);
            if (filterCategory != null) {
                // 有传过来的参数
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).getCode().equals(filterCategory.getBreedCode())) {
                        breedAdapter.setSelectedList(i);
                        break;
                    }
                }
            }
            // The layout takes its initial selection from the adapter here, and
            // getSelectedBreedCode reads that selection, so the spec and material requests must
            // come after this call.
            tfBreed.setAdapter(breedAdapter);
            // Each breed tap re-requests spec and material using the selection the tap has just
            // updated.
            tfBreed.setOnTagClickListener(this::onBreedTagClick);
            // 请求规格
            requestSpecs();
            // 请求材质
            requestMaterials();
        } else {
            // With no breeds there is nothing to pick a spec or material for, so all three tag
            // rows are emptied.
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

    private boolean onBreedTagClick(View view, int position, FlowLayout parent) {
        // 请求规格
        requestSpecs();
        // 请求材质
        requestMaterials();
        // Returning true marks the tap as handled by this listener.
        return true;
    }

    /**
     * 请求规格
     */
    public final void requestSpecs() {
        // With no breed selected the breed code is empty, so no request is sent and the spec row
        // keeps what it showed.
        if (!TextUtils.isEmpty(getSelectedBreedCode())) {
            ReCommonCodeData data = new ReCommonCodeData();
            data.setData(new ReCommonCodeData.DataEntity(getSelectedBreedCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, data, "querySpecService");
        }
    }

    /**
     * 显示规格
     */
    public final void showSpecs(ListStringData data) {
        if (!Tools.isListEmpty(data.getData())) {
            TagAdapter<String> specAdapter = new TagAdapter<String>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, String data) {
                    TextView tvSpec = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                    tvSpec.setText(data);
                    return tvSpec;
                }
            };
            // Unlike breeds, no spec is selected by default; only a value equal to the passed-in
            // spec is preselected, and otherwise getSelectedSpec returns an empty string.
            if (filterCategory != null) {
                // 有传过来的参数
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).equals(filterCategory.getSpec())) {
                        specAdapter.setSelectedList(i);
                        break;
                    }
                }
            }
            tfSpec.setAdapter(specAdapter);
        } else {
            tfSpec.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }
    }

    /**
     * 请求材质
     */
    public final void requestMaterials() {
        // Sends the same breed code as requestSpecs and is skipped when no breed is selected.
        if (!TextUtils.isEmpty(getSelectedBreedCode())) {
            ReCommonCodeData data = new ReCommonCodeData();
            data.setData(new ReCommonCodeData.DataEntity(getSelectedBreedCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, data, "queryMaterialService");
        }
    }

    /**
     * 显示材质
     */
    public final void showMaterials(ListStringData data) {
        if (!Tools.isListEmpty(data.getData())) {
            TagAdapter<String> materialAdapter = new TagAdapter<String>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, String data) {
                    TextView tvMaterial = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_filter_steel_text, parent, false);
                    tvMaterial.setText(data);
                    return tvMaterial;
                }
            };
            // As with specs, only an exact match with the passed-in material is preselected.
            if (filterCategory != null) {
                // 有传过来的参数
                for (int i = 0; i < data.getData().size(); i++) {
                    if (data.getData().get(i).equals(filterCategory.getMaterial())) {
                        materialAdapter.setSelectedList(i);
                        break;
                    }
                }
            }
            tfMaterial.setAdapter(materialAdapter);
        } else {
            tfMaterial.setAdapter(new TagAdapter(new ArrayList()) {
                @Override
                public View getView(FlowLayout parent, int position, Object o) {
                    return null;
                }
            });
        }
    }

    /**
     * 确定
     */
    public final void submitFilter() {
        // Any level with nothing selected contributes an empty string, and receivers of
        // filterSteelActivity_submit get all six values in one object.
        FilterCategoryData filterData = new FilterCategoryData();
        filterData.setSteelCode(getSelectedSteelCode());
        filterData.setSteelName(getSelectedSteelName());
        filterData.setBreedCode(getSelectedBreedCode());
        filterData.setBreedName(getSelectedBreedName());
        filterData.setSpec(getSelectedSpec());
        filterData.setMaterial(getSelectedMaterial());
        EventBus.getDefault().post(filterData, "filterSteelActivity_submit");
        finish();
    }

    /**
     * 获取选中的钢铁编码
     */
    public final String getSelectedSteelCode() {
        // Returns the code of the first checked item, or an empty string when no item is checked.
        for (BaseCheckData item : steelAdapter.getData()) {
            if (item.isCheck()) {
                return item.getCode();
            }
        }
        return "";
    }

    /**
     * 获取选中的钢铁名称
     */
    public final String getSelectedSteelName() {
        for (BaseCheckData item : steelAdapter.getData()) {
            if (item.isCheck()) {
                return item.getName();
            }
        }
        return "";
    }

    /**
     * 获取选中的品类编码
     */
    public final String getSelectedBreedCode() {
        // Walks every selected position and keeps the code of the last one; for a selection of {2}
        // it returns item 2's code, and an empty set gives an empty string.
        String breed = "";
        Set<Integer> breedSet = tfBreed.getSelectedList();
        Iterator<Integer> iterator = breedSet.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            breed = ((BaseCheckData) tfBreed.getAdapter().getItem(item)).getCode();
        }
        return breed;
    }

    /**
     * 获取选中的品类名称
     */
    public final String getSelectedBreedName() {
        // Uses the same walk as getSelectedBreedCode but returns the name instead of the code.
        String breed = "";
        Set<Integer> breedSet = tfBreed.getSelectedList();
        Iterator<Integer> iterator = breedSet.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            breed = ((BaseCheckData) tfBreed.getAdapter().getItem(item)).getName();
        }
        return breed;
    }

    /**
     * 获取选中的规格
     */
    public final String getSelectedSpec() {
        String spec = "";
        Set<Integer> specSet = tfSpec.getSelectedList();
        Iterator<Integer> iterator = specSet.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            // Spec items are the String values from ListStringData, so toString returns the value
            // itself.
            spec = tfSpec.getAdapter().getItem(item).toString();
        }
        return spec;
    }

    /**
     * 获取选中的材质
     */
    public final String getSelectedMaterial() {
        // Works like getSelectedSpec: it returns the last selected material, or an empty string.
        String material = "";
        Set<Integer> materialSet = tfMaterial.getSelectedList();
        Iterator<Integer> iterator = materialSet.iterator();
        while (iterator.hasNext()) {
            Integer item = iterator.next();
            material = tfMaterial.getAdapter().getItem(item).toString();
        }
        return material;
    }
}
