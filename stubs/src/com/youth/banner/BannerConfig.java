// Stand-in for youth Banner 1.x (com.youth.banner), which no registry serves: the banner's style and gravity constants and defaults.
package com.youth.banner;

/**
 * Lacks youth Banner's other styles, such as CIRCLE_INDICATOR.
 */
public class BannerConfig {
    /** Banner style: no indicator drawn (the screens draw their own dots). */
    public static final int NOT_INDICATOR = 0;

    /** Indicator gravity. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** Default delay between pages, in ms, and default auto-play. */
    public static final int TIME = 2000;
    public static final boolean IS_AUTO_PLAY = true;
}
