/*
 * Edits one goods line made of breed, spec, material, factory and an optional quantity. readExtras
 * loads an existing line and its list position, where -1 means a new line, and initListener fills
 * the labels. Picker screens opened from the labels send their choices back through EventBus tags,
 * which the two subscriber methods handle. Submit posts an add or update event and delete posts
 * the position; both then close the screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindEditGoodsData;
import com.fendevik.myzallsteel.entity.SelectBuyBreedData;
import com.fendevik.myzallsteel.entity.SelectBuyOtherData;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class FindGoodsDetailActivity extends BaseActivity {
    /**
     * -1 means a new line; any other value is the index that submit and delete send back.
     */
    public int position = -1;

    public SelectBuyBreedData breedData;
    /**
     * Told apart by their type: 1 is spec, 2 is material and 3 is factory, which
     * getSelectBuyOtherData uses to route a picker result.
     */
    public SelectBuyOtherData specData, materialData, factoryData;
    /**
     * Quantity text taken from the extras and copied into etWeightNum by initListener.
     */
    public String count2 = "";
    @BindView(R.id.tv_breed)
    public TextView tvBreed;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;
    @BindView(R.id.tv_factory)
    public TextView tvFactory;
    @BindView(R.id.et_weight_num)
    public EditText etWeightNum;
    @BindView(R.id.rl_breed)
    public RelativeLayout rlBreed;
    @BindView(R.id.rl_spec)
    public RelativeLayout rlSpec;
    @BindView(R.id.rl_material)
    public RelativeLayout rlMaterial;
    @BindView(R.id.rl_factory)
    public RelativeLayout rlFactory;
    @BindView(R.id.ll_detail)
    public LinearLayout llDetail;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rl_bottom)
    public LinearLayout rlBottom;

    @Override
    public String getPageTitle() {
        return "货品信息";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_goods_detail;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }


    @Override
    public void readExtras(Bundle extras) {
        position = extras.getInt("position", -1);
        // If no goods data is passed, the selections stay null until initListener fills in empty
        // defaults.
        FindEditGoodsData findEditGoodsData = (FindEditGoodsData) extras.getSerializable("findEditGoodsData");
        if (findEditGoodsData != null) {
            breedData = findEditGoodsData.getSelectBuyBreedData();
            specData = findEditGoodsData.getSpecData();
            materialData = findEditGoodsData.getMaterialData();
            factoryData = findEditGoodsData.getFactoryData();
            count2 = findEditGoodsData.getCount();
        }

    }

    @Override
    public void initListener() {
        // The breed label is built from levels one to three joined by "-". A search selection
        // replaces it, and search content overrides both. For example, an empty level one and a
        // level two of "X" give "-X", which is trimmed to "X".
        if (breedData != null) {
            String breedStrs = "";
            if (!TextUtils.isEmpty(breedData.getOneName())) {
                breedStrs += breedData.getOneName();
            }
            if (!TextUtils.isEmpty(breedData.getTwoName())) {
                breedStrs += ("-" + breedData.getTwoName());
            }
            if (!TextUtils.isEmpty(breedData.getThreeName())) {
                breedStrs += ("-" + breedData.getThreeName());
            }
            if (!TextUtils.isEmpty(breedData.getSearchSelName())) {
                breedStrs = breedData.getSearchSelName();
            }
            if (!TextUtils.isEmpty(breedData.getSearchContent())) {
                breedStrs = breedData.getSearchContent();
            }
            if (breedStrs.startsWith("-")) {
                breedStrs = breedStrs.substring(1);
            }
            tvBreed.setText(breedStrs);
        }
        // Missing selections become empty typed objects, so the pickers and submitGoods never see
        // null. Existing ones go through the subscriber so that their labels are filled.
        if (specData == null) {
            specData = new SelectBuyOtherData(1);
        } else {
            getSelectBuyOtherData(specData);
        }
        if (materialData == null) {
            materialData = new SelectBuyOtherData(2);
        } else {
            getSelectBuyOtherData(materialData);
        }
        if (factoryData == null) {
            factoryData = new SelectBuyOtherData(3);
        } else {
            getSelectBuyOtherData(factoryData);
        }
        etWeightNum.setText(count2);
    }

    /**
     * Chooses a new breed. Unlike initListener, it resets spec and material, because both depend
     * on the breed code. The factory is kept.
     */
    @Subscriber(tag = "SelectBuyBreedData")
    public void getSelectBuyBreedData(SelectBuyBreedData breedData) {
        //品名
        this.breedData = breedData;
        String breedStr = "";
        if (!TextUtils.isEmpty(this.breedData.getOneName())) {
            breedStr += this.breedData.getOneName();
        }
        if (!TextUtils.isEmpty(this.breedData.getTwoName())) {
            breedStr += ("-" + this.breedData.getTwoName());
        }
        if (!TextUtils.isEmpty(this.breedData.getThreeName())) {
            breedStr += ("-" + this.breedData.getThreeName());
        }
        if (!TextUtils.isEmpty(this.breedData.getSearchSelName())) {
            breedStr = this.breedData.getSearchSelName();
        }
        if (!TextUtils.isEmpty(this.breedData.getSearchContent())) {
            breedStr = this.breedData.getSearchContent();
        }
        if (breedStr.startsWith("-")) {
            breedStr = breedStr.substring(1);
        }
        tvBreed.setText(breedStr);

        specData = new SelectBuyOtherData(1);
        materialData = new SelectBuyOtherData(2);
        // The most specific code wins. For example, with an empty level three code and a level two
        // code of "B2", spec and material both get "B2"; if every code is empty, no code is set.
        if (!TextUtils.isEmpty(this.breedData.getThreeCode())) {
            specData.setBreedCode(this.breedData.getThreeCode());
            materialData.setBreedCode(this.breedData.getThreeCode());
        } else if (!TextUtils.isEmpty(this.breedData.getTwoCode())) {
            specData.setBreedCode(this.breedData.getTwoCode());
            materialData.setBreedCode(this.breedData.getTwoCode());
        } else if (!TextUtils.isEmpty(this.breedData.getOneCode())) {
            specData.setBreedCode(this.breedData.getOneCode());
            materialData.setBreedCode(this.breedData.getOneCode());
        }
        specData.setName("");
        materialData.setName("");
        tvSpec.setText("");
        tvMaterial.setText("");
    }

    @Subscriber(tag = "SelectBuyOtherData")
    public void getSelectBuyOtherData(SelectBuyOtherData selectBuyOtherData) {
        String str = "";
        if (!TextUtils.isEmpty(selectBuyOtherData.getName())) {
            str = selectBuyOtherData.getName();
        }
        if (!TextUtils.isEmpty(selectBuyOtherData.getSearchContent())) {
            str = selectBuyOtherData.getSearchContent();
        }
        if (selectBuyOtherData.getType() == 1) {
            specData = selectBuyOtherData;
            tvSpec.setText(str);
        }
        if (selectBuyOtherData.getType() == 2) {
            materialData = selectBuyOtherData;
            tvMaterial.setText(str);
        }
        if (selectBuyOtherData.getType() == 3) {
            factoryData = selectBuyOtherData;
            tvFactory.setText(str);
        }
    }

    @OnClick({R.id.tv_breed, R.id.tv_spec, R.id.tv_material, R.id.tv_factory, R.id.btn_delete, R.id.btn_submit})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_breed:
                //品名
                bundle = new Bundle();
                bundle.putSerializable("selectBuyBreedData", breedData);
                openActivityWithExtras(SelectBuyBreedActivity.class, bundle);
                break;
            case R.id.tv_spec:
                //规格
                bundle = new Bundle();
                bundle.putSerializable("selectBuyOtherData", specData);
                openActivityWithExtras(SelectBuyOtherActivity.class, bundle);
                break;
            case R.id.tv_material:
                //材质
                bundle = new Bundle();
                bundle.putSerializable("selectBuyOtherData", materialData);
                openActivityWithExtras(SelectBuyOtherActivity.class, bundle);
                break;
            case R.id.tv_factory:
                //厂商
                bundle = new Bundle();
                bundle.putSerializable("selectBuyOtherData", factoryData);
                openActivityWithExtras(SelectBuyOtherActivity.class, bundle);
                break;
            case R.id.btn_delete:
                deleteGoods();
                break;
            case R.id.btn_submit:
                submitGoods();
                break;
        }
    }

    public final void deleteGoods() {
        // A new line has nothing to remove, so it only closes the screen.
        if (position != -1) {
            EventBus.getDefault().post(position, "delFindEditGoodsData");
        }
        finish();
    }

    public final void submitGoods() {
        // Breed and spec are required; material and factory may stay empty. specData is never null
        // here because initListener fills it.
        if (breedData == null) {
            ToastUtil.showShortToast(context, "请选择品名");
            return;
        }
        if (TextUtils.isEmpty(specData.getName()) && TextUtils.isEmpty(specData.getSearchContent())) {
            ToastUtil.showShortToast(context, "请选择规格");
            return;
        }

        String countStr = etWeightNum.getText().toString();
        // Quantity is optional. If given, it must be a number with at most two decimals.
        if (!TextUtils.isEmpty(countStr)) {
            if (!Tools.isValidDecimal(countStr)) {
                ToastUtil.showShortToast(context, "请输入正确的数量,最多两位小数");
                return;
            }
        }

        FindEditGoodsData findEditGoodsData = new FindEditGoodsData();
        findEditGoodsData.setSelectBuyBreedData(breedData);
        findEditGoodsData.setSpecData(specData);
        findEditGoodsData.setMaterialData(materialData);
        findEditGoodsData.setFactoryData(factoryData);
        // The quantity is stored exactly as typed, untrimmed and possibly empty.
        findEditGoodsData.setCount(countStr);
        // A new line is posted as an add; an existing line carries its position and is posted as
        // an update.
        if (position == -1) {
            EventBus.getDefault().post(findEditGoodsData, "addFindEditGoodsData");
        } else {
            findEditGoodsData.setPosition(position);
            EventBus.getDefault().post(findEditGoodsData, "updateFindEditGoodsData");
        }

        finish();
    }
}
