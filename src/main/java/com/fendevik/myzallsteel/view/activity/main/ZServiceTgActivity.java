/*
 * Collects a group-purchase steel demand. The user types a phone number and a steel mill and picks
 * a delivery city, then narrows the product level by level through category, breed, spec and
 * material tags before the whole request is posted. Each load method sends a request tagged for
 * its level, and onDataSuccess routes the reply by that tag to a show method. The show method
 * refills the single tfTagView and sets step, then refreshStepView redraws the breadcrumb from
 * step and the four BaseCheckData holders. A tag click stores the choice and fires the next
 * level's load, the delete icon undoes the deepest choice, and submission is accepted only when
 * step is 5.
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
import com.fendevik.myzallsteel.requestentity.ReDemandGroup;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmHeadDialog;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.simple.eventbus.EventBus;

public class ZServiceTgActivity extends BaseActivity {

    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.v_phone_line)
    public View vPhoneLine;
    @BindView(R.id.tv_city_label)
    public TextView tvCityLabel;
    @BindView(R.id.tv_factory)
    public TextView tvFactory;
    @BindView(R.id.et_factory)
    public EditText etFactory;
    @BindView(R.id.rl_city)
    public RelativeLayout rlCity;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.v_city_line)
    public View vCityLine;
    @BindView(R.id.tv_hint_goods)
    public TextView tvHintGoods;
    @BindView(R.id.tv_steel_label)
    public TextView tvSteelLabel;
    @BindView(R.id.tv_category)
    public TextView tvCategory;
    @BindView(R.id.tv_breed)
    public TextView tvBreed;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;
    @BindView(R.id.ll_steel)
    public FlexboxLayout llSteel;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.v_steel_line)
    public View vSteelLine;
    @BindView(R.id.tv_step)
    public TextView tvStep;
    @BindView(R.id.sv_tag)
    public ScrollView svTag;
    @BindView(R.id.tf_tag_view)
    public TagFlowLayout tfTagView;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.iv_select_arrow)
    public ImageView ivSelectArrow;

    /**
     * Current choice for each level, where an empty name means that level is unset. Category and
     * breed store a code and a name, but spec and material store only a name. The breed code is
     * the key for both the spec query and the material query.
     */
    public BaseCheckData categoryData;
    public BaseCheckData breedData;
    public BaseCheckData specData;
    public BaseCheckData materialData;
    /**
     * Progress through the picker: 1 category, 2 breed, 3 spec, 4 material, 5 complete. It is set
     * by loadCategories and the show methods, and read by refreshStepView and submitDemand.
     */
    public int step = 1;

    @Override
    public void initView() {
    }

    /**
     * Creates the four holders before any reply can arrive, because onDataSuccess and
     * refreshStepView read them. It then hides the step line, the tag list and the breadcrumb
     * chips, so only the hint row shows until it is tapped.
     */
    @Override
    public void initListener() {
        categoryData = new BaseCheckData();
        breedData = new BaseCheckData();
        specData = new BaseCheckData();
        materialData = new BaseCheckData();
        initCityData();
        tvHintGoods.setVisibility(View.VISIBLE);
        tvStep.setVisibility(View.INVISIBLE);
        svTag.setVisibility(View.INVISIBLE);
        tvCategory.setVisibility(View.INVISIBLE);
        tvBreed.setVisibility(View.INVISIBLE);
        tvSpec.setVisibility(View.INVISIBLE);
        tvMaterial.setVisibility(View.INVISIBLE);
    }

    @Override
    public String getPageTitle() {
        return "卓团购";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_service_tg;
    }

    /**
     * Starts at the top level only; each later level is fetched from a tag click or a delete.
     */
    @Override
    public void loadData() {
        loadCategories();
    }

    /**
     * Dispatches a reply by the tag its request was sent with. Each tag is paired with one
     * response class in the load methods, so the casts hold only while those pairs match.
     * refreshStepView runs after every tag, including the submit reply and unknown tags.
     */
    @Override
    public void onDataSuccess(BaseData obj, String tag) {
        switch (tag) {
            case "queryCategoryService":
                showCategories((SteelData) obj);
                break;
            // This tag marks the breed list. It is fetched from the same service as the
            // categories, and postJsonWithSubCmd gives it this separate tag.
            case "queryCategoryServicesteel":
                showBreeds((BreedData) obj);
                break;
            case "querySpecService":
                showSpecs((ListStringData) obj);
                break;
            case "queryMaterialService":
                showMaterials((ListStringData) obj);
                break;
            // After a successful submit, an empty event tagged zServiceRefreshCount goes out on
            // EventBus for any subscriber of that tag. A one-button dialog then closes the screen
            // on confirm, and cancel does nothing.
            case "demandGroupService":
                EventBus.getDefault().post("", "zServiceRefreshCount");
                MyConfirmHeadDialog confirmDialog = new MyConfirmHeadDialog(context, new MyConfirmHeadDialog.IMyConfirmHeadDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.setSingleButtonMode(true).setSingleText("确定").setTitleText("信息提交成功").setMessageText("您的信息已经提交成功，请等待专属业务人员与您联系").show();
                break;
            default:
                break;
        }
        refreshStepView();
    }

    /**
     * Routes the four views that the binding class wires to this handler.
     */
    @OnClick({R.id.rl_city,R.id.tv_hint_goods,R.id.iv_delete,R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_city:
                Tools.showCityPicker(context, tvCity, provinces, cities);
                break;
            // Swaps the hint for the step line and the tag list; nothing in this class shows the
            // hint again.
            case R.id.tv_hint_goods:
                Tools.hideKeyboard(context);
                tvHintGoods.setVisibility(View.GONE);
                tvStep.setVisibility(View.VISIBLE);
                svTag.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete:
                onDeleteClick();
                break;
            case R.id.btn_submit:
                submitDemand();
                break;
        }
    }

    /**
     * Undoes the deepest level that has a name, checking material, then spec, breed and category,
     * and reloads that level's list so it can be picked again. Example: with a category, breed and
     * spec chosen and no material, the spec is cleared and the loadSpecs reply sets step back to
     * 3. With nothing chosen it does nothing.
     */
    public final void onDeleteClick() {
        if (!TextUtils.isEmpty(materialData.getName())) {//删除材质
            materialData.setCode("");
            materialData.setName("");
            loadMaterials();
        } else if (!TextUtils.isEmpty(specData.getName())) {//删除规格
            specData.setCode("");
            specData.setName("");
            loadSpecs();
        } else if (!TextUtils.isEmpty(breedData.getName())){//删除品种
            breedData.setCode("");
            breedData.setName("");
            loadBreeds();
        } else if (!TextUtils.isEmpty(categoryData.getName())){//删除大类
            categoryData.setCode("");
            categoryData.setName("");
            loadCategories();
        }
    }

    /**
     * Sets step to 1 at once and requests the top level with an empty code. The breadcrumb is
     * redrawn only when the reply arrives, so until then it still shows the old path.
     */
    public final void loadCategories() {
        step = 1;
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(""));
        NetUtils.postJsonSilent(this, context, SteelData.class, reCommonCodeData, "queryCategoryService");
    }

    /**
     * Sends the chosen category code. step keeps its old value until showBreeds handles the reply.
     */
    public final void loadBreeds() {
        ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
        reCommonCodeData.setData(new ReCommonCodeData.DataEntity(categoryData.getCode()));
        NetUtils.postJsonWithSubCmd(this, context, BreedData.class, reCommonCodeData, "queryCategoryService", "queryCategoryServicesteel");
    }

    /**
     * Skipped when no breed code is set; then no reply arrives and the view is not refreshed.
     * Specs are keyed by the breed code.
     */
    public final void loadSpecs() {
        if (!TextUtils.isEmpty(breedData.getCode())) {
            ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
            reCommonCodeData.setData(new ReCommonCodeData.DataEntity(breedData.getCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, reCommonCodeData, "querySpecService");
        }
    }

    /**
     * Also keyed by the breed code, not by the chosen spec, so the material list is the same
     * whether or not a spec was picked.
     */
    public final void loadMaterials() {
        if (!TextUtils.isEmpty(breedData.getCode())) {
            ReCommonCodeData reCommonCodeData = new ReCommonCodeData();
            reCommonCodeData.setData(new ReCommonCodeData.DataEntity(breedData.getCode()));
            NetUtils.postJsonSilent(this, context, ListStringData.class, reCommonCodeData, "queryMaterialService");
        }
    }

    /**
     * Validates the phone, then the city, then the mill, then completeness, stopping at the first
     * failure with a toast. Only the phone is trimmed, so a city or mill made only of spaces
     * passes.
     */
    public final void submitDemand() {
        String phone = etPhone.getText().toString().trim();
        String city = tvCity.getText().toString();
        String factory = etFactory.getText().toString();
        String categoryName = categoryData.getName();
        String breedName = breedData.getName();
        String specName = specData.getName();
        String materialName = materialData.getName();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }
        if (TextUtils.isEmpty(city)) {
            ToastUtil.showShortToast(context, "交货地不能为空!");
            return;
        }
        if (TextUtils.isEmpty(factory)) {
            ToastUtil.showShortToast(context, "钢厂不能为空!");
            return;
        }
        // When the product is not complete, the toast shows the breadcrumb from the first 请选择
        // onward. Example: A>请选择品种 gives 请选择品种. Text without that marker is shown whole.
        if (step != 5) {
            String stepStr = tvStep.getText().toString();
            int hintIndex = stepStr.indexOf("请选择");
            if (hintIndex >= 0) {
                stepStr = stepStr.substring(hintIndex);
            }
            ToastUtil.showShortToast(context, stepStr);
            return;
        }
        ReDemandGroup reDemandGroup = new ReDemandGroup();
        ReDemandGroup.DataEntity dataEntity = new ReDemandGroup.DataEntity();
        dataEntity.setPhone(phone);
        dataEntity.setFactory(factory);
        dataEntity.setTransactionAddress(city);
        // The request has one category field. It gets the breed name when a breed was picked,
        // otherwise the category name. Spec and material are left unset when they are empty.
        if (!TextUtils.isEmpty(breedName)) {
            dataEntity.setCategory(breedName);
        } else {
            dataEntity.setCategory(categoryName);
        }
        if (!TextUtils.isEmpty(specName)) {
            dataEntity.setSpec(specName);
        }
        if (!TextUtils.isEmpty(materialName)) {
            dataEntity.setMaterial(materialName);
        }
        reDemandGroup.setData(dataEntity);
        NetUtils.postJsonList(this, context, BaseData.class, reDemandGroup, "demandGroupService");
    }

    /**
     * An empty list leaves the old adapter, the old listener and step as they were. A tap stores
     * the tapped category's code and name and asks for its breeds. The listener returns true to
     * mark the click as handled.
     */
    public final void showCategories(SteelData obj) {
        if (!Tools.isListEmpty(obj.getData())) {
            TagAdapter tagAdapter = new TagAdapter<BaseCheckData>(obj.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData baseCheckData) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(baseCheckData.getName());
                    return tv;
                }
            };
            tfTagView.setAdapter(tagAdapter);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                categoryData.setCode(obj.getData().get(position).getCode());
                categoryData.setName(obj.getData().get(position).getName());
                loadBreeds();
                return true;
            });
        }
    }

    /**
     * A non-empty list moves to step 2 and replaces the tag list, and a tap records the breed and
     * loads specs. An empty list means the category has no breeds, so step jumps to 5 and the
     * category alone can be submitted.
     */
    public final void showBreeds(final BreedData obj) {
        if (!Tools.isListEmpty(obj.getData())) {
            step = 2;
            TagAdapter tagAdapter = new TagAdapter<BaseCheckData>(obj.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, BaseCheckData baseCheckData) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(baseCheckData.getName());
                    return tv;
                }
            };
            tfTagView.setAdapter(tagAdapter);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                breedData.setCode(obj.getData().get(position).getCode());
                breedData.setName(obj.getData().get(position).getName());
                loadSpecs();
                return true;
            });
        } else {
            step = 5;
        }
    }

    /**
     * With specs, step becomes 3, and a tap stores only the spec name before loading materials.
     * With no specs, step is left unchanged and materials are fetched at once, so the breadcrumb
     * shows the old step until that reply comes.
     */
    public final void showSpecs(final ListStringData obj) {
        if (!Tools.isListEmpty(obj.getData())) {
            step = 3;
            TagAdapter tagAdapter = new TagAdapter<String>(obj.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, String baseCheckData) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(baseCheckData);
                    return tv;
                }
            };
            tfTagView.setAdapter(tagAdapter);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                specData.setName(obj.getData().get(position));
                loadMaterials();
                return true;
            });
        } else {// no specs, go on to the materials
            loadMaterials();
        }
    }

    /**
     * With materials, step becomes 4. A tap stores the name, sets step to 5 and redraws at once,
     * since no request follows. With no materials, step becomes 5 because the choice so far is
     * already complete.
     */
    public final void showMaterials(final ListStringData obj) {
        if (!Tools.isListEmpty(obj.getData())) {
            step = 4;
            TagAdapter tagAdapter = new TagAdapter<String>(obj.getData()) {
                @Override
                public View getView(FlowLayout parent, int position, String baseCheckData) {
                    TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.layout_service_steel_text, parent, false);
                    tv.setText(baseCheckData);
                    return tv;
                }
            };
            tfTagView.setAdapter(tagAdapter);
            tfTagView.setOnTagClickListener((view, position, parent) -> {
                materialData.setName(obj.getData().get(position));
                step = 5;
                refreshStepView();
                return true;
            });
        } else {
            step = 5;
        }
    }

    /**
     * Redraws from state alone. All four chips are hidden and refilled first, then step decides
     * which chips, the arrow or the delete icon show, and it builds breadcrumb text that ends in a
     * 请选择 prompt for the open level.
     */
    public final void refreshStepView() {
        tvCategory.setVisibility(View.GONE);
        tvBreed.setVisibility(View.GONE);
        tvSpec.setVisibility(View.GONE);
        tvMaterial.setVisibility(View.GONE);
        tvCategory.setText(categoryData.getName());
        tvBreed.setText(breedData.getName());
        tvSpec.setText(specData.getName());
        tvMaterial.setText(materialData.getName());
        // Shows the tag list again for every step except 5, which hides it below.
        tfTagView.setVisibility(View.VISIBLE);
        String prefix;
        switch (step) {
            case 1:
                prefix = "请选择品类";
                ivSelectArrow.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                break;
            case 2:
                prefix = categoryData.getName() + ">" + "请选择品种";
                tvCategory.setVisibility(View.VISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            case 3:
                prefix = categoryData.getName() + ">" + breedData.getName() + ">" + "请选择规格";
                tvCategory.setVisibility(View.VISIBLE);
                tvBreed.setVisibility(View.VISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            // The spec may be empty here because showSpecs goes straight to materials when no
            // specs exist; then the spec chip stays hidden and the path skips it.
            case 4:
                if (!TextUtils.isEmpty(specData.getName())) {
                    prefix = categoryData.getName() + ">" + breedData.getName() + ">" + specData.getName() + ">" + "请选择材质";
                    tvSpec.setVisibility(View.VISIBLE);
                } else {
                    prefix = categoryData.getName() + ">" + breedData.getName() + ">" + "请选择材质";
                }
                tvCategory.setVisibility(View.VISIBLE);
                tvBreed.setVisibility(View.VISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            // Complete: the path joins every non-empty name with >, the tag list is hidden and
            // nothing is prompted.
            case 5:
                prefix = categoryData.getName();
                if (!TextUtils.isEmpty(breedData.getName())) {
                    prefix += ">";
                    prefix += breedData.getName();
                    tvBreed.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(specData.getName())) {
                    prefix += ">";
                    prefix += specData.getName();
                    tvSpec.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(materialData.getName())) {
                    prefix += ">";
                    prefix += materialData.getName();
                    tvMaterial.setVisibility(View.VISIBLE);
                }
                tvCategory.setVisibility(View.VISIBLE);
                tfTagView.setVisibility(View.INVISIBLE);
                ivSelectArrow.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                break;
            // Reached only when step holds a value outside 1 to 5.
            default:
                ivSelectArrow.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                prefix = "请选择大类";
                break;
        }
        // Colors the prompt part blue, from 请选择 to the end. Example: in A>B>请选择规格 the span starts
        // at index 4. With no prompt, as in step 5, the start equals the length and the span
        // covers nothing.
        int hintStartIndex;
        if (prefix.contains("请选择")) {
            hintStartIndex = prefix.indexOf("请选择");
        } else {
            hintStartIndex = prefix.length();
        }
        SpannableString spannableString = new SpannableString(prefix);
        ForegroundColorSpan spanColor = new ForegroundColorSpan(ContextCompat.getColor(context,R.color.colorBlue));
        spannableString.setSpan(spanColor, hintStartIndex ,spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvStep.setText(spannableString);
    }
}
