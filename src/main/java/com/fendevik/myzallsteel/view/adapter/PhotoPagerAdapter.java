/*
 * Shows a list of image URLs as swipeable, zoomable pages in a ViewPager and, when enabled, lets a
 * long press save the image to the device. The constructor builds one PhotoView per URL up front
 * and starts its Glide load, so the pager only attaches and detaches these ready views and never
 * creates new ones. Saving goes through a one-option popup, an OkGo file download into the app
 * directory and a media scan, so the saved file shows up in gallery apps.
 */
package com.fendevik.myzallsteel.view.adapter;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.chrisbanes.photoview.PhotoView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Response;
import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.LogUtils;
import com.fendevik.myzallsteel.utils.ToastUtil;
import com.fendevik.myzallsteel.utils.Tools;
import com.fendevik.myzallsteel.view.ui.popwindow.SelectPopUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class PhotoPagerAdapter extends PagerAdapter {
    public Context context;
    /**
     * Holds one page view per URL, in the same order as the constructor's list; getCount and
     * instantiateItem both read it.
     */
    public ArrayList<PhotoView> views;

    public PhotoPagerAdapter(Context context, ArrayList<String> imageUrls, boolean showDownAction) {
        this.context = context;
        views = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PhotoView photoView = new PhotoView(context);
            // The URL is captured on each loop pass so each long-click lambda saves its own page's
            // image.
            String imageUrl = imageUrls.get(i);
            Glide.with(context).load(imageUrls.get(i)).apply(new RequestOptions().placeholder(R.drawable.ic_pic_loading).fitCenter()).into(photoView);
            // The long-press save is attached only when showDownAction is true; otherwise the
            // pages only display.
            if (showDownAction) {
                photoView.setOnLongClickListener(v -> onImageLongClick(imageUrl, v));
            }
            views.add(photoView);
        }
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page view itself is the key object that instantiateItem returns, so an identity
        // check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The same prebuilt view is reattached whenever its page comes back into range;
        // destroyItem removed it from the container, so it has no parent when it is added again.
        View item = views.get(position);
        container.addView(item);
        return item;
    }

    private boolean onImageLongClick(String imageUrl, View v) {
        saveImage(imageUrl);
        // Returns false, so the long press is reported as not consumed.
        return false;
    }

    public final void saveImage(final String imageUrl) {
        SelectPopUtil selectPopUtil = new SelectPopUtil(context);
        selectPopUtil.show("下载图片", null);
        selectPopUtil.setListener(new SelectPopUtil.SelectPopListener() {
            @Override
            public void onSelected(String which) {
                // "0" is the download option
                switch (which) {
                    // Choice "0" is the single download entry the popup was shown with.
                    case "0":
                        if (!TextUtils.isEmpty(imageUrl)) {
                            // Only URLs containing "http" are downloaded; any other non-empty
                            // value gets a toast and no download.
                            if (imageUrl.contains("http") || imageUrl.contains("https")) {
                                OkGo.<File>get(imageUrl)
                                        .tag(this)
                                        .execute(new FileCallback(Tools.getAppDirPath(), String.format(Locale.CHINESE, "photo_%d.jpg", System.currentTimeMillis())) {
                                            @Override
                                            public void onError(Response<File> response) {
                                                super.onError(response);
                                                ToastUtil.showShortToast(context.getApplicationContext(), "保存失败");
                                            }

                                            @Override
                                            public void onSuccess(Response<File> response) {
                                                LogUtils.log(response.body().getAbsolutePath());
                                                String[] filePaths = new String[]{response.body().getAbsolutePath()};
                                                String[] mediaType = new String[]{"image/jpeg"};
                                                // Scanning adds the file to the media store as
                                                // image/jpeg so gallery apps can list it; no
                                                // completion callback is passed.
                                                MediaScannerConnection.scanFile(context.getApplicationContext(), filePaths, mediaType, null);
                                                ToastUtil.showShortToast(context.getApplicationContext(), "保存成功");
                                            }
                                        });
                            } else {
                                ToastUtil.showShortToast(context.getApplicationContext(), "图片已存在");
                            }
                        } else {
                            ToastUtil.showShortToast(context.getApplicationContext(), "图片地址有误");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
