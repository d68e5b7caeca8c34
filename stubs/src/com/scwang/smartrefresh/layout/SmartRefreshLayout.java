// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which no registry serves: a working pull-to-refresh / load-more layout around one content view.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Dragging the content down past the header height (while it is scrolled to its top) refreshes;
 * dragging it up past the footer height, or scrolling a RecyclerView to its end, loads more.
 * Refresh and load-more run until finishRefresh / finishLoadMore; no header or footer is drawn,
 * the content only follows the finger while dragged.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;

    private View content;
    private final List<RecyclerView> scrollListenedLists = new ArrayList<>();

    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private boolean enableHeaderTranslationContent = true;
    private boolean noMoreData = false;
    private int headerHeight;
    private int footerHeight;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    // drag in progress
    private float downY;
    private float dragStartY;
    private boolean dragging;
    private boolean draggingDown;
    private View touchTarget;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = (int) (100 * density + 0.5f);
        footerHeight = (int) (60 * density + 0.5f);
    }

    // ---------------------------------------------------------------- settings

    @Override
    public RefreshLayout setHeaderHeight(float dp) {
        headerHeight = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableHeaderTranslationContent(boolean enabled) {
        enableHeaderTranslationContent = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /**
     * Setting a listener turns load-more on, unless setEnableLoadMore was called before.
     */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        enableLoadMore = enableLoadMore || (!manualLoadMore && listener != null);
        return this;
    }

    /**
     * With no more data, load-more is not started any more. Setting it while refreshing or
     * loading ends that refresh or load-more.
     */
    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        if (noMoreData && state == RefreshState.Refreshing) {
            finishRefresh();
        } else if (noMoreData && state == RefreshState.Loading) {
            finishLoadMore();
        }
        this.noMoreData = noMoreData;
        return this;
    }

    // ---------------------------------------------------------------- state

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == RefreshState.Refreshing || state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
            // The content jumps back to rest at once; the library animates the header closed.
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == RefreshState.Loading || state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
            setState(RefreshState.None);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore();
        noMoreData = true;
        return this;
    }

    /**
     * Starts a refresh as if the user had pulled: the refresh listener runs on the next turn of
     * the main loop. False when refresh is off or something is already running.
     */
    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh) {
            return false;
        }
        setState(RefreshState.PullDownToRefresh);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (state == RefreshState.PullDownToRefresh) {
                    startRefresh();
                }
            }
        });
        return true;
    }

    private void setState(RefreshState newState) {
        state = newState;
        if (newState == RefreshState.None) {
            moveSpinner(0);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == RefreshState.None;
    }

    // ---------------------------------------------------------------- content

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        content = null;
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        content = null;
    }

    /**
     * The content is the first scrolling child; without one, the middle of three children (a
     * header, content and footer), else the first.
     */
    private View findContent() {
        if (content != null && content.getParent() == this) {
            return content;
        }
        content = null;
        int count = getChildCount();
        for (int i = 0; i < count && content == null; i++) {
            if (isScrollable(getChildAt(i))) {
                content = getChildAt(i);
            }
        }
        if (content == null && count > 0) {
            content = getChildAt(count == 3 ? 1 : 0);
        }
        listenToListScroll();
        return content;
    }

    private static boolean isScrollable(View view) {
        return view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                || view instanceof NestedScrollView || view instanceof WebView || view instanceof ViewPager;
    }

    private static boolean isVerticalScroller(View view) {
        if (view instanceof RecyclerView) {
            RecyclerView.LayoutManager manager = ((RecyclerView) view).getLayoutManager();
            return manager != null && manager.canScrollVertically();
        }
        return view instanceof AbsListView || view instanceof ScrollView || view instanceof NestedScrollView
                || view instanceof WebView;
    }

    /**
     * A list in the content scrolled to its end by a fling or drag starts a load-more, as the
     * library's auto load-more does.
     */
    private void listenToListScroll() {
        for (RecyclerView list : scrollListenedLists) {
            list.removeOnScrollListener(listScrollListener);
        }
        scrollListenedLists.clear();
        if (content != null) {
            collectRecyclerViews(content, scrollListenedLists);
        }
        for (RecyclerView list : scrollListenedLists) {
            list.addOnScrollListener(listScrollListener);
        }
    }

    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) {
                startLoadMore();
            }
        }
    };

    private static void collectRecyclerViews(View view, List<RecyclerView> out) {
        if (view instanceof RecyclerView) {
            out.add((RecyclerView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectRecyclerViews(group.getChildAt(i), out);
            }
        }
    }

    /**
     * The innermost visible scrolling view under the point (in this layout's coordinates), or
     * the content.
     */
    private View findScrollTarget(View view, float x, float y) {
        if (view instanceof ViewGroup && !(view instanceof WebView)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                float cx = x - child.getLeft() + group.getScrollX() - child.getTranslationX();
                float cy = y - child.getTop() + group.getScrollY() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()) {
                    View inner = findScrollTarget(child, cx, cy);
                    if (inner != null) {
                        return inner;
                    }
                    if (isVerticalScroller(child)) {
                        return child;
                    }
                }
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- dragging

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View target = findContent();
        if (target == null || !isEnabled()) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = false;
                float cx = ev.getX() - target.getLeft();
                float cy = ev.getY() - target.getTop() - target.getTranslationY();
                View inner = findScrollTarget(target, cx, cy);
                touchTarget = inner != null ? inner : target;
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_MOVE:
                if (touchTarget == null) {
                    touchTarget = target;
                }
                if (!dragging) {
                    float dy = ev.getY() - downY;
                    if (dy > touchSlop && enableRefresh && state == RefreshState.None && !touchTarget.canScrollVertically(-1)) {
                        beginDrag(ev, true);
                    } else if (dy < -touchSlop && canLoadMore() && !touchTarget.canScrollVertically(1)
                            && (enableLoadMoreWhenContentNotFull || touchTarget.canScrollVertically(-1))) {
                        beginDrag(ev, false);
                    } else {
                        return super.dispatchTouchEvent(ev);
                    }
                }
                float offset = (ev.getY() - dragStartY) * DRAG_RATE;
                if (draggingDown) {
                    offset = Math.max(0, offset);
                    setState(offset >= Math.max(1, headerHeight) ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                } else {
                    offset = Math.min(0, offset);
                    setState(-offset >= Math.max(1, footerHeight) ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                }
                moveSpinner(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return super.dispatchTouchEvent(ev);
                }
                dragging = false;
                boolean release = ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (release && state == RefreshState.ReleaseToRefresh) {
                    // The content returns to rest as soon as refreshing starts; the library keeps
                    // the header open at its height until finishRefresh.
                    moveSpinner(0);
                    startRefresh();
                } else if (release && state == RefreshState.ReleaseToLoad) {
                    moveSpinner(0);
                    startLoadMore();
                } else {
                    // Below the threshold the content snaps straight back; the library animates it
                    // back.
                    setState(RefreshState.None);
                }
                return true;
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * From here on the layout takes the gesture: the children get a cancel.
     */
    private void beginDrag(MotionEvent ev, boolean down) {
        dragging = true;
        draggingDown = down;
        dragStartY = downY + (down ? touchSlop : -touchSlop);
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    private void moveSpinner(float offset) {
        if (content != null) {
            boolean follow = offset <= 0 || enableHeaderTranslationContent;
            content.setTranslationY(follow ? offset : 0);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        dragging = false;
        moveSpinner(0);
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View main = findContent();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == main) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
                height = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            } else {
                measureChildWithMargins(child, widthMeasureSpec, 0, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0);
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    /**
     * The content fills the layout; children before it sit just above the top edge and children
     * after it just below the bottom edge, out of sight.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View main = findContent();
        int mainIndex = main == null ? -1 : indexOfChild(main);
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct;
            if (i == mainIndex) {
                ct = top + lp.topMargin;
            } else if (i < mainIndex) {
                ct = top - child.getMeasuredHeight() - lp.bottomMargin;
            } else {
                ct = bottom + lp.topMargin;
            }
            child.layout(cl, ct, cl + child.getMeasuredWidth(), ct + child.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
