/*
 * Lets the user write a topic with a title, body text and at most one picture, then publish it.
 * initListener hooks the picture strip to this activity and adds the publish text. Tapping the
 * strip's add cell passes a camera permission check, and picked images come back through
 * onTakeSuccess into the strip. Publishing checks both text fields and posts a request tagged
 * saveTopicService; only a success for that tag leaves this screen.
 */
package com.fendevik.myzallsteel.view.activity.find;

import android.Manifest;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.netbuild.NetUtils;
import com.fendevik.myzallsteel.requestentity.ReTopicPublish;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.view.activity.base.TakePhotoBaseActivity;
import com.fendevik.myzallsteel.view.ui.picuploadview.PicUploadFlexView;
import com.fendevik.myzallsteel.view.ui.popwindow.PermissionsPop;

import java.util.ArrayList;

import org.devio.takephoto.model.TImage;
import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class PublishTopicActivity extends TakePhotoBaseActivity implements PicUploadFlexView.UploadListener, PicUploadFlexView.PicChangeListener {
    @BindView(R.id.et_title)
    public EditText etTitle;
    @BindView(R.id.et_content)
    public EditText etContent;
    @BindView(R.id.puf_pic_path)
    public PicUploadFlexView pufPicPath;
    /**
     * Picture limit: handed to the strip in initListener and checked again before camera or album
     * picking, so neither starts once the strip is full.
     */
    public int maxPicCount = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_topic;
    }

    @Override
    public void initView() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public String getPageTitle() {
        return "发表话题";
    }

    @Override
    public void initListener() {
        showRightText("发布");
        pufPicPath.setPicChangeListener(this);
        pufPicPath.setUploadListener(this);
        pufPicPath.setMaxPic(maxPicCount);
    }

    @Override
    public void onRightClick() {
        String title = etTitle.getText().toString();
        String content = etContent.getText().toString();
        // The title is checked first, so with both fields empty only the title warning shows; text
        // of only spaces passes, since TextUtils.isEmpty tests just for null or zero length.
        if (TextUtils.isEmpty(title)) {
            ToastUtil.showShortToast(context, "标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showShortToast(context, "话题内容不能为空");
            return;
        }
        String logoUrl = pufPicPath.getPicPath();
        ReTopicPublish reTopicPublish = new ReTopicPublish();
        ReTopicPublish.DataEntity dataEntity = new ReTopicPublish.DataEntity();
        dataEntity.setTitile(title);
        dataEntity.setContent(content);
        // With no picture the logo field stays unset rather than holding an empty string.
        if (!TextUtils.isEmpty(logoUrl)) {
            dataEntity.setLogoUrl(logoUrl);
        }
        reTopicPublish.setData(dataEntity);
        // The tag must match the case in onDataSuccess, which is how the response is recognised.
        NetUtils.postJson(this, context, BaseData.class, reTopicPublish, "saveTopicService");
    }

    @Override
    public void onDataSuccess(BaseData dataFromServer, String url) {
        switch (url) {
            case "saveTopicService":
                // Posts an empty payload under the refreshTopic tag, then opens the result page
                // and finishes, so going back does not return to the filled form.
                EventBus.getDefault().post("", "refreshTopic");
                openActivity(PublishResultActivity.class);
                finish();
                break;
        }
    }

    @Override
    public void onPicChanged(PicUploadFlexView view, boolean isDelete) {

    }

    /**
     * 打开图片选择页面
     *
     * @param view 点击的组件FlexView
     */
    @Override
    public void onAddClick(PicUploadFlexView view) {
        // 判断相机权限
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            // Without camera permission this tap only explains and requests it; the picker does
            // not open, so the user must tap again after granting.
            PermissionsPop permissionsPop = new PermissionsPop(context);
            permissionsPop.show("相机权限使用说明:", "用于二维码扫描登录、拍照等场景");
            EasyPermissions.requestPermissions((Activity) context, "请授予相机权限才能正常运行", 666, Manifest.permission.CAMERA);
        } else {
            showSelectPopup(view);
        }
    }

    @Override
    public void onOpenCamera(View view) {
        PicUploadFlexView flexView = (PicUploadFlexView) view;
        // With maxPicCount 1 and one picture present, 1 >= 1, so only the limit toast appears.
        if (flexView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            takePhoto.onPickFromCapture(createImageUri());
        }
    }

    @Override
    public void onOpenAlbum(View view) {
        PicUploadFlexView flexView = (PicUploadFlexView) view;
        if (flexView.getData().size() >= maxPicCount) {
            ToastUtil.showShortToast(context, "最多上传" + maxPicCount + "张图片");
        } else {
            // Requests only the free slots: with maxPicCount 1 and an empty strip, 1 - 0 = 1.
            takePhoto.onPickMultiple(maxPicCount - flexView.getData().size());
        }
    }

    @Override
    public void onTakeSuccess(View view, ArrayList<TImage> mImageList) {
        // A null list adds nothing; each image is added by its compressed path.
        if (mImageList != null) {
            PicUploadFlexView flexView = (PicUploadFlexView) view;
            for (int i = 0; i < mImageList.size(); i++) {
                LogUtils.log(mImageList.get(i).getCompressPath());
                flexView.addPic(mImageList.get(i).getCompressPath());
            }
        }
    }
}
