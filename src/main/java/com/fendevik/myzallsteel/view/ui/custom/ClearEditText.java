/*
 * Adds a tap-to-clear icon to an edit text: init picks the icon, and the focus and text listeners
 * show it only while the field has focus and holds text. setClearIconVisible swaps it in or out of
 * the right compound drawable slot, so onTouchEvent can treat a non-null right drawable as a
 * visible icon and clear the text when a release lands on it.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.fendevik.myzallsteel.R;

/**
 * 自定义带删除图标的输入框
 */
public class ClearEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {

    /**
     * Set in onFocusChange and read in onTextChanged, so typing never shows the icon on an
     * unfocused field.
     */
    public boolean focused;
    // 删除按钮资源
    public Drawable clearIcon;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public final void init() {
        clearIcon = getCompoundDrawables()[2];
        if (clearIcon == null) {
            clearIcon = getResources().getDrawable(R.mipmap.ic_icon_clear);
        }
        // setCompoundDrawables draws a drawable with the bounds it already has, so without these
        // bounds the icon would have zero size.
        clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
        // 初始状态隐藏按钮
        setClearIconVisible(false);
        // 焦点变化时监听
        setOnFocusChangeListener(this);
        // 文本输入时监听
        addTextChangedListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.focused = hasFocus;
        if (hasFocus) {
            setClearIconVisible(getText().length() > 0);
        } else {
            setClearIconVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (focused) {
            setClearIconVisible(s.length() > 0);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (getCompoundDrawables()[2] != null) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                // The drawable occupies the strip between the total right padding and the plain
                // right padding, so this is its horizontal span.
                boolean touchable = x > getWidth() - getTotalPaddingRight()
                        && x < getWidth() - getPaddingRight();
                int w = getCompoundDrawables()[2].getBounds().height();
                // Centres the icon's height in the view; with a height of 100 and an icon 40 high,
                // h1 is 30 and y must lie strictly between 30 and 70.
                int h1 = (getHeight() - w) / 2;
                boolean touchable2 = y > h1 && y < (h1 + w);
                if (touchable && touchable2) {
                    // Clearing the text fires onTextChanged, which hides the icon again while
                    // focused.
                    setText("");
                }
            }
        }
        return super.onTouchEvent(event);
    }

    public void setClearIconVisible(boolean visible) {
        Drawable clearIconTmp = visible ? clearIcon : null;
        // Keeps the left, top and bottom drawables and replaces only the right one.
        setCompoundDrawables(getCompoundDrawables()[0],
                getCompoundDrawables()[1],
                clearIconTmp,
                getCompoundDrawables()[3]);
    }
}
