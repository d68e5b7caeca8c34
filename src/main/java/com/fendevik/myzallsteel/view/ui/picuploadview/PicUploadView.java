/*
 * Shows one picture slot that loads a thumbnail from a local or network path, uploads the local
 * file with OkGo, and mirrors the upload state in overlay icons. The status field drives
 * refreshViews, which toggles the progress, operate and error icons. Moving to STATUS_UPLOADING
 * through the five-argument constructor or setStatus also starts uploadFile. Upload results come
 * back through the IBaseView methods: onDataSuccess stores the returned network path and marks
 * success, while onDataFinished marks an error. onViewClicked routes taps to a retry, to the
 * UploadOperatorListener, or to a thumbnail callback that carries viewId and status.
 */
package com.fendevik.myzallsteel.view.ui.picuploadview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.BaseData;
import com.fendevik.myzallsteel.entity.UploadFileData;
import com.fendevik.myzallsteel.okhttp.DefaultCallback;
import com.fendevik.myzallsteel.okhttp.EBaseViewStatus;
import com.fendevik.myzallsteel.okhttp.IBaseView;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.RequestUrl;

import java.io.File;

/**
 * 图片上传视图
 */
public class PicUploadView extends FrameLayout implements IBaseView {
    @BindView(R.id.iv_bg)
    public ImageView ivBg;
    @BindView(R.id.iv_thumbnail)
    public ImageView ivThumbnail;
    @BindView(R.id.iv_progress)
    public ImageView ivProgress;
    @BindView(R.id.fl_pic)
    public FrameLayout flPic;
    @BindView(R.id.iv_error)
    public ImageView ivError;

    @BindView(R.id.iv_operate)
    public ImageView ivOperate;

    /**
     * Current upload state, read by refreshViews, onOperate and onDataSuccess; change it through
     * setStatus when the icons must follow.
     */
    public Upload_status status = Upload_status.STATUS_UPLOAD_NONE;
    /**
     * Path of the file that uploadFile sends; it stays empty until setLocalPath runs.
     */
    public String localPath = "";
    /**
     * Network address of the picture, either preset with setNetPath or filled in by onDataSuccess
     * after an upload.
     */
    public String netPath = "";
    /**
     * Identifier handed back to the listener and also used as the OkGo request tag.
     */
    public String viewId = "";

    //是否显示编辑按钮
    public boolean editViewVisible = true;
    /**
     * When false, thumbnail taps are not reported; the five-argument constructor clears it when
     * both paths are empty.
     */
    public boolean thumbnailClickable = true;

    /**
     * 上传状态
     */
    public enum Upload_status {
        STATUS_UPLOAD_NONE,
        STATUS_UPLOADING,
        STATUS_UPLOAD_ERROR,
        STATUS_UPLOAD_SUCCESS
    }

    public PicUploadView(@NonNull Context context) {
        this(context, null);
    }

    public PicUploadView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PicUploadView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is inflated into this view before ButterKnife.bind, because the bound image
        // views exist only after inflation.
        LayoutInflater.from(context).inflate(R.layout.view_pic_upload, this, true);
        ButterKnife.bind(this);

