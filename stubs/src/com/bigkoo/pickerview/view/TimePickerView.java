// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: year/month/day/hour/minute/second wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;
import java.util.Date;

/**
 * The wheels the type array names are shown; hidden fields keep the opening date's values. Each
 * wheel offers only what stays within the range date (months of the first and last year, and so
 * on). Confirming reports the date the wheels show.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final NumberPicker[] wheels = new NumberPicker[6];
    private final String[] labels;
    private final int[] startValues;
    private final int[] endValues;
    private final int[] values = new int[6];

    public TimePickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        tvTitle.setText(pickerOptions.textContentTitle);
        labels = new String[]{pickerOptions.labelYear, pickerOptions.labelMonth, pickerOptions.labelDay,
                pickerOptions.labelHours, pickerOptions.labelMinutes, pickerOptions.labelSeconds};
        Calendar start = pickerOptions.startDate;
        if (start == null) {
            start = Calendar.getInstance();
            start.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        }
        Calendar end = pickerOptions.endDate;
        if (end == null) {
            end = Calendar.getInstance();
            end.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
        }
        if (end.before(start)) {
            end = start;
        }
        startValues = valuesOf(start);
        endValues = valuesOf(end);
        boolean[] type = pickerOptions.type == null ? new boolean[6] : pickerOptions.type;
        for (int i = 0; i < 6; i++) {
            final int field = i;
            wheels[i] = addWheel();
            wheels[i].setVisibility(i < type.length && type[i] ? View.VISIBLE : View.GONE);
            wheels[i].setOnValueChangedListener((picker, oldVal, newVal) -> {
                values[field] = newVal;
                refreshWheels();
            });
        }
        setDate(pickerOptions.date == null ? Calendar.getInstance() : pickerOptions.date);
    }

    /**
     * Sets the wheels to the date, moved into the range date if it lies outside.
     */
    public void setDate(Calendar date) {
        Calendar c = (Calendar) date.clone();
        int[] asked = valuesOf(c);
        if (compare(asked, startValues) < 0) {
            asked = startValues.clone();
        } else if (compare(asked, endValues) > 0) {
            asked = endValues.clone();
        }
        System.arraycopy(asked, 0, values, 0, 6);
        refreshWheels();
    }

    private void refreshWheels() {
        boolean atStart = true;
        boolean atEnd = true;
        for (int i = 0; i < 6; i++) {
            int lo = naturalMin(i);
            int hi = naturalMax(i);
            if (i == 0 || atStart) {
                lo = Math.max(lo, startValues[i]);
            }
            if (i == 0 || atEnd) {
                hi = Math.min(hi, endValues[i]);
            }
            if (lo > hi) {
                lo = hi;
            }
            values[i] = Math.max(lo, Math.min(hi, values[i]));
            String[] texts = new String[hi - lo + 1];
            for (int v = lo; v <= hi; v++) {
                texts[v - lo] = v + (labels[i] == null ? "" : labels[i]);
            }
            setWheelRange(wheels[i], lo, hi, texts, values[i]);
            atStart = atStart && values[i] == startValues[i];
            atEnd = atEnd && values[i] == endValues[i];
        }
    }

    private int naturalMin(int i) {
        return i == 1 || i == 2 ? 1 : 0;
    }

    private int naturalMax(int i) {
        switch (i) {
            case 0:
                return endValues[0];
            case 1:
                return 12;
            case 2:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[0], values[1] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    private static int[] valuesOf(Calendar c) {
        int[] v = new int[6];
        for (int i = 0; i < 6; i++) {
            v[i] = c.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return v;
    }

    private static int compare(int[] a, int[] b) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] != b[i]) {
                return a[i] < b[i] ? -1 : 1;
            }
        }
        return 0;
    }

    /**
     * The date the wheels show now.
     */
    public Date getTime() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            mPickerOptions.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }
}
