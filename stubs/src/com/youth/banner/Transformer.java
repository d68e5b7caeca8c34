// Stand-in for youth Banner 1.x (com.youth.banner), which no registry serves: the page animations a banner can take.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

/**
 * Lacks youth Banner's other animations, such as Accordion.
 */
public class Transformer {
    /** The plain slide from one page to the next. */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
