/*
 * Lets a user pick items from one buyer order, fill in processing details, and then either request
 * a processing-order template PDF or submit a warehouse processing order. readExtras stores the
 * order, and initListener fills the header and item list from it. Row taps and the select-all icon
 * flip each item's check flag and then run recalculateTotals, which writes the totals into two
 * text views. submitOrder validates the form and builds one request from those text views and the
 * checked items. It posts that request under one of two path names, and onDataSuccess and
 * onRequestFinish branch on those names.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.BuyerOrderListData;
import com.fendevik.myzallsteel.entity.ProcessOrderPdf;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReProcessOrderData;
import com.fendevik.myzallsteel.utils.CalculateUtil;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.adapter.ProcessOrderAdapter;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 加工单申请
 */

public class ProcessOrderAddActivity extends TakePhotoBaseActivity implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener {


    @BindView(R.id.et_name)
    public TextView etName; //联系人姓名

    @BindView(R.id.rl_sel_area)
    public RelativeLayout rlSelArea;

    @BindView(R.id.et_phone)
    public EditText etPhone;

    @BindView(R.id.tv_type)
    public TextView tvType;//加工方式

    @BindView(R.id.rl_type)
    public RelativeLayout rlType;

    @BindView(R.id.cd_area)
    public CardView cdArea;

    @BindView(R.id.iv_check)
    public ImageView ivCheck;
    @BindView(R.id.tv_order_code)
    public TextView tvOrderCode;//订单编号
    @BindView(R.id.tv_order_time)
    public TextView tvOrderTime;//订单时间
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;//物资列表
    @BindView(R.id.tv_total_count)
    public TextView tvTotalCount;//总支数
    @BindView(R.id.tv_total_weight)
    public TextView tvTotalWeight;//总重量
    @BindView(R.id.et_size)
    public EditText etSize;//加工尺寸
    @BindView(R.id.et_requirement)
    public EditText etRequirement;//加工要求
    @BindView(R.id.et_payer_name)
    public EditText etPayerName;//加工费用付款方
    @BindView(R.id.et_take_type)
    public EditText etTakeType;//提货方式
    @BindView(R.id.tv_download_template)
    public TextView tvDownloadTemplate;//下载加工单模板
    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;//图片
    @BindView(R.id.ll_upload)
    public LinearLayout llUpload;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;//提交
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    public ProcessOrderAdapter orderAdapter;

    /**
     * The order this form is built from, read from the "data" extra; its items carry the check
     * flags that drive both the totals and the submitted item list.
     */
    public BuyerOrderListData.DataBean.ListBean order;


    @Override
    public void loadData() {

    }

    @Override
    public void initListener() {
        // order must already be set by readExtras, since every line here dereferences it.
        tvOrderCode.setText("订单编号：" + order.getOrderCode());
        tvOrderTime.setText(DateUtils.formatTime(order.getCreateTime(), "yyyy-MM-dd HH:mm"));

        // This activity answers the picture view's add, camera and album callbacks, and the view
        // is capped at maxPicCount pictures.
        pufPicPath2.setPicChangeListener(this);
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);

        // When the order reports 1 the upload section is hidden, and submitOrder skips the picture
        // requirement for the same flag.
        authorFlag = order.getAuthorFlag();
        if (authorFlag == 1) {
            llUpload.setVisibility(View.GONE);
        } else {
            llUpload.setVisibility(View.VISIBLE);
        }
        orderAdapter = new ProcessOrderAdapter(context, true);
        orderAdapter.addData(order.getAppBuyersOrderItemDTOS());
        rvContent.setAdapter(orderAdapter);

