/*
 * Turns touch events into scale gestures: a two-finger pinch, or a one-pointer quick scale that
 * starts after a double tap or while a stylus primary button is held. Each onTouchEvent call
 * computes a focus point and a span from the active pointers, then drives the listener. onScale is
 * called once when a scale starts and its result sets inProgress, onScaleBegin is called on later
 * moves, and onScaleEnd is called when the scale stops. ScaleDoubleTapListener writes the public
 * state and start fields, and getScaleFactor reads the spans left by the latest event.
 */
package com.meituan.msc.mmpviews.moveable;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.meituan.android.paladin.Paladin;

/**
 * 类似于手势下拉放大或缩小的消息探测，并判断双击判断
 */
public final class MoveableScaleDetector {

    public static final String TAG = "ScaleGestureDetector";

    /**
     * 双击放大
     */
    public static final float SCALE_DAMPING = 0.5f;

    /**
     * Any state other than STATE_IDLE means quick-scale mode, where only vertical distance from
     * the start point counts.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_DOUBLE_TAP = 1;
    public static final int STATE_SCALING = 2;


    public interface ScaleListener {

        boolean onScaleBegin(MoveableScaleDetector scaleDetector);

        boolean onScale(MoveableScaleDetector scaleDetector);

        void onScaleEnd(MoveableScaleDetector scaleDetector);
    }


    public static class SimpleScaleListener implements ScaleListener {
        public boolean onScaleBegin(MoveableScaleDetector scaleDetector) {
            return false;
        }

        public final boolean onScale(MoveableScaleDetector scaleDetector) {
            return true;
        }

        public final void onScaleEnd(MoveableScaleDetector scaleDetector) {
        }
    }


    public Context context;
    public ScaleListener listener;

    public boolean quickScaleEnabled;

    //双击放大缩小时，按下的时的点
    public float startX;
    public float startY;

    //手势动作状态
    public int state;

    public boolean inProgress;
    //有两个手指的代表点
    public float focusX;
    public float focusY;
    public float spanX;
    public float spanY;
    public float currentSpan;
    public float prevSpan;
    public float initialSpan;
    public long eventTime;
    public long prevEventTime;
    public boolean useGestureDetector;
    public GestureDetector gestureDetector;
    public boolean movingUp;

    /**
     * Smallest span that can start or keep a two-finger scale; quick-scale mode uses spanSlop
     * instead.
     */
    public int minSpan;
    /**
     * Twice the system touch slop; the span must move more than this away from prevSpan before a
     * scale starts.
     */
    public int spanSlop;
    public float prevSpanX;
    public float prevSpanY;

    public Handler handler;

    public static final long DOUBLE_TAP_TIMEOUT = 128L;


    static {
        Paladin.record(-2071684226319440992L);
    }

    private MoveableScaleDetector(Context context, ScaleListener listener, Handler handler) {
        this.state = STATE_IDLE;
        this.context = context;
        this.listener = listener;
        spanSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 2;
        this.handler = handler;

        // Double-tap entry needs a target SDK above 18 and stylus-button entry needs one above
        // LOLLIPOP_MR1, because those are the only places the GestureDetector and
        // quickScaleEnabled are switched on.
        int targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        if (targetSdkVersion > 18) {
            setGestureDetectorEnabled(true);
        }

        if (targetSdkVersion > Build.VERSION_CODES.LOLLIPOP_MR1) {
            setQuickScaleEnabled(true);
        }
    }

    public MoveableScaleDetector(Context context, ScaleListener listener) {
        this(context, listener, null);
    }


