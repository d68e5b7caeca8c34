/*
 * Collects one pickup application entry tied to vehicle details for a group of goods. It shows the
 * warehouse, the goods and the stored user phone, accepts up to six photos and one or more vehicle
 * rows, and hands the assembled bean back to the previous screen instead of sending it. readExtras
 * supplies the data, including any bean filled in earlier, which initListener uses to restore the
 * note, photos and vehicle rows. Vehicle rows are CarLayout views in llDynamic whose stored
 * position must equal their index. Results leave through EventBus: takeAttachDetail with the bean
 * on submit, or takeAttachDetailBack with the position on close.
 */
package com.fendevik.myzallsteel.view.activity.manager;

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
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.ui.itemLayout.CarLayout;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class ApplyTakeCarNumActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener {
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
    @BindView(R.id.ll_dynamic)
    public LinearLayout llDynamic;

    /**
     * Upper bound on attached photos. The upload view enforces it through setMaxPic, and the album
     * and camera handlers below enforce it too.
     */
    public int maxPicCount = 6;
    /**
     * A value of 1 means no attachment is needed: initListener hides the file section and
     * submitApply skips the attachment check.
     */
    public int authorStatus = 0;
    public ApplyTakeGoodsStep2Data.DataEntity goodsDataEntity;
    /**
     * Index of this entry in the caller's list, echoed back in both EventBus posts.
     */
    public int position = -1;
    /**
     * Bean from an earlier edit, used only to prefill the form. submitApply replaces it with a
     * fresh bean rather than editing it.
     */
    public ReApplyTakeGoodsData.DataBean applyDataBean;

    @Override
    public void closeActivity() {
        // Closing reports only the position, under a tag different from the one used on submit.
        EventBus.getDefault().post(position, "takeAttachDetailBack");
        super.closeActivity();
    }

    @Override
    public void readExtras(Bundle bundle) {
        authorStatus = bundle.getInt("authorStatus");
        position = bundle.getInt("position");
        goodsDataEntity = (ApplyTakeGoodsStep2Data.DataEntity) bundle.getSerializable("dataEntity");
        applyDataBean = (ReApplyTakeGoodsData.DataBean) bundle.getSerializable("dataBean");
    }

    @Override
    public String getPageTitle() {
        return "凭车船号提货";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_take_carnum;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> images) {
        // Each picked or captured image is added by its compressed path; a null result adds
        // nothing.
        if (images != null) {
            PicUploadFlexView2 uploadView = (PicUploadFlexView2) view;
            //添加新的图片
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                uploadView.addPic(images.get(i).getCompressPath());
            }
        }
    }

    @Override
    public void onOpenAlbum(View view) {
        PicUploadFlexView2 uploadView = (PicUploadFlexView2) view;
        if (uploadView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // Limits the album pick to the remaining slots. For example, with 4 photos attached
            // the picker allows 6 - 4 = 2 more.
            int limit = maxPicCount - uploadView.getData().size();
            takePhoto.onPickMultiple(limit);
        }
    }

    @Override
    public void onOpenCamera(View view) {
        PicUploadFlexView2 uploadView = (PicUploadFlexView2) view;
        if (uploadView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // The camera adds a single photo, so only the full check is needed before capture.
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    @Override
    public void onPicChanged(PicUploadFlexView2 view, boolean hasPic) {
    }

    @Override
    public void initListener() {
        // The phone shown is read from local key-value storage, the same value submitApply sends.
        tvBuyerPhone.setText(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        tvWarehouseName.setText(goodsDataEntity.getWarehouseName());
        if (authorStatus == 1) {//状态为1时不需要上传附件
            llFile.setVisibility(View.GONE);
        } else {
            llFile.setVisibility(View.VISIBLE);
        }
        // One read-only row per goods item. These rows are never read back; submitApply uses
        // goodsDataEntity directly.
        for (TakeGoodsViewData entity : goodsDataEntity.getGoodslist()) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_apply_take_goods,
                    null, false);
            TextView tvGoodsName = itemView.findViewById(R.id.tv_name);
            TextView tvSpec = itemView.findViewById(R.id.tv_spec);
            TextView tvMaterial = itemView.findViewById(R.id.tv_material);
            TextView tvPrice = itemView.findViewById(R.id.tv_price);
            TextView tvWeight = itemView.findViewById(R.id.tv_weight);
            TextView tvTotalCount = itemView.findViewById(R.id.tv_total_count);
            TextView tvTotalWeight = itemView.findViewById(R.id.tv_total_weight);
            tvGoodsName.setText(entity.getBreedName());
            tvSpec.setText("规格：" + entity.getSpec());
            tvMaterial.setText("材质：" + entity.getMaterial());
            tvPrice.setText(entity.getPrice() + "吨/件");
            tvWeight.setText(entity.getWeight() + "吨");
            tvTotalCount.setText("提货件数：" + entity.getTotalCount() + "件");
            tvTotalWeight.setText(entity.getTotalWeight() + "吨");
            llHeadDynamic.addView(itemView);
        }
        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);
        //初始化已填写参数
        if (applyDataBean != null) {
            if (!TextUtils.isEmpty(applyDataBean.getNote())) {
                etNote.setText(applyDataBean.getNote());
            }
            if (!TextUtils.isEmpty(applyDataBean.getAttachment())) {
                List<String> picList = new ArrayList<>();
                // The stored attachment is a comma-separated list of relative paths, and each is
                // prefixed with the picture server base before display.
                for (String path : Arrays.asList(applyDataBean.getAttachment().split(","))) {
                    picList.add("http://mfs.picserver.example/" + path);
                }
                pufPicPath2.setPicList(picList);
            }
            //初始化车辆信息
            if (!Tools.isListEmpty(applyDataBean.getDelivererList())) {
                // Restored rows take their list index as position, which keeps removeCarLayout's
                // renumbering consistent.
                for (int i = 0; i < applyDataBean.getDelivererList().size(); i++) {
                    llDynamic.addView(new CarLayout(context, applyDataBean.getDelivererList().get(i), i,
                            this::addCarLayout, this::removeCarLayout));
                }
            } else {
                // With no saved vehicles, the form starts with one empty row at position 0.
                llDynamic.addView(new CarLayout(context, null, 0,
                        this::addCarLayout, this::removeCarLayout));
            }
        } else {
            // With no earlier bean, the form starts with one empty row at position 0.
            llDynamic.addView(new CarLayout(context, null, 0,
                    this::addCarLayout, this::removeCarLayout));
        }
    }

    /**
     * A new row gets the current child count as its position, which is the index it occupies once
     * appended.
     */
    public final void addCarLayout() {
        llDynamic.addView(new CarLayout(context, null, llDynamic.getChildCount(),
                this::addCarLayout, this::removeCarLayout));
    }

    /**
     * Removes the row at the given index and renumbers every remaining row from its index. For
     * example, removing index 1 of rows 0, 1, 2 leaves two rows reset to positions 0 and 1.
     */
    public final void removeCarLayout(int position) {
        llDynamic.removeViewAt(position);
        //修改index
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            CarLayout carLayout = (CarLayout) llDynamic.getChildAt(i);
            carLayout.setPosition(i);
        }
    }

    /**
     * Without camera permission, it shows an explanation popup and requests the permission instead
     * of opening the picker.
     */
    @Override
    public void onAddClick(PicUploadFlexView2 uploadFlexView) {
        //判断相机权限
        if (!EasyPermissions.hasPermissions(context, "android.permission.CAMERA")) {
            new PermissionsPop(context).show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行",
                    666,
                    "android.permission.CAMERA");
        } else {
            showSelectPopup(uploadFlexView);
        }
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submitApply();
                break;
            default:
                break;
        }
    }

    public final void submitApply() {
        // Attachments are required unless authorStatus is 1, and an empty getPicPath counts as no
        // photo.
        if (authorStatus != 1 && TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            ToastUtil.showShortToast(context, "请上传附件信息");
            return;
        }
        // Builds a new bean on every submit, so nothing left blank now is carried over from the
        // prefilled bean.
        applyDataBean = new ReApplyTakeGoodsData.DataBean();
        applyDataBean.setPosition(position);
        applyDataBean.setShipType(1);
        //附件
        if (!TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            applyDataBean.setAttachment(pufPicPath2.getPicPath());
        }
        //备注
        if (!TextUtils.isEmpty(etNote.getText().toString())) {
            applyDataBean.setNote(etNote.getText().toString());
        }
        applyDataBean.setPhone(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        applyDataBean.setWarehouseCode(goodsDataEntity.getWarehouseCode());
        applyDataBean.setWarehouseName(goodsDataEntity.getWarehouseName());
        //车船信息
        List<ReApplyTakeGoodsData.DataBean.DeliveryList> list = new ArrayList<>();
        // Vehicle entries are taken in row order, so the list matches the on-screen order.
        for (int i = 0; i < llDynamic.getChildCount(); i++) {
            ReApplyTakeGoodsData.DataBean.DeliveryList data =
                    ((CarLayout) llDynamic.getChildAt(i)).getData();
            list.add(data);
        }
        applyDataBean.setDelivererList(list);
        //订单项
        List<ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity> deliveryItems = new ArrayList<>();
        // Each goods item becomes one delivery item carrying its count, weight, item id and order
        // identifiers.
        for (TakeGoodsViewData entity : goodsDataEntity.getGoodslist()) {
            ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity deliveryItemsEntity =
                    new ReApplyTakeGoodsData.DataBean.DeliveryItemsEntity();
            deliveryItemsEntity.setNumber(entity.getTotalCount());
            deliveryItemsEntity.setOrderItemId(entity.getItemId());
            deliveryItemsEntity.setQty(entity.getTotalWeight());
            deliveryItemsEntity.setOrderCode(entity.getOrderCode());
            deliveryItemsEntity.setOrderId(entity.getOrderId());
            deliveryItems.add(deliveryItemsEntity);
        }
        applyDataBean.setDeliveryItems(deliveryItems);
        //通过EventBus将参数传回上个页面
        EventBus.getDefault().post(applyDataBean, "takeAttachDetail");
        finish();
    }
}
