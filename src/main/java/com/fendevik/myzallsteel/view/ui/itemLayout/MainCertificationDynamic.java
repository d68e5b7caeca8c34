/*
 * A home-screen section that inflates a layout holding a RecyclerView and exposes it as rvContent;
 * this class sets no adapter or layout manager itself.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;

public class MainCertificationDynamic extends BaseLinearLayout {
    @BindView(R.id.rv_content)
    public RecyclerView rvContent;

    public MainCertificationDynamic(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_main_certification, this, true);
        ButterKnife.bind(this);
    }
}
