/*
 * Shows a full-screen bottom popup that holds a RecyclerView with vertical dividers and a cancel
 * button, filled by the caller's adapter. Each show builds a new PopupWindow and anchors it to the
 * first child of the activity's content view. A touch outside, a tap on the root layout or a tap
 * on cancel dismisses it. Item handling is left to the adapter.
 */
package com.fendevik.myzallsteel.view.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fendevik.myzallsteel.R;

/**
 * 底部列表选择框
 */

public class ListPopUtil {
    /**
     * Must be an AppCompatActivity, because show casts it to reach the window's content view.
     */
    public Context context;
    public PopupWindow popupWindow;
    public RecyclerView recyclerView;
    public TextView cancelView;


    public ListPopUtil(Context context) {
        this.context = context;
    }

    /**
     * Each call replaces popupWindow, recyclerView and cancelView, so dismiss affects only the
     * most recent popup.
     */
    public void show(@NonNull BaseQuickAdapter adapter) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.popwindow_list, null, true);
        // MATCH_PARENT in both directions makes the popup and its shadow background cover the
        // whole window; the last argument makes it focusable.
        popupWindow = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_popup_window);
        //阴影背景
        Drawable drawable = ContextCompat.getDrawable(context, R.drawable.pop_shadow);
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
                // Returning false lets the touch continue to normal handling after an outside
                // touch has dismissed the popup.
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    popupWindow.dismiss();
                }
                return false;
            }
        });

        LinearLayout llMain = container.findViewById(R.id.ll_pop_main);
        recyclerView = container.findViewById(R.id.rv_content);
        cancelView = container.findViewById(R.id.tv_cancel);
        recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // Taps on the root layout itself close the popup.
        llMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The popup is anchored to the first child of android.R.id.content and shown at the bottom
        // edge with no offset.
        View rootview = ((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        popupWindow.update();
    }

    /**
     * Valid only after show has created popupWindow.
     */
    public void dismiss() {
        popupWindow.dismiss();
    }

    public class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

        }
    }
}
