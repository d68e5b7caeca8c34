// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: a dialog with a title bar (取消 / title / 确定) above a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

/**
 * The picker lives in its own Dialog (the decor view the builder was given is not used). The
 * confirm button carries the tag "submit" and the cancel button the tag "cancel", as in the
 * library's layout; confirming hands the wheels' current values to the select listener.
 */
public abstract class BasePickerView implements View.OnClickListener {
    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    protected final PickerOptions mPickerOptions;
    protected final Context context;
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsLayout;
    protected TextView btnSubmit;
    protected TextView btnCancel;
    protected TextView tvTitle;
    protected View clickView;
    private Dialog mDialog;

    protected BasePickerView(PickerOptions pickerOptions) {
        this.mPickerOptions = pickerOptions;
        this.context = pickerOptions.context;
        initViews();
    }

    private void initViews() {
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(mPickerOptions.bgColorWheel);

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(0xFFF5F5F5);
        int pad = dp(12);
        btnCancel = newTitleText(mPickerOptions.textContentCancel, TAG_CANCEL);
        btnCancel.setPadding(pad, pad, pad, pad);
        tvTitle = newTitleText(mPickerOptions.textContentTitle, null);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = newTitleText(mPickerOptions.textContentConfirm, TAG_SUBMIT);
        btnSubmit.setPadding(pad, pad, pad, pad);
        btnCancel.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView newTitleText(String text, String tag) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTag(tag);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setTextColor(tag == null ? Color.BLACK : 0xFF057DFF);
        return tv;
    }

    /**
     * Adds one wheel to the row. Typing into a wheel is blocked; values change by scrolling only.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(mPickerOptions.cyclic);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    /**
     * Fills a wheel with texts whose positions are its values (0..n-1). An empty list shows one
     * blank entry.
     */
    protected static void setWheelItems(NumberPicker wheel, String[] items, int selected) {
        setWheelRange(wheel, 0, Math.max(items.length, 1) - 1, items.length == 0 ? new String[]{""} : items, selected);
    }

    /**
     * Sets a wheel to the values lo..hi shown with the given texts, and selects the value nearest
     * to the one asked for.
     */
    protected static void setWheelRange(NumberPicker wheel, int lo, int hi, String[] texts, int selected) {
        wheel.setDisplayedValues(null);
        if (lo > wheel.getMaxValue()) {
            wheel.setMaxValue(hi);
            wheel.setMinValue(lo);
        } else {
            wheel.setMinValue(lo);
            wheel.setMaxValue(hi);
        }
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.max(lo, Math.min(hi, selected)));
    }

    protected static String textOf(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item == null ? "" : item.toString();
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (TAG_SUBMIT.equals(v.getTag())) {
            returnData();
        }
        dismiss();
    }

    /**
     * Hands the current selection to the select listener.
     */
    public abstract void returnData();

    public void show() {
        show(null);
    }

    /**
     * v is passed back to the select listener as the view that opened the picker.
     */
    public void show(View v) {
        this.clickView = v;
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Only the alpha of the colour is used, and its red, green and blue are dropped,
                // unlike the library, which paints the whole colour as the background around the
                // picker.
                if (mPickerOptions.outSideColor != -1) {
                    // The alpha of the outside colour becomes the shade behind the dialog.
                    window.setDimAmount(Color.alpha(mPickerOptions.outSideColor) / 255f);
                }
            }
        }
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * Always true in this stub, so the picker is never added into the decor view; in the library
     * this comes from the options, and a picker that is not a dialog is attached to the decor
     * view.
     */
    public boolean isDialog() {
        return true;
    }
}
