package com.fendevik.myzallsteel.view.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Layout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendevik.myzallsteel.R;

/**
 * Vertical layout that wraps a TextView and an indicator view, both found by id after inflation.
 * Here expanded == true means the text is collapsed.
 */
public class ExpandableArrowTextView extends LinearLayout implements View.OnClickListener {

    public static final String TAG = ExpandableTextView.class.getSimpleName();

    /**
     * The id of the TextView.
     */
    @IdRes
    public int textViewId = R.id.expandable_text;
    /**
     * The id of the expand / collapse indicator.
     */
    @IdRes
    public int expandCollapseId = R.id.expand_collapse;
    /**
     * The TextView
     */
    public TextView textView;
    /**
     * true 时文本收起显示.
     */
    public boolean expanded = true;
    /**
     * Max Lines to show when collapsed.
     */
    public int maxCollapsedLines;
    /**
     * The height of the TextView with full text.
     */
    public int fullHeight;
    /**
     * The height of this layout when collapsed.
     */
    public int collapsedHeight;
    /**
     * The difference between the height of this layout and the height of the TextView.
     */
    public int heightDifference;
    /**
     * The Animation Duration.
     */
    public int animationDuration;
    /**
     * The Alpha value the animation should start with.
     */
    public float animationAlpha;
    /**
     * A listener that notifies an application that an expand state has changed.
     */
    public ExpandableTextView.OnExpandStateChangeListener expandStateListener;
    /**
     * The Position of the expandable text line.
     */
    public int position;
    /**
     * SparseBooleanArray for remembering the expand state of our text.
     */
    public SparseBooleanArray expandStates;
    /**
     * Whether or not the current view is already animating.
     */
    public boolean animating;
    /**
     * 设置新文本后是否需要重新测量.
     */
    public boolean measurePending;
    /**
     * 点击文本时是否切换展开状态.
     */
    public boolean clickToExpand;
    /**
     * The expand / collapse state indicator.
     */
    public ExpandableTextView.ExpandIndicatorController indicatorController;

    /**
     * The Expand Collapse indicator view.
     */
    public View indicatorView;

    public ExpandableArrowTextView(Context context) {
        this(context, null);
    }

