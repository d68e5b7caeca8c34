package com.fendevik.myzallsteel.view.ui.listenter;

/**
 * Callback for a selection across up to three levels of options.
 */
public interface OptionSelectListener {
    /**
     * 选项选择监听器
     *
     * @param options1 一级选项
     * @param options2 二级选项
     * @param options3 三级选项
     */
    void onOptionSelected(Object options1, Object options2, Object options3);
}
