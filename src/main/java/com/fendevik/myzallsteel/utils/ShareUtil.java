/*
 * Turns app content into a single image and sends it to a social platform through ShareSDK. The
 * price-chart and fast-news entry points inflate an off-screen layout and fill it. ImageUtil then
 * renders its scroll view to a bitmap and saves it, Luban compresses the file, and the compressed
 * path goes to the platform named by the caller. The picture-news path first waits for Glide to
 * load every picture into a Flexbox grid; each load callback retries the share, and it proceeds
 * only once every slot is filled. The rise/fall helpers colour and format the signed change values
 * on the price card.
 */
package com.fendevik.myzallsteel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.flexbox.FlexboxLayout;
import com.mob.MobSDK;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.entity.FindFastNewsListData;
import com.fendevik.myzallsteel.entity.PriceAllScreenBean;
import com.fendevik.myzallsteel.entity.ShareFastNewsData;
import com.fendevik.myzallsteel.view.ui.custom.ShareView;
import com.fendevik.myzallsteel.view.ui.glideapp.GlideApp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class ShareUtil {
    /**
     * Creates a grid cell 120dp tall with a 10dp top margin, whose width is the given fraction of
     * the Flexbox row. For example, 0.30f fits three cells per row and 0.45f fits two; CENTER_CROP
     * fills the fixed box.
     */
    public static ImageView createFixedImageView(Context context, float percent) {
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT, Tools.dpToPx(context, 120));
        lp.setFlexBasisPercent(percent);
        lp.topMargin = Tools.dpToPx(context, 10);
        iv.setLayoutParams(lp);
        return iv;
    }

    /**
     * Cell for a single picture: full-row basis and wrap-content height, so the image keeps its
     * own aspect ratio instead of being cropped.
     */
    public static ImageView createWrapImageView(Context context, float percent) {
        ImageView iv = new ImageView(context);
        iv.setAdjustViewBounds(true);
        FlexboxLayout.LayoutParams lp = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.MATCH_PARENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
        lp.setFlexBasisPercent(percent);
        iv.setLayoutParams(lp);
        return iv;
    }

    public static void shareFlexImages(Context context, FlexboxLayout fblFlexbox, List<FindFastNewsListData.DataBean.TopicFilesBean> urlList, String platform, View root, NestedScrollView sv) {
        // Checks the first urlList.size() cells. Any cell without a drawable means a Glide load is
        // still pending, so nothing is shared yet. An empty urlList also returns here, because
        // isLoaded stays false.
        boolean isLoaded = false;
        for (int i = 0; i < urlList.size(); i++) {
            ImageView img = (ImageView) fblFlexbox.getChildAt(i);
            if (img.getDrawable() == null) {
                isLoaded = false;
                break;
            }
            isLoaded = true;
        }

        if (!isLoaded) {
            return;
        }

        // The cast requires context to be an AppCompatActivity.
        Bitmap bmp = ImageUtil.getScrollViewBitmap((AppCompatActivity) context, root, sv);

        String imgPath = "";
        try {
            imgPath = ImageUtil.saveBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Compression runs asynchronously, and the share happens only in onSuccess; a failed
        // compression ends without sharing or telling the user.
        Luban.with(context).load(imgPath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String compressedFilePath = file.getAbsolutePath();
                // 分享图片
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(2);//设置分享类型为图片
                sp.setImagePath(compressedFilePath);//分享图片本地路径
                // platform is the ShareSDK platform name chosen by the caller, so this serves
                // whichever target was requested, whatever the local variable is called.
                Platform weChatMoments = ShareSDK.getPlatform(platform);
                // Only cancellation gives the user feedback; completion and errors are ignored.
                weChatMoments.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShortToast(context, "取消分享!");
                    }
                });
                weChatMoments.share(sp);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    /**
     * Same save, compress and share pipeline as shareFlexImages but without the readiness check,
     * for layouts whose content is already in place.
     */
    public static void shareScreenshot(Context context, View root, NestedScrollView sv, String platform) {
        Bitmap bmp = ImageUtil.getScrollViewBitmap((AppCompatActivity) context, root, sv);

        String imgPath = "";
        try {
            imgPath = ImageUtil.saveBitmap(bmp);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Luban.with(context).load(imgPath).setCompressListener(new OnCompressListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(File file) {
                String compressedFilePath = file.getAbsolutePath();
                // 分享图片
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(2);//设置分享类型为图片
                sp.setImagePath(compressedFilePath);//分享图片本地路径
                Platform weChatMoments = ShareSDK.getPlatform(platform);
                weChatMoments.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShortToast(context, "取消分享!");
                    }
                });
                weChatMoments.share(sp);
            }

            @Override
            public void onError(Throwable e) {
            }
        }).launch();
    }

    /**
     * Positive values get R.color.colorFF3F3F, negative values color169E4C, and zero or empty
     * values color999999. A non-empty value that is not a number makes Float.parseFloat throw
     * NumberFormatException.
     */
    public static void setRiseFallColor(Context context, TextView tvHeightUpDown, String value) {
        if (!TextUtils.isEmpty(value)) {
            if (Float.parseFloat(value) > 0) {
                tvHeightUpDown.setTextColor(ContextCompat.getColor(context, R.color.colorFF3F3F));
            } else if (Float.parseFloat(value) < 0) {
                tvHeightUpDown.setTextColor(ContextCompat.getColor(context, R.color.color169E4C));
            } else {
                tvHeightUpDown.setTextColor(ContextCompat.getColor(context, R.color.color999999));
            }
        } else {
            tvHeightUpDown.setTextColor(ContextCompat.getColor(context, R.color.color999999));
        }
    }

    /**
     * Colours both views first, then formats them; empty values show "--" and "--%". When upDown
     * is non-empty, priceAllScreenBean and its getCurrentStr must be non-null. A positive upDown
     * gains a leading +, and a % only when the title contains 宏观: "1.5" becomes "+1.5%" there and
     * "+1.5" elsewhere.
     */
    public static void setRiseFallText(Context context, TextView tvHeightUpDown, TextView tvHeightPercent, String upDown, String percent, PriceAllScreenBean priceAllScreenBean) {
        String minUpDown = "";
        String minPercent = "";

        setRiseFallColor(context, tvHeightUpDown, upDown);
        setRiseFallColor(context, tvHeightPercent, percent);

        if (TextUtils.isEmpty(upDown)) {
            minUpDown = "--";
        }
        if (TextUtils.isEmpty(percent)) {
            minPercent = "--%";
        }

        // 涨跌值
        if (!TextUtils.isEmpty(upDown)) {
            if (Float.parseFloat(upDown) > 0) {
                if (priceAllScreenBean.getCurrentStr().contains("宏观")) {
                    minUpDown = "+" + upDown + "%";
                } else {
                    minUpDown = "+" + upDown;
                }
            } else if (Float.parseFloat(upDown) < 0) {
                if (priceAllScreenBean.getCurrentStr().contains("宏观")) {
                    minUpDown = upDown + "%";
                } else {
                    minUpDown = upDown;
                }
            } else {
                if (priceAllScreenBean.getCurrentStr().contains("宏观")) {
                    minUpDown = upDown + "%";
                } else {
                    minUpDown = upDown;
                }
            }
        }

        // 涨跌百分比
        if (!TextUtils.isEmpty(percent)) {
            // percent always gets a % sign: "2" gives "+2%", while "-2" gives "-2% " with a
            // trailing space. Zero falls into the else branch, so "0" shows as "0% " with no sign.
            if (Float.parseFloat(percent) > 0) {
                minPercent = "+" + percent + "%";
            } else {
                minPercent = percent + "% ";
            }
        }

        tvHeightUpDown.setText(minUpDown);
        tvHeightPercent.setText(minPercent);
    }

    /**
     * Entry point for sharing a fast-news item. It records privacy consent with MobSDK and stops
     * if storage permission is missing. News with pictures is handed to shareFastNewsWithImages;
     * text-only news is rendered by ShareView.
     */
    public static void shareFastNewsWithScreenshot(Context context, String platform, ShareFastNewsData data) {
        // 向 ShareSDK 提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);
        if (!PermissionUtils.checkStoragePermission(context)) {
            return;
        }

        // 图片分享参数
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(2);//设置分享类型为图片

        // 生成分享内容的图片
        ShareView shareView = new ShareView(context);
        shareView.setInfo(data.getContent());
        shareView.setTime(data.getTime());

        // 如果有图片，走图片分享
        if (!Tools.isListEmpty(data.getUrlList())) {
            shareFastNewsWithImages(context, platform, data);
            return;
        }

        // 没图片，走截屏分享
        String screenshot = shareView.generateShareImage();
        shareView.setListener(new ShareView.Listener() {
            @Override
            public void onImageReady(String imagePath) {
                sp.setImagePath(screenshot);
                Platform weChat = ShareSDK.getPlatform(platform);
                weChat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        ToastUtil.showShortToast(context, "取消分享!");
                    }
                });
                weChat.share(sp);
            }
        });
    }

    /**
     * Builds the price share card off-screen from layout_price_share and fills in the average, low
     * and high values with their changes. It then lets shareScreenshot render and send the card.
     * The chart picture comes from echarts.jpg at the external storage root, which must already
     * have been written.
     */
    public static void sharePriceChart(Context context, String platform, PriceAllScreenBean priceAllScreenBean) {
        // 向 ShareSDK 提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);
        if (!PermissionUtils.checkStoragePermission(context)) {
            return;
        }

        View root = LayoutInflater.from(context).inflate(R.layout.layout_price_share, null);
        NestedScrollView sv = root.findViewById(R.id.sv_root);
        ImageView iv = root.findViewById(R.id.iv_charts);
        TextView tvTime = root.findViewById(R.id.tv_time);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvLowPercent = root.findViewById(R.id.tv_low_percent);
        TextView tvHeightPercent = root.findViewById(R.id.tv_height_percent);

        // 获取本地图片
        // 指定文件位置为sd卡的根目录下
        File file = new File(Environment.getExternalStorageDirectory() + "/echarts.jpg");
        // 根据路径取出bitmap
        Bitmap bitmap = BitmapFactory.decodeFile(file.toString());
        iv.setImageBitmap(bitmap);

        TextView tvAverage = root.findViewById(R.id.tv_average);
        TextView tvAverageUpDown = root.findViewById(R.id.tv_average_up_down);
        TextView tvLow = root.findViewById(R.id.tv_low);
        TextView tvLowUpDown = root.findViewById(R.id.tv_low_up_down);
        TextView tvHeight = root.findViewById(R.id.tv_height);
        TextView tvHeightUpDown = root.findViewById(R.id.tv_height_up_down);

        tvAverage.setText(priceAllScreenBean.getAvgVal());

        tvLow.setText(priceAllScreenBean.getMinVal());
        setRiseFallText(context, tvLowUpDown, tvLowPercent, priceAllScreenBean.getMinRiseFall(), priceAllScreenBean.getMinPercent(), priceAllScreenBean);

        tvHeight.setText(priceAllScreenBean.getMaxVal());
        setRiseFallText(context, tvHeightUpDown, tvHeightPercent, priceAllScreenBean.getMaxRiseFall(), priceAllScreenBean.getMaxPercent(), priceAllScreenBean);
        tvTitle.setText(priceAllScreenBean.getCurrentStr());
        // The card is stamped with the time of sharing, not a time taken from the price data.
        tvTime.setText(DateUtils.formatTime(DateUtils.getCurrentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));

        shareScreenshot(context, root, sv, platform);
    }

    /**
     * Builds the picture-news card. Text and time go into layout_draw_canvas_with_img and the
     * Flexbox grid is sized to the picture count. Each picture is then fetched with Glide, and a
     * share is attempted after every successful load.
     */
    public static void shareFastNewsWithImages(Context context, String platform, ShareFastNewsData data) {
        // 向 ShareSDK 提交隐私协议授权结果
        MobSDK.submitPolicyGrantResult(true, null);
        if (!PermissionUtils.checkStoragePermission(context)) {
            return;
        }
        View root = LayoutInflater.from(context).inflate(R.layout.layout_draw_canvas_with_img, null);
        NestedScrollView sv = root.findViewById(R.id.sv_root);
        TextView tvContent = root.findViewById(R.id.tvContent);
        TextView tvTime = root.findViewById(R.id.tv_time);
        FlexboxLayout fblFlexbox = root.findViewById(R.id.fbl_flexbox);
        tvContent.setText(data.getContent());
        tvTime.setText(data.getTime());

        List<FindFastNewsListData.DataBean.TopicFilesBean> urlList = data.getUrlList();
        if (!Tools.isListEmpty(urlList)) {
            // When pictures are present the body text is hidden, so the card shows only the time
            // and the images.
            tvContent.setVisibility(View.GONE);

            // 按图片数量排列九宫格
            switch (urlList.size()) {
                case 1:
                    fblFlexbox.addView(createWrapImageView(context, 1.00f));
                    break;
                case 2:
                case 4:
                    for (int i = 0; i < urlList.size(); i++) {
                        fblFlexbox.addView(createFixedImageView(context, 0.45f));
                    }
                    break;
                case 3:
                case 6:
                case 7:
                    for (int i = 0; i < urlList.size(); i++) {
                        fblFlexbox.addView(createFixedImageView(context, 0.30f));
                    }
                    break;
                case 9:
                    for (int i = 0; i < 9; i++) {
                        fblFlexbox.addView(createFixedImageView(context, 0.30f));
                    }
                    break;
                case 5:
                    for (int i = 0; i < 6; i++) {
                        fblFlexbox.addView(createFixedImageView(context, 0.30f));
                    }
                    fblFlexbox.getChildAt(5).setVisibility(View.INVISIBLE);
                    break;
                case 8:
                    for (int i = 0; i < 9; i++) {
                        fblFlexbox.addView(createFixedImageView(context, 0.30f));
                    }
                    fblFlexbox.getChildAt(8).setVisibility(View.INVISIBLE);
                    break;
            }

            for (int i = 0; i < urlList.size(); i++) {
                // index is copied into an effectively final local so each callback fills the cell
                // for its own URL, since loads may finish in any order.
                int index = i;
                // submit() starts the load without a target view, so pictures reach the grid only
                // through this listener.
                GlideApp.with(context)
                        .asBitmap()
                        .load("http://mfs.tradeapp.example/" + urlList.get(i).getUrl())
                        .listener(new RequestListener<Bitmap>() {
                            // A failed load leaves its cell empty, so shareFlexImages never passes
                            // its check and this card is not shared.
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                                ToastUtil.showShortToast(context, "图片加载失败");
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                                ImageView imageView = (ImageView) fblFlexbox.getChildAt(index);

                                imageView.setImageBitmap(resource);

                                // 全部图片加载完成后分享
                                shareFlexImages(context, fblFlexbox, urlList, platform, root, sv);
                                // Returning false lets Glide continue its normal handling of the
                                // result.
                                return false;

                            }
                        }).submit();
            }
        }

    }

}
