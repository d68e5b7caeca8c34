/*
 * Shows one pickup record and lets the user act on it. The extras give a record id and say whether
 * it is a plain delivery or a change; loadDetail posts the matching request, and onDataSuccess
 * sends each reply, by its tag string, to a renderer or a follow-up step. showDetail and
 * showChangeDetail fill the same header, two quantity lists (requested and actually taken), the
 * attached file rows and the transport rows, and rebuild each container from scratch. New pictures
 * are gathered in pufPicPath2 and sent by uploadFiles; file rows can be opened or deleted, and the
 * bottom buttons either confirm with a code sent by sendDeliveryCode or decline. The fields
 * deliveryId, changeDeliveryId, isChange, authorMobile and clickedFileIndex carry state from a
 * request to its reply.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.entity.TakeChangeGoodsDetailData;
import com.fendevik.myzallsteel.entity.TakeGoodsDetailData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReConfirmDeliveryData;
import com.fendevik.myzallsteel.requestentity.ReDelFileData;
import com.fendevik.myzallsteel.requestentity.ReTakeGoodsDetailData;
import com.fendevik.myzallsteel.requestentity.ReUploadFileDeliveryData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDeliveryDialog;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * <p>
 * 提货明细界面
 */

public class TakeGoodsDetailActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener {

    /**
     * Header text views that both renderers fill from the delivery or change reply.
     */
    @BindView(R.id.tv_take_goods_id)
    public TextView tvTakeGoodsId;
    @BindView(R.id.tv_status)
    public TextView tvStatus;
    @BindView(R.id.tv_create_time)
    public TextView tvCreateTime;
    @BindView(R.id.tv_update_time)
    public TextView tvUpdateTime;
    @BindView(R.id.tv_buyer_name)
    public TextView tvBuyerName;
    @BindView(R.id.tv_warehouse)
    public TextView tvWarehouse;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;
    /**
     * Containers rebuilt on every render: requested quantities, taken quantities, and one row per
     * attached file.
     */
    @BindView(R.id.ll_apply_count)
    public LinearLayout llApplyCount;
    @BindView(R.id.ll_take_goods_count)
    public LinearLayout llTakeGoodsCount;
    @BindView(R.id.ll_already_file)
    public LinearLayout llAlreadyFile;

    /**
     * Wraps the file rows and is hidden whenever there are none, both after a render and after a
     * delete reply.
     */
    @BindView(R.id.ll_file_area)
    public LinearLayout llFileArea;
    /**
     * Picker for new attachments; uploadFiles sends its comma-joined local paths.
     */
    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;

