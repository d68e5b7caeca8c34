/*
 * Switches the colour of status-bar icons and text between dark and light. setStatusBarLightMode
 * uses the standard system UI flags. The two other methods reach window fields and methods by
 * reflection and return false when these are absent, so callers can try them in turn.
 */
package com.fendevik.myzallsteel.utils;

import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarUtils {
	
	/**
	 * 设置状态栏深色浅色切换
	 * @param dark true为深色
	 */
    public static void setStatusBarLightMode(AppCompatActivity act,boolean dark){
	    // setSystemUiVisibility replaces every flag, so any other flags on the decor view are
	    // cleared; dark=true asks for dark icons on a light bar.
	    View decor = act.getWindow().getDecorView();
	    if (dark){
	        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	        Log.i("statusBar","true");
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            Log.i("statusBar","false");
        }
    }
	
	/**
	 * 设置状态栏字色为黑色
	 * @param darkmode 是否darkmode
	 * @return 是否设置成功
	 */
	
    public  static boolean setMiuiStatusBarDarkMode(AppCompatActivity activity, boolean darkmode) {
        // result stays true unless the window is null; any reflection failure returns false
        // straight from the catch block.
        boolean result = true;
        Window window = activity.getWindow();
        if (null != window) {
            Class clazz = window.getClass();
            try {
                int darkModeFlag;
                Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
                Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
                // The flag is a static field, so the object passed to getInt is ignored.
                darkModeFlag = field.getInt(layoutParams);
                // setExtraFlags takes a value and a mask. Passing the flag as both sets it, and
                // passing 0 with the flag as the mask clears it, leaving other extra flags
                // untouched.
                Method extraFlagField = clazz.getMethod("setExtraFlags", Integer.TYPE, Integer.TYPE);
                if (darkmode) {
                    extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏透明且黑色字体
                } else {
                    extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
                }
            } catch (Exception e) {
                return false;
            }
            try {
                // Also applies the standard flags when RomUtils.isMiui is true; LAYOUT_FULLSCREEN
                // lets content draw under the status bar. Failures here are ignored and do not
                // change the result.
                if(RomUtils.isMiui()) {
                	if(darkmode){
                		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                	}else {
                		activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
					}
                }
            } catch (Exception e) {
            }
        } else {
            result = false;
        }
        return result;
    }
	
    public static boolean setMeizuStatusBarDarkMode(AppCompatActivity act, boolean dark){
	    boolean result = false;

        // A null activity returns false without touching anything.
        if (act != null){
            try{
                WindowManager.LayoutParams lp = act.getWindow().getAttributes();
                Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
                Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
                darkFlag.setAccessible(true);
                meizuFlags.setAccessible(true);
                // getInt(null) reads a static constant, while meizuFlags is read from this lp. OR
                // sets the bit and AND with its complement clears it: flags 1 with bit 8 become 9
                // when dark and 1 otherwise.
                int bit = darkFlag.getInt(null);
                int value = meizuFlags.getInt(lp);
                if (dark){
                    value |= bit;
                }else {
                    value &= ~bit;
                }
                meizuFlags.setInt(lp,value);
                // The edited params take effect only once they are passed back through
                // setAttributes.
                act.getWindow().setAttributes(lp);
                result = true;
            }catch (Exception e){
                result = false;
            }
        }

        return result;
    }
}
