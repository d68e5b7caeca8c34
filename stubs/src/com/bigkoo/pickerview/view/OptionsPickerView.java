// Stand-in for Android-PickerView (com.bigkoo.pickerview), which no registry serves: one to three linked option wheels in a dialog.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Collections;
import java.util.List;

/**
 * Linked levels: the second wheel shows options2Items.get(first index), the third
 * options3Items.get(first index).get(second index). Confirming reports the three indexes (0 for a
 * wheel that is not used).
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker wv1;
    private final NumberPicker wv2;
    private final NumberPicker wv3;
    private List<T> mOptions1Items = Collections.emptyList();
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions);
        tvTitle.setText(pickerOptions.textContentTitle);
        wv1 = addWheel();
        wv2 = addWheel();
        wv3 = addWheel();
        wv1.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLevels(newVal, wv2.getValue(), wv3.getValue()));
        wv2.setOnValueChangedListener((picker, oldVal, newVal) -> refreshLevels(wv1.getValue(), newVal, wv3.getValue()));
    }

    public void setPicker(List<T> optionsItems) {
        setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        setPicker(options1Items, options2Items, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        mOptions1Items = options1Items == null ? Collections.<T>emptyList() : options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wv2.setVisibility(mOptions2Items == null ? View.GONE : View.VISIBLE);
        wv3.setVisibility(mOptions3Items == null ? View.GONE : View.VISIBLE);
        setWheelItems(wv1, texts(mOptions1Items), mPickerOptions.option1);
        refreshLevels(wv1.getValue(), mPickerOptions.option2, mPickerOptions.option3);
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = option1;
        mPickerOptions.option2 = option2;
        mPickerOptions.option3 = option3;
        setWheelItems(wv1, texts(mOptions1Items), option1);
        refreshLevels(wv1.getValue(), option2, option3);
    }

    public void setTitleText(String text) {
        tvTitle.setText(text);
    }

    /**
     * Refills the second and third wheels for the chosen first (and second) index, keeping the
     * asked index where the new list is long enough.
     */
    private void refreshLevels(int option1, int option2, int option3) {
        if (mOptions2Items != null) {
            setWheelItems(wv2, texts(childOf(mOptions2Items, option1)), option2);
        }
        if (mOptions3Items != null) {
            List<List<T>> level3 = childOf(mOptions3Items, option1);
            setWheelItems(wv3, texts(level3 == null ? null : childOf(level3, wv2.getValue())), option3);
        }
    }

    private static <E> E childOf(List<E> list, int index) {
        return list != null && index >= 0 && index < list.size() ? list.get(index) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) {
            return new String[0];
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = textOf(items.get(i));
        }
        return texts;
    }

    @Override
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int option2 = mOptions2Items == null ? 0 : wv2.getValue();
            int option3 = mOptions3Items == null ? 0 : wv3.getValue();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wv1.getValue(), option2, option3, clickView);
        }
    }
}
