// Stand-in for BGASwipeBackLayout (cn.bingoogolapple.swipebacklayout), which no registry serves: keeps the swipe-back settings and closes the activity on back; no edge swipe is tracked.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.DrawableRes;

public class BGASwipeBackHelper {

    private final Activity mActivity;
    private final Delegate mDelegate;

    private boolean swipeBackEnable = true;
    private boolean onlyTrackingLeftEdge = true;
    private boolean weChatStyle = true;
    private int shadowResId;
    private boolean needShowShadow = true;
    private boolean shadowAlphaGradient = true;
    private float swipeBackThreshold = 0.3f;
    private boolean navigationBarOverlap = false;

    /**
     * Made before the activity's super.onCreate.
     */
    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        // Only stores the activity, while the library's helper also wraps the activity's content
        // in a layout that tracks the edge swipe.
        mActivity = activity;
        mDelegate = delegate;
    }

    /**
     * These setters only store values that nothing here reads, while the library applies them to
     * its swipe layout.
     */
    public BGASwipeBackHelper setSwipeBackEnable(boolean swipeBackEnable) {
        this.swipeBackEnable = swipeBackEnable;
        return this;
    }

    public BGASwipeBackHelper setIsOnlyTrackingLeftEdge(boolean isOnlyTrackingLeftEdge) {
        this.onlyTrackingLeftEdge = isOnlyTrackingLeftEdge;
        return this;
    }

    public BGASwipeBackHelper setIsWeChatStyle(boolean isWeChatStyle) {
        this.weChatStyle = isWeChatStyle;
        return this;
    }

    public BGASwipeBackHelper setShadowResId(@DrawableRes int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    public BGASwipeBackHelper setIsNeedShowShadow(boolean isNeedShowShadow) {
        this.needShowShadow = isNeedShowShadow;
        return this;
    }

    public BGASwipeBackHelper setIsShadowAlphaGradient(boolean isShadowAlphaGradient) {
        this.shadowAlphaGradient = isShadowAlphaGradient;
        return this;
    }

    public BGASwipeBackHelper setSwipeBackThreshold(float threshold) {
        this.swipeBackThreshold = threshold;
        return this;
    }

    public BGASwipeBackHelper setIsNavigationBarOverlap(boolean overlap) {
        this.navigationBarOverlap = overlap;
        return this;
    }

    /**
     * Whether a swipe-back is being dragged; no swipe is tracked here, so never.
     */
    public boolean isSliding() {
        return false;
    }

    /**
     * Goes back: hides the keyboard and finishes the activity.
     */
    public void backward() {
        closeKeyboard();
        mActivity.finish();
    }

    /**
     * Ends a finished swipe: hides the keyboard and finishes the activity without an exit
     * animation.
     */
    public void swipeBackward() {
        closeKeyboard();
        mActivity.finish();
        mActivity.overridePendingTransition(0, 0);
    }

    private void closeKeyboard() {
        View focus = mActivity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public interface Delegate {
        /** Whether this activity may be swiped back. */
        boolean isSupportSwipeBack();

        /** slideOffset from 0 (not moved) to 1 (gone). */
        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        /** The swipe went past the threshold: the activity should close. */
        void onSwipeBackLayoutExecuted();
    }
}
