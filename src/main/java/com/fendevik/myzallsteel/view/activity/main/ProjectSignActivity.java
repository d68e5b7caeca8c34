/*
 * Runs the screen where a logged-in user confirms a signature for a project. loadData fetches the
 * user's signature entries by stored phone, and showSignProjects shows them with the first one
 * preselected. The user can pick another entry, attach one photo and pass a liveness check. The
 * check's image is uploaded, and the URL returned by the server is what makes submitSignature
 * accept the form. Network results come back through onDataSuccess, keyed by the method name
 * passed to NetUtils.postJson, and a confirmed signature closes the screen. faceChecked,
 * comparisonUrl and the adapter's check flags are the state these steps share.
 */
package com.fendevik.myzallsteel.view.activity.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.SignProjectData;
import com.fendevik.myzallsteel.entity.UploadFileData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.okhttp.DefaultCallback;
import com.fendevik.myzallsteel.requestentity.ReConfirmSignData;
import com.fendevik.myzallsteel.requestentity.ReQuerySignData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.ImageUtil;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.adapter.ProjectSignAdapter;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import library.cdpdata.com.cdplibrary.CDPDataApi;
import library.cdpdata.com.cdplibrary.bean.BaseModel;
import library.cdpdata.com.cdplibrary.bean.CheckUserModel;
import library.cdpdata.com.cdplibrary.call.CallBackListener;
import library.cdpdata.com.cdplibrary.util.GsonUtils;
import library.cdpdata.com.cdplibrary.util.IntentUtils;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.EasyPermissions;

public class ProjectSignActivity extends TakePhotoBaseActivity implements PicUploadFlexView.UploadListener, PicUploadFlexView.PicChangeListener {


