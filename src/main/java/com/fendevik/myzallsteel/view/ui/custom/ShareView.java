/*
 * Renders a share image off screen. The constructors inflate a layout and measure its top and
 * bottom sections once. generateShareImage then draws the top strip, a white rounded card holding
 * the setInfo text, and the bottom strip onto one bitmap, saves it through ImageUtil and returns
 * that path. A Luban-compressed copy is reported later through Listener.onImageReady, so setInfo
 * and setListener must be called first.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.ImageUtil;
import com.fendevik.myzallsteel.utils.PhoneInfoUtil;

import java.io.File;
import java.io.IOException;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * @desc 分享View
 */
public class ShareView extends LinearLayout {
    public Context context;
    public String info;
    public View rootView;
    public LinearLayout topView;
    public LinearLayout contentView;
    public LinearLayout bottomView;
    public TextView contentText;
    public TextView timeText;
    public int screenWidth;
    public Listener listener;
    /**
     * Section sizes in pixels. Top and bottom are set only in bindViews, and contentHeight is
     * recomputed on each generateShareImage. extraHeight is added to the card height and stays 0
     * unless a caller assigns it.
     */
    public int topWidth = 0;
    public int topHeight = 0;
    public int contentHeight = 0;
    public int extraHeight = 0;
    public int bottomWidth = 0;
    public int bottomHeight = 0;

    public ShareView(Context context) {
        super(context);
        initView(context);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    // 生成分享图片并返回其路径
    public String generateShareImage() {
        String temp = info;
        TextPaint textPaint = contentText.getPaint();
        textPaint.setColor(getResources().getColor(R.color.color666666));
        // Wraps the text at the screen width minus 40dp per side, which equals the 10dp card inset
        // plus the 30dp text inset. At density 3 on a 1080px screen that is 1080 - 240 = 840px,
        // with 1.2 line spacing.
        StaticLayout staticLayout = new StaticLayout(temp, textPaint, PhoneInfoUtil.getInstance().getScreenWidth(context) - PhoneInfoUtil.dp2px(context, 40) * 2,
                Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
        // Card height is the text height plus 60dp, which gives 30dp of padding above and below
        // the text.
        contentHeight = staticLayout.getHeight() + PhoneInfoUtil.dp2px(context, 60);
        // At density 3, take a 360px top, 400px of text, no extra and a 200px bottom. Content is
        // 400 + 180 = 580, and the total is 360 + 580 + 0 + 200 - 180 = 960px.
        int finalHeigh = topHeight + contentHeight + extraHeight + bottomHeight - PhoneInfoUtil.dp2px(context, 60);
        Bitmap finalBitmap;
        try {
            finalBitmap = Bitmap.createBitmap(screenWidth, finalHeigh, Bitmap.Config.RGB_565);
        } catch (Exception e) {
            e.printStackTrace();
            finalBitmap = Bitmap.createBitmap(screenWidth, finalHeigh, Bitmap.Config.RGB_565);
        }
        Canvas canvas = new Canvas(finalBitmap);
        //绘制背景色
        canvas.drawColor(getResources().getColor(R.color.colorF4F4F4));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setFilterBitmap(true);
        //绘制头部
        Bitmap topBitmap = captureLayout(topView, topWidth, topHeight);
        // The top strip is drawn first at the origin, so the card painted next, 60dp down,
        // overlaps its lower part.
        canvas.drawBitmap(topBitmap, 0, 0, paint);
        // save and restore bracket the two translations, so the bottom strip is placed in
        // unshifted coordinates.
        canvas.save();
        //向下移动graph =60,向右移动graph = 10;
        canvas.translate(PhoneInfoUtil.dp2px(context, 10), PhoneInfoUtil.dp2px(context, 60));
        //绘制圆角矩形
        RectF rectFContent = new RectF(0, 0, topWidth - PhoneInfoUtil.dp2px(context, 20), contentHeight + extraHeight);
        paint.setColor(Color.WHITE);
        canvas.drawRoundRect(rectFContent, PhoneInfoUtil.dp2px(context, 4), PhoneInfoUtil.dp2px(context, 4), paint);
        //向右、向下各移动30
        canvas.translate(PhoneInfoUtil.dp2px(context, 30), PhoneInfoUtil.dp2px(context, 30));
        // The text lands 40dp from the left and 90dp from the top, which is 30dp inside the card.
        staticLayout.draw(canvas);
        //恢复画布
        canvas.restore();
        //绘制底部
        Bitmap bottomBitmap = captureLayout(bottomView, bottomWidth, bottomHeight);
        // The bottom strip starts at 60dp plus contentHeight, where the card ends when extraHeight
        // is 0. In the example above it spans y 760 to 960.
        canvas.drawBitmap(bottomBitmap, 0, contentHeight + PhoneInfoUtil.dp2px(context, 60), paint);
        String path = null;
        try {
            // This uncompressed file's path is the return value. If saving throws IOException, the
            // method returns null and no compression starts.
            path = ImageUtil.saveBitmap(finalBitmap);
            File file = new File(path);
            // Compression errors are ignored, so onImageReady fires only when Luban succeeds, with
            // the compressed file's path.
            Luban.with(ShareView.this.context).load(file).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {
                }
                @Override
                public void onError(Throwable e) {
                }
                //分享
                @Override
                public void onSuccess(File file) {
                    String imageUrl = file.getAbsolutePath();
                    ShareView.this.listener.onImageReady(imageUrl);
                }
            }).launch();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return path;
    }

    /**
     * Draws an already laid-out section into a bitmap of the given size, then scales it through
     * ImageUtil to the screen width at the same height. Bitmap.createBitmap throws if either size
     * is 0, so the section must measure non-empty.
     */
    public final Bitmap captureLayout(LinearLayout layout, int width, int height) {
        Bitmap layoutresult = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(layoutresult);
        layout.draw(canvas);
        return ImageUtil.scaleBitmap(layoutresult, screenWidth, height);
    }

    public final void initView(Context context) {
        this.context = context;
        this.screenWidth = PhoneInfoUtil.getInstance().getScreenWidth(context);
        // attachToRoot is false, so this call does not add the layout to this view; it is only
        // measured and drawn into bitmaps.
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_draw_canvas, this, false);
        bindViews();
    }