    /**
     * Bar holding the agree and disagree buttons; showChangeDetail always shows it, while
     * showDetail shows it only for status 1 with audit status 4.
     */
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_resend)
    public LinearLayout llResend;
    @BindView(R.id.tv_resend_detail)
    public TextView tvResendDetail;
    @BindView(R.id.btn_resend)
    public Button btnResend;
    @BindView(R.id.btn_agree)
    public Button btnAgree;
    @BindView(R.id.btn_disagree)
    public Button btnDisagree;
    /**
     * Filled with one row per transport entry; tvShipType and tvRemark come from the same reply.
     */
    @BindView(R.id.ll_ship_info)
    public LinearLayout llShipInfo;
    @BindView(R.id.tv_ship_type)
    public TextView tvShipType;
    @BindView(R.id.tv_remark)
    public TextView tvRemark;


    /**
     * Id read from the extras; in change mode it is the change id and is sent as changeId in every
     * request, otherwise it is sent as the delivery id. It is -1 when the extra is absent.
     */
    public Long deliveryId;
    /**
     * Delivery id taken from a change reply; null until showChangeDetail runs, and in change mode
     * uploadFiles attaches files to it instead of to deliveryId.
     */
    public Long changeDeliveryId;
    /**
     * Phone number from the latest detail reply, handed to the confirm dialog; null until a reply
     * arrives.
     */
    public String authorMobile;

    /**
     * Kept in a field so its own confirm callback can dismiss it.
     */
    public MyConfirmDialog disagreeDialog;

    /**
     * Missing extras fall back to -1 for the id and false for isChange; loadDetail reads both when
     * it builds its request.
     */
    @Override
    public void readExtras(Bundle extras) {
        super.readExtras(extras);
        deliveryId = extras.getLong("id", -1);
        isChange = extras.getBoolean("isChange");
    }


    /**
     * 最多只能选择九张图片
     */
    public int maxPicCount = 9;
    /**
     * Assigned only in initListener; both renderers inflate their rows through it.
     */
    public LayoutInflater layoutInflater;

    /**
     * Registers this activity for the picker's add and change events and caps the picker at
     * maxPicCount pictures.
     */
    @Override
    public void initListener() {
        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * 上传照片
     *
     * @param view      图片上传控件
     * @param uriPhotos 需要上传的照片本地路径
     */
    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> uriPhotos) {
        // A null result list is ignored; otherwise the compressed path of each picture is appended
        // to the picker that was tapped.
        if (uriPhotos != null) {
            PicUploadFlexView2 puFlexView2 = (PicUploadFlexView2) view;
            for (int i = 0; i < uriPhotos.size(); i++) {
                LogUtils.log(uriPhotos.get(i).getCompressPath());
                puFlexView2.addPic(uriPhotos.get(i).getCompressPath());
            }
        }
    }

    /**
     * Asks the album only for the free slots, so the total never passes the cap: with 4 pictures
     * already added, the album allows 9 - 4 = 5 more. At 9 or more it only shows a toast.
     */
    @Override
    public void onOpenAlbum(View view) {
        PicUploadFlexView2 puFlexView2 = (PicUploadFlexView2) view;
        if (puFlexView2.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickMultiple(maxPicCount - puFlexView2.getData().size());
        }
    }


    /**
     * Capture adds one picture at a time, so only the full-picker case needs a check;
     * createImageUri supplies the capture target.
     */
    @Override
    public void onOpenCamera(View view) {
        PicUploadFlexView2 puFlexView2 = (PicUploadFlexView2) view;
        if (puFlexView2.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    /**
     * Without camera permission this shows an explanation popup and requests the permission with
     * request code 666, and in that call it does not open the selector. With permission it opens
     * showSelectPopup for this picker.
     */
    @Override
    public void onAddClick(PicUploadFlexView2 view) {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PermissionsPop popup = new PermissionsPop(context);
            popup.show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions(
                    (Activity) context,
                    "请授予相机权限才能正常运行",
                    666,
                    Manifest.permission.CAMERA
            );
        } else {
            showSelectPopup(view);
        }
    }

    @Override
    public void onPicChanged(PicUploadFlexView2 view, boolean isNotEmpty) {

    }

    /**
     * Position in llAlreadyFile of the row whose delete icon was tapped last; -1 until then. The
     * delete reply removes the row at this index.
     */
    public int clickedFileIndex = -1;

    /**
     * Dispatches the bound buttons; ll_bottom is bound here but takes no action.
     */
    @OnClick({R.id.btn_submit, R.id.ll_bottom, R.id.btn_resend, R.id.btn_agree, R.id.btn_disagree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                uploadFiles();
                break;
            case R.id.ll_bottom:
                break;
            case R.id.btn_resend:
                onResend();
                break;
            case R.id.btn_agree:
                // The dialog receives authorMobile, a callback that requests a code and a callback
                // that receives the typed code; confirmWithCode then sends result 0.
                confirmDeliveryDialog = new MyConfirmDeliveryDialog(context, authorMobile, this::sendDeliveryCode, code -> confirmWithCode(code));
                confirmDeliveryDialog.show();
                break;
            case R.id.btn_disagree:
                // Confirming this dialog sends result 1 with an empty code. Cancel only closes it,
                // and because it is cancelable it also closes on back or on a touch outside.
                disagreeDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
                    @Override
                    public void onConfirm() {
                        confirmDelivery(deliveryId, 1, "");
                        disagreeDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                disagreeDialog.setTitleText("提示").setMessageText("如您不同意提货内容，请联系您的业务经理，或自主申请提货").setSingleButtonMode(false).setConfirmText("确认");
                disagreeDialog.setCanceledOnTouchOutside(true);
                disagreeDialog.setCancelable(true);
                disagreeDialog.show();
                break;
        }
    }

    public final void onResend() {

    }

    public MyConfirmDeliveryDialog confirmDeliveryDialog;

    /**
     * Blank input stops here with a toast, so no confirm request is sent without a code.
     */
    private void confirmWithCode(String code) {
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShortToast(context, "请输入验证码");
            return;
        }
        confirmDelivery(deliveryId, 0, code);
    }

    /**
     * Builds one request body. In change mode the id goes into changeId and the reply tag is
     * confirmDeliveryChangeService; otherwise it goes into deliveryId with tag
     * deliveryConfirmService. Both tags reach the same success branch, which shows a toast, posts
     * confirmDeliverySuccess and finishes the activity.
     */
    public void confirmDelivery(long deliveryId, int result, String code) {
        ReConfirmDeliveryData reConfirmDeliveryData = new ReConfirmDeliveryData();
        ReConfirmDeliveryData.DataBean dataBean = new ReConfirmDeliveryData.DataBean();
        dataBean.setResult(result);
        dataBean.setCode(code);
        if (isChange) {
            dataBean.setChangeId(deliveryId);
            reConfirmDeliveryData.setData(dataBean);
            NetUtils.postJsonList(this, context, BaseData.class, reConfirmDeliveryData, "confirmDeliveryChangeService");
        } else {
            dataBean.setDeliveryId(deliveryId);
            reConfirmDeliveryData.setData(dataBean);
            NetUtils.postJsonList(this, context, BaseData.class, reConfirmDeliveryData, "deliveryConfirmService");
        }
    }

    /**
     * Delivery files and change files use the same delete service. The reply carries no id, so
     * onDataSuccess depends on clickedFileIndex having been set just before this call.
     */
    public void deleteFile(long id) {
        ReDelFileData reDelFileData = new ReDelFileData();
        ReDelFileData.DataEntity dataEntity = new ReDelFileData.DataEntity();
        dataEntity.setId(id);
        reDelFileData.setData(dataEntity);
        NetUtils.postJsonList(this, context, BaseData.class, reDelFileData, "deliveryDeleteFileService");
    }

    /**
     * Requests the confirmation code and picks changeId or deliveryId the same way confirmDelivery
     * does; onDataSuccess handles neither reply tag beyond the superclass call.
     */
    public void sendDeliveryCode() {
        ReConfirmDeliveryData reConfirmDeliveryData = new ReConfirmDeliveryData();
        ReConfirmDeliveryData.DataBean dataBean = new ReConfirmDeliveryData.DataBean();
        if (isChange){
            dataBean.setChangeId(deliveryId);
            reConfirmDeliveryData.setData(dataBean);
            NetUtils.postJsonList(this, context, BaseData.class, reConfirmDeliveryData, "sendConfirmDeliveryCodeService");
        }else{
            dataBean.setDeliveryId(deliveryId);
            reConfirmDeliveryData.setData(dataBean);
            NetUtils.postJsonList(this, context, BaseData.class, reConfirmDeliveryData, "sendDeliveryConfirmService");
        }
    }

    @Override
    public String getPageTitle() {
        return "提货明细";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_take_goods_detail;
    }

    /**
     * The first load only fetches the detail; the upload reply calls loadDetail again to refresh
     * the file list.
     */
    @Override
    public void loadData() {
        loadDetail();
    }

    /**
     * isChange decides which id field is set, which service is called and which reply type is
     * parsed: change mode expects TakeChangeGoodsDetailData under deliveryChangeDetailService,
     * otherwise TakeGoodsDetailData under getDeliveryItemService.
     */
    public final void loadDetail() {
        ReTakeGoodsDetailData reTakeGoodsDetailData = new ReTakeGoodsDetailData();
        ReTakeGoodsDetailData.DataBean dataBean = new ReTakeGoodsDetailData.DataBean();
        if (isChange) {
            dataBean.setChangeId(deliveryId);
        } else {
            dataBean.setId(deliveryId);
        }
        reTakeGoodsDetailData.setData(dataBean);
        if (isChange) {
            NetUtils.postJson(this, context, TakeChangeGoodsDetailData.class, reTakeGoodsDetailData, "deliveryChangeDetailService");
        } else {
            NetUtils.postJson(this, context, TakeGoodsDetailData.class, reTakeGoodsDetailData, "getDeliveryItemService");
        }
    }

    @Override
    public void initView() {

    }

    /**
     * Boxed flag tested with if (isChange) in several methods; it is false until readExtras
     * assigns it.
     */
    public Boolean isChange = Boolean.FALSE;

    /**
     * Superclass handling runs first. Any tag not listed, including the two code-request tags,
     * falls through to default and has no local effect.
     */
    @Override
    public void onDataSuccess(BaseData data, String tag) {
        super.onDataSuccess(data, tag);
        switch (tag) {
            case "getDeliveryItemService":
                showDetail(((TakeGoodsDetailData) data).getData());
                break;
            case "confirmDeliveryChangeService":
            case "deliveryConfirmService":
                ToastUtil.showShortToast(context, "提交成功");
                EventBus.getDefault().post("", "confirmDeliverySuccess");
                finish();
                break;
            case "deliveryDeleteFileService":
                // Removes the row recorded at click time, then hides the whole file area once the
                // last row is gone: deleting the only file leaves 0 children and hides it.
                llAlreadyFile.removeViewAt(clickedFileIndex);
                if (llAlreadyFile.getChildCount() == 0) {
                    llFileArea.setVisibility(View.GONE);
                } else {
                    llFileArea.setVisibility(View.VISIBLE);
                }
                // Listeners on this tag elsewhere are told that the attachments changed.
                EventBus.getDefault().post("", "deliveryUploadFileSuccess");
                break;
            case "deliveryUploadFileService":
                ToastUtil.showShortToast(context, "提交成功");
                // The picker is cleared before the reload so the sent pictures are not sent again;
                // the reload rebuilds the file list from the server rows.
                pufPicPath2.clearPics();
                EventBus.getDefault().post("", "deliveryUploadFileSuccess");
                loadDetail();
                break;
            case "deliveryChangeDetailService":
                showChangeDetail(((TakeChangeGoodsDetailData) data).getData());
                break;
            default:
                break;
        }
    }

    /**
     * The id shown is the delivery inside the change, and it is stored in changeDeliveryId for
     * later uploads. The local deliveryId shadows the field, which keeps holding the change id.
     */
    public final void showChangeDetail(TakeChangeGoodsDetailData.DataBean data) {
        Long deliveryId = data.getDelivery().getId();
        this.changeDeliveryId = deliveryId;
        tvTakeGoodsId.setText(String.valueOf(deliveryId));
        String statusName = null;
        // Status codes 1, 2 and 9 get red text and 8 gets blue. Any other code leaves statusName
        // null, which clears the label and keeps the previous color.
        switch (data.getDelivery().getStatus()) {
            case 1:
                statusName = "待开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 2:
                statusName = "已开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 8:
                statusName = "出库完成";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 9:
                statusName = "已作废";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
        tvStatus.setText(statusName);
        tvCreateTime.setText(DateUtils.formatTime(data.getDelivery().getCreateTime(), "yyyy-MM-dd HH:mm"));
        tvUpdateTime.setText(DateUtils.formatTime(data.getDelivery().getUpdateTime(), "yyyy-MM-dd HH:mm"));
        tvBuyerName.setText(data.getDelivery().getMemberName());
        tvWarehouse.setText(data.getDelivery().getWarehouse());
        tvOrderCode.setText(data.getDelivery().getOrderCode());

        // The item list feeds two sections built from the same row layout: the first shows the
        // ordered weight and number, the second the real weight and number.
        List<TakeChangeGoodsDetailData.DataBean.ItemListBean> itemList = data.getItemList();
        // Clearing the containers before rebuilding keeps a reload, such as the one after an
        // upload, from duplicating item, file and transport rows.
        llApplyCount.removeAllViews();
        llTakeGoodsCount.removeAllViews();
        llAlreadyFile.removeAllViews();
        llShipInfo.removeAllViews();
        /**
         * 创建数量
         */
        for (int i = 0; i < itemList.size(); i++) {
            View itemView = layoutInflater.inflate(R.layout.layout_take_goods_detail_sku, null, false);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvSpecification = (TextView) itemView.findViewById(R.id.tv_specification);
            TextView tvMaterial = (TextView) itemView.findViewById(R.id.tv_material);
            TextView tvTotalCount = (TextView) itemView.findViewById(R.id.tv_total_count);
            TextView tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            View viewLine = itemView.findViewById(R.id.view_line);
            TakeChangeGoodsDetailData.DataBean.ItemListBean itemListBean = itemList.get(i);
            tvName.setText(itemListBean.getBreedName());
            tvMaterial.setText(itemListBean.getMaterialName());
            tvSpecification.setText(itemListBean.getSpecName());

            // Weight is formatted to three decimals and followed by the ton unit; the count goes
            // through the piece string resource.
            tvWeight.setText(String.format("%s吨", CalculateUtil.formatThreeDecimals(itemListBean.getWeight())));
            tvTotalCount.setText(String.format(getString(R.string.piece), itemListBean.getNumber()));
            // Only the last row hides its divider: with three items, index 2 equals size - 1 and
            // gets GONE.
            viewLine.setVisibility(i == itemList.size() - 1 ? View.GONE : View.VISIBLE);
            llApplyCount.addView(itemView);
        }

        /**
         * 已提货数量
         */
        for (int i = 0; i < itemList.size(); i++) {
            View itemView = layoutInflater.inflate(R.layout.layout_take_goods_detail_sku, null, false);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvSpecification = (TextView) itemView.findViewById(R.id.tv_specification);
            TextView tvMaterial = (TextView) itemView.findViewById(R.id.tv_material);
            TextView tvTotalCount = (TextView) itemView.findViewById(R.id.tv_total_count);
            TextView tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            View viewLine = itemView.findViewById(R.id.view_line);
            TakeChangeGoodsDetailData.DataBean.ItemListBean itemListBean = itemList.get(i);
            tvName.setText(itemListBean.getBreedName());
            tvMaterial.setText(itemListBean.getMaterialName());
            tvSpecification.setText(itemListBean.getSpecName());

            tvWeight.setText(String.format("%s吨", CalculateUtil.formatThreeDecimals(itemListBean.getRealWeight())));
            tvTotalCount.setText(String.format(getString(R.string.piece), itemListBean.getRealNum()));
            viewLine.setVisibility(i == itemList.size() - 1 ? View.GONE : View.VISIBLE);
            llTakeGoodsCount.addView(itemView);
        }
        List<TakeChangeGoodsDetailData.DataBean.FileListEntity> fileList = data.getFileList();

        // An empty or missing file list hides the area. Each row stores its file id in the delete
        // icon's tag for deleteFile.
        if (!Tools.isListEmpty(fileList)) {
            llFileArea.setVisibility(View.VISIBLE);
            /**
             * 凭证信息
             */
            for (int i = 0; i < fileList.size(); i++) {
                View view = layoutInflater.inflate(R.layout.layout_file_name, null, false);
                TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
                ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                ivDelete.setTag(fileList.get(i).getId());
                final String fileName = fileList.get(i).getFileName();
                tvFileName.setText(fileName);
                // Deleting a change file uses the same service and the same index bookkeeping as
                // deleting a delivery file.
                ivDelete.setOnClickListener(v -> deleteChangeFileClick(view, v));
                // The server's fileUrl is relative and is joined to a fixed host prefix; the full
                // URL is used both for viewing and for download.
                final String path = "http://files.example/" + fileList.get(i).getFileUrl();
                view.setOnClickListener(v -> openChangeFile(path, fileName, v));
                llAlreadyFile.addView(view);
            }
        } else {
            llFileArea.setVisibility(View.GONE);
        }
        // Change records always show the action bar, without the status check that showDetail
        // applies.
        llBottom.setVisibility(View.VISIBLE);

        this.authorMobile = data.getAuthorMobile();

        // Ship types 1, 2 and 3 each select a label; any other value leaves the previous text in
        // place.
        switch (data.getChange().getShipType()) {
            case 1:
                tvShipType.setText("凭车船号提货");
                break;
            case 2:
                tvShipType.setText("转货权");
                break;
            case 3:
                tvShipType.setText("凭身份证提货");
                break;
        }
        tvRemark.setText(data.getChange().getRemark());
        // A null or empty transport list adds no rows, and because llShipInfo was cleared above,
        // the section ends up empty.
        if (data.getTransportinfoList() != null && data.getTransportinfoList().size() > 0) {
            List<TakeChangeGoodsDetailData.DataBean.TransportinfoListBean> transportinfoList = data.getTransportinfoList();
            for (TakeChangeGoodsDetailData.DataBean.TransportinfoListBean transportinfoListBean : transportinfoList) {
                View view = layoutInflater.inflate(R.layout.layout_ship_info_item, null, false);
                LinearLayout llTop = (LinearLayout) view.findViewById(R.id.ll_top);
                TextView tvCarNo = (TextView) view.findViewById(R.id.tv_car_no);
                TextView tvNamePhone = (TextView) view.findViewById(R.id.tv_name_phone);
                TextView tvIdentifyNo = (TextView) view.findViewById(R.id.tv_identify_no);
                // Each row reuses three text views per ship type. Type 1 shows the vehicle, the
                // driver's name with mobile, and the driver's identity number. Type 2 hides the
                // top line and the identity line and names the receiving company. Type 3 shows the
                // name, identity number and mobile.
                switch (data.getChange().getShipType()) {
                    case 1:
                        tvCarNo.setText("车牌号：" + transportinfoListBean.getVehicle());
                        tvNamePhone.setText("司机联系方式：" + transportinfoListBean.getName() + " " + transportinfoListBean.getMobile());
                        tvIdentifyNo.setText("司机身份证号：" + transportinfoListBean.getIdentity());
                        break;
                    case 2:
                        llTop.setVisibility(View.GONE);
                        tvNamePhone.setText("转货权至 " + transportinfoListBean.getGoodsCompany() + " 名下");
                        tvIdentifyNo.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvCarNo.setText("姓名：" + transportinfoListBean.getName());
                        tvNamePhone.setText("身份证号：" + transportinfoListBean.getIdentity());
                        tvIdentifyNo.setText("手机号：" + transportinfoListBean.getMobile());
                        break;
                }
                llShipInfo.addView(view);
            }
        }

    }

    /**
     * Same layout as showChangeDetail, but read from the flat delivery reply. The update time
     * comes from getLastAccess and the warehouse from getWarehouseName, and weights are shown as
     * returned, without three-decimal formatting.
     */
    public final void showDetail(TakeGoodsDetailData.DataBean data) {
        tvTakeGoodsId.setText(String.valueOf(data.getId()));
        String statusName = null;
        switch (data.getStatus()) {
            case 1:
                statusName = "待开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 2:
                statusName = "已开放货单";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
            case 8:
                statusName = "出库完成";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorBlue));
                break;
            case 9:
                statusName = "已作废";
                tvStatus.setTextColor(context.getResources().getColor(R.color.colorFF3F3F));
                break;
        }
        tvStatus.setText(statusName);
        tvCreateTime.setText(DateUtils.formatTime(data.getCreateTime(), "yyyy-MM-dd HH:mm"));
        tvUpdateTime.setText(DateUtils.formatTime(data.getLastAccess(), "yyyy-MM-dd HH:mm"));
        tvBuyerName.setText(data.getMemberName());
        tvWarehouse.setText(data.getWarehouseName());
        tvOrderCode.setText(data.getOrderCode());

        List<TakeGoodsDetailData.DataBean.DeliveryItemsBean> deliveryItems = data.getDeliveryItems();
        // Cleared before the loops so that each call shows only the rows of the current reply; the
        // upload reply reloads through here.
        llApplyCount.removeAllViews();
        llTakeGoodsCount.removeAllViews();
        llAlreadyFile.removeAllViews();
        llShipInfo.removeAllViews();
        /**
         * 创建数量
         */
        for (int i = 0; i < deliveryItems.size(); i++) {
            View itemView = layoutInflater.inflate(R.layout.layout_take_goods_detail_sku, null, false);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvSpecification = (TextView) itemView.findViewById(R.id.tv_specification);
            TextView tvMaterial = (TextView) itemView.findViewById(R.id.tv_material);
            TextView tvTotalCount = (TextView) itemView.findViewById(R.id.tv_total_count);
            TextView tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            View viewLine = itemView.findViewById(R.id.view_line);
            TakeGoodsDetailData.DataBean.DeliveryItemsBean deliveryItemsBean = deliveryItems.get(i);
            tvName.setText(deliveryItemsBean.getBreedName());
            tvMaterial.setText(deliveryItemsBean.getMaterialName());
            tvSpecification.setText(deliveryItemsBean.getSpecName());

            // The requested section uses applyQty and applyNumber, while the taken section below
            // uses qty and number.
            tvWeight.setText(String.format("%s吨", deliveryItemsBean.getApplyQty()));
            tvTotalCount.setText(String.format(getString(R.string.piece), deliveryItemsBean.getApplyNumber()));
            viewLine.setVisibility(i == deliveryItems.size() - 1 ? View.GONE : View.VISIBLE);
            llApplyCount.addView(itemView);
        }

        /**
         * 已提货数量
         */
        for (int i = 0; i < deliveryItems.size(); i++) {
            View itemView = layoutInflater.inflate(R.layout.layout_take_goods_detail_sku, null, false);
            TextView tvName = (TextView) itemView.findViewById(R.id.tv_name);
            TextView tvSpecification = (TextView) itemView.findViewById(R.id.tv_specification);
            TextView tvMaterial = (TextView) itemView.findViewById(R.id.tv_material);
            TextView tvTotalCount = (TextView) itemView.findViewById(R.id.tv_total_count);
            TextView tvWeight = (TextView) itemView.findViewById(R.id.tv_weight);
            View viewLine = itemView.findViewById(R.id.view_line);
            TakeGoodsDetailData.DataBean.DeliveryItemsBean deliveryItemsBean = deliveryItems.get(i);
            tvName.setText(deliveryItemsBean.getBreedName());
            tvMaterial.setText(deliveryItemsBean.getMaterialName());
            tvSpecification.setText(deliveryItemsBean.getSpecName());

            tvWeight.setText(String.format("%s吨", deliveryItemsBean.getQty()));
            tvTotalCount.setText(String.format(getString(R.string.piece), deliveryItemsBean.getNumber()));
            viewLine.setVisibility(i == deliveryItems.size() - 1 ? View.GONE : View.VISIBLE);
            llTakeGoodsCount.addView(itemView);
        }
        List<TakeGoodsDetailData.DataBean.FileListEntity> fileList = data.getFileList();

        if (!Tools.isListEmpty(fileList)) {
            llFileArea.setVisibility(View.VISIBLE);
            /**
             * 凭证信息
             */
            for (int i = 0; i < fileList.size(); i++) {
                View view = layoutInflater.inflate(R.layout.layout_file_name, null, false);
                TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
                ImageView ivDelete = (ImageView) view.findViewById(R.id.iv_delete);
                ivDelete.setTag(fileList.get(i).getId());
                final String fileName = fileList.get(i).getFileName();
                tvFileName.setText(fileName);
                ivDelete.setOnClickListener(v -> deleteDeliveryFileClick(view, v));
                // The relative fileUrl is joined to the same fixed prefix as in the change view.
                final String path = "http://files.example/" + fileList.get(i).getFileUrl();
                view.setOnClickListener(v -> openDeliveryFile(path, fileName, v));
                llAlreadyFile.addView(view);
            }
        } else {
            llFileArea.setVisibility(View.GONE);
        }
        // The action bar appears only when status is 1 and audit status is 4; the null check keeps
        // a missing audit status from being unboxed.
        if (data.getStatus() == 1 && data.getAuditStatus() != null && data.getAuditStatus() == 4) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        // Overwritten on every load, so the confirm dialog always gets the phone number from the
        // latest reply.
        this.authorMobile = data.getAuthorMobile();

        switch (data.getShipType()) {
            case 1:
                tvShipType.setText("凭车船号提货");
                break;
            case 2:
                tvShipType.setText("转货权");
                break;
            case 3:
                tvShipType.setText("凭身份证提货");
                break;
        }
        tvRemark.setText(data.getRemark());
        if (data.getTransportinfoList() != null && data.getTransportinfoList().size() > 0) {
            List<TakeGoodsDetailData.DataBean.TransportinfoList> transportinfoList = data.getTransportinfoList();
            for (TakeGoodsDetailData.DataBean.TransportinfoList transportinfoListBean : transportinfoList) {
                View view = layoutInflater.inflate(R.layout.layout_ship_info_item, null, false);
                LinearLayout llTop = (LinearLayout) view.findViewById(R.id.ll_top);
                TextView tvCarNo = (TextView) view.findViewById(R.id.tv_car_no);
                TextView tvNamePhone = (TextView) view.findViewById(R.id.tv_name_phone);
                TextView tvIdentifyNo = (TextView) view.findViewById(R.id.tv_identify_no);
                switch (data.getShipType()) {
                    case 1:
                        tvCarNo.setText("车牌号：" + transportinfoListBean.getVehicle());
                        tvNamePhone.setText("司机联系方式：" + transportinfoListBean.getName() + " " + transportinfoListBean.getMobile());
                        tvIdentifyNo.setText("司机身份证号：" + transportinfoListBean.getIdentity());
                        break;
                    case 2:
                        llTop.setVisibility(View.GONE);
                        tvNamePhone.setText("转货权至 " + transportinfoListBean.getGoodsCompany() + " 名下");
                        tvIdentifyNo.setVisibility(View.GONE);
                        break;
                    case 3:
                        tvCarNo.setText("姓名：" + transportinfoListBean.getName());
                        tvNamePhone.setText("身份证号：" + transportinfoListBean.getIdentity());
                        tvIdentifyNo.setText("手机号：" + transportinfoListBean.getMobile());
                        break;
                }
                llShipInfo.addView(view);
            }
        }
    }

    /**
     * The index is read from the row's current parent at click time rather than captured at build
     * time, so rows shifted by earlier deletions are counted correctly.
     */
    private void deleteDeliveryFileClick(View view, View v) {
        ViewGroup parent = (ViewGroup) view.getParent();
        clickedFileIndex = parent.indexOfChild(view);
        // The tag holds the file id set during rendering; it is turned into a string and parsed
        // back to a long.
        deleteFile(Long.parseLong(v.getTag() + ""));
    }

    private void deleteChangeFileClick(View view, View v) {
        ViewGroup parent = (ViewGroup) view.getParent();
        clickedFileIndex = parent.indexOfChild(view);
        deleteFile(Long.parseLong(v.getTag() + ""));
    }

    /**
     * The extension check is case-sensitive and runs on the full URL. A path ending in png opens
     * PhotoActivity with a one-entry map whose key and value are both the URL, while one ending in
     * PNG or pdf goes to DownLoadFileUtil.
     */
    private void openChangeFile(String path, String fileName, View v) {
        if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg")) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put(path, path);
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("imageMap", new SerializableMap(map));
            context.startActivity(intent);
        } else {
            DownLoadFileUtil.downloadFile(context, path, fileName);
        }
    }

    /**
     * Same image-or-download choice as openChangeFile, used for rows of the plain delivery view.
     */
    private void openDeliveryFile(String path, String fileName, View v) {
        if (path.endsWith("jpg") || path.endsWith("png") || path.endsWith("jpeg")) {
            LinkedHashMap<String, String> map = new LinkedHashMap<>();
            map.put(path, path);
            Intent intent = new Intent(context, PhotoActivity.class);
            intent.putExtra("imageMap", new SerializableMap(map));
            context.startActivity(intent);
        } else {
            DownLoadFileUtil.downloadFile(context, path, fileName);
        }
    }

    /**
     * Declares this screen as one that requires login.
     */
    @Override
    public boolean isLoginRequired() {
        return true;
    }

    /**
     * Sends all picked pictures in one request, with one entry per path.
     */
    public void uploadFiles() {
        // An empty picker stops with a toast instead of sending an empty list.
        if (TextUtils.isEmpty(pufPicPath2.getPicPath())) {
            ToastUtil.showShortToast(context, "请上传附件信息");
            return;
        }
        // getPicPath returns a comma-joined string, so splitting it yields one path per picture.
        List<String> split = Arrays.asList(pufPicPath2.getPicPath().split(","));
        ReUploadFileDeliveryData reUploadFileDeliveryData = new ReUploadFileDeliveryData();
        List<ReUploadFileDeliveryData.DataEntity> dataEntities = new ArrayList<>();
        String file;
        for (String path : split) {
            // The file name is the part after the last slash, so img/a/b.png gives b.png; a path
            // with no slash gets a random UUID name followed by jpg.
            if (path.contains("/")) {
                file = path.substring(path.lastIndexOf("/") + 1);
            } else {
                file = (UUID.randomUUID()) + "jpg";
            }
            // In change mode files attach to changeDeliveryId from the last change reply, so the
            // change detail must have loaded first; otherwise they attach to deliveryId from the
            // extras.
            if (isChange){
                dataEntities.add(new ReUploadFileDeliveryData.DataEntity(changeDeliveryId, file, path));
            }else{
                dataEntities.add(new ReUploadFileDeliveryData.DataEntity(deliveryId, file, path));
            }
        }
        reUploadFileDeliveryData.setData(dataEntities);
        // The reply comes back under deliveryUploadFileService, which clears the picker and
        // reloads the detail.
        NetUtils.postJsonList(this, context, BaseData.class, reUploadFileDeliveryData, "deliveryUploadFileService");
    }
}
