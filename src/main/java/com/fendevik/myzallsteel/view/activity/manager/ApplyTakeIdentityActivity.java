/*
 * Collects identity-card pickup details for one goods entry of a pickup application. readExtras
 * takes the approval status, the entry position, the step data and an optional earlier bean.
 * initListener renders the goods rows, pre-fills note, attachments and deliverer from that bean,
 * and sets up the photo picker with a six-picture limit. Adding a photo first checks camera
 * permission, then opens camera or album within the remaining slots; onTakeSuccess adds the
 * compressed files. submitIdentity validates the inputs, posts a new bean on EventBus under
 * "takeAttachDetail" and finishes. Closing without submitting posts the position under
 * "takeAttachDetailBack" instead. With authorStatus 1 the attachment section is hidden and
 * attachments become optional.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.ApplyTakeGoodsStep2Data;
import com.fendevik.myzallsteel.entity.TakeGoodsViewData;
import com.fendevik.myzallsteel.requestentity.ReApplyTakeGoodsData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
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

public class ApplyTakeIdentityActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener {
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
    @BindView(R.id.ll_file)
    public LinearLayout llFile;
    @BindView(R.id.et_name)
    public TextView etName;
    @BindView(R.id.et_id_num)
    public TextView etIdNum;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    /**
     * Shared limit used by setMaxPic and by both the camera and the album checks.
     */
    public int maxPicCount = 6;
    public ReApplyTakeGoodsData.DataBean applyBean;
    public ApplyTakeGoodsStep2Data.DataEntity stepData;
    /**
     * Value 1 hides the file section and skips the attachment check in submitIdentity.
     */
    public int authorStatus = 0;
    /**
     * Identifies which entry the caller is editing; both the back event and the submitted bean
     * carry it.
     */
    public int itemPosition = -1;

    @Override
    public void closeActivity() {
        // Tells the caller which entry was left without a submit before the base class closes the
        // screen.
        EventBus.getDefault().post(itemPosition, "takeAttachDetailBack");
        super.closeActivity();
    }

    @Override
    public void readExtras(Bundle extras) {
        // getInt returns 0 for a missing key, so a missing "position" extra turns the -1 default
        // into 0.
        authorStatus = extras.getInt("authorStatus");
        itemPosition = extras.getInt("position");
        stepData = (ApplyTakeGoodsStep2Data.DataEntity) extras.getSerializable("dataEntity");
        // Null on a first visit; initListener only pre-fills when it is present.
        applyBean = (ReApplyTakeGoodsData.DataBean) extras.getSerializable("dataBean");
    }

    @Override
    public void loadData() {


    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // The buyer phone is read from the local key-value store, not from the extras.
        tvBuyerPhone.setText(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        tvWarehouseName.setText(stepData.getWarehouseName());
        if (authorStatus == 1) {
            llFile.setVisibility(View.GONE);
        } else {
            llFile.setVisibility(View.VISIBLE);
        }
        // One read-only row per goods entry, showing its name, spec, material, price, weight,
        // piece count and total weight.
        for (TakeGoodsViewData item : stepData.getGoodslist()) {
            View goodView = LayoutInflater.from(context).inflate(R.layout.item_apply_take_goods, null, false);
            TextView tvName = (TextView) goodView.findViewById(R.id.tv_name);
            TextView tvSpec = (TextView) goodView.findViewById(R.id.tv_spec);
            TextView tvMaterial = (TextView) goodView.findViewById(R.id.tv_material);
            TextView tvPrice = (TextView) goodView.findViewById(R.id.tv_price);
            TextView tvWeight = (TextView) goodView.findViewById(R.id.tv_weight);
            TextView tvTotalCount = (TextView) goodView.findViewById(R.id.tv_total_count);
            TextView tvTotalWeight = (TextView) goodView.findViewById(R.id.tv_total_weight);
            tvName.setText(item.getBreedName());
            tvSpec.setText("规格：" + item.getSpec());
            tvMaterial.setText("材质：" + item.getMaterial());
            tvPrice.setText(item.getPrice() + "吨/件");
            tvWeight.setText(item.getWeight() + "吨");
            tvTotalCount.setText("提货件数：" + item.getTotalCount() + "件");
            tvTotalWeight.setText(item.getTotalWeight() + "吨");
            llHeadDynamic.addView(goodView);
        }

        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        // The picker gets the same limit that onOpenCamera and onOpenAlbum check.
        pufPicPath2.setMaxPic(maxPicCount);
        if (applyBean != null) {
            if (!TextUtils.isEmpty(applyBean.getNote())) {
                etNote.setText(applyBean.getNote());
            }
            // Attachments are stored as one comma-separated string of relative paths, each
            // prefixed with a fixed file-server base; e.g. "a.jpg,b.jpg" yields two picture URLs.
            if (!TextUtils.isEmpty(applyBean.getAttachment())) {
                List<String> accessoryUrlList = new ArrayList<>();
                for (String mPic : Arrays.asList(applyBean.getAttachment().split(","))) {
                    accessoryUrlList.add("http://files.example/" + mPic);
                }
                pufPicPath2.setPicList(accessoryUrlList);

            }
            // Only the first deliverer is restored, matching submitIdentity, which always writes
            // exactly one.
            if (!Tools.isListEmpty(applyBean.getDelivererList())) {
                etName.setText(applyBean.getDelivererList().get(0).getName());
                etIdNum.setText(applyBean.getDelivererList().get(0).getIdentity());
            }
        }
    }


    @Override
    public void onTakeSuccess(View pufView, ArrayList<TImage> images) {
        // A null image list adds nothing; otherwise each compressed path is added to the picker
        // that asked.
        if (images != null) {
            PicUploadFlexView2 puf = (PicUploadFlexView2) pufView;
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                puf.addPic(images.get(i).getCompressPath());
            }
        }

    }

    @Override
    public void onAddClick(PicUploadFlexView2 pufView) {
        // Both camera and album go through this check; without camera permission an explanation
        // popup is shown, the permission is requested with code 666, and no picker opens on this
        // tap.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            new PermissionsPop(context)
                    .show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");

            EasyPermissions.requestPermissions((Activity) context,
                            "请授予相机权限才能正常运行",
                            666,
                            Manifest.permission.CAMERA);

            return;
        }
        showSelectPopup(pufView);

    }

    @Override
    public void onOpenCamera(View pufView) {
        PicUploadFlexView2 puf = (PicUploadFlexView2) pufView;
        int picCount = puf.getData().size();
        // With six pictures already present, only a toast is shown.
        if (picCount >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    @Override
    public void onOpenAlbum(View pufView) {
        PicUploadFlexView2 puf = (PicUploadFlexView2) pufView;

        int picCount = puf.getData().size();
        if (picCount >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // The album pick is capped at the free slots; e.g. with four pictures at most two more
            // can be chosen.
            takePhoto.onPickMultiple(maxPicCount - puf.getData().size());
        }
    }

    @Override
    public void onPicChanged(PicUploadFlexView2 pufView, boolean isAdd) {

    }

    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        // Only the submit button is bound here, so the switch has one case.
        switch (view.getId()) {
            case R.id.btn_submit:
                submitIdentity();
                break;
        }
    }


    public final void submitIdentity() {
        // Checks run in order: name, ID number present, ID format, and the attachment unless
        // authorStatus is 1; the first failure shows a toast and stops.
        String name = etName.getText().toString();
        String idNum = etIdNum.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(context, "请输入姓名");
            return;
        }
        if (TextUtils.isEmpty(idNum)) {
            ToastUtil.showShortToast(context, "请输入身份证号");
            return;
        }
        if (!RegexUtils.isIdCard(idNum)) {
            ToastUtil.showShortToast(context, "请输入正确的身份证号");
            return;
        }
        if (authorStatus != 1 && TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            ToastUtil.showShortToast(context, "请上传附件信息");
            return;
        }
        // A new bean replaces any earlier one, so fields left empty on this submit are not carried
        // over.
        applyBean = new ReApplyTakeGoodsData.DataBean();
        applyBean.setPosition(itemPosition);
        applyBean.setShipType(3);// 提货方式 3:凭身份证提货
        // Attachment and note are set only when non-empty, leaving them unset otherwise.
        if (!TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            applyBean.setAttachment(pufPicPath2.getPicPath());
        }
        if (!TextUtils.isEmpty(etNote.getText().toString())) {
            applyBean.setNote(etNote.getText().toString());
        }

        applyBean.setPhone(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));

        applyBean.setWarehouseCode(stepData.getWarehouseCode());
        applyBean.setWarehouseName(stepData.getWarehouseName());
        List<ReApplyTakeGoodsData.DataBean.DeliveryList> deliverList = new ArrayList<>();
        ReApplyTakeGoodsData.DataBean.DeliveryList deliver = new ReApplyTakeGoodsData.DataBean.DeliveryList();
        deliver.setName(name);
        deliver.setIdentity(idNum);
        String phone = etPhone.getText().toString();
        // The phone is optional but must pass the mobile-number check when given; failing here
        // returns after applyBean was already replaced, with nothing posted.
        if(!TextUtils.isEmpty(phone) && !RegexUtils.isMobile(phone)){
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }
        deliver.setMobile(phone);
        deliverList.add(deliver);
        applyBean.setDelivererList(deliverList);
        List<ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity> delivery = new ArrayList<>();
        // One delivery item per goods entry, copying its piece count, item id, total weight, order
        // code and order id.
        for (TakeGoodsViewData item : stepData.getGoodslist()) {
            ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity goodentity = new ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity();
            goodentity.setNumber(item.getTotalCount());
            goodentity.setOrderItemId(item.getItemId());
            goodentity.setQty(item.getTotalWeight());
            goodentity.setOrderCode(item.getOrderCode());
            goodentity.setOrderId(item.getOrderId());
            delivery.add(goodentity);
        }
        applyBean.setDeliveryItems(delivery);
        // The caller matches the bean to its entry through the position set above.
        EventBus.getDefault().post(applyBean, "takeAttachDetail");
        finish();
    }

    @Override
    public String getPageTitle() {
        return "凭身份证提货";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_take_identity;
    }
}
