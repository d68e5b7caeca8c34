/*
 * Drives a demand-help form where the user enters a phone, a warehouse name and a warehouse
 * location, then narrows a steel product step by step through category, breed, spec and material
 * before submitting. Each level is fetched from the server. onDataSuccess routes each response by
 * its request tag to a show method, which fills the shared tag view and installs a click handler.
 * That handler stores the pick and requests the next level. selectionStage and the four
 * BaseCheckData fields are the shared state, and refreshSelectionView redraws the step line and
 * labels from them after every response. A level is skipped when the server returns an empty list,
 * and the delete icon walks back one level per tap.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseCheckData;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BreedData;
import com.fendevik.myzallsteel.entity.ListStringData;
import com.fendevik.myzallsteel.entity.SteelData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReCommonCodeData;
import com.fendevik.myzallsteel.requestentity.ReDemandHelp;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmHeadDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.simple.eventbus.EventBus;

public class ZServiceHrActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.v_phone_line)
    public View vPhoneLine;
    @BindView(R.id.tv_warehouse_name)
    public TextView tvWarehouseName;
    @BindView(R.id.et_ware_house_name)
    public EditText etWareHouseName;
    @BindView(R.id.tv_warehouse_location_label)
    public TextView tvWarehouseLocationLabel;
    @BindView(R.id.tv_warehouse_location)
    public TextView tvWarehouseLocation;
    @BindView(R.id.rl_warehouse_location)
    public RelativeLayout rlWarehouseLocation;
    @BindView(R.id.tv_steel_label)
    public TextView tvSteelLabel;
    @BindView(R.id.tv_hint_goods)
    public TextView tvHintGoods;
    @BindView(R.id.tv_category)
    public TextView tvCategory;
    @BindView(R.id.tv_breed)
    public TextView tvBreed;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;
    @BindView(R.id.sv_tag)
    public ScrollView svTag;
    @BindView(R.id.ll_steel)
    public FlexboxLayout llSteel;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.v_steel_line)
    public View vSteelLine;
    @BindView(R.id.tv_step)
    public TextView tvStep;
    @BindView(R.id.tf_tag_view)
    public TagFlowLayout tfTagView;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.iv_select_arrow)
    public ImageView ivSelectArrow;
    /**
     * The four current picks. They are created in initListener, and refreshSelectionView,
     * onDeleteClicked and submitDemand read their names, so they must exist before the first
     * response is handled.
     */
    public BaseCheckData category;
    public BaseCheckData breed;
    public BaseCheckData spec;
    public BaseCheckData material;

    @Override
    public String getPageTitle() {
        return "卓货融";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_hr;
    }

    @Override
    public void loadData() {
        // Only the category list is requested up front. Every later level is requested from a tag
        // click or from the delete icon.
        loadCategories();
    }

    /**
     * 1：选择品类
     * 2：选择品种
     * 3：选择规格
     * 4：选择材质
     * 5：选择完成
     */
    public int selectionStage = 1;

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Each pick starts as an empty object, so TextUtils.isEmpty checks on its name treat the
        // level as not chosen.
        category = new BaseCheckData();
        breed = new BaseCheckData();
        spec = new BaseCheckData();
        material = new BaseCheckData();

        initCityData();
        // refreshSelectionView later toggles the four labels, but tvStep and svTag only become
        // visible when tv_hint_goods is tapped.
        tvCategory.setVisibility(View.INVISIBLE);
        tvBreed.setVisibility(View.INVISIBLE);
        tvSpec.setVisibility(View.INVISIBLE);
        tvMaterial.setVisibility(View.INVISIBLE);
        tvStep.setVisibility(View.INVISIBLE);
        svTag.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.rl_warehouse_location, R.id.tv_hint_goods,
    R.id.iv_delete,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_warehouse_location://仓库地址
                // Hands the provinces, cities and areas lists to the three-level picker, with
                // tvWarehouseLocation as its target view.
                Tools.showThreeLevelCityPicker(context, tvWarehouseLocation,
                        provinces, cities, areas);
                break;
            case R.id.tv_hint_goods://提示查找货源
                Tools.hideKeyboard(context);
                // The hint is swapped for the step line and the tag scroll area. This is the only
                // place those two views are made visible.
                tvHintGoods.setVisibility(View.GONE);
                tvStep.setVisibility(View.VISIBLE);
                svTag.setVisibility(View.VISIBLE);
                break;
            //删除
            case R.id.iv_delete:
                onDeleteClicked();
                break;
            case R.id.btn_submit:
                submitDemand();
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData result, String requestTag) {
        // Each case matches the tag given when the request was sent. Breeds arrive under
        // queryCategoryServicesteel because loadBreeds sends the category command with that sub
        // tag, which keeps them apart from the category response.
        switch (requestTag) {
            case "demandHelpService":
                // Posts an empty payload under the zServiceRefreshCount tag, so subscribers
                // registered for that tag can react to the new submission.
                EventBus.getDefault().post("", "zServiceRefreshCount");
                MyConfirmHeadDialog m = new MyConfirmHeadDialog(context,
                        new MyConfirmHeadDialog.IMyConfirmHeadDialogCallBack() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                finish();
                            }
                        });
                // This is a single-button dialog, so only onConfirm does work. It closes the
                // activity once the user acknowledges.
                m.setSingleButtonMode(true).setSingleText("确定")
                        .setTitleText("信息提交成功")
                        .setMessageText("您的信息已经提交成功，请等待专属业务人员与您联系").show();
                break;
            case "queryCategoryServicesteel"://查询品种结果
                BreedData breedData = (BreedData) result;
                showBreeds(breedData);
                break;
            case "queryCategoryService"://查询品类结果
                showCategories((SteelData) result);
                break;
            case "querySpecService"://查询规格结果
                showSpecs((ListStringData) result);
                break;
            case "queryMaterialService"://查询材质
                showMaterials((ListStringData) result);
                break;
        }
        // Runs after every tag, including the submit response, so the step line matches
        // selectionStage and the picked names once any response has been handled.
        refreshSelectionView();
    }

    /**
     * 删除
     */
    public final void onDeleteClicked() {
        // Clears only the deepest chosen level, checking material, then spec, then breed, then
        // category, and reloads that level's options. selectionStage changes when the reload's
        // response arrives, not here. For example, with category, breed and spec set, one tap
        // clears the spec and calls loadSpecs.
        if (!TextUtils.isEmpty(material.getName())) {//删除材质
            material.setCode("");
            material.setName("");
            loadMaterials();
        } else if (!TextUtils.isEmpty(spec.getName())) {//删除规格
            spec.setCode("");
            spec.setName("");
            loadSpecs();
        } else if (!TextUtils.isEmpty(breed.getName())) {//删除品种
            breed.setCode("");
            breed.setName("");
            loadBreeds();
        } else if (!TextUtils.isEmpty(category.getName())) {//删除品类
            category.setCode("");
            category.setName("");
            loadCategories();
        }
    }

    public final void submitDemand() {
        //联系电话
        String phone = etPhone.getText().toString().trim();
        //仓库名称
        String warehouseName = etWareHouseName.getText().toString().trim();
        //仓库地址
        String warehouseLocation = tvWarehouseLocation.getText().toString().trim();
        //品类
        String categoryName = category.getName();
        //品种
        String breedName = breed.getName();

        // Checks run in form order and stop at the first failure, so a tap shows at most one
        // toast.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }

        if (TextUtils.isEmpty(warehouseName)) {
            ToastUtil.showShortToast(context, "仓库简称不能为空!");
            return;
        }

        // The location is checked by the view's tag rather than its text, so text alone does not
        // count as a chosen location.
        if (tvWarehouseLocation.getTag() == null) {
            ToastUtil.showShortToast(context, "仓库地址不能为空!");
            return;
        }

        // Stage 5 is reached by picking a material, or when the breed or material list comes back
        // empty. Any other stage blocks submission.
        if (selectionStage != 5) {
            String str = tvStep.getText().toString();
            // tvStep holds "请选择" once refreshSelectionView has run for a stage other than 5. The
            // toast then shows only the prompt. For example, "A>请选择品种" becomes "请选择品种".
            int hintIndex = str.indexOf("请选择");
            if (hintIndex >= 0) {
                str = str.substring(hintIndex);
            }
            ToastUtil.showShortToast(context, str);
            return;
        }

        ReDemandHelp demand = new ReDemandHelp();
        ReDemandHelp.DataEntity data = new ReDemandHelp.DataEntity();
        data.setWarehouseName(warehouseName);
        // Only one product name is sent: the breed if one was picked, otherwise the category. Spec
        // and material are not part of the request.
        if (!TextUtils.isEmpty(breedName)) {
            data.setCategory(breedName);
        } else {
            data.setCategory(categoryName);
        }
        data.setWarehouseAddress(warehouseLocation);
        data.setPhone(phone);
        demand.setData(data);
        // The reply comes back to onDataSuccess under demandHelpService.
        NetUtils.postJsonList(this, context, BaseData.class, demand, "demandHelpService");
    }

    /**
     * 加载品类
     */
    public final void loadCategories() {
        // The stage is reset here, before the request is sent, because showCategories never sets
        // it.
        selectionStage = 1;
        ReCommonCodeData recode = new ReCommonCodeData();
        // Sends an empty code, while each later level sends its parent's code.
        recode.setData(new ReCommonCodeData.DataEntity(""));
        NetUtils.postJsonSilent(this, context, SteelData.class, recode, "queryCategoryService");
    }

    /**
     * 加载品种
     */
    public final void loadBreeds() {
        ReCommonCodeData req = new ReCommonCodeData();
        req.setData(new ReCommonCodeData.DataEntity(category.getCode()));
        // Sends the chosen category code under the queryCategoryService command but tags the
        // result queryCategoryServicesteel. onDataSuccess routes that tag to showBreeds as
        // BreedData.
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class,req, "queryCategoryService", "queryCategoryServicesteel");
    }

    /**
     * 加载规格
     */
    public final void loadSpecs() {
        // Without a breed code no request is made. No response arrives, so the view is not
        // refreshed.
        if (!TextUtils.isEmpty(breed.getCode())) {
            ReCommonCodeData req = new ReCommonCodeData();
            req.setData(new ReCommonCodeData.DataEntity(breed.getCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, req, "querySpecService");
        }
    }

    /**
     * 加载材质
     */
    public final void loadMaterials() {
        //如果品种code不为空
        if (!TextUtils.isEmpty(breed.getCode())) {
            ReCommonCodeData req = new ReCommonCodeData();
            // Materials are looked up by the breed code, not the spec. The same request therefore
            // serves whether or not a spec was picked.
            req.setData(new ReCommonCodeData.DataEntity(breed.getCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, req, "queryMaterialService");
        }
    }

    /**
     * 显示品类
     *
     * @param data SteelData
     */
    public final void showCategories(final SteelData data) {
        // An empty list leaves the previous adapter and click handler in place.
        if (!Tools.isListEmpty(data.getData())) {
            TagAdapter<BaseCheckData> t = new TagAdapter<BaseCheckData>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData category) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(category.getName());
                    return tv;
                }
            };
            tfTagView.setAdapter(t);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                // The lambda reads data.getData() by the clicked position, so the pick maps back
                // to the list this adapter was built from.
                this.category.setCode(data.getData().get(position).getCode());
                this.category.setName(data.getData().get(position).getName());
                loadBreeds();
                return true;
            });
        }
    }

    /**
     * 显示品种
     * @param data BreedData
     */
    public final void showBreeds(final BreedData data){
        //如果品种不为空 则选择品种 , 否则选择完成
        if (!Tools.isListEmpty(data.getData())) {
            // Stage 2 is set only when breeds exist. Otherwise the selection ends at the category
            // and the stage jumps to 5.
            selectionStage = 2;
            TagAdapter<BaseCheckData> t = new TagAdapter<BaseCheckData>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData breed) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(breed.getName());
                    return tv;
                }
            };
            tfTagView.setAdapter(t);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                this.breed.setCode(data.getData().get(position).getCode());
                this.breed.setName(data.getData().get(position).getName());
                // Picking a breed triggers the spec request. The stage stays 2 until that response
                // is shown.
                loadSpecs();
                return true;
            });
        } else {
            selectionStage = 5;
        }
    }

    /**
     * 显示规格
     * @param data listStringData
     */
    public final void showSpecs(final ListStringData data) {
        //如果规格不为空 则选择规格 , 否则直接选择材质
        if (!Tools.isListEmpty(data.getData())) {
            selectionStage = 3;
            TagAdapter<String> t = new TagAdapter<String>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, String spec) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(spec);
                    return tv;
                }
            };
            tfTagView.setAdapter(t);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                // Only the spec name is stored and its code stays empty, because loadMaterials
                // queries by the breed code.
                this.spec.setName(data.getData().get(position));
                loadMaterials();
                return true;
            });
        } else {
            // With no specs the spec step is skipped and materials are requested at once. The
            // stage is left unchanged until that response arrives.
            loadMaterials();
        }
    }

    /**
     * 显示材质
     * @param data listStringData
     */
    public final void showMaterials(final ListStringData data) {
        //如果材质不为空 则选择材质 , 否则选择完成
        if (!Tools.isListEmpty(data.getData())) {
            selectionStage = 4;
            TagAdapter<String> t = new TagAdapter<String>(data.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, String material) {
                    TextView tv = (TextView) LayoutInflater.from(context)
                            .inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(material);
                    return tv;
                }
            };
            tfTagView.setAdapter(t);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                this.material.setName(data.getData().get(position));
                // Picking a material is the only pick that finishes without a request. It
                // therefore redraws the view itself instead of waiting for onDataSuccess.
                selectionStage = 5;
                refreshSelectionView();
                return true;
            });
        } else {
            // An empty material list means the selection is complete at the breed or spec level.
            selectionStage = 5;
        }
    }

    /**
     * 刷新选择结果
     */
    public final void refreshSelectionView() {
        // All four labels are hidden and refilled first. Each stage case then reveals only the
        // levels chosen so far.
        tvCategory.setVisibility(View.GONE);
        tvBreed.setVisibility(View.GONE);
        tvSpec.setVisibility(View.GONE);
        tvMaterial.setVisibility(View.GONE);
        tvCategory.setText(category.getName());
        tvBreed.setText(breed.getName());
        tvSpec.setText(spec.getName());
        tvMaterial.setText(material.getName());
        // The tag view is shown by default. Only stage 5 hides it, since nothing remains to pick.
        tfTagView.setVisibility(View.VISIBLE);
        String str;
        switch (selectionStage) {
            case 1:
                str = "请选择品类";
                ivSelectArrow.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                break;
            case 2:
                str = category.getName() + ">" + "请选择品种";
                tvCategory.setVisibility(View.VISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                str = category.getName() + ">" + breed.getName() + ">" + "请选择规格";
                tvCategory.setVisibility(View.VISIBLE);
                tvBreed.setVisibility(View.VISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 4:
                // The spec step may have been skipped because its list was empty, so the spec is
                // shown only when it has a name.
                if (!TextUtils.isEmpty(spec.getName())) {
                    str = category.getName() + ">" + breed.getName() + ">" + spec.getName() + ">" + "请选择材质";
                    tvSpec.setVisibility(View.VISIBLE);
                } else {
                    str = category.getName() + ">" + breed.getName() + ">" + "请选择材质";
                }
                tvCategory.setVisibility(View.VISIBLE);
                tvBreed.setVisibility(View.VISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 5:
                // Stage 5 can follow any depth, so each lower level is appended only when it has a
                // name. For example, category A and breed B with no spec or material gives A>B.
                str = category.getName();
                if (!TextUtils.isEmpty(breed.getName())) {
                    str += ">" + breed.getName();
                    tvBreed.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(spec.getName())) {
                    str += ">" + spec.getName();
                    tvSpec.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(material.getName())) {
                    str += ">" + material.getName();
                    tvMaterial.setVisibility(View.VISIBLE);
                }
                tvCategory.setVisibility(View.VISIBLE);
                tfTagView.setVisibility(View.INVISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;

            default:
                // Any unexpected stage value falls back to the stage 1 look.
                ivSelectArrow.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                str = "请选择品类";
                break;
        }
        // The blue span runs from the prompt to the end. For example, A>B>请选择规格 has the prompt at
        // index 4, so only 请选择规格 turns blue. With no prompt, the index equals the length and the
        // span is empty.
        int index = 0;
        if (str.contains("请选择")) {
            index = str.indexOf("请选择");
        } else {
            index = str.length();
        }
        SpannableString ss = new SpannableString(str);
        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorBlue)), index, ss.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStep.setText(ss);
    }

}
