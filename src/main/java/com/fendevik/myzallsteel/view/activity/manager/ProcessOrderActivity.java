/*
 * Displays a process order, received as a serializable extra, in read-only form, and lets the user
 * void it. readExtras stores the order. initListener copies its items into the adapter's row type,
 * splits attached files into an image grid and a list of tappable file names that download and
 * open, and fills the text fields. The void action asks for confirmation, then posts the order id
 * to "wasteOrderWareHouseService". onDataSuccess then closes the screen and broadcasts
 * "refreshProcessOrder". The photo callbacks add picked images to the grid, capped at maxPicCount.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.ProcessOrderListData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReIdsData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.adapter.ProcessOrderAdapter;
import com.fendevik.myzallsteel.view.ui.dialog.MyConfirmDialog;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

public class ProcessOrderActivity extends TakePhotoBaseActivity {

    @BindView(R.id.et_name)
    public EditText etName;

    @BindView(R.id.rl_sel_area)
    public RelativeLayout rlSelArea;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.tv_type)
    public TextView tvType;

    @BindView(R.id.rl_type)
    public RelativeLayout rlType;

    @BindView(R.id.cd_area)
    public CardView cdArea;

    @BindView(R.id.iv_check)
    public ImageView ivCheck;

    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;

    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;

    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;

    @BindView(R.id.tv_total_weight)
    public TextView tvTotalWeight;

    @BindView(R.id.et_size)
    public EditText etSize;

    @BindView(R.id.et_requirement)
    public EditText etRequirement;

    @BindView(R.id.et_payer_name)
    public EditText etPayerName;

    @BindView(R.id.et_take_type)
    public EditText etTakeType;

    @BindView(R.id.ll_already_file)
    public LinearLayout llAlreadyFile;

    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;

    @BindView(R.id.ll_upload)
    public LinearLayout llUpload;

    /**
     * Image cap for pufPicPath2. It is given to the view in initListener and checked again in
     * onOpenAlbum and onOpenCamera before any picker opens.
     */
    public int maxPicCount = 6;


    /**
     * Order shown on screen. It is set in readExtras and read by initListener and requestDiscard,
     * so it must be non-null before either runs.
     */
    public ProcessOrderListData.DataEntity orderData;

    public ProcessOrderAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_process_order;
    }

    @Override
    public String getPageTitle() {
        return "加工单详情";
    }

    @Override
    public void readExtras(Bundle bundle) {
        // A missing "data" key yields null, and initListener would then throw on its first access.
        // A value of another type makes this cast throw.
        orderData = (ProcessOrderListData.DataEntity) bundle.getSerializable("data");

    }

    /**
     * Confirmation gate: cancelling does nothing, and only confirming sends the void request.
     */
    private void showDiscardDialog(View view) {

        MyConfirmDialog confirmDialog = new MyConfirmDialog(context, new MyConfirmDialog.IMyConfirmDialogCallBack() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                requestDiscard();
            }
        });
        confirmDialog.setMessageText("确定作废该加工单？");
        confirmDialog.show();

    }

    public final void requestDiscard() {
        ReIdsData reData = new ReIdsData();
        // The single order id becomes text by concatenation with "" and is wrapped as ReIdsData's
        // payload.
        reData.setData(new ReIdsData.DataBean(orderData.getId() + ""));
        // The service name passed here comes back as the url argument of onDataSuccess, where it
        // selects the handler.
        NetUtils.postJsonList(this, context, BaseData.class, reData, "wasteOrderWareHouseService");

    }

    @Override
    public void initListener() {
        pufPicPath2.setMaxPic(maxPicCount);
        pufPicPath2.setChildEditVisible(false);

        // Orders with status 9 get no void action; every other status shows it in the title bar.
        if (orderData.getStatus() != 9) {
            showRightTextWithListener("作废", view -> showDiscardDialog(view));
        }

        adapter = new ProcessOrderAdapter(context, false);
        rvContent.setAdapter(adapter);

        // Each warehouse item is copied field by field into the row bean the adapter displays. The
        // count is turned into text and the weight is formatted with CalculateUtil.fixedToString.
        // A null item list would throw in the loop below.
        List<BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean> goodsData = new ArrayList<>();

        for (ProcessOrderListData.DataEntity.WorkOrderWarehouseItemsEntity data : orderData.getWorkOrderWarehouseItems()) {
            BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean goodsItem = new BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean();
            goodsItem.setBreedName(data.getBreedName());
            goodsItem.setMaterialName(data.getMaterial());
            goodsItem.setSpecName(data.getSpec());
            goodsItem.setSerialNo(data.getBaleNum());
            goodsItem.setFactoryName(data.getFactory());
            goodsItem.setNumber(data.getNum() + "");
            goodsItem.setQty(CalculateUtil.fixedToString(data.getWeight()));
            goodsData.add(goodsItem);
        }
        adapter.setNewData(goodsData);


        if (!Tools.isListEmpty(orderData.getFileDTOs())) {
            llUpload.setVisibility(View.VISIBLE);
            List<String> imgs = new ArrayList<>();
            List<ProcessOrderListData.DataEntity.FileDTOsEntity> others = new ArrayList<>();
            for (ProcessOrderListData.DataEntity.FileDTOsEntity fileData : orderData.getFileDTOs()) {
                // Files are split by URL ending, case-sensitively and without checking for a dot.
                // For example, "a.jpeg" goes to the grid, while "a.PNG" and "a.pdf" go to the file
                // list.
                if (fileData.getFileUrl().endsWith("jpg") || fileData.getFileUrl().endsWith("png") || fileData.getFileUrl().endsWith("jpeg")) {
                    imgs.add(fileData.getFileUrl());
                } else {
                    others.add(fileData);
                }
            }
            if (!Tools.isListEmpty(imgs)) {
                pufPicPath2.setVisibility(View.VISIBLE);
                pufPicPath2.setPicList(imgs);
            }

            if (!Tools.isListEmpty(others)) {
                llAlreadyFile.setVisibility(View.VISIBLE);
                for (ProcessOrderListData.DataEntity.FileDTOsEntity data : others) {
                    // Each non-image file gets its own inflated row. The delete icon is hidden
                    // because this screen only views files. Tapping the row downloads and opens
                    // that file.
                    View otherView = LayoutInflater.from(context).inflate(R.layout.layout_file_name, null, false);
                    TextView fileName = otherView.findViewById(R.id.tv_file_name);
                    ImageView ivDelete = otherView.findViewById(R.id.iv_delete);
                    fileName.setText(data.getFileName());
                    ivDelete.setVisibility(View.GONE);
                    otherView.setOnClickListener(view -> downloadFile(data, view));

                    llAlreadyFile.addView(otherView);
                }
            }
        } else {
            // With no attached files the whole upload section is hidden.
            llUpload.setVisibility(View.GONE);
        }

        etName.setText(orderData.getUserName());
        etPhone.setText(orderData.getMemberPhone());

        // The stored processing-method id is turned into its display name through
        // Tools.getPickerNameById.
        tvType.setText(Tools.getPickerNameById(orderData.getProcessingMethod()));

        tvOrderCode.setText("订单编号：" + orderData.getOrderCode());
        tvOrderTime.setText(DateUtils.formatDateTime(orderData.getCreateTime()));

        etSize.setText(orderData.getProcessSize());
        // Clearing the hint makes an empty value show as blank instead of as an input prompt.
        etRequirement.setHint("");
        etRequirement.setText(orderData.getProcessRequirements());
        etPayerName.setText(orderData.getFeeQuestion());
        etTakeType.setHint("");
        etTakeType.setText(orderData.getDeliveryMethod());
        // The count is concatenated with "" because setText with a plain int would be treated as a
        // string resource id.
        tvTotalCount.setText(orderData.getNum() + "");
        tvTotalWeight.setText(CalculateUtil.fixedToString(orderData.getWeight()));

    }

    private void downloadFile(ProcessOrderListData.DataEntity.FileDTOsEntity fileData, View view) {
        // The download URL is the order file's stored relative path appended to a fixed server
        // base address. The file's own name is passed as the name to save and open it under.
        DownLoadFileUtil.downloadAndOpenFile(context, "http://files.example/" + fileData.getFileUrl(), fileData.getFileName());
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void onDataSuccess(BaseData baseData, String url) {
        // Only the void response is handled. finish does not stop this method, so the event is
        // still posted and its subscribers can reload their order lists.
        switch (url) {
            case "wasteOrderWareHouseService":
                this.finish();
                EventBus.getDefault().post("", "refreshProcessOrder");
                break;
        }
    }

    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> images) {
        // A null result is ignored. Otherwise each compressed image path is logged and appended to
        // the grid that started the pick.
        if (images != null) {
            // Assumes the callback view is the picture grid; any other view type would fail this
            // cast.
            PicUploadFlexView2 picView2 = (PicUploadFlexView2) view;
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                picView2.addPic(images.get(i).getCompressPath());
            }
        }
    }

    @Override
    public void onOpenAlbum(View view) {
        PicUploadFlexView2 picView2 = (PicUploadFlexView2) view;
        // For example, with 4 images already in the grid, the album picker allows 2 more. With 6
        // images it shows the limit toast and returns.
        int oldSize = picView2.getData().size();
        if (oldSize >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
            return;
        }
        takePhoto.onPickMultiple(maxPicCount - picView2.getData().size());
    }

    @Override
    public void onOpenCamera(View view) {
        PicUploadFlexView2 picView2 = (PicUploadFlexView2) view;
        int oldSize = picView2.getData().size();
        // The camera adds one image at a time, so it only checks that the grid is not yet full.
        if (oldSize >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
            return;
        }
        takePhoto.onPickFromCapture(createImageUri());
    }
}