    /**
     * Caches the top and bottom sizes that generateShareImage and captureLayout rely on.
     * contentView is measured, but its size is not kept because the card height comes from the
     * text layout.
     */
    public final void bindViews() {
        timeText = (TextView) rootView.findViewById(R.id.tv_time);
        topView = (LinearLayout) rootView.findViewById(R.id.llTopView);
        contentView = (LinearLayout) rootView.findViewById(R.id.llContent);
        bottomView = (LinearLayout) rootView.findViewById(R.id.llBottomView);
        contentText = (TextView) rootView.findViewById(R.id.tvContent);
        //主动调用3个的measure方法来获得正确的宽高
        measureView(topView);
        measureView(contentView);
        measureView(bottomView);
        //之后调用getMeasuredWidth(),就是原本的宽度
        topWidth = topView.getMeasuredWidth();
        topHeight = topView.getMeasuredHeight();
        bottomWidth = bottomView.getMeasuredWidth();
        bottomHeight = bottomView.getMeasuredHeight();
    }

    /**
     * 主动调用measure方法来获得正确的宽高
     * 输入预期宽
     * 输入预期高
     * 定义View宽高的规格一共有三种：
     * 1. EXACTLY：
     * 具体的值和matchparent
     * 2. AT_MOST:
     * WRAP_CONTENT
     * 3. UNSPECIFIED:
     * 父容器没有对当前View有任何限制,当前View可以任意取值
     */
    public final void measureView(View view) {
        //输入预期宽
        int width = PhoneInfoUtil.getInstance().getScreenWidth(context);
        //输入预期高
        int height = PhoneInfoUtil.getInstance().getScreenHeight(context);
        view.layout(0, 0, width, height);
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        // Width is forced to the screen width, while height is capped only by a very large AT_MOST
        // bound, so each section takes its wrap-content height. The later layout call applies that
        // size so draw() paints at the measured bounds.
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec((1 << 29) - 1, View.MeasureSpec.AT_MOST);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    public Listener getListener() {
        return listener;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setTime(String time) {
        timeText.setText(time);
    }

    public interface Listener {
        void onImageReady(String imageUrl);
    }
}
