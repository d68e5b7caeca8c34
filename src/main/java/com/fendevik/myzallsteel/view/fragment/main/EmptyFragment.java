/*
 * Placeholder screen that inflates the fragment_service layout and leaves every other BaseFragment
 * hook empty, so it shows that layout with no data, adapter or listeners.
 */
package com.fendevik.myzallsteel.view.fragment.main;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.view.fragment.base.BaseFragment;

public class EmptyFragment
        extends BaseFragment  {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_service;
    }

    @Override
    public void initAdapter() {
    }

    @Override
    public void initViews() {
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListeners() {
    }
}
