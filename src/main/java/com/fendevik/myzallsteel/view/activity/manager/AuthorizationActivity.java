/*
 * Collects a trustee's name, ID card number and mobile number plus one uploaded authorization
 * image. With these it either requests a filled authorization template or submits the finished
 * authorization. Both actions run the same field checks and build a ReDownLoadModeData body that
 * also carries the company name and member id read from KvUtils; only the submit path adds the
 * uploaded picture path. Each reply comes back to onDataSuccess under the same service name that
 * was posted. The template reply starts a PDF download, and the submit reply shows a confirmation
 * and closes the page. Picture picking goes from PicUploadFlexView callbacks into the inherited
 * takePhoto helper.
 */
package com.fendevik.myzallsteel.view.activity.manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.DownLoadModeData;
import com.fendevik.myzallsteel.entity.SerializableMap;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReDownLoadModeData;
import com.fendevik.myzallsteel.utils.DownLoadFileUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.activity.common.PhotoActivity;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 企业授权页面
 */
public class AuthorizationActivity extends TakePhotoBaseActivity implements PicUploadFlexView.UploadListener, PicUploadFlexView.PicChangeListener {

    @BindView(R.id.et_legal_person)
    public EditText etLegalPerson;

    @BindView(R.id.et_legal_id)
    public EditText etLegalId;

    @BindView(R.id.et_legal_phone)
    public EditText etLegalPhone;

    @BindView(R.id.puf_pic_path)
    public PicUploadFlexView pufPicPath;

    /**
     * Upper bound on pictures in pufPicPath, also handed to setMaxPic and used to size gallery
     * picks; with a value of 1, an empty view allows one pick and a filled view blocks both album
     * and camera.
     */
    public int picLimit = 1;

    /**
     * Example images shown by PhotoActivity; a LinkedHashMap keeps insertion order, and the map is
     * filled once in initListener.
     */
    public LinkedHashMap<String, String> imageMap = new LinkedHashMap<>();

    @Override
    public String getPageTitle() {
        return "企业授权";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    public void initListener() {
        // This activity is registered for both picture callbacks before the view is limited to
        // picLimit entries.
        pufPicPath.setPicChangeListener(this);
        pufPicPath.setUploadListener(this);
        pufPicPath.setMaxPic(picLimit);

        // 示例授权书图片
        imageMap.put("https://cdn.shop.example/pdf/author.png", "https://cdn.shop.example/pdf/author.png");
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void onPicChanged(PicUploadFlexView picFlexView, boolean newSelected) {

    }

    /**
     * Receives photos chosen or captured through takePhoto and adds each compressed file path to
     * the upload view that started the pick; a null list adds nothing, and the cast assumes that
     * view is a PicUploadFlexView.
     */
    @Override
    public void onTakeSuccess(View uploadView, ArrayList<TImage> images) {
        if (images != null) {
            PicUploadFlexView picUploadFlexView = (PicUploadFlexView) uploadView;
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                picUploadFlexView.addPic(images.get(i).getCompressPath());
            }
        }
    }

    @Override
    public void onOpenAlbum(View uploadView) {
        PicUploadFlexView picUploadFlexView = (PicUploadFlexView) uploadView;
        // The same guard appears in both pick paths, so no picker opens once the view already
        // holds picLimit pictures.
        if (picUploadFlexView.getData().size() >= picLimit) {
            ToastUtil.showShortToast(context, "最多上传" + picLimit + "张图片");
            return;
        }
        // Asks only for the remaining slots: with a limit of 1 and 0 pictures held, 1 - 0 = 1
        // picture is requested.
        takePhoto.onPickMultiple(picLimit - picUploadFlexView.getData().size());
    }

    @Override
    public void onOpenCamera(View uploadView) {
        PicUploadFlexView picUploadFlexView = (PicUploadFlexView) uploadView;
        if (picUploadFlexView.getData().size() >= picLimit) {
            ToastUtil.showShortToast(context, "最多上传" + picLimit + "张图片");
            return;
        }

        // A capture yields a single photo, so the full check above is the only limit needed here.
        takePhoto.onPickFromCapture(createImageUri());
    }

    /**
     * Camera permission must be granted before the album/camera chooser opens. Without it, an
     * explanation popup is shown, the system request is issued and the click ends, so the user
     * taps again after granting.
     */
    @Override
    public void onAddClick(PicUploadFlexView picFlexView) {
        if (!EasyPermissions.hasPermissions(context, "android.permission.CAMERA")) {
            new PermissionsPop(context).show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, "android.permission.CAMERA");
            return;
        }

        showSelectPopup(picFlexView);
    }


