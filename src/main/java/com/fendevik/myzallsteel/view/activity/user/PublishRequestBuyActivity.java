/*
 * Collects a purchase request made of a required product breed and phone, plus optional spec,
 * material, factory, quantity, city, delivery date and note, then checks it and posts it as JSON
 * through NetUtils. onViewClicked opens separate selection screens for breed, spec, material,
 * factory and city, passing the current selection in a Bundle. The @Subscriber methods receive the
 * results as EventBus events, store them in the fields and update the labels. Picking a new breed
 * resets spec and material and gives them its breed code, so those two pickers depend on the
 * breed. submitRequest turns the fields and views into a ReRequestBuyData; on success,
 * onDataSuccess opens the match list with the returned id and closes this screen.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.RequestBuyResultData;
import com.fendevik.myzallsteel.entity.SelectBuyBreedData;
import com.fendevik.myzallsteel.entity.SelectBuyOtherData;
import com.fendevik.myzallsteel.entity.SelectCityData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReRequestBuyData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * Description: <发布求购>
 */
public class PublishRequestBuyActivity extends BaseActivity {

    /**
     * The ViewBinding class fills these view fields from the layout ids and sets them back to null
     * on unbind, so they can be used only between those two points.
     */
    @BindView(R.id.tv_breed)
    public TextView tvBreed;
    @BindView(R.id.rl_breed)
    public RelativeLayout rlBreed;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_expand)
    public TextView tvExpand;
    @BindView(R.id.iv_expand)
    public ImageView ivExpand;
    @BindView(R.id.tv_spec)
    public TextView tvSpec;
    @BindView(R.id.rl_spec)
    public RelativeLayout rlSpec;
    @BindView(R.id.tv_material)
    public TextView tvMaterial;
    @BindView(R.id.rl_material)
    public RelativeLayout rlMaterial;
    @BindView(R.id.tv_factory)
    public TextView tvFactory;
    @BindView(R.id.rl_factory)
    public RelativeLayout rlFactory;
    @BindView(R.id.et_weight_num)
    public EditText etWeightNum;
    @BindView(R.id.tv_city)
    public TextView tvCity;
    @BindView(R.id.rl_city)
    public RelativeLayout rlCity;
    @BindView(R.id.tv_date)
    public TextView tvDate;
    @BindView(R.id.rl_date)
    public RelativeLayout rlDate;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.tv_note_tips)
    public TextView tvNoteTips;
    @BindView(R.id.rl_note)
    public RelativeLayout rlNote;
    @BindView(R.id.ll_detail)
    public LinearLayout llDetail;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    /**
     * Stays null until the breed screen posts a SelectBuyBreedData event; submitRequest will not
     * send anything while it is null.
     */
    public SelectBuyBreedData selectedBreed;
    /**
     * The spec, material and factory selections each carry a type of 1, 2 or 3, and
     * getSelectBuyOtherData uses that type to put an incoming event into the right field.
     * initListener creates them and incoming events replace them.
     */
    public SelectBuyOtherData specOtherData;
    public SelectBuyOtherData materialOtherData;
    public SelectBuyOtherData factoryOtherData;
    /**
     * The tv_expand click flips this flag, and updateExpandState reads it to show or hide
     * llDetail.
     */
    public boolean expanded = false;//默认收起展开的布局
    /**
     * Both start empty and are sent unchanged when no city was picked. They are also passed to the
     * city screen as its current selection.
     */
    public String province = "";
    public String city = "";


    @Override
    public String getPageTitle() {
        return "发布求购";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_buy;
    }

    @Override
    public void initView() {

    }

    //设置展开收起状态
    public final void updateExpandState() {
        // When expanded, llDetail is shown with the collapse label and icon. Otherwise it is set
        // to GONE, so it takes no space, and the expand label and icon are shown.
        if (expanded) {
            llDetail.setVisibility(View.VISIBLE);
            tvExpand.setText("点击收起更多内容");
            ivExpand.setImageResource(R.mipmap.icon_collapse);
        } else {
            llDetail.setVisibility(View.GONE);
            tvExpand.setText("点击展开更多内容");
            ivExpand.setImageResource(R.mipmap.icon_expand);
        }
    }

    @Override
    public void initListener() {
        // Applies the collapsed default before any click, so the detail section starts hidden.
        updateExpandState();
        //初始化规格、材质等
        specOtherData = new SelectBuyOtherData(1);
        materialOtherData = new SelectBuyOtherData(2);
        factoryOtherData = new SelectBuyOtherData(3);

        etNote.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps the counter in step with the note length. For example, 12 characters show
                // "12/100" and an empty note shows "0/100".
                if (!TextUtils.isEmpty(s.toString())) {
                    tvNoteTips.setText(s.length() + "/100");
                } else {
                    tvNoteTips.setText("0/100");
                }
            }
        });
    }

    @Override
    public void loadData() {

    }

    @OnClick({R.id.tv_breed, R.id.tv_expand, R.id.tv_spec, R.id.tv_material,
            R.id.tv_factory, R.id.tv_city, R.id.tv_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_breed: {
                bundle = new Bundle();
                // selectedBreed is still null the first time this opens, and it goes into the
                // Bundle as it is.
                bundle.putSerializable("selectBuyBreedData", selectedBreed);
                openActivityWithExtras(SelectBuyBreedActivity.class, bundle);
                break;
            }
            case R.id.tv_expand: {
                expanded = !expanded;
                updateExpandState();
                break;
            }
            case R.id.tv_spec: {
                bundle = new Bundle();
                // Spec, material and factory all use SelectBuyOtherActivity with the same key; the
                // type inside the object tells them apart.
                bundle.putSerializable("selectBuyOtherData", specOtherData);
                openActivityWithExtras(SelectBuyOtherActivity.class, bundle);
                break;
            }
            case R.id.tv_material: {
                bundle = new Bundle();
                bundle.putSerializable("selectBuyOtherData", materialOtherData);
                openActivityWithExtras(SelectBuyOtherActivity.class, bundle);
                break;
            }
            case R.id.tv_factory: {
                bundle = new Bundle();
                bundle.putSerializable("selectBuyOtherData", factoryOtherData);
                openActivityWithExtras(SelectBuyOtherActivity.class, bundle);
                break;
            }
            case R.id.tv_city: {
                bundle = new Bundle();
                bundle.putString("provinceName", province);
                bundle.putString("cityName", city);
                openActivityWithExtras(SelectBuyCityActivity.class, bundle);
                break;
            }
            case R.id.tv_date: {
                // The picker is given tvDate, and submitRequest later reads the date back from
                // that view's text.
                Tools.showDatePickerUntil2025(context, tvDate);
                break;
            }
            case R.id.btn_submit: {//提交
                submitRequest();
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 提交求购数据
     */
    public final void submitRequest() {

        //商品为必填项目
        if (selectedBreed == null) {
            ToastUtil.showShortToast(context, "请选择商品");
            return;
        }

        //联系电话为必填项目
        String tel = etPhone.getText().toString();
        // An empty phone and one that RegexUtils rejects show different messages, and both stop
        // the submission.
        if (TextUtils.isEmpty(tel)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        } else {
            if (!RegexUtils.isPhoneNumber(tel)) {
                ToastUtil.showToastRes(context, R.string.input_correct_phone);
                return;
            }
        }
        //品类
        String kindsName = "";

        // Each later non-empty value overwrites the earlier one, so the third-level name wins over
        // the search-selected name, which wins over the typed search text. For example, threeName
        // "X" with searchContent "Y" sends "X".
        if (!TextUtils.isEmpty(selectedBreed.getSearchContent())) {
            kindsName = selectedBreed.getSearchContent();
        }
        if (!TextUtils.isEmpty(selectedBreed.getSearchSelName())) {
            kindsName = selectedBreed.getSearchSelName();
        }
        if (!TextUtils.isEmpty(selectedBreed.getThreeName())) {
            kindsName = selectedBreed.getThreeName();
        }
        String twoKindsName = "";
        // The first- and second-level names are sent as empty strings when the selection has none.
        if (!TextUtils.isEmpty(selectedBreed.getTwoName())) {
            twoKindsName = selectedBreed.getTwoName();

        }
        String oneKindsName = "";
        if (!TextUtils.isEmpty(selectedBreed.getOneName())) {
            oneKindsName = selectedBreed.getOneName();

        }

        ReRequestBuyData reRequestBuyData = new ReRequestBuyData();
        ReRequestBuyData.DataBean dataBean = new ReRequestBuyData.DataBean();
        dataBean.setFirstCategoryName(oneKindsName);
        dataBean.setSecondCategoryName(twoKindsName);
        dataBean.setThirdCategoryName(kindsName);
        dataBean.setPhone(tel);
        //规格
        if (!TextUtils.isEmpty(specOtherData.getName())) {
            // Spec, material and factory all follow the same order: a picked name is used, the
            // typed search text is used only when the name is empty, and when both are empty the
            // setter is not called.
            dataBean.setSpec(specOtherData.getName());
        } else {
            if (!TextUtils.isEmpty(specOtherData.getSearchContent())) {
                dataBean.setSpec(specOtherData.getSearchContent());
            }
        }
        //材质
        if (!TextUtils.isEmpty(materialOtherData.getName())) {
            dataBean.setMaterial(materialOtherData.getName());
        } else {
            if (!TextUtils.isEmpty(materialOtherData.getSearchContent())) {
                dataBean.setMaterial(materialOtherData.getSearchContent());
            }
        }
        //厂家
        if (!TextUtils.isEmpty(factoryOtherData.getName())) {
            dataBean.setFactory(factoryOtherData.getName());
        } else {
            if (!TextUtils.isEmpty(factoryOtherData.getSearchContent())) {
                dataBean.setFactory(factoryOtherData.getSearchContent());
            }
        }

        //数量，必须为正整数
        if (!TextUtils.isEmpty(etWeightNum.getText().toString())) {
            // Quantity is optional, but an entered value must pass Tools.isPositiveInteger. A
            // rejected value stops the submission with a toast even though breed and phone already
            // passed.
            String d = etWeightNum.getText().toString();
            if (Tools.isPositiveInteger(d)) {
                dataBean.setNum(Integer.parseInt(d));
            } else {
                ToastUtil.showShortToast(context, "请输入正确的数量");
                return;
            }
        }

        // Province and city are sent as stored, which means empty strings when no city was chosen.
        dataBean.setProvince(province);
        dataBean.setCity(city);


        if (!TextUtils.isEmpty(tvDate.getText().toString())) {
            // Parsed with the pattern yyyy-MM-dd and sent as its getTime() value. This step is
            // skipped when no date was picked.
            dataBean.setDeliveryTime(DateUtils.parseDateWithPattern(tvDate.getText().toString(), "yyyy-MM-dd").getTime());
        }

        dataBean.setNote(etNote.getText().toString());
        reRequestBuyData.setData(dataBean);
        // The method name string comes back in onDataSuccess and onDataFinished, which switch on
        // it, so all three places must use the same text.
        NetUtils.postJsonList(this, context, RequestBuyResultData.class, reRequestBuyData, "createDemandService_v1_3");

    }

    @Subscriber(tag = "SelectBuyBreedData")
    public void getSelectBuyBreedData(SelectBuyBreedData selectBuyBreedData) {
        // Builds the label by joining the first, second and third level names with "-". A
        // search-selected name, and then typed search text, replace that label outright, which is
        // the reverse of the priority submitRequest uses for the category name.
        selectedBreed = selectBuyBreedData;
        String breed = "";
        if (!TextUtils.isEmpty(selectedBreed.getOneName())) {
            breed += selectedBreed.getOneName();
        }
        if (!TextUtils.isEmpty(selectedBreed.getTwoName())) {
            breed += "-" + selectedBreed.getTwoName();
        }
        if (!TextUtils.isEmpty(selectedBreed.getThreeName())) {
            breed += "-" + selectedBreed.getThreeName();
        }

        if (!TextUtils.isEmpty(selectedBreed.getSearchSelName())) {
            breed = selectedBreed.getSearchSelName();
        }
        if (!TextUtils.isEmpty(selectedBreed.getSearchContent())) {
            breed = selectedBreed.getSearchContent();
        }

        //去掉开头多余的分隔符
        if (breed.startsWith("-")) {
            // A leading dash appears only when oneName is empty. For example, two "B" and three
            // "C" build "-B-C", which becomes "B-C".
            breed = breed.substring(1);
        }
        tvBreed.setText(breed);

        // Spec and material get fresh selections because their options depend on the breed; the
        // factory selection is kept.
        specOtherData = new SelectBuyOtherData(1);
        materialOtherData = new SelectBuyOtherData(2);

        // Both pickers receive the most specific non-empty code, checked in the order third,
        // second, first level. If all three are empty, no breed code is set.
        if (!TextUtils.isEmpty(selectedBreed.getThreeCode())) {
            specOtherData.setBreedCode(selectedBreed.getThreeCode());
            materialOtherData.setBreedCode(selectedBreed.getThreeCode());
        } else {
            if (!TextUtils.isEmpty(selectedBreed.getTwoCode())) {
                specOtherData.setBreedCode(selectedBreed.getTwoCode());
                materialOtherData.setBreedCode(selectedBreed.getTwoCode());
            } else {
                if (!TextUtils.isEmpty(selectedBreed.getOneCode())) {
                    specOtherData.setBreedCode(selectedBreed.getOneCode());
                    materialOtherData.setBreedCode(selectedBreed.getOneCode());
                }
            }
        }

        // Clears the names and labels so an earlier spec or material is not shown for the new
        // breed.
        specOtherData.setName("");
        materialOtherData.setName("");
        tvSpec.setText("");
        tvMaterial.setText("");

    }

    @Subscriber(tag = "SelectBuyOtherData")
    public void getSelectBuyOtherData(SelectBuyOtherData selectBuyOtherData) {
        // The label prefers typed search text over the picked name. The type then decides which
        // field takes the whole object and which label shows it, and a type other than 1, 2 or 3
        // changes nothing.
        String temp = "";
        if (!TextUtils.isEmpty(selectBuyOtherData.getName())) {
            temp = selectBuyOtherData.getName();
        }
        if (!TextUtils.isEmpty(selectBuyOtherData.getSearchContent())) {
            temp = selectBuyOtherData.getSearchContent();
        }
        //规格
        if (selectBuyOtherData.getType() == 1) {
            specOtherData = selectBuyOtherData;
            tvSpec.setText(temp);
        }
        //材质
        if (selectBuyOtherData.getType() == 2) {
            materialOtherData = selectBuyOtherData;
            tvMaterial.setText(temp);
        }

        //厂家
        if (selectBuyOtherData.getType() == 3) {
            factoryOtherData = selectBuyOtherData;
            tvFactory.setText(temp);
        }
    }

    @Subscriber(tag = "SelectCityData")
    public void getSelectCityData(SelectCityData selectCityData) {
        province = selectCityData.getProvinceName();
        city = selectCityData.getCityName();
        // Shows the two names joined by a dash; for example, province "P" and city "C" show "P-C".
        tvCity.setText(province + "-" + city);
    }

    @Override
    public void onDataSuccess(BaseData data, String method) {

        // Only createDemandService_v1_3 is handled. It shows a success toast, posts a
        // RequestBuySuccess event with an empty string as payload, opens the match list with the
        // new id and status 5, then finishes so this form is closed.
        switch (method) {
            case "createDemandService_v1_3": {
                ToastUtil.showImageToast(context, "提交成功", R.mipmap.toast_success);
                //发送消息，求购信息发布成功
                EventBus.getDefault().post("", "RequestBuySuccess");
                // This cast relies on postJsonList having been given RequestBuyResultData.class
                // for this method name.
                RequestBuyResultData requestBuyResultData = (RequestBuyResultData) data;

                Bundle bundle = new Bundle();
                bundle.putLong("id", requestBuyResultData.getData());
                bundle.putInt("status", 5);
                openActivityWithExtras(MyRequestBuyMatchListActivity.class, bundle);
                finish();
                break;
            }
            default: {
                break;
            }
        }
    }

    @Override
    public void onDataFinished(BaseData data, String method) {

        // Shows a failure toast for the purchase request; other method names are ignored.
        switch (method) {
            case "createDemandService_v1_3": {
                ToastUtil.showImageToast(context, "提交失败", R.mipmap.toast_error);
                break;
            }
            default: {
                break;
            }
        }

    }
}
