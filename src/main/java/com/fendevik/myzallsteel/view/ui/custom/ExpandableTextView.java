/*
 * A collapsible text block: a RelativeLayout that limits a child TextView to a set number of lines
 * and animates its own height between that collapsed size and the full text height when the text
 * is tapped. initAttributes runs in the constructor, reads the styled attributes and builds the
 * indicator controller. onFinishInflate then finds the child views and binds the controller to the
 * indicator view. setText marks the view for a two-pass measure: onMeasure first records the full
 * text height, then the height with the line limit. onClick flips the state and runs an
 * ExpandCollapseAnimation, which sets both the text's maximum height and the layout height on
 * every frame.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fendevik.myzallsteel.R;

public class ExpandableTextView extends RelativeLayout implements View.OnClickListener {
  /** The View to toggle expand/collapse */
  public View expandCollapseView;
  /** The TextView contains text to show/hide */
  public TextView textView,pointTextView;

  /**
   * Set in onClick and cleared in onAnimationEnd; while true, onInterceptTouchEvent takes every
   * touch so the TextView cannot start another toggle mid-animation.
   */
  public boolean animating;

  /** Toggle state; {@code true} while the text is limited to {@link #collapsedLines}. */
  public boolean expanded = true;

  /** The height of the view while the text shows minimum lines. Calculated during measure. */
  public int collapsedHeight;

  /** The height of the TextView shows whole contents. Calculated during measure. */
  public int fullTextHeight;

  /**
   * AlphaAnimation alters TextView alpha value while expanded/collapsed, ranged 0.0f ~ 1.0f.
   * Disabled while equals to 1.0f.
   */
  public float textAlpha;

  /** Expand/collapse animation duration. */
  public int animationDuration;

  /** Lines count thigh TextView shows while collapsed. */
  public int collapsedLines;

  /** Position for expandable items. */
  public int position;

  /** Saves toggle states of expandable items for recycling. */
  public SparseBooleanArray expandStates;

  /** Listener for callback. */
  public OnExpandStateChangeListener expandStateListener;

  /** Controls indicator while expanded/collapsed. */
  public ExpandIndicatorController indicatorController;

  /**
   * Height of everything in this layout except the TextView, read after layout by the runnable
   * posted in onMeasure; applyTransformation subtracts it so the text gets what remains of each
   * frame's height. It is 0 until that runnable has run.
   */
  public int extraHeight = 0;
  /**
   * Set by setText and cleared by the first onMeasure that runs while visible, so the two-pass
   * measure happens once per text change.
   */
  public boolean needsMeasure;
  public boolean animateEnabled;

  @NonNull
  public static final String TAG = ExpandableTextView.class.getSimpleName();

  /**
   * Default lookup ids; initAttributes can replace them from attributes before onFinishInflate
   * uses them in initViews.
   */
  @IdRes @SuppressWarnings("CanBeFinal")
  public int expandableTextId = R.id.expandable_text;
  @IdRes @SuppressWarnings("CanBeFinal")
  public int expandCollapseId = R.id.expand_collapse;

  public ExpandableTextView(Context context) {
    this(context, null);
  }

  public ExpandableTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(attrs);
  }

  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public ExpandableTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initAttributes(attrs);
  }

  /**
   * Returns true unconditionally, so setViewAlpha always calls View.setAlpha and never reaches the
   * AlphaAnimation branch.
   */
  public static boolean isApi11OrLater() {
    return true;
  }

  /**
   * Returns true unconditionally, so getDrawableCompat always passes the context theme to
   * getDrawable.
   */
  public static boolean isApi21OrLater() {
    return true;
  }

  /**
   * A wrapper of {@link View#setAlpha(float)}, apply AlphaAnimation while API level < 11.
   *
   * @param alpha Alpha value to set.
   */
  @TargetApi(Build.VERSION_CODES.HONEYCOMB)
  public static void setViewAlpha(@NonNull View v, float alpha) {
    if (isApi11OrLater()) {
      v.setAlpha(alpha);
    } else {
      AlphaAnimation alphaAnimation = new AlphaAnimation(alpha, alpha);
      alphaAnimation.setDuration(0);
      alphaAnimation.setFillAfter(true);
      v.startAnimation(alphaAnimation);
    }
  }

  /**
   * A wrapper of {@link Resources#getDrawable(int)}, call {@link Resources#getDrawable(int,
   * Resources.Theme)} instead while API 21+.
   *
   * @param id Drawable resource id.
   * @return Drawable resolved.
   */
  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public static Drawable getDrawableCompat(@NonNull Context c, @DrawableRes int id) {
    Resources resources = c.getResources();
    if (isApi21OrLater()) {
      return resources.getDrawable(id, c.getTheme());
    }
    //noinspection deprecation
    return resources.getDrawable(id);
  }

  /**
   * Bottom of the last line plus compound padding, which covers padding and compound drawables.
   * Example: 10 lines of 40px gives getLineTop(10) = 400, and with 8px top and bottom the result
   * is 416. The text must already be laid out, or getLayout() returns null.
   */
  public static int getTextHeight(@NonNull TextView textView) {
    return textView.getLayout().getLineTop(textView.getLineCount())
        + textView.getCompoundPaddingTop()
        + textView.getCompoundPaddingBottom();
  }

  /**
   * The attribute at index 8 picks the indicator type. 0 builds an image controller from the
   * drawables at indices 6 and 3, falling back to the blue arrow mipmaps when they are absent. 1
   * builds a text controller from the strings at the same indices, which may be null. Any other
   * value throws.
   */
  public static ExpandIndicatorController createController(@NonNull Context context,
      TypedArray typedArray) {
    int type = typedArray.getInt(8, 0);
    switch (type) {
      case 0: {
        Drawable expandDrawable = typedArray.getDrawable(6);
        Drawable collapseDrawable = typedArray.getDrawable(3);
        return new ImageButtonExpandController(
            expandDrawable == null ? getDrawableCompat(context, R.mipmap.down_blue_arrow) : expandDrawable,
            collapseDrawable == null ? getDrawableCompat(context, R.mipmap.up_blue_arrow) : collapseDrawable);
      }
      case 1:
        return new TextViewExpandController(
            typedArray.getString(6),
            typedArray.getString(3));
      default:
        throw new IllegalStateException(
            "Must be of enum: ExpandableTextView_expandToggleType, one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
    }
  }

  /**
   * Defaults are 8 collapsed lines, a 300 ms animation and a starting alpha of 0.7. The view
   * starts GONE and only becomes visible when setText receives non-empty text.
   */
  public final void initAttributes(AttributeSet attrs) {
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ExpandableTextView);

    collapsedLines = ta.getInt(10, 8);
    animationDuration = ta.getInt(1, 300);
    textAlpha = ta.getFloat(0, 0.7f);
    expandableTextId = ta.getResourceId(9,
        R.id.expandable_text);
    expandCollapseId =
        ta.getResourceId(4, R.id.expand_collapse);
    animateEnabled = ta.getBoolean(7, true);
    indicatorController = createController(getContext(), ta);
    ta.recycle();

    setVisibility(GONE);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return animating;
  }

  /**
   * After the flip, true means the view is collapsing to collapsedHeight. Otherwise the target is
   * the current height plus the text that is hidden now. Example: a 300px layout holding a 240px
   * TextView whose full text is 600px animates to 300 + 600 - 240 = 660.
   */
  @Override
  public void onClick(View view) {
    expanded = !expanded;
    indicatorController.setExpanded(expanded);

    // Records the new state under position so a recycled item can restore it; this is skipped when
    // no array is set.
    if (expandStates != null) {
      expandStates.put(position, expanded);
    }

    animating = true;

    Animation animation;
    if (expanded) {
      animation = new ExpandCollapseAnimation(this, getHeight(), collapsedHeight);
    } else {
      animation = new ExpandCollapseAnimation(this, getHeight(),
          getHeight() + fullTextHeight - textView.getHeight());
    }
    animation.setFillAfter(true);
    animation.setAnimationListener(new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
        // The text starts at textAlpha, and applyTransformation raises it to 1 over the animation.
        setViewAlpha(textView, textAlpha);
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // Removes the fill-after animation once the final layout height has been written. The
        // listener receives !expanded, which is true after an expand.
        clearAnimation();
        animating = false;
        if (expandStateListener != null) {
          expandStateListener.onExpandStateChanged(textView, !expanded);
        }
      }

      @Override public void onAnimationRepeat(Animation animation) {
        // Do nothing
      }
    });

    // Cancels any animation that is still running before the new one starts from the current
    // height.
    clearAnimation();
    startAnimation(animation);
  }

  @Override
  public void onFinishInflate() {
    super.onFinishInflate();
    initViews();
  }

  /**
   * The layout must contain views with both ids. The controller is bound before setExpanded
   * because both controllers dereference the bound view. Taps are received by the text itself, not
   * by the indicator.
   */
  public final void initViews() {
    textView = findViewById(expandableTextId);
    expandCollapseView = findViewById(expandCollapseId);
    pointTextView=findViewById(R.id.tv_point);
    indicatorController.bindView(expandCollapseView);
    indicatorController.setExpanded(expanded);
    textView.setOnClickListener(this);
  }

  @Nullable
  public CharSequence getText() {
    // Returns an empty string before initViews has bound the TextView.
    if (textView == null) {
      return "";
    }
    return textView.getText();
  }

  public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
    expandStateListener = listener;
  }

  /**
   * Requires initViews to have run and the view to have layout params. Resetting the height to
   * WRAP_CONTENT undoes the fixed pixel height the animation leaves behind. While the view is
   * GONE, onMeasure skips the two-pass measure, so needsMeasure stays set until the view is
   * visible.
   */
  public void setText(@Nullable CharSequence text) {
    needsMeasure = true;
    textView.setText(text);
    setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

    clearAnimation();
    getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
    requestLayout();
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (needsMeasure && getVisibility() != GONE) {
      needsMeasure = false;

      // Measure with all lines shown
      textView.setClickable(false);
      // The first pass measures with unlimited lines, so the line count and fullTextHeight
      // describe the whole text.
      textView.setMaxLines(Integer.MAX_VALUE);

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      // The view is now expanded, check if it needs to be collapsed
      if (textView.getLineCount() <= collapsedLines) {
        // Text that fits, for example 5 lines against a limit of 8, stays unclickable and is never
        // collapsed. The stored heights are then left as they were.
        return;
      }

      // Saves the TextView height with full text.
      fullTextHeight = getTextHeight(textView);

      // The line limit applies only in the collapsed state; in the other state the second pass
      // still shows all lines.
      if (expanded) {
        // Restores the TextView height with collapsed text.
        textView.setMaxLines(collapsedLines);
      }
      textView.setClickable(true);
      textView.setEllipsize(TextUtils.TruncateAt.END);

      super.onMeasure(widthMeasureSpec, heightMeasureSpec);

      if (expanded) {
        // Height taken by everything except the text, read after layout
        textView.post(new Runnable() {
          @Override
          public void run() {
            extraHeight = getHeight() - textView.getHeight();
          }
        });
        // Measured with the line limit in place, this becomes the target height for the next
        // collapse.
        collapsedHeight = getMeasuredHeight();
      }
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * An inner class that reads textAlpha, textView, extraHeight and animationDuration from the
   * enclosing view.
   */
  public class ExpandCollapseAnimation extends Animation {
    public final View view;
    public final int startHeight;
    public final int endHeight;

    public ExpandCollapseAnimation(View v, int startHeight, int endHeight) {
      view = v;
      this.startHeight = startHeight;
      this.endHeight = endHeight;
      setDuration(animationDuration);
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
      // Linear interpolation: from 300 to 660 at t = 0.5 gives 480.
      int height = (int) ((endHeight - startHeight) * interpolatedTime + startHeight);
      textView.setMaxHeight(height - extraHeight);
      if (Float.compare(textAlpha, 1.0f) != 0) {
        // Fades from textAlpha to 1, for example 0.7 + 0.5 × 0.3 = 0.85 at the halfway point; this
        // is skipped when textAlpha is exactly 1.
        setViewAlpha(textView, textAlpha + interpolatedTime * (1.0f - textAlpha));
      }

      // Writes a fixed pixel height into the layout params on every frame, and it persists after
      // the animation ends.
      view.getLayoutParams().height = height;
      view.requestLayout();
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
      super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
      return true;
    }
  }

  /** Callback listener for expanded/collapsed event. */
  public interface OnExpandStateChangeListener {
    /**
     * Called when the expand/collapse animation has been finished.
     *
     * @param textView TextView being expanded/collapsed.
     * @param isExpanded The state for current TextView represent.
     */
    void onExpandStateChanged(TextView textView, boolean isExpanded);
  }

  /**
   * bindView must be called before setExpanded, because each implementation uses the bound view
   * without a null check.
   */
  public interface ExpandIndicatorController {

    void setExpanded(boolean expanded);

    void bindView(View indicatorView);
  }

  public static class ImageButtonExpandController implements ExpandIndicatorController {
    public final Drawable expandedDrawable;
    public final Drawable collapsedDrawable;
    public ImageButton imageButton;

    public ImageButtonExpandController(Drawable expanded, Drawable collapsed) {
      expandedDrawable = expanded;
      collapsedDrawable = collapsed;
    }

    @Override
    public void setExpanded(boolean expanded) {
      imageButton.setImageDrawable(expanded ? expandedDrawable : collapsedDrawable);
    }

    @Override
    public void bindView(View indicatorView) {
      // The indicator view must be an ImageButton, or this cast throws ClassCastException.
      this.imageButton = (ImageButton) indicatorView;
    }
  }

  public static class TextViewExpandController implements ExpandIndicatorController {
    public final String expandText;
    public final String collapseText;
    public TextView textView;

    public TextViewExpandController(String expand, String collapse) {
      expandText = expand;
      collapseText = collapse;
    }

    @Override
    public void setExpanded(boolean expanded) {
      this.textView.setText(expanded ? expandText : collapseText);
    }

    @Override
    public void bindView(View indicatorView) {
      this.textView = (TextView) indicatorView;
    }
  }
}
