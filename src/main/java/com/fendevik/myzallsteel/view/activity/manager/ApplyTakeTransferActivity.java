/*
 * Screen for filling in a goods-transfer pickup request: it shows the warehouse and chosen goods
 * from `dataEntity`, collects the owner name, a note and up to six attachment pictures, then posts
 * a `ReApplyTakeGoodsData.DataBean` on the EventBus and closes. `readExtras` must run before
 * `initListener`, which uses `dataEntity` without a null check and refills the form from a
 * previously saved `dataBean`. `ownerType` is shared by `initListener`, the toggle clicks,
 * `updateOwnerToggle` and `submitApply`. The toggle may force it to 1 when any goods line
 * disallows editing the transfer owner. Closing without submitting posts only `position` back,
 * under a separate event tag.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsStep2Data;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.requestentity.ReApplyTakeGoodsData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @Desc： 提货申请--转货权
 */

public class ApplyTakeTransferActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener,
        PicUploadFlexView2.PicChangeListener {

    @BindView(R.id.tv_warehouse_name)
    public TextView tvWarehouseName;
    @BindView(R.id.ll_head_dynamic)
    public LinearLayout llHeadDynamic;
    @BindView(R.id.tv_phone_lable)
    public TextView tvPhoneLable;
    @BindView(R.id.tv_buyer_phone)
    public TextView tvBuyerPhone;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    /**
     * Source of the warehouse and goods lines; must be non-null by the time `initListener` runs.
     */
    public ApplyTakeGoodsStep2Data.DataEntity dataEntity;
    /**
     * Previously submitted values used to refill the form; `submitApply` replaces it with a newly
     * built object.
     */
    public ReApplyTakeGoodsData.DataBean dataBean;
    public int maxPicCount = 6;
    /**
     * When 1, the attachment block is hidden and pictures become optional on submit.
     */
    public int authorStatus = 0;
    /**
     * Index passed back unchanged in both the submit result and the close event so the receiver
     * can match it; `getInt` yields 0, not -1, when the extra is absent.
     */
    public int position = -1;
    @BindView(R.id.ll_file)
    public LinearLayout llFile;
    @BindView(R.id.tv_self)
    public TextView tvSelf;
    @BindView(R.id.tv_other)
    public TextView tvOther;
    @BindView(R.id.et_name)
    public EditText etName;

    /**
     * 所属机构 1：自己，2：他人
     */
    public int ownerType = 2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_take_transfer;
    }

    @Override
    public String getPageTitle() {
        return "转货权";
    }

    /**
     * Reads the launch extras. `getSerializable` results are cast directly, so a missing
     * `dataEntity` surfaces later as a null dereference in `initListener`.
     */
    @Override
    public void readExtras(Bundle extras) {
        authorStatus = extras.getInt("authorStatus");
        position = extras.getInt("position");
        dataEntity = (ApplyTakeGoodsStep2Data.DataEntity) extras.getSerializable("dataEntity");
        dataBean = (ReApplyTakeGoodsData.DataBean) extras.getSerializable("dataBean");
    }

    @Override
    public void initView() {

    }

    // 获取图片成功之后的通知
    @Override
    public void onTakeSuccess(View target, ArrayList<TImage> images) {
        // Each picked image is added by its compressed path; the target is assumed to be the
        // picture view that started the pick.
        if (images != null) {
            PicUploadFlexView2 view = (PicUploadFlexView2) target;
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                view.addPic(images.get(i).getCompressPath());
            }
        }
    }

    // 开始打开本地相册，读取本地图片
    @Override
    public void onOpenAlbum(View target) {
        // Caps the album pick at the remaining slots, e.g. 4 pictures already shown with a limit
        // of 6 lets at most 2 more be chosen.
        int maxPic = ((PicUploadFlexView2) target).getData().size();
        if (maxPic >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
            return;
        }
        takePhoto.onPickMultiple(maxPicCount - ((PicUploadFlexView2) target).getData().size());
    }

    // 开始打开相机，拍照
    @Override
    public void onOpenCamera(View target) {
        // Only refuses when the view is already full, since a camera capture adds a single
        // picture.
        int maxPic = ((PicUploadFlexView2) target).getData().size();
        if (maxPic >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
            return;
        }
        takePhoto.onPickFromCapture(createImageUri());
    }

    // 在图片布局view中点击”新增图片“的通知   
    @Override
    public void onAddClick(PicUploadFlexView2 picUploadFlexView2) {
        // Without camera permission it shows an explanation popup and requests it with request
        // code 666, then returns without opening the picker, so the user must tap add again once
        // it is granted.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            new PermissionsPop(context).show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
            return;
        }
        showSelectPopup(picUploadFlexView2);
    }

    // 图片布局view中图片变化的通知
    @Override
    public void onPicChanged(PicUploadFlexView2 picUploadFlexView2, boolean isRemove) {

    }

    @Override
    public void loadData() {

    }

    /**
     * Builds the whole form: buyer phone from stored key-value data, warehouse name, one inflated
     * row per goods line, picture view wiring and limits, then any saved values from `dataBean`.
     */
    @Override
    public void initListener() {
        tvBuyerPhone.setText(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        tvWarehouseName.setText(dataEntity.getWarehouseName());
        if (authorStatus == 1) {
            llFile.setVisibility(View.GONE);
        } else {
            llFile.setVisibility(View.VISIBLE);
        }
        // Rows are appended to `llHeadDynamic` on each call, so running this twice would duplicate
        // them.
        for (TakeGoodsViewData data : dataEntity.getGoodslist()) {
            View contentView = LayoutInflater.from(context).inflate(R.layout.item_apply_take_goods, null, false);
            TextView tvName = (TextView) contentView.findViewById(R.id.tv_name);
            TextView tvSpec = (TextView) contentView.findViewById(R.id.tv_spec);
            TextView tvMaterial = (TextView) contentView.findViewById(R.id.tv_material);
            TextView tvPrice = (TextView) contentView.findViewById(R.id.tv_price);
            TextView tvWeight = (TextView) contentView.findViewById(R.id.tv_weight);
            TextView tvTotalCount = (TextView) contentView.findViewById(R.id.tv_total_count);
            TextView tvTotalWeight = (TextView) contentView.findViewById(R.id.tv_total_weight);

            tvName.setText(data.getBreedName());
            tvSpec.setText("规格：" + data.getSpec());
            tvMaterial.setText("材质：" + data.getMaterial());
            tvPrice.setText(data.getPrice() + "吨/件");
            tvWeight.setText(data.getWeight() + "吨");
            tvTotalCount.setText("提货件数：" + data.getTotalCount() + "件");
            tvTotalWeight.setText(data.getTotalWeight() + "吨");
            llHeadDynamic.addView(contentView);
        }
        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);

        // Note, attachments and owner are restored only when they are non-empty in the saved bean.
        if (dataBean != null) {
            if (!TextUtils.isEmpty(dataBean.getNote())) {
                etNote.setText(dataBean.getNote());
            }
            if (!TextUtils.isEmpty(dataBean.getAttachment())) {
                List<String> attachPic = new ArrayList<>();
                // Saved attachments are a comma-separated list of relative names, each prefixed
                // with a fixed base address before display, e.g. "a.jpg,b.jpg" becomes two full
                // URLs.
                List<String> imgs = Arrays.asList(dataBean.getAttachment().split(","));
                for (String img : imgs) {
                    attachPic.add("http://mfs.example/" + img);
                }
                pufPicPath2.setPicList(attachPic);
            }
            if (!Tools.isListEmpty(dataBean.getDelivererList())) {
                etName.setText(dataBean.getDelivererList().get(0).getName());
                // The saved owner type is adopted only when present; otherwise the default of 2
                // stays.
                if (dataBean.getDelivererList().get(0).getIsOwnCompany() != null) {
                    ownerType = dataBean.getDelivererList().get(0).getIsOwnCompany();
                }
            }
        }

        // The toggle overwrites `etName` with the company name or an empty string, so the saved
        // owner name has to be written again afterwards.
        updateOwnerToggle();
        // Only a transfer saved by this screen (ship type 2) carries an owner name to restore.
        if (ownerType == 2 && dataBean != null && dataBean.getShipType() == 2
                && !Tools.isListEmpty(dataBean.getDelivererList())) {
            etName.setText(dataBean.getDelivererList().get(0).getGoodsCompany());
        }
    }

    /**
     * Tapping the already selected owner option returns early, so re-tapping does not clear a
     * typed name through `updateOwnerToggle`.
     */
    @OnClick({R.id.btn_submit, R.id.tv_self, R.id.tv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitApply();
                break;
            case R.id.tv_self:
                if (ownerType == 1) {
                    return;
                }
                ownerType = 1;
                updateOwnerToggle();
                break;
            case R.id.tv_other:
                if (ownerType == 2) {
                    return;
                }
                ownerType = 2;
                updateOwnerToggle();
                break;
        }
    }

    /**
     * Validates input, builds a fresh request bean from the form and `dataEntity`, posts it under
     * the "takeAttachDetail" tag and finishes; on a failed check it shows a toast and keeps the
     * screen open.
     */
    public final void submitApply() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(context, "请输入货权人");
            return;
        }
        // Attachments are required only when the attachment block is visible, matching the
        // visibility rule in `initListener`.
        if (authorStatus != 1) {
            if (TextUtils.isEmpty(pufPicPath2.getPicPath())) {
                ToastUtil.showShortToast(context, "请上传附件信息");
                return;
            }
        }
        // Ship type 2 marks this as a transfer, which is what `initListener` checks before
        // restoring the owner name.
        dataBean = new ReApplyTakeGoodsData.DataBean();
        dataBean.setPosition(position);
        dataBean.setShipType(2);
        if (!TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            dataBean.setAttachment(pufPicPath2.getPicPath());
        }
        if (!TextUtils.isEmpty(etNote.getText().toString())) {
            dataBean.setNote(etNote.getText().toString());
        }
        dataBean.setPhone(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        dataBean.setWarehouseCode(dataEntity.getWarehouseCode());
        dataBean.setWarehouseName(dataEntity.getWarehouseName());
        // A single deliverer entry carries the owner type and the entered or company name.
        List<ReApplyTakeGoodsData.DataBean.DeliveryList> delivererList = new ArrayList<>();
        ReApplyTakeGoodsData.DataBean.DeliveryList deliveryList = new ReApplyTakeGoodsData.DataBean.DeliveryList();
        deliveryList.setIsOwnCompany(ownerType);
        deliveryList.setGoodsCompany(name);
        delivererList.add(deliveryList);
        dataBean.setDelivererList(delivererList);
        List<ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity> deliveryItems = new ArrayList<>();
        // One delivery item per goods line, copying count, weight and order identifiers unchanged.
        for (TakeGoodsViewData goodslist : dataEntity.getGoodslist()) {
            ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity item = new ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity();
            item.setNumber(goodslist.getTotalCount());
            item.setOrderItemId(goodslist.getItemId());
            item.setQty(goodslist.getTotalWeight());
            item.setOrderCode(goodslist.getOrderCode());
            item.setOrderId(goodslist.getOrderId());
            deliveryItems.add(item);
        }
        dataBean.setDeliveryItems(deliveryItems);
        // Posting happens before `finish` so the receiver gets the result while this screen is
        // still closing.
        EventBus.getDefault().post(dataBean, "takeAttachDetail");
        finish();
    }

    /**
     * Applies `ownerType` to the two toggle buttons and the name field; choosing self locks the
     * field to the stored company name, choosing other unlocks and clears it.
     */
    public final void updateOwnerToggle() {
        boolean isAllAccount = true;
        // If any goods line has an edit flag of 0, self is forced and the other option is hidden;
        // an empty goods list leaves both options available.
        for (int i = 0; i < dataEntity.getGoodslist().size(); i++) {
            if (dataEntity.getGoodslist().get(i).getTransferRightsCustomerCanEdit() == 0) {
                isAllAccount = false;
                break;
            }
        }

        if (!isAllAccount) {
            ownerType = 1;
            tvOther.setVisibility(View.INVISIBLE);
        }

        // The self branch also runs when the forced rule above applies, whatever the user picked
        // before.
        if (ownerType == 1) {
            tvSelf.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            tvSelf.setBackgroundResource(R.drawable.shape_15px_solid_blue);
            tvOther.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            tvOther.setBackgroundResource(R.drawable.shape_15px_stroke_5e6982);
            etName.setEnabled(false);
            etName.setText(KvUtils.getString(context, "com.fendevik.myzallsteel.companyName"));
        } else {
            tvOther.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            tvOther.setBackgroundResource(R.drawable.shape_15px_solid_blue);
            tvSelf.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            tvSelf.setBackgroundResource(R.drawable.shape_15px_stroke_5e6982);
            etName.setEnabled(true);
            etName.setText("");
        }
    }

    /**
     * Reports only `position` under "takeAttachDetailBack" so the receiver can tell a cancel from
     * a submit.
     */
    @Override
    public void closeActivity() {
        EventBus.getDefault().post(position, "takeAttachDetailBack");
        super.closeActivity();
    }
}
