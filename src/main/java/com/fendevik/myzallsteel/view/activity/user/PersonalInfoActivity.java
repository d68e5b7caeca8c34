/*
 * Lets a logged-in user view and edit their profile (nickname, sex, birthday, avatar) and sends
 * each edit to the server. loadData fetches the profile through NetUtils under "userInfoService",
 * and onDataSuccess routes that reply to showUserInfo. saveUserInfo posts under "saveUserService",
 * and a successful save triggers a fresh load, so the screen ends up showing what the server
 * stored. Sex and picture choices come from two bottom-sheet dialogs that are built on first use
 * from views inflated in initListener, so initListener has to run before either dialog opens. An
 * avatar change goes through pick or capture, then crop, then upload, then a save that carries the
 * returned portraitUrl.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.UploadFileData;
import com.fendevik.myzallsteel.entity.UserInfoData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.okhttp.DefaultCallback;
import com.fendevik.myzallsteel.requestentity.BaseRequestData;
import com.fendevik.myzallsteel.requestentity.ReUserInfoData;
import com.fendevik.myzallsteel.utils.DateUtils;
import com.fendevik.myzallsteel.utils.GlideLoader;
import com.fendevik.myzallsteel.utils.PermissionUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;
import com.fendevik.myzallsteel.utils.TakePhotoUpload;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.BaseActivity;
import com.fendevik.myzallsteel.view.ui.dialog.MyBottomSheetDialog;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.io.File;
import java.util.Objects;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_head)
    public ImageView ivHead;
    @BindView(R.id.tv_sex)
    public TextView tvSex;
    @BindView(R.id.tv_phone_num)
    public TextView tvPhoneNum;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.et_nick_name)
    public EditText etNickName;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    /**
     * Created on first call to showSexDialog and reused after that; onClick dismisses it, which
     * assumes it already exists by then.
     */
    public MyBottomSheetDialog sexDialog;
    public View pictureView;
    public MyBottomSheetDialog pictureDialog;
    /**
     * Server path of the avatar from the latest successful upload, assigned only in
     * uploadHeadImage; saveUserInfo sends whatever it holds at the time.
     */
    public String portraitUrl;
    public View sexView;

    /**
     * Builds the picture sheet once and reuses it afterwards. The bottom-sheet container is made
     * transparent so only the inflated layout's own background shows, and requireNonNull stops
     * here if the dialog has no window.
     */
    public final void showPictureDialog() {
        if (pictureDialog == null) {
            pictureDialog = new MyBottomSheetDialog(this);
            pictureDialog.setContentView(pictureView);
            Window window = pictureDialog.getWindow();
            Objects.requireNonNull(window);
            window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        pictureDialog.show();
    }

    /**
     * Same lazy build-once pattern as showPictureDialog, using the sex layout inflated in
     * initListener.
     */
    public final void showSexDialog() {
        if (sexDialog == null) {
            sexDialog = new MyBottomSheetDialog(this);
            sexDialog.setContentView(sexView);
            Window window = sexDialog.getWindow();
            Objects.requireNonNull(window);
            window.findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
        }
        sexDialog.show();
    }

    public final void uploadHeadImage(File file) {
        String fileDomain = RequestUrl.getInstance().getFileDomain(context);
        // Tags the request with the File and cancels any pending request with that tag first. File
        // equality compares paths, so a new upload from the same fixed path cancels an earlier one
        // still in flight.
        OkGo.getInstance().cancelTag(file);    //根据Tag取消请求;
        PostRequest post = OkGo.post(fileDomain).tag(file);
        PostRequest params = (PostRequest) post.params("file", file);
        params.execute(new DefaultCallback<UploadFileData>(context, UploadFileData.class, "uploadFile", false, this, false) {
            @Override
            public void onSuccess(Response<UploadFileData> response) {
                UploadFileData body = response.body();
                // On success the returned path is stored, shown as a circular avatar, and saved at
                // once so the profile points to the new image.
                portraitUrl = body.getData();
                GlideLoader.loadCircleImage(context,ivHead,"http://files.example/"+portraitUrl,R.mipmap.mine_head_default);
                saveUserInfo();
            }

            @Override
            public void onError(Response<UploadFileData> response) {
                // A failed upload leaves portraitUrl and the displayed avatar unchanged.
                ToastUtil.showShortToast(context, "头像上传失败");
            }
        });

    }

    @Override
    public String getPageTitle() {
        return "个人信息";
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void closeActivity() {
        super.closeActivity();
        Tools.hideKeyboard(this);
        saveUserInfo();
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal_info;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initListener() {
        // Both sheets are inflated with no parent because they become dialog contents. This
        // activity listens to every option, and onClick tells them apart by view id.
        sexView = LayoutInflater.from(context).inflate(R.layout.layout_modify_sex, null, false);
        sexView.findViewById(R.id.tv_male).setOnClickListener(this);
        sexView.findViewById(R.id.tv_female).setOnClickListener(this);
        sexView.findViewById(R.id.tv_cancel).setOnClickListener(this);

        pictureView = LayoutInflater.from(context).inflate(R.layout.layout_modify_picture, null, false);
        pictureView.findViewById(R.id.tv_take_picture).setOnClickListener(this);
        pictureView.findViewById(R.id.tv_photo_album).setOnClickListener(this);
        pictureView.findViewById(R.id.tv_picture_cancel).setOnClickListener(this);
    }

    @Override
    public void loadData() {
        loadUserInfo();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the @OnClick rows through
        // PersonalInfoActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    @OnClick({R.id.rl_sex, R.id.rl_head, R.id.rl_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_sex:
                showSexDialog();
                break;
            case R.id.rl_head:
                // The avatar row checks storage permission first, then camera permission. If the
                // camera is not yet granted, it shows an explanation popup and requests the
                // permission with code 666, then returns without opening the sheet, so the user
                // taps again after granting.
                if (!PermissionUtils.checkStoragePermission(context)) return;
                if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
                    new PermissionsPop(context).show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
                    EasyPermissions.requestPermissions((AppCompatActivity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
                    return;
                }
                showPictureDialog();
                break;
            case R.id.rl_birthday:
                // The picker writes the chosen date into tvBirthday and then calls saveBirthday,
                // which saves the whole profile.
                Tools.showDatePickerWithCallback(context, this.tvBirthday, this::saveBirthday);
                break;
            default:
                break;
        }
    }

    private void saveBirthday() {
        saveUserInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves and finishes; the base class would save a second time through closeActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Tools.hideKeyboard(this);
            saveUserInfo();
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK) {
            ToastUtil.showShortToast(context, "操作已取消");
            return;
        }
        if (requestCode == 2) {
            if (data != null) {
                Uri uri = data.getData();
                if (TakePhotoUpload.hasSdcard()) {
                    TakePhotoUpload.cropAlbumImage(uri, this, 1, 1, 100, 100);
                } else {
                    Toast.makeText(context, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 1) {
            if (TakePhotoUpload.hasSdcard()) {
                TakePhotoUpload.cropCameraImage(TakePhotoUpload.cameraImageUri, this, 1, 1, 100, 100);
            } else {
                Toast.makeText(context, "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 3) {
            try {
                if (TakePhotoUpload.albumCropUri != null) {
                    // The upload reads a fixed file under external storage, not the crop Uri
                    // itself. Only the Uri being non-null is checked before reading.
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/business_license.png");
                    uploadHeadImage(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 4) {
            try {
                // The camera path also needs the crop Uri to decode to a non-null result before it
                // uploads.
                if (TakePhotoUpload.cameraCropUri != null && TakePhotoUpload.decodeUri(TakePhotoUpload.cameraCropUri, this) != null) {
                    File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/temp2.png");
                    uploadHeadImage(file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_male:
                tvSex.setText("男");
                sexDialog.dismiss();
                saveUserInfo();
                break;
            case R.id.tv_female:
                tvSex.setText("女");
                sexDialog.dismiss();
                saveUserInfo();
                break;
            case R.id.tv_cancel:
                sexDialog.dismiss();
                break;
            case R.id.tv_take_picture:
                TakePhotoUpload.takePhoto(this);
                pictureDialog.dismiss();
                break;
            case R.id.tv_photo_album:
                TakePhotoUpload.openAlbum(this);
                pictureDialog.dismiss();
                break;
            case R.id.tv_picture_cancel:
                pictureDialog.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String serviceName) {
        // Replies are routed by the service name given at request time. A save reply triggers a
        // reload instead of being shown directly.
        switch (serviceName) {
            case "userInfoService":
                showUserInfo((UserInfoData) data);
                break;
            case "saveUserService":
                loadUserInfo();
                break;
            default:
                break;
        }

    }

    public final void saveUserInfo() {
        // The nickname is trimmed and must not be empty, otherwise nothing is sent. Sex maps "男"
        // to 1 and any other text to 0; for example, the "女 " label set by showUserInfo, trailing
        // space included, becomes 0. The birthday is sent as the displayed yyyy-MM-dd text.
        String userName = etNickName.getText().toString().trim();
        String userSex = tvSex.getText().toString();
        if (TextUtils.isEmpty(userName)) {
            ToastUtil.showToastRes(context, R.string.nick_name_not_null);
            return;
        }
        ReUserInfoData reUserInfoData = new ReUserInfoData();
        ReUserInfoData.DataEntity entity = new ReUserInfoData.DataEntity();
        entity.setName(userName);
        entity.setSex(userSex.equals("男") ? 1 : 0);
        entity.setPortraitUrl(portraitUrl);
        entity.setBirthday(tvBirthday.getText().toString());
        reUserInfoData.setData(entity);
        NetUtils.postJsonList(this, context, BaseData.class, reUserInfoData, "saveUserService");
    }

    /**
     * 显示用户信息
     */
    public final void showUserInfo(UserInfoData data) {
        if (data.getData() != null) {
            etNickName.setText(data.getData().getName());
            GlideLoader.loadCircleImageWithError(context,ivHead,"http://files.example/"+data.getData().getPortraitUrl(),R.mipmap.mine_head_default,R.mipmap.mine_head_default);
            tvSex.setText(data.getData().getUserSex() == 1 ? "男" : "女 ");
            etNickName.setText(data.getData().getName());
            tvPhoneNum.setText(data.getData().getMobile());
            if (!TextUtils.isEmpty(data.getData().getBirthday())){
                tvBirthday.setText(DateUtils.formatTime(Long.parseLong(data.getData().getBirthday()), "yyyy-MM-dd"));
            }
        }
    }

    /**
     * 加载用户信息
     */
    public final void loadUserInfo() {
        // Sends a BaseRequestData with no fields set; the reply comes back through onDataSuccess
        // under "userInfoService".
        BaseRequestData baseRequestData = new BaseRequestData();
        NetUtils.postJson(this, context, UserInfoData.class, baseRequestData, "userInfoService");
    }
}
