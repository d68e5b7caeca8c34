/*
 * Collects a list of wanted goods plus contact and delivery details on one screen, then posts them
 * as a help-buy request. goodsList holds the rows. Subscribers tagged addFindEditGoodsData,
 * delFindEditGoodsData and updateFindEditGoodsData append, remove or replace entries, and each
 * change ends in refreshGoodsList, which passes the list to the adapter or shows the empty tip.
 * Tapping a row opens FindGoodsDetailActivity with that row and its index, and the add icon opens
 * it with no extras. submitHelpBuy validates the form, maps each row into a request entity and
 * sends it tagged helpBuyService, and onDataSuccess then moves on to
 * FindGoodsSubmitSuccessActivity with the returned id.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.FindEditGoodsData;
import com.fendevik.myzallsteel.entity.HBuySaveData;
import com.fendevik.myzallsteel.entity.SelectBuyBreedData;
import com.fendevik.myzallsteel.entity.SelectBuyOtherData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReSaveHelpBuyData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.adapter.FindHelpGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 提交创建商品
 */

public class FindGoodsSubmitActivity extends BaseActivity {

    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.tv_empty_tips)
    public TextView tvEmptyTips;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.et_name)
    public EditText etName;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_company_name)
    public EditText etCompanyName;
    @BindView(R.id.et_address)
    public EditText etAddress;
    @BindView(R.id.tv_delivery_date)
    public TextView tvDeliveryDate;
    @BindView(R.id.rl_delivery_date)
    public RelativeLayout rlDeliveryDate;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.tv_note_tips)
    public TextView tvNoteTips;
    @BindView(R.id.rl_note)
    public RelativeLayout rlNote;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;

    /**
     * Created in initListener, so the event handlers below assume that has run. Positions sent
     * with delete and update events index into this list.
     */
    public List<FindEditGoodsData> goodsList;
    public FindHelpGoodsAdapter goodsAdapter;

    @Override
    public String getPageTitle() {
        return "帮我找货";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_find_goods_submit;
    }

    @Override
    public void loadData() {
        // no data
    }

    @Override
    public void initView() {
        // 占位
    }

    @Override
    public void initListener() {
        goodsList = new ArrayList<>();
        goodsAdapter = new FindHelpGoodsAdapter(context);
        rvContent.setAdapter(goodsAdapter);
        // The click position is an adapter position, and it matches goodsList because
        // refreshGoodsList gives the adapter this same list.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> openGoodsDetail(adapter, view, position));
        // Runs once with the empty list, so on first display the RecyclerView is hidden and the
        // empty tip is shown.
        refreshGoodsList();
    }

    /**
     * Passes the row and its index. updateFindEditGoodsData later finds the slot to replace
     * through the event item's getPosition().
     */
    private void openGoodsDetail(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("findEditGoodsData", goodsList.get(position));
        openActivityWithExtras(FindGoodsDetailActivity.class, bundle);
    }

    @Subscriber(tag = "addFindEditGoodsData")
    public void addFindEditGoodsData(FindEditGoodsData findEditGoodsData) {
        // Appends at the end, so the indices of existing rows stay valid.
        goodsList.add(findEditGoodsData);
        refreshGoodsList();
    }

    @Subscriber(tag = "delFindEditGoodsData")
    public void delFindEditGoodsData(int position) {
        // get throws IndexOutOfBoundsException for a position outside 0..size-1, so the event must
        // carry a current index; the check itself only skips null entries. Removing by int index
        // shifts later rows down by one: deleting 1 from [A,B,C] leaves [A,C], with C now at index
        // 1.
        if (goodsList.get(position) != null) {
            goodsList.remove(position);
        }
        refreshGoodsList();
    }

    @Subscriber(tag = "updateFindEditGoodsData")
    public void updateFindEditGoodsData(FindEditGoodsData findEditGoodsData) {
        // The slot comes from getPosition() on the event object, so it must equal the row's index
        // when it was opened. The same range rule as for delete applies.
        if (goodsList.get(findEditGoodsData.getPosition()) != null) {
            goodsList.set(findEditGoodsData.getPosition(), findEditGoodsData);
        }
        refreshGoodsList();
    }

    /**
     * A non-empty list goes to the adapter as goodsList itself. An empty list only switches
     * visibility, and the adapter keeps its previous data while the RecyclerView is hidden.
     */
    public final void refreshGoodsList() {
        if (!Tools.isListEmpty(goodsList)) {
            rvContent.setVisibility(View.VISIBLE);
            tvEmptyTips.setVisibility(View.GONE);
            goodsAdapter.setNewData(goodsList);
        } else {
            rvContent.setVisibility(View.GONE);
            tvEmptyTips.setVisibility(View.VISIBLE);
        }
    }

    /**
     * One click handler for the add icon, the delivery date text and the submit button, told apart
     * by view id.
     */
    @OnClick({R.id.iv_add, R.id.tv_delivery_date, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                // 增加商品
                openActivity(FindGoodsDetailActivity.class);
                break;
            // The picker is given tvDeliveryDate. submitHelpBuy later reads that view's text back
            // and parses it with DateUtils.parseDate.
            case R.id.tv_delivery_date:
                // 选择送货日期
                Tools.showDatePickerUntil2025(context, tvDeliveryDate);
                break;
            case R.id.btn_submit:
                // 提交相关
                submitHelpBuy();
                break;
            default:
                break;
        }
    }

    /**
     * Stops at the first failed check and shows a toast, checking in order for an empty goods
     * list, an empty contact name and an empty address. Phone, company, delivery date and note are
     * optional, and their setters are called only when the text is non-empty. The request is sent
     * with tag helpBuyService, and its result comes back through onDataSuccess.
     */
    public final void submitHelpBuy() {
        // 商品列表检测
        if (Tools.isListEmpty(goodsList)) {
            ToastUtil.showShortToast(context, "货品不能为空");
            return;
        }
        // 信息检测
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(context, "联系人不能为空");
            return;
        }
        String address = etAddress.getText().toString();
        if (TextUtils.isEmpty(address)) {
            ToastUtil.showShortToast(context, "收货地址不能为空");
            return;
        }
        String phone = etPhone.getText().toString();
        String companyName = etCompanyName.getText().toString();
        String deliveryDate = tvDeliveryDate.getText().toString();
        String note = etNote.getText().toString();
        // 封装请求参数
        ReSaveHelpBuyData reSaveHelpBuyData = new ReSaveHelpBuyData();
        // Linker and city are always set, from the validated name and address; the address field
        // fills city.
        ReSaveHelpBuyData.DataEntity dataEntity = new ReSaveHelpBuyData.DataEntity();
        dataEntity.setLinker(name);
        if (!TextUtils.isEmpty(phone)) {
            dataEntity.setPhone(phone);
        }
        if (!TextUtils.isEmpty(companyName)) {
            dataEntity.setCompanyName(companyName);
        }
        dataEntity.setCity(address);
        if (!TextUtils.isEmpty(deliveryDate)) {
            // Runs only for non-empty text, which must be in a form DateUtils.parseDate accepts;
            // the parsed value's getTime() becomes the delivery time.
            dataEntity.setDeliveryTime(DateUtils.parseDate(deliveryDate).getTime());
        }
        if (!TextUtils.isEmpty(note)) {
            dataEntity.setNote(note);
        }
        // 添加货品列表
        List<ReSaveHelpBuyData.DataEntity.ListEntity> listEntityList = new ArrayList<>();
        // Builds one ListEntity per row in goodsList order, the same order the adapter shows.
        for (FindEditGoodsData findEditGoodsData : goodsList) {
            ReSaveHelpBuyData.DataEntity.ListEntity listEntity = new ReSaveHelpBuyData.DataEntity.ListEntity();
            // 封装品类数据
            SelectBuyBreedData selectBuyBreedData = findEditGoodsData.getSelectBuyBreedData();
            // Category names default to empty strings and are always set. Spec, material and
            // factory are instead skipped when no value exists.
            String firstCategoryName = "";
            String secondCategoryName = "";
            String thirdCategoryName = "";
            // selectBuyBreedData is dereferenced without a null check, so every row must carry
            // breed data. For the third category, later checks override earlier ones, giving the
            // precedence threeName, then searchSelName, then searchContent. For example,
            // searchContent "X" with threeName "Y" gives "Y", and searchContent "X" alone gives
            // "X".
            if (!TextUtils.isEmpty(selectBuyBreedData.getSearchContent())) {
                thirdCategoryName = selectBuyBreedData.getSearchContent();
            }
            if (!TextUtils.isEmpty(selectBuyBreedData.getSearchSelName())) {
                thirdCategoryName = selectBuyBreedData.getSearchSelName();
            }
            if (!TextUtils.isEmpty(selectBuyBreedData.getThreeName())) {
                thirdCategoryName = selectBuyBreedData.getThreeName();
            }
            if (!TextUtils.isEmpty(selectBuyBreedData.getTwoName())) {
                secondCategoryName = selectBuyBreedData.getTwoName();
            }
            if (!TextUtils.isEmpty(selectBuyBreedData.getOneName())) {
                firstCategoryName = selectBuyBreedData.getOneName();
            }
            // 添加品类
            listEntity.setFirstCategoryName(firstCategoryName);
            listEntity.setSecondCategoryName(secondCategoryName);
            listEntity.setThirdCategoryName(thirdCategoryName);

            // 规格
            SelectBuyOtherData specData = findEditGoodsData.getSpecData();
            // specData is used without a null check, so every row needs spec data. A clicked name
            // wins over typed search text, and if both are empty no spec is set.
            if (!TextUtils.isEmpty(specData.getName())) { // 优先取点击选中结果
                listEntity.setSpec(specData.getName());
            } else if (!TextUtils.isEmpty(specData.getSearchContent())) { // 点击选中结果为空，取搜索结果
                listEntity.setSpec(specData.getSearchContent());
            }
            // 材质
            SelectBuyOtherData materialData = findEditGoodsData.getMaterialData();
            // Material and factory may be absent. A null object and an object with both texts
            // empty both leave the field unset.
            if (materialData != null) {
                if (!TextUtils.isEmpty(materialData.getName())) { // 优先取点击选中结果
                    listEntity.setMaterial(materialData.getName());
                } else if (!TextUtils.isEmpty(materialData.getSearchContent())) { // 点击选中结果为空，取搜索结果
                    listEntity.setMaterial(materialData.getSearchContent());
                }
            }
            // 工厂
            SelectBuyOtherData factoryData = findEditGoodsData.getFactoryData();
            if (factoryData != null) {
                if (!TextUtils.isEmpty(factoryData.getName())) {   // 优先取点击选中结果
                    listEntity.setFactory(factoryData.getName());
                } else if (!TextUtils.isEmpty(factoryData.getSearchContent())) { // 点击选中结果为空，取搜索结果
                    listEntity.setFactory(factoryData.getSearchContent());
                }
            }
            // 数量
            listEntity.setNum(findEditGoodsData.getCount());
            // 商品列表集合添加
            listEntityList.add(listEntity);
        }
        // 设置商品列表
        dataEntity.setList(listEntityList);
        // 设置数据
        reSaveHelpBuyData.setData(dataEntity);
        // 发起请求
        NetUtils.postJsonList(this, context, HBuySaveData.class, reSaveHelpBuyData, "helpBuyService");
    }

    /**
     * Runs the base handling first. For helpBuyService it takes the id returned by the server and
     * passes it as steelGroup to the success screen, whose readExtras reads that key; other tags
     * are ignored here.
     */
    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "helpBuyService":
                ToastUtil.showShortToast(context, "提交成功");
                // The cast works because the request was sent with HBuySaveData as its response
                // class.
                long steelGroup = ((HBuySaveData) data).getData();
                Bundle bundle = new Bundle();
                bundle.putLong("steelGroup", steelGroup);
                replaceActivityWithExtras(FindGoodsSubmitSuccessActivity.class, bundle);
                break;
            default:
                break;
        }
    }

}
