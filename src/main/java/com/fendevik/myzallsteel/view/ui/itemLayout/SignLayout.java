/*
 * A floating sign-in badge that can be tapped, closed, and dragged within its parent. Two
 * styleable booleans read in the constructor turn dragging and edge snapping on or off. The sign
 * image forwards taps to an OnClickSignListener, while the close image stores false under a
 * preference key and hides the view. dispatchTouchEvent tracks raw touch positions: DOWN records
 * the start point and the parent's bounds, MOVE shifts the view by each step within the parent,
 * and UP bounces it to the nearer side. Once a gesture counts as a drag, its events stop reaching
 * the child images.
 */
package com.fendevik.myzallsteel.view.ui.itemLayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fendevik.myzallsteel.R;
import com.fendevik.myzallsteel.utils.KvUtils;

/**
 * Information: 签到
 */
public class SignLayout extends RelativeLayout {
	
	public interface OnClickSignListener {
		void onSign();
	}
	
	public Context context;
	@BindView(R.id.iv_close_gone) public ImageView ivCloseGone;
	@BindView(R.id.iv_sign) public ImageView ivSign;
	public OnClickSignListener clickListener;
	public boolean dragEnabled;
	public boolean snapEnabled;
	
	/**
	 * Becomes true during MOVE once a step reaches 5 px, and stays true until the next DOWN resets
	 * it.
	 */
	public boolean dragging = false;
	public int parentWidth = 0;
	public int parentHeight = 0;
	public int parentTop = 0;
	public float downX;
	public float downY;
	
	public SignLayout(@NonNull Context context) {
		this(context, null);
	}
	
	public SignLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}
	
	public SignLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.layout_sign, this, true);
		ButterKnife.bind(this);
		readAttributes(context, attrs);
		bindListeners();
		
	}
	
	public final void readAttributes(Context context, AttributeSet attrs) {
		final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SignLayout);
		// Both attributes are read by index and default to true when absent or when attrs is null.
		snapEnabled = ta.getBoolean(0, true);
		dragEnabled = ta.getBoolean(1, true);
		ta.recycle();
	}
	
	public final void bindListeners() {
		ivSign.setOnClickListener(this::onSignClick);
		ivCloseGone.setOnClickListener(this::onCloseClick);
	}
	
	private void onSignClick(View view) {
		// Taps do nothing until setOnClickSignListener supplies a listener.
		if (clickListener != null) {
			clickListener.onSign();
		}
	}
	
	private void onCloseClick(View view) {
		KvUtils.putBoolean(context, "com.fendevik.myzallsteel.signinshow", false);
		this.setVisibility(GONE);
	}
	
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (dragEnabled) {
			float currentX = event.getRawX();
			float currentY = event.getRawY();
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					dragging = false;
					downX = currentX;
					downY = currentY;
					// The parent's size and top are captured on each DOWN, and MOVE and UP rely on
					// them; before any DOWN they are 0.
					ViewGroup v = ((ViewGroup) getParent());
					if (v != null) {
						int[] location = new int[2];
						v.getLocationInWindow(location);
						parentHeight = v.getMeasuredHeight();
						parentWidth = v.getMeasuredWidth();
						parentTop = location[1];
					}
					break;
				case MotionEvent.ACTION_MOVE:
					// A point outside the parent skips the step without updating downX and downY.
					// The next in-bounds MOVE then shifts the view by the whole distance from the
					// last accepted point.
					if (currentX < 0 || currentX > parentWidth || currentY < parentTop || currentY > (parentTop + parentHeight)) {
						break;
					}
					float moveX = currentX - downX;
					float moveY = currentY - downY;
					// A step of 3 px by 4 px gives a distance of 5 and starts a drag, while 2 by 2
					// gives about 2.8 and does not. The view follows small steps either way.
					if (!dragging) {
						//一开始移动距离很小的时候忽略移动,误认为点击事件
						if (Math.sqrt(moveX * moveX + moveY * moveY) < 5) {
							dragging = false;
						} else {
							dragging = true;
						}
					}
					float x = this.getX();
					float y = this.getY();
					x += moveX;
					y += moveY;
					//limit x and y range
					float endX = parentWidth - this.getWidth();
					// Clamping keeps the view inside the parent. With a parent width of 1080 and a
					// view width of 200, x stays between 0 and 880.
					float endY = parentHeight - this.getHeight();
					if (x < 0) {
						x = 0;
					} else if (x > endX) {
						x = endX;
					}
					if (y < 0) {
						y = 0;
					} else if (y > endY) {
						y = endY;
					}
					this.setX(x);
					this.setY(y);
					//override downX & downY
					downX = currentX;
					// Steps are relative, so the reference point moves to the current position
					// after each step.
					downY = currentY;
					break;
				case MotionEvent.ACTION_UP:
					//自动移动到两边
					if (snapEnabled && dragging) {
						// This uses integer division, so a width of 1081 gives a center of 540.
						// downX holds the last accepted touch point: 540 or less snaps the view to
						// the left edge, and anything more snaps it to the right.
						float center = parentWidth / 2;
						if (downX <= center) {
							animate().setInterpolator(new BounceInterpolator())
									.setDuration(500)
									.x(0).start();
						} else {
							animate().setInterpolator(new BounceInterpolator())
									.setDuration(500)
									.x(parentWidth - this.getWidth()).start();
						}
					}
					break;
			}
		}
		// While dragging, events are consumed here and not passed to the children, so lifting the
		// finger after a drag does not click the sign image.
		if (dragging) {
			return dragging;
		}
		return super.dispatchTouchEvent(event);
	}
	
	
	public void setOnClickSignListener(OnClickSignListener clickSignListener) {
		clickListener = clickSignListener;
	}
	
}
