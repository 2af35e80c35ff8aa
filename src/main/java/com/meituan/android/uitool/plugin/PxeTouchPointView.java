/*
 * Draws touch feedback: lifting a finger starts a circle at the raw touch point that grows and
 * fades over one second, and moves leave a trail of the most recent points. Each event first goes
 * to the topmost window view unless that is a PxeMenu. If that view did not consume it, it goes to
 * the current activity, and in every case this view's own onTouchEvent also runs. onTouchEvent
 * writes the shared position, alpha, radius and flags that onDraw reads, while two animators keep
 * updating alpha and radius.
 */
package com.meituan.android.uitool.plugin;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.uitool.utils.ActivityUtils2;
import com.meituan.android.uitool.utils.DisplayUtils;
import com.meituan.msc.dev.aop.TouchMoveAspect;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

public class PxeTouchPointView extends View {
    static {
        Paladin.record(4755757278152719180L);
    }
    /**
     * Raw screen coordinates of the latest up or move event; the tap circle is drawn centered
     * here.
     */
    public float downX, downY;
    /**
     * True from a finger lift until either animator ends; onDraw draws the tap circle only while
     * it is set.
     */
    public boolean animating = false;
    public int alpha;
    public int radius;
    /**
     * Set by each move so the next onDraw draws the trail once; onDraw then clears it.
     */
    public boolean trailPending = false;
    public Paint paint;
    public Queue<Point> trailPoints;
    /**
     * Kept so a new tap can cancel the running pair before starting fresh animations.
     */
    private ValueAnimator alphaAnimator, radiusAnimator;

    public PxeTouchPointView(Context context) {
        this(context, null);
    }

    public PxeTouchPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PxeTouchPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //存储触点
        trailPoints = new LimitedQueue<>(25);
        //圆画笔
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(4);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);
        // A lift restarts the tap circle: alpha 237 with a 15dp radius, animated to alpha 0 and a
        // 20dp radius.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            downX = event.getRawX();
            downY = event.getRawY();
            radius = DisplayUtils.dpToPx(15);
            alpha = 237;
            // Both animators are assigned together in startAnimations, so one null check covers
            // both.
            if (alphaAnimator != null) {
                alphaAnimator.cancel();
                radiusAnimator.cancel();
            }
            // Set after cancelling because cancel fires the old animators' end listeners, which
            // clear this flag.
            animating = true;
            startAnimations(alpha, 0, radius, DisplayUtils.dpToPx(20));
            // Clearing here makes the drag trail disappear once the finger lifts.
            trailPoints.clear();
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            downX = event.getRawX();
            downY = event.getRawY();
            trailPoints.add(new Point((int) downX, (int) downY));
            trailPending = true;
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            trailPoints.clear();
        }
        // Returning true claims the gesture, so later move and up events keep arriving here.
        invalidate();
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Activity activity = ActivityUtils2.getCurrentActivity();
        // If the top non-menu window consumed the event, the activity does not receive it.
        if (dispatchToTopWindow(ev, activity)) {
            return super.dispatchTouchEvent(ev);
        }
        if (!ActivityUtils2.isActivityUnavailable(activity)) {
            activity.dispatchTouchEvent(ev);
        }
        // Reached on every path, so this view's onTouchEvent still sees the event.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 分发触摸事件到uitool浮窗之上
     */
    private boolean dispatchToTopWindow(MotionEvent ev, Activity activity) {
        // Reads WindowManager's private mGlobal by reflection, then its mViews list of window root
        // views; the last entry is treated as the topmost window.
        WindowManager wm = activity.getWindowManager();
        ArrayList<View> views = null;
        try {
            Field mGlobal = wm.getClass().getDeclaredField("mGlobal");
            mGlobal.setAccessible(true);
            Object global = mGlobal.get(wm);
            //获取view列表
            Field mViews = global.getClass().getDeclaredField("mViews");
            mViews.setAccessible(true);
            views = (ArrayList<View>) mViews.get(global);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        if (views != null) {
            int size = views.size();
            View view = views.get(size - 1);
            // 最上层窗口不是PxeMenu时，把事件交给它
            if (!(view instanceof PxeMenu)) {
                return view.dispatchTouchEvent(ev);
            }
        }
        return false;
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    public void onDraw(Canvas canvas) {
        // The color is reset on each frame because drawTouchCircle and drawTrail overwrite its
        // alpha.
        paint.setColor(Color.argb(224, 226, 91, 237));
        if (animating) {
            drawTouchCircle(canvas);
        }
        if (trailPending) {
            drawTrail(canvas);
            trailPending = false;
        }
    }

    /**
     * 画出点击触点
     */
    private void drawTouchCircle(Canvas canvas) {
        paint.setAlpha(alpha);
        canvas.drawCircle(downX, downY, radius, paint);
    }

    /**
     * 画出拖动轨迹
     */
    private void drawTrail(Canvas canvas) {
        // Oldest points come first and get the largest, faintest circles; with at most 25 points i
        // stays below 256, so point n (from 1) gets alpha 10n and radius about 28dp minus 0.6dp
        // times n, e.g. point 1 is alpha 10 at about 27.4dp and point 25 is alpha 250 at about
        // 13dp.
        int r = DisplayUtils.dpToPx(28);
        int i = 0;
        for (Point point : trailPoints) {
            if (i < 256) {
                i += 10;
                r -= DisplayUtils.dpToPx(0.6f);
            }
            paint.setAlpha(i);
            canvas.drawCircle(point.x, point.y, r, paint);
            // Requests another frame; trailPending is cleared after this pass, so that frame omits
            // the trail unless another move arrived, and the trail vanishes once movement stops.
            invalidate();
        }
    }

    /**
     * 点击触点动画
     */
    private void startAnimations(int alphaS, int alphaE, int radiusS, int radiusE) {
        // Alpha and radius run in parallel for 1000 ms with linear interpolation; each tick stores
        // its value and redraws.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(alphaS, alphaE);
        ValueAnimator valueAnimator1 = ValueAnimator.ofInt(radiusS, radiusE);
        alphaAnimator = valueAnimator;
        radiusAnimator = valueAnimator1;
        valueAnimator.setDuration(1000);
        valueAnimator1.setDuration(1000);
        valueAnimator.setInterpolator(new LinearInterpolator());
        //设置更新时的变化
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                alpha = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Whichever animator ends first, whether it finishes or is cancelled, clears the
                // flag and hides the circle.
                if (animating) {
                    animating = false;
                }
            }
        });
        valueAnimator.start();

        valueAnimator1.setInterpolator(new LinearInterpolator());
        valueAnimator1.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        valueAnimator1.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (animating) {
                    animating = false;
                }
            }
        });
        valueAnimator1.start();
    }

    /**
     * A LinkedList whose add keeps only the most recent limit elements and always returns true.
     */
    static class LimitedQueue<E> extends LinkedList<E> {
        public static final long serialVersionUID = 1L;
        public int limit;

        public LimitedQueue(int limit) {
            this.limit = limit;
        }

        @Override
        public boolean add(E o) {
            super.add(o);
            // With limit 25, adding a 26th element removes the head, which is the oldest, leaving
            // the 25 newest.
            while (size() > limit) {
                super.remove();
            }
            return true;
        }
    }
}
