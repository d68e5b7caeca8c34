/*
 * Shows a bottom share sheet and turns each row tap into one action: sharing to WeChat, Moments or
 * QQ, copying the link, saving a QR code of the link to the gallery, or reporting. The public
 * fields are set through the constructors and setters before a tap and read when the tap is
 * handled. shareTo picks the content by shareType: price and fast-news shares go to ShareUtil, and
 * any other type builds ShareSDK params from the title, text, URL and image fields. A bitmap
 * decoded for a share is kept in shareBitmap and recycled by the platform callbacks. Report taps
 * go to ClickShareListener only after a LoginValid check.
 */
package com.fendevik.myzallsteel.view.ui.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.action.SingleCall;
import com.fendevik.myzallsteel.action.valid.LoginValid;
import com.fendevik.myzallsteel.entity.PriceAllScreenBean;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.utils.ImageUtil;
import com.fendevik.myzallsteel.utils.PermissionUtils;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;
import com.fendevik.myzallsteel.utils.ShareUtil;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;

import java.util.HashMap;
import java.util.Objects;

public class MyShareDialog extends MyBottomSheetDialog implements View.OnClickListener {

    /**
     * Context given at construction. It is used for inflating, toasts, permission and install
     * checks, and decoding resources.
     */
    public Context context;

    /**
     * Optional callbacks. The WeChat and Moments callbacks are skipped when this is null, and the
     * report row then does nothing.
     */
    public ClickShareListener shareListener;
    /**
     * Chooses the branch in shareTo: "priceShare", "fastNews", or anything else for the generic
     * share. It must not be null, because switching on a null String throws NullPointerException.
     */
    public String shareType;
    public PriceAllScreenBean priceData;
    public ShareFastNewsData fastNewsData;

    /**
     * The defaults below feed only the generic share branch, except shareUrl, which is also copied
     * and encoded as the QR code.
     */
    public String shareTitle = "示例商城";
    public String shareText = "示例商城";
    public String imageUrl = "";
    /**
     * Zero means no custom image, so shareTo falls back to share_app_logo when imageUrl is also
     * empty.
     */
    public int imageResId = 0;
    public String shareUrl = "http://www.share.example/";
    public boolean showReport = false;
    public boolean showQQ = false;
    /**
     * Set only on the generic branch when no imageUrl is given. It is recycled by releaseBitmap
     * after the platform reports back.
     */
    public Bitmap shareBitmap;
    public LinearLayout scoreLayout;

    /**
     * Uses the "default" type, so taps on a share row take the generic branch of shareTo.
     */
    public MyShareDialog(@NonNull Context context) {
        super(context);
        this.context = context;
        shareType = "default";
    }

    public MyShareDialog(@NonNull Context context, String shareType) {
        super(context);
        this.context = context;
        this.shareType = shareType;
    }