    @BindView(R.id.puf_pic_path)
    public PicUploadFlexView pufPicPath;
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;
    @BindView(R.id.tv_project_name)
    public TextView tvProjectName;
    @BindView(R.id.tv_signer_name)
    public TextView tvSignerName;
    @BindView(R.id.rl_sign_time)
    public RelativeLayout rlSignTime;
    @BindView(R.id.tv_signer_time)
    public TextView tvSignerTime;
    @BindView(R.id.et_note)
    public EditText etNote;
    @BindView(R.id.iv_face)
    public ImageView ivFace;
    @BindView(R.id.iv_face_bg)
    public ImageView ivFaceBg;
    @BindView(R.id.rl_check_face)
    public RelativeLayout rlCheckFace;
    @BindView(R.id.sv_main)
    public ScrollView svMain;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.ll_sign_empty)
    public LinearLayout llSignEmpty;
    /**
     * Caps the photos in pufPicPath; setMaxPic, onOpenAlbum and onOpenCamera all read it, so with
     * 1 the album asks for 1 - 0 = 1 picture and any further pick is refused.
     */
    public int maxPicCount = 1;
    public ProjectSignAdapter adapter;
    /**
     * Set together with comparisonUrl when the face upload succeeds, and cleared together with it
     * at upload start and when the liveness check fails.
     */
    public boolean faceChecked = false;
    /**
     * Empty until the face upload returns the server's data string; submitSignature sends it as
     * the comparison URL.
     */
    public String comparisonUrl = "";


    @Override
    public String getPageTitle() {
        return "填写签收信息";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_project_sign;
    }

    @Override
    public void initView() {


    }

    @Override
    public void initListener() {
        pufPicPath.setPicChangeListener(this);
        pufPicPath.setUploadListener(this);
        // The view reports add clicks and picture changes back to this activity, which applies the
        // count limit itself.
        pufPicPath.setMaxPic(maxPicCount);
        // Submit stays disabled until a face image upload succeeds. Only the face image upload
        // and the failed-check branch change it.
        tvSubmit.setEnabled(false);
        //初始化CDP
        initCdpData();

        // The adapter is created here, not in initView, so showSignProjects, selectSignItem and
        // submitSignature need initListener to have run first.
        adapter = new ProjectSignAdapter(context);
        adapter.setOnItemClickListener(this::onSignItemClick);
        rvContent.setAdapter(adapter);
        // This text is later parsed with DateUtils.ymdhmformat by resetSignTimeIfFuture and
        // submitSignature, so anything written here must keep that format.
        tvSignerTime.setText(DateUtils.getCurrentDateMinute());

    }

    @Override
    public void loadData() {
        // Asks for all signature entries tied to the phone saved at login; the reply is parsed as
        // SignProjectData.
        ReQuerySignData querySignData = new ReQuerySignData();
        ReQuerySignData.DataEntity dataEntity = new ReQuerySignData.DataEntity();
        dataEntity.setPhone(KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        querySignData.setData(dataEntity);
        // The method name is the key that onDataSuccess uses to send the reply to
        // showSignProjects.
        NetUtils.postJson(this, context, SignProjectData.class, querySignData, "querySignatureListByPhone");
    }


    private void onSignItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectSignItem(position);
    }

    /**
     * Keeps the selection single: it clears every entry's flag, marks the tapped one and refreshes
     * the header. Example: with A checked, tapping B at index 1 leaves only B checked. Tapping the
     * entry that is already checked returns early, with no refresh.
     */
    public final void selectSignItem(int position) {
        if (adapter.getData().get(position).isCheck()) {
            return;
        }
        for (SignProjectData.DataEntity entity : adapter.getData()) {
            entity.setCheck(false);
        }
        adapter.getData().get(position).setCheck(true);
        adapter.notifyDataSetChanged();
        tvProjectName.setText(adapter.getData().get(position).getProjectName());
        tvSignerName.setText(adapter.getData().get(position).getSignName());
    }

    @Override
    public void onPicChanged(PicUploadFlexView view, boolean isEmpty) {

    }

    @Override
    public void onAddClick(PicUploadFlexView view) {
        // Without camera permission, this shows the explanation pop-up and requests the permission
        // with code 666, then stops; the user has to tap add again after granting it.
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PermissionsPop permissionsPop = new PermissionsPop(context);
            permissionsPop.show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
            return;
        }
        showSelectPopup(view);
    }

    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> images) {
        if (images != null) {
            // The cast assumes the photo request came from a PicUploadFlexView; each image's
            // compressed path, not the original, becomes the picture.
            PicUploadFlexView flexView = (PicUploadFlexView) view;
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                flexView.addPic(images.get(i).getCompressPath());
            }
        }
    }

    @Override
    public void onOpenAlbum(View view) {
        PicUploadFlexView picUploadView = (PicUploadFlexView) view;
        // With the limit at 1, one picture already present gives the toast, and none present opens
        // the album for one more.
        if (picUploadView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickMultiple(maxPicCount - picUploadView.getData().size());
        }
    }

    @Override
    public void onOpenCamera(View view) {
        PicUploadFlexView picUploadView = (PicUploadFlexView) view;
        if (picUploadView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // A capture always yields a single image, so only the count check is needed before it.
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    /**
     * CDP配置init
     */
    public final void initCdpData() {
        // The callback only logs. It parses the reply as CheckUserModel and reports which product
        // lists are non-empty, and nothing on this screen waits for it.
        CDPDataApi.getInstance().init(getApplicationContext(), "YOUR_CDP_APP_KEY", new CallBackListener() {
            @Override
            public void onSuccess(String s) {
                BaseModel baseModel = GsonUtils.getInstance().parseModel(s, CheckUserModel.class);
                if (baseModel != null && baseModel.data != null) {
                    if (((CheckUserModel) baseModel.data).interfaceProductOne != null && ((CheckUserModel) baseModel.data).interfaceProductOne.size() > 0) {
                        LogUtils.log("OCR产品可用");
                    }
                    if (((CheckUserModel) baseModel.data).interfaceProductTwo != null && ((CheckUserModel) baseModel.data).interfaceProductTwo.size() > 0) {
                        LogUtils.log("实名认证产品可用");
                    }
                } else {
                    LogUtils.log("数据宝初始化失败~~~");
                }
            }

            @Override
            public void onFailure(String s) {
                LogUtils.log("数据宝初始化失败" + s);
            }
        });
    }

    @OnClick({R.id.iv_face_bg, R.id.rl_sign_time, R.id.tv_submit})
    public void onViewClicked(View view) {
        // Receives the clicks that ProjectSignActivity_ViewBinding wires for the face image, the
        // time row and the submit button.
        switch (view.getId()) {
            case R.id.iv_face_bg:
                requestCameraAndInitCdp();
                break;
            case R.id.rl_sign_time:
                // The picker writes the chosen time into tvSignerTime, and the callback then pulls
                // a future time back to now.
                Tools.showDateTimePicker(context, tvSignerTime, this::resetSignTimeIfFuture);
                break;
            case R.id.tv_submit:
                submitSignature();
                break;
        }
    }

    private void resetSignTimeIfFuture() {
        // Example: at 10:00:30, choosing 10:30 gives a positive difference and the text resets to
        // the current minute. Choosing 10:00 parses to 10:00:00, which is behind now, so it is
        // kept.
        long choseTime = DateUtils.parseDateWithFormat(tvSignerTime.getText().toString(), DateUtils.ymdhmformat).getTime();
        if (choseTime - DateUtils.getCurrentTimeMillis() > 0) {
            tvSignerTime.setText(DateUtils.getCurrentDateMinute());
        }
    }

    /**
     * Starts liveness detection only once camera permission is held; onActivityResult handles
     * request code 0 as its result.
     */
    public final void requestCameraAndInitCdp() {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            PermissionsPop permissionsPop = new PermissionsPop(context);
            permissionsPop.show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((AppCompatActivity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
            return;
        }
        CDPDataApi.getInstance().startLiveness(ProjectSignActivity.this, getApplication());

    }

    public final void submitSignature() {
        String signerTime = tvSignerTime.getText().toString();
        String note = etNote.getText().toString();
        String picPath = pufPicPath.getPicPath();
        // Checks run in this order, so a missing photo is reported before a missing face check.
        if (TextUtils.isEmpty(picPath)) {
            ToastUtil.showShortToast(context, "请上传图片");
            return;
        }
        // Blocks only when both are unset. Since the upload sets and clears them together, in
        // practice this needs a successful face upload.
        if (!faceChecked && TextUtils.isEmpty(comparisonUrl)) {
            ToastUtil.showShortToast(context, "请进行人脸检测");
            return;
        }
        SignProjectData.DataEntity chosen = null;
        // Takes the checked entry; showSignProjects and selectSignItem are what set these flags.
        for (SignProjectData.DataEntity entity : adapter.getData()) {
            if (entity.isCheck()) {
                chosen = entity;
            }
        }
        ReConfirmSignData reConfirmSignData = new ReConfirmSignData();
        ReConfirmSignData.DataEntity dataEntity = new ReConfirmSignData.DataEntity();
        dataEntity.setProjectId(chosen.getProjectId());
        dataEntity.setSignatureId(chosen.getId());
        // The chosen time is sent as epoch milliseconds parsed from the displayed text, not from
        // the current clock.
        dataEntity.setCreateTime(DateUtils.parseDateWithFormat(signerTime, DateUtils.ymdhmformat).getTime());
        dataEntity.setSignAttachUrl(picPath);
        dataEntity.setComparisonUrl(comparisonUrl);
        dataEntity.setRemark(note);
        reConfirmSignData.setData(dataEntity);
        // The reply's method key makes onDataSuccess show the success toast and close the screen.
        NetUtils.postJson(ProjectSignActivity.this, context, BaseData.class, reConfirmSignData, "faceRecognitionService");
    }


    @Override
    public void onDataSuccess(BaseData data, String method) {
        // Replies are told apart only by the method string given to postJson; any other key is
        // ignored.
        switch (method) {
            case "faceRecognitionService":
                ToastUtil.showShortToast(context, "签收成功");
                finish();
                break;
            case "querySignatureListByPhone":
                SignProjectData signProjectData = (SignProjectData) data;
                showSignProjects(signProjectData);
                break;

        }
    }

    /**
     * A non-empty list shows the form with its first entry checked before setNewData, so the
     * adapter draws that selection. An empty list hides the form and the bottom bar and shows the
     * empty layout.
     */
    public final void showSignProjects(SignProjectData signProjectData) {
        List<SignProjectData.DataEntity> entities = signProjectData.getData();
        if (!Tools.isListEmpty(entities)) {
            svMain.setVisibility(View.VISIBLE);
            llBottom.setVisibility(View.VISIBLE);
            llSignEmpty.setVisibility(View.GONE);
            entities.get(0).setCheck(true);
            tvProjectName.setText(entities.get(0).getProjectName());
            tvSignerName.setText(entities.get(0).getSignName());
            adapter.setNewData(entities);
        } else {
            svMain.setVisibility(View.GONE);
            llBottom.setVisibility(View.GONE);
            llSignEmpty.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0) { // 活体检测的回调
            LogUtils.log("结果$resultCode" + resultCode);
            // On RESULT_OK, the first image kept by IntentUtils is uploaded. Any other result
            // clears the face state and the pass image, disables submit again and reports the
            // failure.
            if (resultCode == RESULT_OK) {
                Bitmap bitmap = IntentUtils.loadFirstImage();
                uploadFaceImage(bitmap);
            } else {
                tvSubmit.setEnabled(false);
                tvSubmit.setBackgroundResource(R.drawable.shape_20px_solid_gray);
                faceChecked = false;
                comparisonUrl = "";
                ivFace.setVisibility(View.GONE);
                ivFaceBg.setImageResource(R.mipmap.bg_check_face);
                ToastUtil.showShortToast(context, "检测失败");
            }
        }
    }

    public final void uploadFaceImage(Bitmap bitmap) {
        // The pass image and face state are set only in onSuccess, once the server returns the
        // comparison URL, which also unlocks submit.
        faceChecked = false;
        comparisonUrl = "";
        tvSubmit.setEnabled(false);
        tvSubmit.setBackgroundResource(R.drawable.shape_20px_solid_gray);
        ivFace.setVisibility(View.GONE);
        ivFaceBg.setImageResource(R.mipmap.bg_check_face);
        LogUtils.log("准备活体图片上传");
        try {
            String filePath = ImageUtil.saveBitmap(bitmap); //保存到本地，并且将路径转化为文件
            File file = new File(filePath);
            // The upload goes to the file domain that RequestUrl returns for this context.
            String url = RequestUrl.getInstance().getFileDomain(context);
            LogUtils.log(url);
            // Sends the saved file as a multipart field named "file", tagged with its path.
            OkGo.<UploadFileData>post(url)
                    .tag(filePath)
                    .params("file", file)
                    .execute(new DefaultCallback<UploadFileData>(context, UploadFileData.class, "uploadFile", false, this, false) {
                        @Override
                        public void onSuccess(Response<UploadFileData> response) {
                            // The response's data string becomes the comparison URL that
                            // submitSignature later sends.
                            comparisonUrl = response.body().getData();
                            faceChecked = true;
                            // Shows the same bitmap that was uploaded as the face preview.
                            ivFace.setImageBitmap(bitmap);
                            ivFaceBg.setImageResource(R.mipmap.bg_check_face_pass);
                            ivFace.setVisibility(View.VISIBLE);
                            tvSubmit.setEnabled(true);
                            tvSubmit.setBackgroundResource(R.drawable.shape_20px_solid_blue);
                            LogUtils.log("活体图片上传成功");
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showShortToast(context, "活体检测图片上传失败");
        }
    }

}