    public final boolean onTouchEvent(MotionEvent event) {
        eventTime = event.getEventTime();

        final int action = event.getActionMasked();

        // The GestureDetector is fed first so that a double tap can change state before this
        // event's focus and span are computed.
        if (useGestureDetector) {
            gestureDetector.onTouchEvent(event);
        }

        final int count = event.getPointerCount();

        // stylusButtonDown is true when the button is released during a stylus quick scale, and
        // that release is handled like an up event.
        final boolean statusPR = (event.getButtonState() & MotionEvent.BUTTON_STYLUS_PRIMARY) != 0;
        final boolean stylusButtonDown = state == STATE_SCALING && !statusPR;
        final boolean cancelAfterUpEvent = (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || stylusButtonDown);
        // A new or ending gesture closes any running scale, while a quick scale that never reached
        // inProgress is reset without calling onScaleEnd.
        if (action == MotionEvent.ACTION_DOWN || cancelAfterUpEvent) {
            // End inProgress.
            if (inProgress) {
                listener.onScaleEnd(this);
                inProgress = false;
                prevSpan = 0;
                state = STATE_IDLE;
            } else if (isQuickScaling() && cancelAfterUpEvent) {
                // Stop the double tap detector.
                inProgress = false;
                prevSpan = 0;
                state = STATE_IDLE;
            }

            if (cancelAfterUpEvent) {
                return true;
            }
        }
        if (!inProgress
                && quickScaleEnabled
                && !isQuickScaling()
                && !cancelAfterUpEvent
                && statusPR) {
            startX = event.getX();
            startY = event.getY();
            state = STATE_SCALING;
            prevSpan = 0;
        }

        final boolean pointerCountChanged = action == MotionEvent.ACTION_DOWN
                || action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_POINTER_DOWN || stylusButtonDown;

        final boolean pointerUp = action == MotionEvent.ACTION_POINTER_UP;
        // On ACTION_POINTER_UP the lifting pointer is skipped and the divisor is count - 1, so
        // focus and span already describe the remaining pointers.
        final int skipIndex = pointerUp ? event.getActionIndex() : -1;
        float spanXNow;
        float spanYNow;
        if (isQuickScaling()) {
            spanXNow = startX;
            spanYNow = startY;
            if (event.getY() < spanYNow) {
                movingUp = true;
            } else {
                movingUp = false;
            }
        } else {
            float sumX = 0;
            float sumY = 0;

            final int div = pointerUp ? count - 1 : count;

            for (int i = 0; i < count; i++) {
                if (skipIndex == i) continue;
                sumX += event.getX(i);
                sumY += event.getY(i);
            }
            spanXNow = sumX / div;
            spanYNow = sumY / div;
        }

        float spanXValue = 0;
        float spanYValue = 0;

        // The span on each axis is twice the pointers' average distance from the focus: fingers at
        // x=100 and x=300 give focus 200, average distance 100 and span 200.
        for (int i = 0; i < count; i++) {
            if (skipIndex == i)
                continue;
            spanXValue += Math.abs(event.getX(i) - spanXNow);
            spanYValue += Math.abs(event.getY(i) - spanYNow);
        }
        final int div = pointerUp ? count - 1 : count;
        float devSpanX = spanXValue / div;
        float devSpanY = spanYValue / div;

        spanXValue = devSpanX * 2;
        spanYValue = devSpanY * 2;

        // Quick scale uses only the vertical span, so a pointer 60px below the start gives 120. A
        // pinch uses the diagonal of both axis spans.
        float spanYNow2;
        if (isQuickScaling()) {
            spanYNow2 = spanYValue;
        } else {
            spanYNow2 = (float) Math.hypot(spanXValue, spanYValue);
        }

        final boolean wasInProgress = inProgress;
        focusX = spanXNow;
        focusY = spanYNow;
        // A pinch ends when the span falls below minSpan or pointers change. Because wasInProgress
        // stays true, the same event can restart it once the span is large enough.
        if (!isQuickScaling() && inProgress && (spanYNow2 < minSpan || pointerCountChanged)) {
            listener.onScaleEnd(this);
            inProgress = false;
            prevSpan = spanYNow2;
        }

        // After a pointer change, every baseline is reset to the new span so the factor does not
        // jump.
        if (pointerCountChanged) {
            spanX = spanXValue;
            prevSpanX = spanXValue;
            spanY = spanYValue;
            prevSpanY = spanYValue;
            currentSpan = spanYNow2;
            initialSpan = spanYNow2;
            prevSpan = spanYNow2;
        }

        final int minSpan = isQuickScaling() ? spanSlop : this.minSpan;
        // A scale starts when the span reaches the threshold and either a scale was running before
        // this event or the span moved more than spanSlop from prevSpan.
        if (!inProgress && spanYNow2 >= minSpan && (wasInProgress || Math.abs(spanYNow2 - prevSpan) > spanSlop)) {
            spanX = spanXValue;
            prevSpanX = spanXValue;
            spanY = spanYValue;
            prevSpanY = spanYValue;
            currentSpan = spanYNow2;
            initialSpan = spanYNow2;
            prevEventTime = eventTime;
            inProgress = listener.onScale(this);
        }

        // While scaling, onScaleBegin's return decides whether the baseline moves up to the
        // current span. True gives factors per event; false keeps them relative to the last
        // baseline.
        if (action == MotionEvent.ACTION_MOVE) {
            spanX = spanXValue;
            spanY = spanYValue;

            currentSpan = spanYNow2;

            boolean updatePrev = true;
            if (inProgress) {
                updatePrev = listener.onScaleBegin(this);
            }

            if (updatePrev) {
                prevSpanX = spanX;
                prevSpanY = spanY;
                initialSpan = currentSpan;
                prevEventTime = eventTime;
            }
        }

        return true;
    }

    private boolean isQuickScaling() {
        return state != STATE_IDLE;
    }

    private void setGestureDetectorEnabled(boolean enabled) {
        useGestureDetector = enabled;
        if (useGestureDetector && gestureDetector == null) {
            ScaleDoubleTapListener scaleDoubleTapListener = new ScaleDoubleTapListener(this);
            gestureDetector = new GestureDetector(context, scaleDoubleTapListener, handler);
        }
    }

    private boolean isGestureDetectorEnabled() {
        return useGestureDetector;
    }

    private void setQuickScaleEnabled(boolean enabled) {
        quickScaleEnabled = enabled;
    }


    // 双击缩放模式下按滑动方向和 SCALE_DAMPING 计算缩放比例，否则返回 currentSpan / initialSpan
    public final float getScaleFactor() {
        if (isQuickScaling()) {
            // Example: with initialSpan 100 and currentSpan 140, and the pointer below the start,
            // the result is 1 + 0.4 × 0.5 = 1.2, provided spanSlop is under 100.
            boolean scrollUp = (movingUp && currentSpan < initialSpan) ||
                    (!movingUp && currentSpan > initialSpan);
            float spanDiff = Math.abs(1 - (currentSpan / initialSpan)) * SCALE_DAMPING;
            return initialSpan <= spanSlop ? 1 : scrollUp ? (1 + spanDiff) : (1 - spanDiff);
        }
        // A zero initialSpan returns 1 so nothing is divided by zero.
        return initialSpan > 0 ? currentSpan / initialSpan : 1;
    }
}