    public ExpandableArrowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public ExpandableArrowTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttributes(attrs);
    }

    public static boolean hasHoneycomb() {
        return true;
    }

    public static boolean hasLollipop() {
        return true;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static void setViewAlpha(View view, float alpha) {
        if (hasHoneycomb()) {
            view.setAlpha(alpha);
        } else {
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            view.startAnimation(animation);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable getDrawableCompat(@NonNull final Context context, @DrawableRes final int drawableRes) {
        final Resources resources = context.getResources();
        if (hasLollipop()) {
            return resources.getDrawable(drawableRes, context.getTheme());
        } else {
            return resources.getDrawable(drawableRes);
        }
    }

    /**
     * Needs a laid-out TextView, because getLayout is null before the first measure. The top of
     * line lineCount is the bottom of the last line, so the result is the full text height plus
     * compound padding.
     */
    public static int getTextViewHeight(@NonNull TextView textView) {
        Layout layout = textView.getLayout();
        int desired = layout.getLineTop(textView.getLineCount());

        int padding = textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
        return desired + padding;
    }

    public static ExpandableTextView.ExpandIndicatorController createIndicatorController(@NonNull final Context context, TypedArray typedArray) {
        final ExpandableTextView.ExpandIndicatorController controller;
        // These indices are positions within R.styleable.ExpandableTextView, so changing that
        // attribute list shifts them. Type 0 builds an image indicator, 1 builds a text indicator,
        // and any other value throws.
        final int viewType = typedArray.getInt(8, 0);
        switch (viewType) {
            case 0: {//ExpandToggleType.EXPAND_INDICATOR_IMAGE_BUTTON:
                Drawable collapseDrawable = typedArray.getDrawable(6);
                Drawable expandDrawable = typedArray.getDrawable(3);
                if (collapseDrawable == null) {
                    collapseDrawable = getDrawableCompat(context, R.mipmap.down_blue_arrow);
                }

                if (expandDrawable == null) {
                    expandDrawable = getDrawableCompat(context, R.mipmap.up_blue_arrow);
                }
                controller = new ExpandableTextView.ImageButtonExpandController(collapseDrawable, expandDrawable);
                break;
            }
            case 1: {//ExpandToggleType.EXPAND_INDICATOR_TEXT_VIEW:
                final String collapseText = typedArray.getString(6);
                final String expandText = typedArray.getString(3);
                controller = new ExpandableTextView.TextViewExpandController(collapseText, expandText);
                break;
            }
            default:
                throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, " +
                        "one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        }

        return controller;
    }

    @Nullable
    public CharSequence getText() {
        if (textView == null) {
            return "";
        }
        return textView.getText();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    /**
     * Runs after inflation. Both ids must match children, and indicatorController has already been
     * set by initAttributes in the constructor.
     */
    public final void initViews() {
        textView = findViewById(textViewId);
        if (clickToExpand) {
            textView.setOnClickListener(this);
        } else {
            textView.setOnClickListener(null);
        }

        indicatorView = findViewById(expandCollapseId);
        indicatorController.bindView(indicatorView);
        indicatorController.setExpanded(expanded);
        indicatorView.setOnClickListener(this);
    }

    /**
     * @Description: 初始化属性
     * @Param: attrs
     */
    public final void initAttributes(AttributeSet attrs) {
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);
        maxCollapsedLines = typedArray.getInt(10, 8);
        animationDuration = typedArray.getInt(1, 300);
        animationAlpha = typedArray.getFloat(0, 0.7f);

        textViewId = typedArray.getResourceId(9, R.id.expandable_text);
        expandCollapseId = typedArray.getResourceId(4, R.id.expand_collapse);

        clickToExpand = typedArray.getBoolean(7, true);

        indicatorController = createIndicatorController(getContext(), typedArray);
        typedArray.recycle();

        setOrientation(LinearLayout.VERTICAL);
        // The view stays hidden until setText receives non-empty text.
        setVisibility(GONE);
    }

    /**
     * 点击监听器.
     *
     * @param view the indicator being clicked.
     */
    @Override
    public void onClick(View view) {
        // The indicator is visible only when the text exceeds maxCollapsedLines, so clicks on
        // short text are ignored.
        if (indicatorView.getVisibility() != View.VISIBLE) {
            return;
        }

        expanded = !expanded;
        indicatorController.setExpanded(expanded);
        if (expandStates != null) {
            // 保存状态
            expandStates.put(position, expanded);
        }

        animating = true;
        Animation animation;
        if (expanded) {
            // Collapsing returns to the height saved in onMeasure. Expanding grows the layout by
            // the hidden part of the text: with layout 200, text 160 and full text 400, the target
            // is 440.
            animation = new ExpandCollapseAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandCollapseAnimation(this, getHeight(), (getHeight() + fullHeight) - textView.getHeight());
        }

        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 设定初始alpha
                setViewAlpha(textView, animationAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 收尾工作，恢复原始状态
                clearAnimation();
                // Touches reach children again. The final height remains in the layout params set
                // by applyTransformation.
                animating = false;

                if (expandStateListener != null) {
                    // Because expanded is inverted, the listener receives true once the text is
                    // fully shown.
                    expandStateListener.onExpandStateChanged(textView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // Cancels any running animation so the new one starts from the current height.
        clearAnimation();
        startAnimation(animation);
    }

    /**
     * 测量
     *
     * @param widthSpec  xml中定义
     * @param heightSpec xml中定义
     */
    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // If this is the first onMeasure since we set new text, we need to remeasure.
        if (measurePending && getVisibility() != GONE) {
            // setText sets measurePending. The first measure while visible uses unlimited lines to
            // learn the full height.
            measurePending = false;
            // 隐藏伸缩View
            indicatorView.setVisibility(GONE);
            // Set up the TextView such that we can get the full height, then determine if we need to collapse
            textView.setClickable(false);
            textView.setMaxLines(Integer.MAX_VALUE);
            // Re-measure with new setup
            super.onMeasure(widthSpec, heightSpec);

            // 如果有限行，则什么也不用做
            if (textView.getLineCount() <= maxCollapsedLines) {
                // Text that fits leaves the indicator GONE and the line count unlimited.
                return;
            }

            // Obtain the full height of the text before we set the maximum number of lines
            fullHeight = getTextViewHeight(textView);
            textView.setMaxLines(maxCollapsedLines);

            textView.setClickable(true);
            // 将没有显示完的文字，在最后一行的最后，加上省略号
            textView.setEllipsize(TextUtils.TruncateAt.END);
            indicatorView.setVisibility(VISIBLE);
            super.onMeasure(widthSpec, heightSpec);

            // Compute the difference and the collapsed height in both states.
            // heightDifference needs real laid-out heights, which exist only after this layout
            // pass, so it is read in a posted runnable.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightDifference = getHeight() - textView.getHeight();
                }
            });
            // Save the collapsed height of this layout.
            collapsedHeight = getMeasuredHeight();
            if (!expanded) {
                textView.setMaxLines(Integer.MAX_VALUE);
                super.onMeasure(widthSpec, heightSpec);
            }
            return;
        }

        // Default to normal behavior
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * 动画进行中时拦截触摸事件.
     *
     * @param event MotionEvent
     * @return 是否正在动画
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Keeps touches from reaching children while a height animation runs.
        return animating;
    }

    public void bind(@Nullable CharSequence text, @NonNull SparseBooleanArray expandableStates, int position) {
        // 保存当前的状态表
        this.expandStates = expandableStates;
        this.position = position;
        // 判断控件当前适合设置成什么状态，并且显示控件
        boolean isExpanded = expandableStates.get(position, true);
        // A position with no stored state defaults to true, meaning collapsed. Any animation from
        // a previous binding is dropped before the state is applied.
        clearAnimation();
        expanded = isExpanded;
        indicatorController.setExpanded(isExpanded);
        // 处理文本内容
        setText(text);
    }

    /**
     * 只支持纵向布局.
     *
     * @param orientation The desired orientation.
     */
    @Override
    public void setOrientation(int orientation) {
        if (HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableArrowTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    public void setText(@Nullable CharSequence text) {
        // Makes the next onMeasure recompute the full height and whether the indicator is needed.
        measurePending = true;
        textView.setText(text);
        // 内容为空的话 直接隐藏
        setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        // 清除伸缩动画
        clearAnimation();
        // Resets the height fixed by a previous animation. getLayoutParams must be non-null, so
        // the view must already have a parent layout.
        getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    /**
     * @param listener The listener.
     */
    public void setOnExpandStateChangeListener(@Nullable ExpandableTextView.OnExpandStateChangeListener listener) {
        expandStateListener = listener;
    }

    public class ExpandCollapseAnimation extends Animation {
        public final View targetView;
        public final int startHeight;
        public final int endHeight;

        public ExpandCollapseAnimation(View view, int fromH, int toH) {
            targetView = view;
            startHeight = fromH;
            endHeight = toH;
            setDuration(animationDuration);
        }

        /**
         * @Description: 更改进度 画动画
         * @Param: interpolatedTime 动画进度  t  Transformation 状态
         */
        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // 字体伸缩动画
            int newH = (int) (startHeight + (endHeight - startHeight) * interpolatedTime);
            // The text gets the layout height minus heightDifference. Animating from 200 to 440,
            // newH is 320 at t = 0.5.
            textView.setMaxHeight(newH - heightDifference);
            // Alpha rises from animationAlpha to 1. The step is skipped when animationAlpha is
            // already 1.
            if (Float.compare(animationAlpha, 1.0f) != 0) {
                // 动画透明值
                setViewAlpha(textView, animationAlpha + interpolatedTime * (1.0f - animationAlpha));
            }
            // 父布局伸缩动画
            targetView.getLayoutParams().height = newH;
            targetView.requestLayout();
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the framework that this animation changes the view's size.
            return true;
        }
    }
}
