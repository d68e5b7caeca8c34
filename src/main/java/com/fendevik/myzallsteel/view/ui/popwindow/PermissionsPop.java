/*
 * Shows a brief banner at the top of the activity with a permission name and its description, and
 * closes it by itself three seconds later. show inflates the layout, builds a full-width
 * PopupWindow sized to its content with a transparent background, and anchors it to the activity's
 * content view. An outside touch closes it earlier.
 */
package com.fendevik.myzallsteel.view.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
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

import com.fendevik.myzallsteel.R;

/**
 * Describe：获取权限弹出框
 */

public class PermissionsPop {
    /**
     * Must be an AppCompatActivity, since show casts it to find the content view.
     */
    public Context context;
    public PopupWindow popupWindow;


    public PermissionsPop(Context context) {
        this.context = context;
    }

    /**
     * Each call creates a new popupWindow, and a timer from an earlier call then dismisses
     * whichever popup the field holds at that moment.
     */
    public void show(@NonNull String name,String descriotion) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View container = inflater.inflate(R.layout.pop_permissions, null, true);
        // WRAP_CONTENT height keeps the banner to the size of its content instead of the full
        // screen.
        popupWindow = new PopupWindow(container, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setAnimationStyle(R.style.anim_popup_window);
        //透明背景
        ColorDrawable cd = new ColorDrawable(00000000);
        //设置背景
        popupWindow.setBackgroundDrawable(cd);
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

        TextView tvPermissionName = container.findViewById(R.id.tv_permission_name);
        TextView tvPermissionDescriotion = container.findViewById(R.id.tv_permission_descriotion);
        tvPermissionName.setText(name);
        tvPermissionDescriotion.setText(descriotion);
        View rootview = ((ViewGroup) ((AppCompatActivity) context).getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        popupWindow.showAtLocation(rootview, Gravity.TOP, 0, 0);
        popupWindow.update();

        // A new Handler binds to the calling thread's looper, so show must run on a thread that
        // has one, normally the main thread; dismiss runs 3000 ms after showing.
        new Handler().postDelayed(() -> dismiss(),3000);

    }
    /**
     * Dismisses the popup created by the last show and is valid only after show has run.
     */
    public void dismiss(){
        popupWindow.dismiss();
    }


    public class poponDismissListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {

        }
    }
}
