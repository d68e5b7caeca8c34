/*
 * Plays an add-to-cart flight on an image view. flyTo places the view at a start point, shrinks it
 * to 80% on both axes, tilts it left, moves it along a curve to an end point, and finally removes
 * it from its parent. Points are applied as translation, so they are offsets from where the view
 * is laid out. The scale and rotation animators are built once in the constructor; the move
 * animator is rebuilt on each flyTo call.
 */
package com.fendevik.myzallsteel.view.ui.custom;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.fendevik.myzallsteel.utils.BezierUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @ClassName: ShoppingView
 * @Description: 购物车动画 ImageView
 */
public class ShoppingView extends AppCompatImageView {
    public ObjectAnimator scaleXAnimator;
    public ObjectAnimator scaleYAnimator;
    public ObjectAnimator rotateAnimator;
    public ObjectAnimator moveAnimator;
    public AnimatorSet animatorSet;
    public AnimatorListener listener;

    public ShoppingView(Context context) {
        this(context, null, 0);
    }

    public ShoppingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShoppingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimators(context);
    }

    /**
     * Both scale animators run 200ms, accelerating from 1.0 to 0.8. Rotation runs 100ms linearly
     * from 0 to -35 degrees, turning the view counterclockwise.
     */
    public final void initAnimators(Context context) {
        animatorSet = new AnimatorSet();
        //设置动画事件
        // y的缩小动画
        scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 1.0f, 0.8f);
        scaleYAnimator.setDuration(200);
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());

        // x的缩小动画
        scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 1.0f, 0.8f);
        scaleXAnimator.setDuration(200);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());

        //向左旋转动画
        rotateAnimator = ObjectAnimator.ofFloat(this, "rotation", 0.0f, -35f);
        rotateAnimator.setDuration(100);
        rotateAnimator.setInterpolator(new LinearInterpolator());
    }

    public void flyTo(PointF startPointF, PointF endPointF) {
        setPosition(startPointF);
        //设置贝塞尔曲
        moveAnimator = ObjectAnimator.ofObject(this, "position", new BezierEvaluator(startPointF, endPointF), startPointF, endPointF);
        moveAnimator.setDuration(450);
        // The accelerating interpolator makes the flight start slowly and speed up toward the end
        // point.
        moveAnimator.setInterpolator(new AccelerateInterpolator());

        // Scale X and Y start together, rotation follows, then the move runs: 200 + 100 + 450 =
        // 750ms in total.
        animatorSet.play(scaleYAnimator).with(scaleXAnimator).before(rotateAnimator);
        animatorSet.play(rotateAnimator).before(moveAnimator);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                //暴露给外层调用
                if(listener != null){
                    listener.onFlightEnd ();
                }
                // After the listener is notified, the view detaches itself from its parent, if it
                // has one, so it is no longer shown after the flight.
                ViewGroup parent = (ViewGroup) getParent();
                if (parent != null) {
                    parent.removeView(ShoppingView.this);
                }
            }
        });
        animatorSet.start();
    }


    public void setPosition(PointF pointF) {
        // A null point is ignored, so the view stays where it is for that frame.
        if (pointF == null) {
            return;
        }
        setTranslationX(pointF.x);
        setTranslationY(pointF.y);
    }

    public static class BezierEvaluator implements TypeEvaluator<PointF> {
        public final List<PointF> pointFList = new ArrayList<>();

        public BezierEvaluator(PointF startPointF, PointF endPointF) {
            //初始化控制点
            PointF controlPointF = new PointF(endPointF.x, startPointF.y);
            pointFList.add(startPointF);
            pointFList.add(controlPointF);
            pointFList.add(endPointF);
        }

        @Override
        public PointF evaluate(float t, PointF startValue, PointF endValue) {
            //根据曲线公式计算自身的x,y
            int index = 2;
            int coordinate = 0;
            float x = BezierUtils.bezierCoordinate(1, t, index, coordinate, pointFList);
            float y = BezierUtils.bezierCoordinate(2, t, index, coordinate, pointFList);
            return new PointF(x, y);
        }
    }

    public interface AnimatorListener{
        void onFlightEnd();
    }

    public void setListener(AnimatorListener listener) {
        this.listener = listener;
    }
}
