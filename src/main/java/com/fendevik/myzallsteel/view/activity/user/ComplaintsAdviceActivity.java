/*
 * Shows a complaint and suggestion form with advice text, optional service text, a contact phone
 * filled in from the stored user phone, and up to maxPicCount photos. After each edit, a counter
 * under each text box shows its length over 500. A photo is added in steps: onAddClick checks
 * camera permission and opens the select popup, onOpenCamera or onOpenAlbum enforce the photo
 * limit, and onTakeSuccess adds the compressed image paths to the upload view. Submitting checks
 * the advice and phone, splits the view's comma-joined picture paths into a list, and posts
 * everything under "memberSuggestService". On success it shows a toast and closes.
 */
package com.fendevik.myzallsteel.view.activity.user;

import android.Manifest;
import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReSuggestionData;
import com.fendevik.myzallsteel.utils.KvUtils;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RegexUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView2;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TImage;

import pub.devrel.easypermissions.EasyPermissions;

public class ComplaintsAdviceActivity extends TakePhotoBaseActivity
        implements PicUploadFlexView2.UploadListener, PicUploadFlexView2.PicChangeListener {

    @BindView(R.id.et_advice)
    public EditText etAdvice;
    @BindView(R.id.tv_advice_tips)
    public TextView tvAdviceTips;
    @BindView(R.id.rl_note)
    public RelativeLayout rlNote;
    @BindView(R.id.tv_upload_lable)
    public TextView tvUploadLable;
    @BindView(R.id.puf_pic_path2)
    public PicUploadFlexView2 pufPicPath2;
    @BindView(R.id.et_service)
    public EditText etService;
    @BindView(R.id.tv_service_tips)
    public TextView tvServiceTips;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;
    @BindView(R.id.tv_customer_service_phone)
    public TextView tvCustomerServicePhone;

    /**
     * One limit is shared by the upload view, the camera check and the album check. With the
     * default of 3 and one photo already added, the album lets the user pick at most 2 more.
     */
    public int maxPicCount = 3;

    @Override
    public String getPageTitle() {
        return "投诉建议";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_complaints_advice;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {
        // The listeners and the limit are set on the upload view here, so its add, camera and
        // album actions call back into this activity.
        pufPicPath2.setPicChangeListener(this);//设置图片改变监听器
        pufPicPath2.setUploadListener(this);
        pufPicPath2.setMaxPic(maxPicCount);
        // 设置默认联系电话
        etPhone.setText(
                KvUtils.getString(context, "com.fendevik.myzallsteel.userPhone"));
        etAdvice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // For example, 12 typed characters show "12/500". Nothing here stops input
                    // past 500.
                    tvAdviceTips.setText(s.length() + "/" + "500");
                } else {
                    // When the box is cleared, the counter reads "0/500".
                    tvAdviceTips.setText("0" + "/" + "500");
                }
            }
        });
        etService.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    tvServiceTips.setText(s.length() + "/" + "500");
                } else {
                    tvServiceTips.setText("0" + "/" + "500");
                }
            }
        });
    }

    @Override
    public void onAddClick(PicUploadFlexView2 picUploadFlexView) {
        // 判断是否有相机权限
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            new PermissionsPop(context)
                    .show(
                            "相机权限使用说明:",
                            "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
        } else {
            showSelectPopup(picUploadFlexView);
        }
    }

    @Override
    public void onOpenCamera(View view) {
        // Checks the count before the capture starts, so a full view shows the limit toast instead
        // of opening the camera.
        if (((PicUploadFlexView2) view).getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    @Override
    public void onOpenAlbum(View view) {
        PicUploadFlexView2 picUploadFlexView = ((PicUploadFlexView2) view);
        if (picUploadFlexView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // Only the remaining slots are offered to the multi-picker, so the total cannot pass
            // maxPicCount through the album.
            takePhoto.onPickMultiple(maxPicCount - picUploadFlexView.getData().size());
        }
    }

    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> images) {
        // A null result adds nothing. Otherwise each image's compressed path is logged and added
        // to the view in order.
        if (images != null) {
            PicUploadFlexView2 picUploadFlexView = ((PicUploadFlexView2) view);
            for (int i = 0; i < images.size(); i++) {
                LogUtils.log(images.get(i).getCompressPath());
                picUploadFlexView.addPic(images.get(i).getCompressPath());
            }
        }
    }

    @OnClick({R.id.tv_submit, R.id.tv_customer_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitAdvice();
                break;
            case R.id.tv_customer_service_phone:
                // Dials the fixed customer-service hotline number through Tools.callPhone.
                Tools.callPhone(context, "400-555-0100", "客服热线");
                break;
        }
    }

    /**
     * Picture additions and deletions need no reaction here, because the paths are read from the
     * view only at submit time.
     */
    @Override
    public void onPicChanged(PicUploadFlexView2 picUploadFlexView, boolean isDeleted) {

    }

    /**
     * 提交投诉建议
     */
    public final void submitAdvice() {
        // Only a fully empty advice text is rejected, because this text is not trimmed.
        String adviceText = etAdvice.getText().toString();
        if (TextUtils.isEmpty(adviceText)) {
            ToastUtil.showShortToast(context, "请输入您对示例平台的想法和建议");
            return;
        }
        // The phone must be present and must pass RegexUtils.isMobile. Each failure shows its own
        // toast and stops the submit.
        String mobileText = etPhone.getText().toString();
        if (TextUtils.isEmpty(mobileText)) {
            ToastUtil.showShortToast(context, "联系方式不能为空");
            return;
        } else if (!RegexUtils.isMobile(mobileText)) {
            ToastUtil.showToastRes(context, R.string.input_correct_phone);
            return;
        }

        List<String> list = new ArrayList<>();
        // The view returns its paths joined by commas. For example, "a.jpg,b.jpg" becomes a list
        // of two entries, and an empty string leaves the list empty.
        String picPath = pufPicPath2.getPicPath();
        if (!TextUtils.isEmpty(picPath)) {
            String[] picPaths = picPath.split(",");
            for (int i = 0; i < picPaths.length; i++) {
                list.add(picPaths[i]);
            }
        }

        ReSuggestionData reSuggestionData = new ReSuggestionData();
        ReSuggestionData.DataEntity dataEntity = new ReSuggestionData.DataEntity();
        dataEntity.setContent(adviceText);
        dataEntity.setFileUrl(list);
        dataEntity.setMobile(mobileText);
        // The service text is optional and is sent as it is, even when empty.
        dataEntity.setOtherContent(etService.getText().toString());
        reSuggestionData.setData(dataEntity);
        // Only the base reply type is expected, because a successful reply is used just to show
        // the toast and close.
        NetUtils.postJsonList(this, context, BaseData.class, reSuggestionData, "memberSuggestService");
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDataSuccess(BaseData data, String tag) {
        // The success toast appears only for the submit tag, and then the page closes.
        switch (tag) {
            case "memberSuggestService":
                ToastUtil.showShortToast(context, "提交成功,感谢您的建议");
                finish();
                break;
        }
    }
}