    public MyShareDialog(@NonNull Context context, String shareType, boolean showReport) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.showReport = showReport;
    }

    public MyShareDialog(@NonNull Context context, String shareType, boolean showReport, boolean showQQ) {
        super(context);
        this.context = context;
        this.shareType = shareType;
        this.showReport = showReport;
        this.showQQ = showQQ;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent. The window size is set in setWindowLayout
        // instead.
        View view = View.inflate(context, R.layout.layout_share_dialog, null);
        scoreLayout = view.findViewById(R.id.ll_share_score);
        initViews(view);
        setContentView(view);
        setWindowLayout();
    }

    public final void initViews(View view) {
        LinearLayout ll_wx = view.findViewById(R.id.ll_wx);
        LinearLayout ll_pyq = view.findViewById(R.id.ll_pyq);
        LinearLayout ll_copy = view.findViewById(R.id.ll_copy);
        LinearLayout ll_QRCode = view.findViewById(R.id.ll_QRCode);
        LinearLayout ll_QQ = view.findViewById(R.id.ll_QQ);
        LinearLayout ll_active = view.findViewById(R.id.ll_active);
        LinearLayout ll_report = view.findViewById(R.id.ll_report);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);

        // The report row is gone unless showReport was passed as true.
        if (showReport) {
            ll_report.setVisibility(View.VISIBLE);
        } else {
            ll_report.setVisibility(View.GONE);
        }

        // The QQ and ll_active rows are shown or hidden together. Only the QQ row gets a click
        // listener below.
        if (showQQ) {
            ll_QQ.setVisibility(View.VISIBLE);
            ll_active.setVisibility(View.VISIBLE);
        } else {
            ll_QQ.setVisibility(View.GONE);
            ll_active.setVisibility(View.GONE);
        }

        ll_wx.setOnClickListener(this);
        ll_pyq.setOnClickListener(this);
        ll_QRCode.setOnClickListener(this);
        ll_copy.setOnClickListener(this);
        ll_QQ.setOnClickListener(this);
        ll_report.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
    }

    /**
     * Docks the dialog at the bottom at full screen width, with its height wrapping the content.
     * requireNonNull throws if the dialog has no window.
     */
    public final void setWindowLayout() {
        Window window = getWindow();
        Objects.requireNonNull(window).setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wx:
                // Every share row returns early, leaving the dialog open, if the storage check
                // fails or the app is missing. The listener then hears nothing.
                if (!PermissionUtils.checkStoragePermission(context)) return;
                if (!Tools.isWechatInstalled(context)) {
                    ToastUtil.showShortToast(context, "请先安装微信app");
                    return;
                }
                // The listener is told right after the share is started, not when the platform
                // reports success.
                shareTo(Wechat.NAME);
                if (null != shareListener) {
                    shareListener.onShareWechat();
                }
                dismissIfShowing();
                break;
            case R.id.ll_pyq:
                if (!PermissionUtils.checkStoragePermission(context)) return;
                if (!Tools.isWechatInstalled(context)) {
                    ToastUtil.showShortToast(context, "请先安装微信app");
                    return;
                }
                shareTo(WechatMoments.NAME);
                if (null != shareListener) {
                    shareListener.onShareMoments();
                }
                dismissIfShowing();
                break;
            // Copy needs no storage permission. It puts only shareUrl on the clipboard, whatever
            // the shareType.
            case R.id.ll_copy:
                Tools.copyToClipboard(shareUrl, context);
                ToastUtil.showShortToast(context, "复制成功");
                dismissIfShowing();
                break;
            case R.id.ll_QRCode:
                if (!PermissionUtils.checkStoragePermission(context)) return;
                // The task gets the application context and keeps running after the dialog is
                // dismissed on the next line.
                new MyAsyncTask(shareUrl, context.getApplicationContext()).execute();
                dismissIfShowing();
                break;
            case R.id.ll_QQ:
                if (!PermissionUtils.checkStoragePermission(context)) return;
                if (!Tools.isQqInstalled(context)) {
                    ToastUtil.showShortToast(context, "请先安装QQ");
                    return;
                }
                shareTo(QQ.NAME);
                dismissIfShowing();
                break;
            // With no listener the tap is ignored and the dialog stays open. Otherwise
            // dismissAndReport is passed to SingleCall together with a LoginValid check.
            case R.id.ll_report:
                if (null != shareListener) {
                    SingleCall.getInstance()
                            .setAction(this::dismissAndReport)
                            .addValid(new LoginValid(context))
                            .next();
                }
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }
    }

    /**
     * Closes the sheet before the report callback runs. It is reached only after the null check in
     * onClick.
     */
    private void dismissAndReport() {
        dismissIfShowing();
        shareListener.onReport();
    }

    /**
     * Guards dismiss so that paths which may already have closed the dialog can call it safely.
     */
    public final void dismissIfShowing() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Builds the QR bitmap off the main thread and saves it on the main thread. It is static and
     * holds only the URL and a context.
     */
    public static class MyAsyncTask extends AsyncTask<Void, Void, Bitmap> {

        public String url;
        @SuppressLint("StaticFieldLeak")
        public Context context;

        public MyAsyncTask(String url, Context context) {
            this.url = url;
            this.context = context;
        }

        @Override
        public Bitmap doInBackground(Void... voids) {
            // Encodes url as a QR code 150 dp wide, converted to pixels, drawn in color333333 with
            // the launcher icon as the logo.
            return QRCodeEncoder.syncEncodeQRCode(url, PhoneInfoUtil.dpToPx(150.0F), ContextCompat.getColor(context, R.color.color333333),
                    BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_default_launcher));
        }

        // 主线程
        @Override
        public void onPostExecute(Bitmap bitmap) {
            // A null result skips saving and shows no toast. Otherwise the image is written as
            // qrCode.jpeg and scanned as image/jpeg so the gallery can list it.
            if (bitmap != null) {
                String file = ImageUtil.saveBitmapToFile("qrCode.jpeg", bitmap);
                MediaScannerConnection.scanFile(context.getApplicationContext(),
                        new String[]{file},
                        new String[]{"image/jpeg"}, null);
                ToastUtil.showShortToast(context, "下载成功,到相册查看");
            }


        }


    }


    /**
     * The price and fast-news branches leave sp unused and set no ShareSDK listener here, so
     * nothing is recycled for them.
     */
    public final void shareTo(String platformname) {
        Platform.ShareParams sp = new Platform.ShareParams();
        //设置分享类型属性
        switch (shareType) {
            case "priceShare":
                ShareUtil.sharePriceChart(context, platformname, priceData);
                break;
            case "fastNews":
                ShareUtil.shareFastNewsWithScreenshot(context, platformname, fastNewsData);
                break;
            default:
                // Every field of the generic share comes from the dialog's fields. shareUrl serves
                // both as the title link and as the page link.
                sp.setShareType(4);
                sp.setTitle(shareTitle);
                sp.setTitleUrl(shareUrl);
                sp.setText(shareText);//分享内容
                sp.setUrl(shareUrl);
                // A non-empty imageUrl takes priority and no bitmap is decoded. Otherwise
                // imageResId picks the drawable, with 0 mapping to share_app_logo.
                if (!TextUtils.isEmpty(imageUrl)) {
                    sp.setImageUrl(imageUrl);
                } else {
                    if (imageResId == 0) {
                        shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.share_app_logo);
                    } else {
                        shareBitmap = BitmapFactory.decodeResource(context.getResources(), imageResId);
                    }
                    sp.setImageData(shareBitmap);
                }
                Platform weibo = ShareSDK.getPlatform(platformname);
                // Each outcome ends in releaseBitmap, so the decoded image is freed whether the
                // share completes, fails or is cancelled.
                weibo.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        //分享成功
                        releaseBitmap();
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        ToastUtil.showShortToast(context, "分享失败!");
                        releaseBitmap();
                        //分享失败
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShortToast(context, "取消分享!");
                        releaseBitmap();
                        //取消分享
                    }
                });
                weibo.share(sp);
                break;
        }
    }

    /**
     * Checks isRecycled so a second call, or a call after an imageUrl share that left an old
     * recycled bitmap, does not recycle twice. The field keeps pointing at the recycled bitmap,
     * and shareTo decodes a new one before using it again.
     */
    public final void releaseBitmap() {
        if (shareBitmap != null && !shareBitmap.isRecycled()) {
            shareBitmap.recycle();
        }
    }


    public void setShareListener(ClickShareListener shareListener) {
        this.shareListener = shareListener;

    }

    /**
     * Implemented by the caller. onShareWechat and onShareMoments fire after the share starts, and
     * onReport fires after the sheet closes and login passes.
     */
    public interface ClickShareListener {

        void onShareWechat();

        void onShareMoments();

        void onReport();

    }

    public void setPriceData(PriceAllScreenBean priceData) {
        this.priceData = priceData;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setFastNewsData(ShareFastNewsData fastNewsData) {
        this.fastNewsData = fastNewsData;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    public void setImageUrl(String url) {
        this.imageUrl = url;
    }

    public void setShareTitle(String title) {
        this.shareTitle = title;
    }

    /**
     * Also changes what the copy and QR rows produce, not only the generic share link.
     */
    public void setShareUrl(String url) {
        this.shareUrl = url;
    }
}
