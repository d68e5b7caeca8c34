/*
 * Shows a full-screen bottom popup with one or two text options and a cancel button, and reports
 * the chosen option to a SelectPopListener as "0" or "1". show fills in the texts, hides the
 * second row when its text is empty, wires the clicks and anchors the popup to the activity's
 * content view. Picking an option, cancel, the root layout or an outside touch each dismisses the
 * popup.
 */
package com.fendevik.myzallsteel.view.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.fendevik.myzallsteel.R;

/**
 * 底部两段选择弹框
 */

public class SelectPopUtil {
    /**
     * Must be an AppCompatActivity, because show casts it.
     */
    public Context context;
    public PopupWindow popupWindow;
    public TextView firstItem;
    public TextView secondItem;
    public TextView cancelView;
    /**
     * setListener must be called before the user taps an option, since both option handlers call
     * the listener without a null check.
     */
    public SelectPopListener listener;

    public SelectPopUtil(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the popup on each call, replacing popupWindow and the three text view fields.
     */
    public void show(@NonNull String firstText, String secondText) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.popwindow_sel_pop_list, null, true);
        popupWindow = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_popup_window);
        //阴影背景
        Drawable drawable = ContextCompat.getDrawable(context,R.drawable.pop_shadow);
        //设置背景
        popupWindow.setBackgroundDrawable(drawable);
        //设置取消监听
        popupWindow.setOnDismissListener(new poponDismissListener());
        //设置布局的响应触摸事件，如点击响应
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        LinearLayout llMain = container.findViewById(R.id.ll_pop_main);
        LinearLayout secondLayout = container.findViewById(R.id.ll_list_1);
        firstItem = container.findViewById(R.id.tv_list_0);
        secondItem = container.findViewById(R.id.tv_list_1);
        cancelView = container.findViewById(R.id.tv_cancel);

        firstItem.setText(firstText);
        // TextUtils.isEmpty is true for both null and "", so either one hides the whole second row
        // and leaves one option plus cancel.
        if (TextUtils.isEmpty(secondText)) {
            secondLayout.setVisibility(View.GONE);
        } else {
            secondLayout.setVisibility(View.VISIBLE);
            secondItem.setText(secondText);
        }

        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // The listener runs before dismiss, and positions are strings. For example, show("Camera",
        // "Album") followed by a tap on Album gives onSelected("1").
        firstItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelected("0");
                popupWindow.dismiss();
            }
        });
        secondItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelected("1");
                popupWindow.dismiss();
            }
        });
        // Cancel and root-layout taps close the popup without calling the listener, so the caller
        // sees no selection.
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Anchored at the bottom of the content view's first child with zero offset; update is
        // called right after showing.
        View rootview = ((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    public void setListener(SelectPopListener listener) {
        this.listener = listener;
    }

    public class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

        }
    }

    /**
     * position is "0" or "1" as a string, matching the row that was tapped.
     */
    public interface SelectPopListener {
        void onSelected(String position);
    }
}
