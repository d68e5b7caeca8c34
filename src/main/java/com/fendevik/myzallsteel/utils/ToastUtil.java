/*
 * Shows short, long and image toasts through two lazily created Toast objects kept in static
 * fields, one for plain text and one for the custom image layout. Each show call goes through a
 * getter that builds its toast on first use from the application context, centers it and then
 * reuses it. As a result a new message changes the same toast object rather than making another
 * one.
 */
package com.fendevik.myzallsteel.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;

import com.fendevik.myzallsteel.R;

/**
 * Toast 工具类
 */
public class ToastUtil {

    public static Toast sharedToast;
    public static Toast centerToast;

    /**
     * Builds the image toast only once. A null context throws only on that first build; later
     * calls return the cached toast whatever context is passed.
     */
    public static Toast getCenterToast(Context con) {
        if (centerToast == null) {
            if (con == null)
                throw new RuntimeException("构造 Toast的context 不能为空");
            centerToast = Toast.makeText(con.getApplicationContext(), "构造toast", Toast.LENGTH_SHORT);
            centerToast.setGravity(Gravity.CENTER, 0, 0);
        }
        return centerToast;
    }

    /**
     * Same lazy rule as getCenterToast, for the text toast. Every show call overwrites the
     * placeholder text.
     */
    public static Toast getSharedToast(Context con) {
        if (sharedToast == null) {
            if (con == null)
                throw new RuntimeException("构造 Toast的context 不能为空");
            sharedToast = Toast.makeText(con.getApplicationContext(), "构造toast", Toast.LENGTH_SHORT);
            sharedToast.setGravity(Gravity.CENTER, 0, 0);
        }
        return sharedToast;
    }

    public static void showShortToast(Context con, String s) {
        // Null or empty text shows nothing, and the toast is not even created.
        if (TextUtils.isEmpty(s))
            return;
        getSharedToast(con).setDuration(Toast.LENGTH_SHORT);
        getSharedToast(con).setText(s);
        getSharedToast(con).show();
    }

    public static void showLongToast(Context con, String s) {
        if (TextUtils.isEmpty(s))
            return;
        getSharedToast(con).setDuration(Toast.LENGTH_LONG);
        getSharedToast(con).setText(s);
        getSharedToast(con).show();
    }

    /**
     * 展示自定义的toast
     */
    @SuppressLint("InflateParams")
    public static void showImageToast(Context context, String text, @DrawableRes int imgId) {
        // Passing null as the parent inflates the layout without attaching it, which is why the
        // lint warning is suppressed.
        View toastLayout = LayoutInflater.from(context).inflate(R.layout.common_toast_img_layout, null);
        TextView tips = toastLayout.findViewById(R.id.tv_tips);
        tips.setText(text);
        ImageView img = (ImageView) toastLayout.findViewById(R.id.iv_img);
        img.setImageResource(imgId);
        getCenterToast(context).setGravity(Gravity.CENTER, 0, 0);
        getCenterToast(context).setDuration(Toast.LENGTH_SHORT);
        // The custom view replaces the content of the shared center toast each time, so the text
        // and image of the last call win.
        getCenterToast(context).setView(toastLayout);
        getCenterToast(context).show();
    }

    /**
     * 展示不自定义的toast
     */
    public static void showToastRes(Context context, int strId) {
        // Goes through showShortToast, so a string resource that resolves to empty text is
        // skipped.
        showShortToast(context, context.getResources().getString(strId));
    }
}
