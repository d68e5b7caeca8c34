// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: the settings a builder collects for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public static final int TYPE_PICKER_OPTIONS = 1;
    public static final int TYPE_PICKER_TIME = 2;

    public PickerOptions(int buildType) {
        this.buildType = buildType;
    }

    public final int buildType;
    public Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;

    // options picker
    public int option1;
    public int option2;
    public int option3;

    // time picker: year, month, day, hours, minutes, seconds
    public boolean[] type = new boolean[]{true, true, true, false, false, false};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public String labelYear = "年";
    public String labelMonth = "月";
    public String labelDay = "日";
    public String labelHours = "时";
    public String labelMinutes = "分";
    public String labelSeconds = "秒";
    public boolean cyclic;

    // both
    public String textContentTitle = "";
    public String textContentConfirm = "确定";
    public String textContentCancel = "取消";
    public boolean isCenterLabel = true;
    public int dividerColor = 0xFFd5d5d5;
    public int outSideColor = -1;
    public int textSizeContent = 18;
    public int textColorCenter = 0xFF2a2a2a;
    public ViewGroup decorView;
    public boolean cancelable = true;
    public int bgColorWheel = Color.WHITE;
}