        initView();
    }

    /**
     * @param context
     * @param loaclPath
     * @param netPath
     * @param viewId    视图Id
     * @param status    状态
     */
    public PicUploadView(Context context, String loaclPath, String netPath, String viewId, Upload_status status) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_pic_upload, this, true);
        ButterKnife.bind(this);

        // A local path takes precedence: when both paths are given, only the local one is loaded
        // into the thumbnail, and netPath stays empty here.
        if (TextUtils.isEmpty(loaclPath)) {
            if (!TextUtils.isEmpty(netPath)) {
                setNetPath(netPath);
            } else {
                thumbnailClickable = false;
            }
        } else {
            setLocalPath(loaclPath);
        }
        // status and viewId are set before refreshViews, so passing STATUS_UPLOADING starts an
        // upload of localPath from the constructor, tagged with this viewId.
        this.status = status;
        this.viewId = viewId;
        refreshViews();

        initView();
    }

    public final void initView() {

    }

    /**
     * Starts an upload of localPath and shows the progress icon at its full starting level; status
     * is not changed and refreshViews is not rerun.
     */
    public final void startUpload() {
        //上传
        uploadFile();

        ivProgress.setVisibility(VISIBLE);
        // Level 10000 is the starting value that uploadProgress lowers as the upload advances.
        ivProgress.getDrawable().setLevel(10000);
    }

    /**
     * Reports the operate tap to the listener in every state except STATUS_UPLOAD_NONE, which
     * matches no case and does nothing.
     */
    public final void onOperate() {
        switch (status) {
            case STATUS_UPLOADING:
            case STATUS_UPLOAD_ERROR:
            case STATUS_UPLOAD_SUCCESS:
                if (operatorListener != null) {
                    operatorListener.onOperate(viewId);
                }
                break;
        }
    }

    /**
     * Maps status to icon visibility. The progress icon shows only while uploading. The operate
     * icon shows in any state other than none when editViewVisible is true. The error icon shows
     * only in the error state with editing visible. Because the uploading branch calls uploadFile,
     * every call while status is STATUS_UPLOADING sends a new request.
     */
    public final void refreshViews() {
        switch (status) {
            case STATUS_UPLOAD_NONE:
                ivProgress.setVisibility(GONE);
                ivOperate.setVisibility(GONE);
                ivError.setVisibility(GONE);
                break;
            case STATUS_UPLOADING:
                //上传
                uploadFile();
                ivProgress.setVisibility(VISIBLE);
                ivProgress.getDrawable().setLevel(10000);
                if (editViewVisible) {
                    ivOperate.setVisibility(VISIBLE);
                } else {
                    ivOperate.setVisibility(GONE);
                }
                ivError.setVisibility(GONE);

                break;
            case STATUS_UPLOAD_ERROR:
                ivProgress.setVisibility(GONE);
                if (editViewVisible) {
                    ivOperate.setVisibility(VISIBLE);
                    ivError.setVisibility(VISIBLE);
                } else {
                    ivOperate.setVisibility(GONE);
                    ivError.setVisibility(GONE);
                }
                break;
            case STATUS_UPLOAD_SUCCESS:
                ivProgress.setVisibility(GONE);
                if (editViewVisible) {
                    ivOperate.setVisibility(VISIBLE);
                } else {
                    ivOperate.setVisibility(GONE);
                }
                ivError.setVisibility(GONE);
                break;
        }
    }

    /**
     * Posts localPath as the form field "file" to the file domain that RequestUrl returns for this
     * context, logging that address first.
     */
    public void uploadFile() {
        File file = new File(localPath);
        String url = RequestUrl.getInstance().getFileDomain(getContext());
        LogUtils.log(url);
        // Tagging with viewId lets OkGo cancel this request by that id. The callback receives this
        // view as its IBaseView together with the tag "uploadFile", the same string onDataSuccess
        // switches on.
        OkGo.<UploadFileData>post(url)
                .tag(viewId)
                .params("file", file)
                .execute(new DefaultCallback<UploadFileData>(getContext(), UploadFileData.class, "uploadFile",false,PicUploadView.this, false) {
                    @Override
                    public void uploadProgress(Progress progress) {
                        super.uploadProgress(progress);
                        // fraction runs from 0 to 1 and the cast truncates. For example, 0.379
                        // gives pro 37 and level 10000 - 3700 = 6300; at completion the level
                        // reaches 0.
                        int pro = (int) (progress.fraction * 100);
                        ivProgress.getDrawable().setLevel(10000 - pro * 100);
                    }
                });
    }

    /**
     * Always reports SUCCESS; the upload state is tracked in status instead.
     */
    @Override
    public EBaseViewStatus getBaseViewStatus() {
        return EBaseViewStatus.SUCCESS;
    }

    public void setBaseViewStatus(EBaseViewStatus status) {

    }

    @Override
    public void showErrorView(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onRequestSuccess() {

    }

    @Override
    public void onDataFinished(BaseData data, String TAG) {
        // Whatever data or tag arrives, this moves the slot to the error state, which shows the
        // retry icon when editing is visible.
        status = Upload_status.STATUS_UPLOAD_ERROR;
        refreshViews();
    }

    @Override
    public void onRequestFinish(String tag) {

    }


    @OnClick(value = {R.id.iv_error, R.id.iv_operate, R.id.iv_thumbnail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The error icon works as a retry through startUpload.
            case R.id.iv_error:
                startUpload();
                break;
            case R.id.iv_operate:
                onOperate();
                break;
            case R.id.iv_thumbnail:
                // Thumbnail taps reach the listener only when a listener is set and
                // thumbnailClickable is true.
                if (operatorListener != null && thumbnailClickable) {
                    operatorListener.onThumbnailClick(viewId, status);
                }
                break;
        }
    }

    @Override
    public void onDataSuccess(BaseData data, String TAG) {
        String netPath;
        switch (TAG) {
            case "uploadFile":
                // The response's data field is taken as the uploaded picture's network address.
                netPath = ((UploadFileData) data).getData();
                this.netPath = netPath;
                // A slot in STATUS_UPLOAD_NONE keeps that state but still records netPath, and any
                // other state becomes success. For example, a slot in the error state that
                // receives this callback turns to success and hides its error icon.
                if (status != Upload_status.STATUS_UPLOAD_NONE) {
                    status = Upload_status.STATUS_UPLOAD_SUCCESS;
                }
                refreshViews();
                break;
            default:
                break;
        }
    }

    /**
     * Stores the address and loads it into the thumbnail with Glide, center-cropped, showing the
     * gray placeholder until the image arrives; status is not touched.
     */
    public void setNetPath(String netPath) {
        this.netPath = netPath;

        Glide.with(getContext())
                .load(netPath)
                .apply(new RequestOptions().placeholder(R.drawable.box_gray_right_angle).centerCrop())
                .into(ivThumbnail);
    }

    /**
     * Works like setNetPath but for a local file; the stored path is what the next uploadFile
     * sends.
     */
    public void setLocalPath(String localPath) {
        this.localPath = localPath;
        Glide.with(getContext())
                .load(localPath)
                .apply(new RequestOptions().placeholder(R.drawable.box_gray_right_angle).centerCrop())
                .into(ivThumbnail);
    }

    /**
     * Sets the icons directly instead of calling refreshViews. Turning the flag on shows the
     * operate icon whatever the status; turning it off hides both the operate and error icons.
     * Later refreshViews calls read the stored flag.
     */
    public void setEditViewVisible(boolean editViewVisible) {
        this.editViewVisible = editViewVisible;
        if (editViewVisible) {
            ivOperate.setVisibility(VISIBLE);
        } else {
            ivOperate.setVisibility(GONE);
            ivError.setVisibility(GONE);
        }
    }

    public void setViewId(String viewId) {
        this.viewId = viewId;
    }

    /**
     * Setting STATUS_UPLOADING here starts an upload, because refreshViews uploads in that branch.
     */
    public void setStatus(Upload_status status) {
        this.status = status;
        refreshViews();
    }

    public Upload_status getStatus() {
        return status;
    }

    public String getViewId() {
        return viewId;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getNetPath() {
        return netPath;
    }

    /**
     * tint is a color resource id resolved through ContextCompat; image tint lists need API 21.
     */
    @RequiresApi(api = 21)
    public void setTint(int tint) {
        ivError.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), tint)));
    }

    /**
     * Receiver of operate and thumbnail taps; it may stay null, and each call site checks for
     * that.
     */
    public UploadOperatorListener operatorListener;

    public void setUploadOperatorListener(UploadOperatorListener listener) {
        this.operatorListener = listener;
    }

    /**
     * onThumbnailClick gets the slot's id and current status; onOperate gets only the id and is
     * not called in STATUS_UPLOAD_NONE.
     */
    public interface UploadOperatorListener {
        void onThumbnailClick(String viewId, Upload_status status);

        void onOperate(String viewId);

    }
}