        // Rows reuse the iv_check id for their own icon; this listener handles the row icon, while
        // the header icon with that id goes to onViewClicked.
        orderAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_check) {
                // position indexes the order's item list directly, so adapter rows must line up
                // one-to-one with that list.
                BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean item = order.getAppBuyersOrderItemDTOS().get(position);
                item.setCheck(!item.isCheck());
                orderAdapter.notifyDataSetChanged();
                // Totals are rebuilt after every single toggle; allChecked and the header icon are
                // left as they were.
                recalculateTotals();
            }

        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_process_order_add;
    }

    @Override
    public void initView() {

    }

    @Override
    public String getPageTitle() {
        return "新增仓储加工单";
    }

    public int authorFlag = 0;//0未授权  1 已授权



    /**
     * Download and submit both go through submitOrder, so even the template request needs the
     * whole form filled and at least one item checked: 1 asks for the PDF, 0 submits.
     */
    @OnClick({R.id.iv_check, R.id.rl_type, R.id.tv_download_template, R.id.tv_submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.iv_check://全选

                // Flipped before toggleCheckAll, which reads the new value.
                allChecked = !allChecked;
                toggleCheckAll();
                break;
            case R.id.rl_type://用户加工方式
                // submitOrder later parses tvType's tag as the processing-method number, so the
                // tag must hold an integer string once a choice is made.
                Tools.showPickerDataPicker(context, tvType, Tools.getCuttingTypes());
                break;

            case R.id.tv_download_template://下载加工单模板
                submitOrder(1);
                break;
            case R.id.tv_submit://提交
                submitOrder(0);
                break;
        }
    }

    /**
     * Only the create request disabled the submit button, so only its completion re-enables it;
     * template requests never touch the button.
     */
    @Override
    public void onRequestFinish(String path) {
        switch (path) {

            case "createWorkOrderWarehouseService":
                tvSubmit.setEnabled(true);
                break;

        }
    }

    @Override
    public void onDataSuccess(BaseData data, String path) {
        switch (path) {
            case "createWorkOrderWarehouseService":

                // A successful create closes the page and posts on the "applyTakeGoodsRefresh" tag
                // with an empty payload.
                finish();
                EventBus.getDefault().post("", "applyTakeGoodsRefresh");//刷新提货申请列表

                ToastUtil.showShortToast(context, "加工单申请成功");

                break;
            case "queryOrderWarehouseModelPdf":
                ProcessOrderPdf pdfData = (ProcessOrderPdf) data;
                // The local file name comes from localFileName, so only the last segment of the
                // server's name is used.
                DownLoadFileUtil.downloadAndOpenFile(context, "http://files.example/" + pdfData.getData().getFileUrl(), localFileName(pdfData.getData().getFileName()));
                break;
        }


    }

    @Override
    public void readExtras(Bundle savedInstanceState) {
        // The bundle must hold a serializable order under "data"; later setup dereferences it
        // without a null check.
        order = (BuyerOrderListData.DataBean.ListBean) savedInstanceState.getSerializable("data");

    }

    /**
     * Keeps only the text after the last '/' or '\\', e.g. "a/b\\c.pdf" gives "c.pdf"; null stays
     * null. An empty result (as from "docs/"), "." or ".." becomes a random UUID plus ".pdf".
     */
    private static String localFileName(String fileName) {
        if (fileName == null) {
            return null;
        }
        String name = fileName.substring(Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf('\\')) + 1);
        if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
            return UUID.randomUUID() + ".pdf";
        }
        return name;
    }

    /**
     * Tracks the header select-all state only; individual row toggles do not change it.
     */
    public boolean allChecked = false;

    /**
     * Shared limit for the picture view, the camera check and the number of album picks.
     */
    public int maxPicCount = 3;


    /**
     * 全选监听
     */
    public final void toggleCheckAll() {


        if (allChecked) {
            ivCheck.setImageResource(R.mipmap.selected_circle);
        } else {
            ivCheck.setImageResource(R.mipmap.no_select_circle);
        }

        // Overwrites every item's flag with allChecked, so any individual choices are lost.
        for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean item : order.getAppBuyersOrderItemDTOS()) {
            item.setCheck(allChecked);
        }
        orderAdapter.notifyDataSetChanged();
        recalculateTotals();
    }

    /**
     * 重新计算总支数和总重量
     */
    public final void recalculateTotals() {

        // Only checked items whose number, averageQty and qty are all non-null count; averageQty
        // is checked but never added. The count is truncated to int after each addition: "2.7"
        // gives 2, then adding "1.6" gives (int) 3.6 = 3. Weight is summed in BigDecimal from
        // parsed doubles, and a non-numeric string throws NumberFormatException.
        int totalNum = 0;
        BigDecimal decimal = new BigDecimal(0);
        for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean item : order.getAppBuyersOrderItemDTOS()) {
            if (item.isCheck() && item.getNumber() != null && item.getAverageQty() != null && item.getQty() != null) {
                totalNum = (int) (totalNum + Double.parseDouble(item.getNumber()));
                decimal = decimal.add(BigDecimal.valueOf(Double.parseDouble(item.getQty())));
            }

        }
        // submitOrder parses both of these views back, so their text is the only source of the
        // request's total count and weight.
        tvTotalCount.setText(totalNum + "");
        tvTotalWeight.setText(CalculateUtil.formatFourDecimals(decimal.doubleValue()) + "");


    }

    /**
     * 提交加工单信息
     */
    public final void submitOrder(int type) {

        // Fields are checked in order and the first empty or invalid one shows a toast and stops;
        // requirement and pickup method are optional.
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShortToast(context, "请输入客户联系人姓名");
            return;
        }
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShortToast(context, "请输入客户联系人手机号");
            return;
        }
        if (!RegexUtils.isPhoneNumber(phone)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }
        String processType = tvType.getText().toString();
        if (TextUtils.isEmpty(processType)) {
            ToastUtil.showShortToast(context, "请选择加工方式");
            return;
        }
        String size = etSize.getText().toString();
        if (TextUtils.isEmpty(size)) {
            ToastUtil.showShortToast(context, "请输入加工尺寸");
            return;
        }
        String payer = etPayerName.getText().toString();
        if (TextUtils.isEmpty(payer)) {
            ToastUtil.showShortToast(context, "请输入加工费用付款方");
            return;
        }

        boolean checked = false;

        // At least one checked item is required before any request is built.
        for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean item : orderAdapter.getData()) {
            if (item.isCheck()) {
                checked = true;
                break;
            }
        }

        if (!checked) {
            ToastUtil.showShortToast(context, "请勾选物资");
            return;
        }


        ReProcessOrderData reProcessOrderData = new ReProcessOrderData();
        ReProcessOrderData.DataEntity entity = new ReProcessOrderData.DataEntity();
        entity.setOrderId(order.getId());//List集合中订单的ID
        entity.setUserName(name);//用户输入的联系人姓名
        entity.setMemberPhone(phone);//用户输入的联系人手机号
        entity.setProcessingMethod(Integer.parseInt(tvType.getTag().toString()));//int类型加工方式
        entity.setOrderCode(order.getOrderCode());//List集合中订单编号
        entity.setProcessSize(etSize.getText().toString());//用户输入的加工方式尺寸
        entity.setProcessRequirements(etRequirement.getText().toString());//用户输入的加工方式要求
        entity.setFeeQuestion(etPayerName.getText().toString());//用户输入的加工费用扶款方
        entity.setDeliveryMethod(etTakeType.getText().toString());//用户输入的运输方式（提货方式）
        // Depends on formatFourDecimals producing text that Float.parseFloat accepts.
        entity.setWeight(CalculateUtil.floatToFixed(Float.parseFloat(tvTotalWeight.getText().toString())));//勾选的产品总重量
        entity.setNum(Integer.parseInt(tvTotalCount.getText().toString()));//勾选的产品总件数
        // Taken from the order, which is the same value that initListener copied into authorFlag.
        entity.setIsAuth(order.getAuthorFlag()); //是否有授权标识：1是，0否

        List<ReProcessOrderData.DataEntity.OrderItems> orderItems = new ArrayList<>();//仓储加工单列表
        // One request item per checked item, in adapter order; each item's number is parsed as a
        // whole long.
        for (BuyerOrderListData.DataBean.ListBean.AppBuyersOrderItemDTOSBean item : orderAdapter.getData()) {
            if (item.isCheck()) {
                ReProcessOrderData.DataEntity.OrderItems orderItems1 = new ReProcessOrderData.DataEntity.OrderItems();
                orderItems1.setBreedName(item.getBreedName());
                orderItems1.setBreedCode(item.getBreedCode());
                orderItems1.setWarehouseId(item.getWarehouseId());
                orderItems1.setWarehouse(item.getWarehouseName());
                orderItems1.setWarehouseType(item.getWarehouseType());
                orderItems1.setSpec(item.getSpecName());
                orderItems1.setMaterial(item.getMaterialName());
                orderItems1.setWeight(CalculateUtil.stringToFixed(item.getQty()));
                orderItems1.setNum(Long.parseLong(item.getNumber()));
                orderItems1.setBaleNum(item.getBaleNum());
                orderItems1.setFactory(item.getFactoryName());
                orderItems1.setWeightType(item.getWeightType());
                orderItems.add(orderItems1);
            }
        }
        entity.setWorkOrderWarehouseItems(orderItems);//勾选的产品实体类

        reProcessOrderData.setData(entity);//实体

        // Only type 0 creates an order; any other value requests the template PDF, and that
        // request never carries pictures.
        if (type == 0) {//提交加工单

            if (authorFlag != 1) {//未授权时需上传图片
                if (TextUtils.isEmpty(pufPicPath2.getPicPath())) {
                    ToastUtil.showShortToast(context, "请上传图片");
                    return;
                } else {

                    List<ReProcessOrderData.DataEntity.FileEntity> fileEntities = new ArrayList<>();
                    // getPicPath gives the paths as one comma-separated string, and each path
                    // becomes one file entry.
                    List<String> picPathList = Arrays.asList(pufPicPath2.getPicPath().split(","));

                    for (String path : picPathList) {
                        ReProcessOrderData.DataEntity.FileEntity fileEntity = new ReProcessOrderData.DataEntity.FileEntity();

                        // Uses the last path segment, e.g. "img/a/b.jpg" gives "b.jpg"; a path
                        // with no slash gets a random UUID plus ".jpg".
                        String fileName = path.contains("/") ? path.substring(path.lastIndexOf("/") + 1) : UUID.randomUUID() + ".jpg";
                        fileEntity.setFileUrl(path);//图片地址
                        fileEntity.setFileName(fileName);//图片名字
                        fileEntity.setFileType(70);

                        fileEntities.add(fileEntity);

                    }

                    entity.setFileDTOs(fileEntities);

                }
            }

            // Disabled until onRequestFinish so repeated taps cannot send duplicate orders.
            tvSubmit.setEnabled(false);
            NetUtils.postJsonList(this, context, BaseData.class, reProcessOrderData, "createWorkOrderWarehouseService");
        } else {
            NetUtils.postJsonList(this, context, ProcessOrderPdf.class, reProcessOrderData, "queryOrderWarehouseModelPdf");
        }


    }

    @Override
    public void onAddClick(PicUploadFlexView2 view2) {

        // Without camera permission, an explanation popup is shown and the permission is requested
        // with code 666; the picker is not opened on that tap.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PermissionsPop permissionsPop = new PermissionsPop(context);
            permissionsPop.show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions(((Activity) context), "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
        } else {
            showSelectPopup(view2);
        }
    }

    @Override
    public void onPicChanged(PicUploadFlexView2 target, boolean isAdd) {


    }

    @Override
    public void onOpenCamera(View view) {
        // At the limit the camera is refused with a toast instead of opening.
        if (((PicUploadFlexView2) view).getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickFromCapture(createImageUri());
        }

    }

    @Override
    public void onOpenAlbum(View view) {

        if (((PicUploadFlexView2) view).getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // Asks only for the remaining slots, e.g. 1 picture held with a limit of 3 allows up
            // to 2 picks.
            takePhoto.onPickMultiple(maxPicCount - ((PicUploadFlexView2) view).getData().size());
        }

    }

    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> result) {
        // Each compressed path is added to the view that started the pick.
        if (result != null) {

            PicUploadFlexView2 picUploadFlexView = (PicUploadFlexView2) view;
            for (int i = 0; i < result.size(); i++) {
                String path = result.get(i).getCompressPath();
                LogUtils.log(result.get(i).getCompressPath());
                picUploadFlexView.addPic(path);
            }
        }
    }
}
