// Stand-in for youth Banner 1.x (com.youth.banner), which no registry serves: the plain slide, which leaves each page as the pager places it.
package com.youth.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setTranslationX(0);
        page.setAlpha(1f);
    }
}