    /**
     * Single handler for the three bound views; any other id falls through the switch and does
     * nothing.
     */
    @OnClick({R.id.ll_example,
            R.id.tv_download_template,
            R.id.tv_confirm
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_example:
                Intent intent = new Intent(context, PhotoActivity.class);
                // imageMap is wrapped in SerializableMap so it can travel as an intent extra.
                intent.putExtra("imageMap", new SerializableMap(imageMap));
                context.startActivity(intent);
                break;
            case R.id.tv_confirm:
                submitAuthorization();
                break;
            case R.id.tv_download_template:
                downloadTemplate();
                break;
        }
    }

    /**
     * Checks the name, then the ID, then the phone, then the picture, and stops at the first
     * failure with a toast, so each tap shows at most one message. ID and phone are checked for
     * emptiness before their RegexUtils format check. The request is posted only after every check
     * passes.
     */
    public final void submitAuthorization() {
        String legalName = etLegalPerson.getText().toString();
        String legalId = etLegalId.getText().toString();
        String legalPhone = etLegalPhone.getText().toString();

        if (TextUtils.isEmpty(legalName)) {
            ToastUtil.showShortToast(context, "请输入受托人姓名");
            return;
        }
        if (TextUtils.isEmpty(legalId)) {
            ToastUtil.showShortToast(context, "请输入受托人身份证号");
            return;
        }
        if (!RegexUtils.isIdCard(legalId)) {
            ToastUtil.showShortToast(context, "请输入正确的身份证号");
            return;
        }

        if (TextUtils.isEmpty(legalPhone)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }

        if (!RegexUtils.isMobile(legalPhone)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }

        // Path of the uploaded authorization image; an empty value means nothing has been uploaded
        // yet.
        String picPath = pufPicPath.getPicPath();

        if (TextUtils.isEmpty(picPath)) {
            ToastUtil.showShortToast(context, "请上传授权书");
            return;
        }

        ReDownLoadModeData requestData = new ReDownLoadModeData();
        ReDownLoadModeData.DataBean data = new ReDownLoadModeData.DataBean();
        // Company name and member id come from KvUtils storage, not from the form.
        data.setCompanyName(KvUtils.getString(context, "com.fendevik.myzallsteel.companyName"));
        data.setMemberId(KvUtils.getLong(context, "com.fendevik.myzallsteel.memberId"));
        data.setAuthorName(legalName);
        data.setAuthorMobile(legalPhone);
        data.setAuthorCardid(legalId);
        data.setAuthorizationUrl(picPath);
        requestData.setData(data);

        NetUtils.postJsonList(this, context, BaseData.class, requestData, "updMemberAuthoredService");
    }

    /**
     * Runs the same name, ID and phone checks as submitAuthorization but needs no picture. It asks
     * the server for a template filled with the trustee data instead of updating the member, and
     * the reply is parsed as DownLoadModeData.
     */
    public final void downloadTemplate() {
        String legalName = etLegalPerson.getText().toString();
        String legalId = etLegalId.getText().toString();
        String legalPhone = etLegalPhone.getText().toString();

        if (TextUtils.isEmpty(legalName)) {
            ToastUtil.showShortToast(context, "请输入受托人姓名");
            return;
        }
        if (TextUtils.isEmpty(legalId)) {
            ToastUtil.showShortToast(context, "请输入受托人身份证号");
            return;
        }
        if (!RegexUtils.isIdCard(legalId)) {
            ToastUtil.showShortToast(context, "请输入正确的身份证号");
            return;
        }

        if (TextUtils.isEmpty(legalPhone)) {
            ToastUtil.showToastRes(context, R.string.phone_not_null);
            return;
        }

        if (!RegexUtils.isMobile(legalPhone)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }


        ReDownLoadModeData requestData = new ReDownLoadModeData();
        ReDownLoadModeData.DataBean data = new ReDownLoadModeData.DataBean();
        data.setCompanyName(KvUtils.getString(context, "com.fendevik.myzallsteel.companyName"));
        data.setMemberId(KvUtils.getLong(context, "com.fendevik.myzallsteel.memberId"));
        data.setAuthorName(legalName);
        data.setAuthorMobile(legalPhone);
        data.setAuthorCardid(legalId);
        requestData.setData(data);

        NetUtils.postJsonList(this, context, DownLoadModeData.class, requestData, "getAuthoredPDFService");

    }

    /**
     * Dispatches on the service name given to postJsonList. For the template, getData() is a
     * relative path appended to a fixed host and saved as a PDF; for the submit, a toast is shown
     * and finish() closes the page.
     */
    @Override
    public void onDataSuccess(BaseData successData, String url) {
        switch (url) {
            case "getAuthoredPDFService":
                DownLoadModeData downLoadModeData = (DownLoadModeData) successData;
                DownLoadFileUtil.downloadFile(context, "http://mfs.shop.example/" + downLoadModeData.getData(), "授权书模板.pdf");
                break;
            case "updMemberAuthoredService":
                ToastUtil.showShortToast(context, "你的申请已成功提交，我们将尽快处理");
                finish();
                break;
        }
    }
}
