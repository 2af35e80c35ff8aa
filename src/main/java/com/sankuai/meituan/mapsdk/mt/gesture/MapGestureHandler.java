/*
 * Turns raw Android touch events into map gestures. onTouchEvent first records how many fingers
 * are down and tells the native engine when that number changes. It then hands the event to an
 * AndroidGesturesManager that the constructor set up with mutually exclusive gesture groups and
 * one listener per gesture type. The inner listeners turn detector callbacks into INativeEngine
 * emit calls, mostly tagged 0, 1 or 2 at a gesture's begin, update and end. Several of them keep
 * running totals (rotation angle, pitch angle, pinch scale) across those calls. Tap-type callbacks
 * also go to the registered CleanServiceHub listeners unless the volatile suppressed flag is set,
 * and that flag never blocks the engine calls.
 */
package com.sankuai.meituan.mapsdk.mt.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mapsdk.core.gesture.AndroidGesturesManager;
import com.sankuai.meituan.mapsdk.core.gesture.AppRuntime;
import com.sankuai.meituan.mapsdk.core.gesture.ApkUtils;
import com.sankuai.meituan.mapsdk.core.gesture.ErrorCodes;
import com.sankuai.meituan.mapsdk.core.gesture.Page2;
import com.sankuai.meituan.mapsdk.core.gesture.ProductSelectionAdapter;
import com.sankuai.meituan.mapsdk.maps.interfaces.CleanServiceHub;
import com.sankuai.meituan.mapsdk.maps.model.PointD;
import com.sankuai.meituan.mapsdk.mt.engine.INativeEngine;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * 处理地图触摸事件：更新手指数，并把各类手势分发给原生引擎和已注册的监听器。
 */
public final class MapGestureHandler {

    static {
        Paladin.record(2155495198570558864L);
    }

    public static final int STATE_NONE = 0;
    public static final int STATE_SINGLE = 1;
    public static final int STATE_DOUBLE = 2;
    public static final int STATE_TRIPLE = 3;

    /**
     * Read by the PatchProxy.isSupport checks at the top of the guarded constructors and methods;
     * when a check succeeds, accessDispatch runs instead of the body that follows.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Four groups of three integer IDs, filled once in the static block below and passed as a
     * whole to setMutuallyExclusiveGestures in the constructor.
     */
    public static final List<Set<Integer>> FINGER_GESTURE_GROUPS = new ArrayList<>();

    static {
        {
            Set<Integer> s = new HashSet<>();s.add(2);s.add(3);s.add(0);
            FINGER_GESTURE_GROUPS.add(s);
        }
        {
            Set<Integer> s = new HashSet<>();s.add(3);s.add(1);s.add(0);
            FINGER_GESTURE_GROUPS.add(s);
        }
        {
            Set<Integer> s = new HashSet<>();s.add(2);s.add(14);s.add(0);
            FINGER_GESTURE_GROUPS.add(s);
        }
        {
            Set<Integer> s = new HashSet<>();s.add(14);s.add(1);s.add(0);
            FINGER_GESTURE_GROUPS.add(s);
        }
    }

    /**
     * Volatile so a write from another thread is seen by the touch thread on its next callback; it
     * gates only the loops over listeners, never the engine emits.
     */
    public volatile boolean suppressed;

    /**
     * A CopyOnWriteArraySet, so each for-each loop walks a snapshot: a listener added or removed
     * during dispatch neither throws nor changes the current round, and adding the same listener
     * twice keeps one entry.
     */
    public Set<CleanServiceHub> listeners;

    public AndroidGesturesManager gesturesManager;
    public INativeEngine engine;
    /**
     * Last finger count sent to the engine; it starts at 0, so the first ACTION_DOWN with one
     * pointer changes it to 1 and emits.
     */
    public int fingerCount;

    public MapGestureHandler(Context context, INativeEngine engine) {
        // When the redirect is taken, the return skips every assignment below, leaving listeners,
        // engine and gesturesManager null.
        if (PatchProxy.isSupport(new Object[]{context, engine}, this, changeQuickRedirect, false, "64978abfa316a1edc5b0085e3600c820", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, engine}, this, changeQuickRedirect, false, "64978abfa316a1edc5b0085e3600c820");
            return;
        }
        listeners = new CopyOnWriteArraySet<>();
        suppressed = false;
        this.engine = engine;
        // The manager must exist before the exclusive groups and listeners are set on it in the
        // next calls.
        gesturesManager = new AndroidGesturesManager(context);

        // 设置互斥的手势组合
        gesturesManager.setMutuallyExclusiveGestures(FINGER_GESTURE_GROUPS);

        // 设置各手势监听器
        gesturesManager.setMultiFingerTapListener(new TwoFingerTapListener()); // 双指轻触
        // Each setter gets its own new inner instance, so the running state in the rotate, pitch
        // and scale listeners belongs to this handler alone.
        gesturesManager.setScaleListener(new ScaleListener());
        gesturesManager.setPitchListener(new PitchListener());
        gesturesManager.setShoveListener(new ShoveListener());
        gesturesManager.setRotateListener(new RotateListener());
        gesturesManager.setTapListener(new TapListener());
        gesturesManager.setDragListener(new DragListener());
    }

    /**
     * Setting this to true silences listener callbacks while the engine keeps getting gestures.
     */
    private void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    private void addListener(CleanServiceHub listener) {
        // Null is ignored here rather than stored, so the dispatch loops never meet a null
        // listener.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void removeListener(CleanServiceHub listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Gets currently added listeners.
     *
     * @return the set of added listeners.
     */
    private Set<CleanServiceHub> getListenerSet() {
        // Returns the live set, not a copy, so changes made through it affect later dispatch.
        return listeners;
    }

    public final boolean onTouchEvent (MotionEvent event) {
        // A null event returns before the finger count is touched.
        if ( event == null ) {
            return false;
        }

        // 更新引擎上的手指数
        updateFingerCount(event);
        // 通过手势管理器传递事件
        return gesturesManager.onTouchEvent(event);
    }

    //触摸点管理
    private void updateFingerCount(MotionEvent event) {
        // Once the redirect is taken, the count is not updated here and the engine gets no
        // finger-count emit from this method.
        if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "2eb5b3ba31a91e7be72a7c48a20ecb4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "2eb5b3ba31a91e7be72a7c48a20ecb4b");
            return;
        }
        int count = 0;
        // Only down, up and cancel actions change the count; ACTION_MOVE and every other action
        // return early, so moves never emit.
        switch ( event.getActionMasked() ) {
            case MotionEvent.ACTION_DOWN:
                count = event.getPointerCount();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                count = event.getPointerCount();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // On ACTION_POINTER_UP the lifting finger is still in getPointerCount, so it is
                // taken off: three fingers down and one lifting gives 3 - 1 = 2.
                count = event.getPointerCount() - 1;
                break;
            case MotionEvent.ACTION_UP:
                count = 0;
                break;
            case MotionEvent.ACTION_CANCEL:
                count = 0;
                break;
            default:
                return;
        }
        // Emits only on a change, so two ACTION_POINTER_DOWN events that both report 2 pointers
        // send one emit.
        if ( count != fingerCount ) {
            fingerCount = count;
            engine.emitFingerCount(fingerCount); // 如果手指的数量发生了变化，向Core告密
        }
    }

    /**
     * 把单击、双击、长按、滑动和惯性滑动转发给引擎和已注册的监听器。
     */
    public final class TapListener implements Page2.RustBufferByReference {
        /**
         * Each listener class has its own static redirect field, separate from the outer class's.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        private TapListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // onDown reaches only the listeners, with the touch position; nothing goes to the
            // engine here.
            if (!suppressed) {
                for (CleanServiceHub listener : listeners) {
                    listener.onDown(e.getX(), e.getY());
                }
            }
            // Returns true even while suppressed.
            return true;
        }

        @Override
        public void onShowPress(MotionEvent e) {
        }

        /**
         * Returns true without emitting, leaving the engine emit and listener call to
         * onDoubleTapEvent so a double tap is reported once, on release.
         */
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // 双击在onDoubleTapEvent中处理
            return true;
        }

        @Override
        public boolean onDoubleTapEvent(MotionEvent e) {
            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "67dc81bceb450be850f460924ce60f87", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "67dc81bceb450be850f460924ce60f87");
            }
            // 使用ACTION_UP的双击
            if (e.getAction() == MotionEvent.ACTION_UP) {
                float x = e.getX();
                float y = e.getY();
                // Sent to the engine before the suppressed check, so the map reacts even while
                // listeners are silenced.
                engine.emitDoubleTap(x, y, 2);

                if (!suppressed) {
                    for (CleanServiceHub listener : listeners) {
                        listener.onDoubleTap(x, y);
                    }
                }
            } else {
                return false;
            }
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "da04a7d487ea52b01527b0f2ff6e56eb", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "da04a7d487ea52b01527b0f2ff6e56eb");
            }
            float x = event.getX(), y = event.getY();
            // Sent with the same trailing 2 as the double tap and long press, and ahead of the
            // suppressed check.
            engine.emitSingleTap(x, y, 2);

            if ( !suppressed ) {
                for ( CleanServiceHub listener : listeners ) {
                    listener.onSingleTap(x, y);
                }
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "ce3058c7fb3b6aed04ef8705fc2422b1", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "ce3058c7fb3b6aed04ef8705fc2422b1");
            }
            // onSingleTapUp tells only the listeners; the engine gets its single tap from
            // onSingleTapConfirmed instead.
            if ( !suppressed ) {
                for ( CleanServiceHub listener : listeners ) {
                    listener.onSingleTapUp(event.getX(), event.getY());
                }
            }
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "8b674090d559934c3320942673c08e95", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "8b674090d559934c3320942673c08e95");
                return;
            }
            float x = e.getX();
            float y = e.getY();
            // The engine hears of the long press at the press position whether or not listeners
            // are suppressed.
            engine.emitLongPress(x, y, 2);
            if ( !suppressed ) {
                for ( CleanServiceHub listener : listeners ) {
                    listener.onLongPress(x, y);
                }
            }
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // Only a one-pointer scroll pans the engine, so multi-finger moves left to the scale,
            // rotate and pitch detectors do not also pan the map.
            if ( e2.getPointerCount() == 1 ) {
                // distanceX and distanceY are previous minus current position, so they are
                // negated: a finger moving right by 20 px gives distanceX = -20 and a pan of +20,
                // tagged 1 with zero velocity.
                engine.emitPan(-distanceX, -distanceY, 0.0, 0.0, 1);
            }
            if ( !suppressed ) {
                for ( CleanServiceHub listener : listeners ) {
                    // Listeners get the raw, un-negated distances, and they get them for any
                    // pointer count.
                    listener.onScroll(distanceX, distanceY);
                }
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
            // Returns false without emitting when either end event is missing.
            if ( e1 == null || e2 == null ) {
                return false;
            }
            // The delta covers the whole gesture from the first down to the lift, not the last
            // step: e1.x = 100 and e2.x = 160 give deltaX = 60.
            float deltaX = e2.getX() - e1.getX();
            float deltaY = e2.getY() - e1.getY();

            // 向核心传递惯性滚动
            engine.emitPan(deltaX, deltaY, vx, vy, 2);

            if ( !suppressed ) {
                for ( CleanServiceHub listener : listeners ) {
                    listener.onFling(vx, vy);
                }
            }
            return true;
        }
    }

    public final class RotateListener implements ProductSelectionAdapter.OnRotateListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Running rotation in degrees for the current gesture: set at begin, added to on each
         * update, sent at end and then reset to 0.
         */
        public double rotationAngle = 0.0;

        private RotateListener() {
        }

        @Override
        public boolean onRotateBegin(ProductSelectionAdapter gesture, float angle, float velocity) {
            MotionEvent event = gesture.getCurrentEvent();
            // Only a two-pointer rotation reaches the engine; with any other count, false is
            // returned and nothing is emitted.
            if ( event != null && event.getPointerCount() == 2 ) {
                PointD[] points = getTouchPoints(event);
                // Begin replaces the total rather than adding to it, so a value left over from an
                // earlier gesture is discarded here.
                rotationAngle = angle;
                engine.emitRotate(points,
                        -Math.toRadians(rotationAngle), 0.0, 0);
                return true;
            }
            return false;
        }

        @Override
        public boolean onRotate(ProductSelectionAdapter gesture, float angle, float velocity) {
            MotionEvent event = gesture.getCurrentEvent();
            if ( event != null && event.getPointerCount() == 2 ) {
                PointD[] points = getTouchPoints(event);
                // Each callback's angle is a step, so the steps add up: 5, then 3, then -2 send 5,
                // 8 and 6 degrees, each as negated radians with tag 1.
                rotationAngle += angle;
                engine.emitRotate(points,
                        -Math.toRadians(rotationAngle), 0.0, 1);
                return true;
            }
            return false;
        }

        @Override
        public void onRotateEnd(ProductSelectionAdapter gesture, float velocityX, float velocityY, float velocity) {
            MotionEvent event = gesture.getCurrentEvent();
            // With anything but two pointers at end, no end emit is sent and rotationAngle keeps
            // its value until the next onRotateBegin overwrites it.
            if ( event != null && event.getPointerCount() == 2 ) {
                PointD[] points = getTouchPoints(event);
                engine.emitRotate(points,
                        -Math.toRadians(rotationAngle), 0.0, 2);
                rotationAngle = 0.0;
            }
        }

        /**
         * Copies every pointer of the event in index order; under the two-pointer checks above
         * this gives two points.
         */
        private PointD[] getTouchPoints(MotionEvent event) {
            if(PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "d50eb4932f3b033accb4879737fafa0a", 4611686018427387904L))
                return (PointD[])PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "d50eb4932f3b033accb4879737fafa0a");
            final int count = event.getPointerCount();
            final PointD[] points = new PointD[count];
            for ( int i = 0; i < count; i++ ) {
                points[i] = new PointD(event.getX(i), event.getY(i));
            }
            return points;
        }
    }

    public final class PitchListener implements ErrorCodes.OnPitchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Running pitch total for the current gesture, reset to 0 in onPitchBegin.
         */
        public double pitchAngle = 0.0;

        private PitchListener() {
        }

        @Override
        public boolean onPitchBegin(ErrorCodes gesture) {
            if(PatchProxy.isSupport(new Object[]{gesture}, this, changeQuickRedirect, false, "53cbb2339cd3960315c49e297611cf27", 4611686018427387904L))
                return (boolean)PatchProxy.accessDispatch(new Object[]{gesture}, this, changeQuickRedirect, false, "53cbb2339cd3960315c49e297611cf27");
            // The begin emit is skipped when there is no current event, but the total is still
            // reset below.
            if ( gesture.getCurrentEvent() != null ) {
                engine.emitPitch(0.0, 0.0, 0);
            }
            pitchAngle = 0.0;
            return true;
        }

        @Override
        public boolean onPitch(ErrorCodes gesture, float angle, float velocity) {
            if(PatchProxy.isSupport(new Object[]{gesture, new Float(angle), new Float(velocity)}, this, changeQuickRedirect, false, "5646de26b9414bf88ec4f85dbd8683a3", 4611686018427387904L))
                return (boolean)PatchProxy.accessDispatch(new Object[]{gesture, new Float(angle), new Float(velocity)}, this, changeQuickRedirect, false, "5646de26b9414bf88ec4f85dbd8683a3");
            // Steps add up: angles 2.5 and then 1.5 send pitch values 2.5 and 4.0 with tag 1.
            pitchAngle += angle;
            engine.emitPitch(0.0, pitchAngle, 1);
            return true;
        }

        @Override
        public void onPitchEnd(ErrorCodes gesture, float velocityX, float velocityY) {
            if(PatchProxy.isSupport(new Object[]{gesture, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, "995673c3339d7b0b563fb9588f5459b2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{gesture, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, "995673c3339d7b0b563fb9588f5459b2");
                return;
            }

            // The end emit carries 0.0 for the angle, not the running total.
            engine.emitPitch(0.0, 0.0, 2);
        }
    }

    /**
     * Static, unlike the other listeners, since it touches no handler field; it takes the shove
     * begin and ignores every update and the end, sending nothing to the engine.
     */
    public static final class ShoveListener implements com.sankuai.meituan.mapsdk.core.gesture.ShoveGestureDetector.OnShoveListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ShoveListener() {
        }

        @Override
        public boolean onShoveBegin(com.sankuai.meituan.mapsdk.core.gesture.ShoveGestureDetector gesture) {
            return true;
        }

        @Override
        public boolean onShove(com.sankuai.meituan.mapsdk.core.gesture.ShoveGestureDetector gesture, float displacement, float deltaTime) {
            // Returns false for every update and emits nothing.
            return false;
        }

        @Override
        public void onShoveEnd(com.sankuai.meituan.mapsdk.core.gesture.ShoveGestureDetector gesture, float velocityX, float velocityY) {
        }
    }

    public final class ScaleListener implements ApkUtils.OnScaleListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * True from a one-pointer scale begin until onScaleEnd; it chooses between the
         * single-finger zoom and pinch paths in all three callbacks.
         */
        public boolean singleFingerMode = false;
        /**
         * Product of every scaleFactor since begin, so the engine always gets the total zoom, not
         * the step.
         */
        public float pinchScale = DEFAULT_SCALE;
        public float scaleStep = DEFAULT_SCALE;
        public PointD focusPoint = null;
        /**
         * Time of the previous scale event in milliseconds, used for the pinch velocity in
         * onScale.
         */
        public long lastEventTime = 0;
        public double velocity = 0;

        public static final float DEFAULT_SCALE = 1.0f;
        /**
         * Smallest time step in seconds, 0.0001, so two events with the same timestamp do not
         * divide by zero.
         */
        public static final double MIN_TIME_DELTA = 1.0 / 10000.0;
        public static final double FLING_THRESHOLD = 300;
        public static final double ZOOM_DAMPING = 0.15;

        private ScaleListener() {
        }

        @Override
        public boolean onScaleBegin(ApkUtils gesture) {
            if(PatchProxy.isSupport(new Object[]{gesture}, this, changeQuickRedirect, false, "2920ccfdf48d973d984cb6a4a9920166", 4611686018427387904L))
                return (boolean)PatchProxy.accessDispatch(new Object[]{gesture}, this, changeQuickRedirect, false, "2920ccfdf48d973d984cb6a4a9920166");
            MotionEvent event = gesture.getCurrentEvent();
            if(event == null) {
                return false;
            }

            // A single pointer switches the whole gesture to single-finger zoom and raises the
            // shared Page2.singleFingerZoomStarted flag.
            if (gesture.getPointersCount() == 1) {
                singleFingerMode = true;
                Page2.singleFingerZoomStarted = true;
            }
            // Starting the clock at begin means the first onScale's time step is measured from
            // this event.
            lastEventTime = event.getEventTime();
            scaleStep = DEFAULT_SCALE;
            pinchScale = DEFAULT_SCALE;

            if ( singleFingerMode ) {
                // The begin position is kept as a fixed anchor; each later single-finger emit goes
                // from this point to the current finger position.
                focusPoint = new PointD(event.getX(), event.getY());
                engine.emitSingleFingerZoom(focusPoint, null, 0);
            } else {
                PointD[] scalePoints = new PointD[event.getPointerCount()];

                for (int index = 0; index < event.getPointerCount(); index++) {
                    scalePoints[index] = new PointD(event.getX(index), event.getY(index));
                }

                // The begin emit sends a scale of 1.0 and zero velocity with tag 0.
                engine.emitPinch(pinchScale, 0.0, scalePoints, 0);
            }
            return true;
        }

        @Override
        public boolean onScale(ApkUtils gesture) {
            if(PatchProxy.isSupport(new Object[]{gesture}, this, changeQuickRedirect, false, "864d466bb146eace6e7b691f30f91713", 4611686018427387904L))
                return (boolean)PatchProxy.accessDispatch(new Object[]{gesture}, this, changeQuickRedirect, false, "864d466bb146eace6e7b691f30f91713");
            MotionEvent event = gesture.getCurrentEvent();
            if(event == null) {
                return false;
            }

            if ( singleFingerMode ) {
                // 单指缩放手势
                PointD from = focusPoint;
                PointD to = new PointD(event.getX(), event.getY());
                engine.emitSingleFingerZoom(from, to, 1);
            } else {
                // 双指缩放手势
                scaleStep = gesture.scaleFactor;
                // Steps multiply into the total: factors 1.1 and then 1.2 give pinchScale 1.32.
                pinchScale *= scaleStep;
                PointD[] scalePoints = new PointD[event.getPointerCount()];

                for (int index = 0; index < event.getPointerCount(); index++) {
                    scalePoints[index] = new PointD(event.getX(index), event.getY(index));
                }

                engine.emitPinch(pinchScale, 0.0, scalePoints, 1);

                final long curTime = event.getEventTime();
                // Milliseconds become seconds: two events 16 ms apart give deltaT = 0.016.
                double deltaT = (curTime - lastEventTime) / 1000.;
                deltaT = Math.max(deltaT, MIN_TIME_DELTA);
                // Velocity is the last step over the time step: 1.1 / 0.016 = 68.75; events with
                // equal timestamps give 1.1 / 0.0001 = 11000 because of the floor above.
                velocity = scaleStep / deltaT;
                lastEventTime = curTime;
            }
            return true;
        }

        @Override
        public void onScaleEnd(ApkUtils gesture, float velocityX, float velocityY) {
            if(PatchProxy.isSupport(new Object[]{gesture, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, "8d6de13c0e325344cb473aaf80438a89", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{gesture, new Float(velocityX), new Float(velocityY)}, this, changeQuickRedirect, false, "8d6de13c0e325344cb473aaf80438a89");
                return;
            }

            MotionEvent event = gesture.getCurrentEvent();
            // With no current event, only singleFingerMode is cleared here; the other fields are
            // set again by the next onScaleBegin.
            if(event == null) {
                singleFingerMode = false;
                return;
            }

            if ( singleFingerMode ) {
                PointD from = focusPoint;
                PointD to = new PointD(event.getX(), event.getY());
                engine.emitSingleFingerZoom(from, to, 2);
                // Cleared after the end emit so the next single-finger begin records a new anchor.
                focusPoint = null;
            } else {
                PointD[] scalePoints = new PointD[event.getPointerCount()];

                for (int index = 0; index < event.getPointerCount(); index++) {
                    scalePoints[index] = new PointD(event.getX(index), event.getY(index));
                }

                // Release speed from the two velocity parts: vx = 300 and vy = 400 give 500, above
                // the threshold; vx = 100 and vy = 200 give about 223.6, below it, so velocity
                // becomes 0.
                double speed = Math.hypot(velocityX, velocityY);

                if ( speed < FLING_THRESHOLD ) {
                    velocity = 0;
                } else {
                    // The sign follows the last step: above 1.0 gives +1, below gives -1, and
                    // exactly 1.0 gives 0, which also zeroes the velocity.
                    double sign = Math.signum(scaleStep - 1.0f);
                    // Damped carry-on velocity: 68.75 × 1 × 0.15 = 10.3125.
                    velocity = velocity * sign * ZOOM_DAMPING;
                }

                engine.emitPinch(pinchScale, velocity, scalePoints, 2);
            }

            // Every field goes back to its default, so the next gesture starts clean. Only
            // onScaleEnd returns singleFingerMode to false.
            singleFingerMode = false;
            pinchScale = DEFAULT_SCALE;
            scaleStep = DEFAULT_SCALE;
            velocity = 0;
            focusPoint = null;
        }
    }

    public final class DragListener implements com.sankuai.meituan.mapsdk.core.gesture.DragGestureDetector.OnDragListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private DragListener() {
        }

        @Override
        public boolean onDrag(int move, int startPos, int endPos) {
            if(PatchProxy.isSupport(new Object[]{new Integer(move), new Integer(startPos), new Integer(endPos)}, this, changeQuickRedirect, false, "f7bd1829fa39908acb2fa862ef6cf7b8", 4611686018427387904L))
                return (boolean)PatchProxy.accessDispatch(new Object[]{new Integer(move), new Integer(startPos), new Integer(endPos)}, this, changeQuickRedirect, false, "f7bd1829fa39908acb2fa862ef6cf7b8");
            // endPos 1 and 2 are passed on as states 1 and 2, and any other value becomes 0; move
            // and startPos are sent unchanged.
            int state = endPos == 1
                    ? 1 : endPos == 2
                    ? 2 : 0;
            engine.emitDrag(move, startPos, state);
            return true;
        }
    }

    public final class TwoFingerTapListener implements AppRuntime.TimerCallback {
        public static ChangeQuickRedirect changeQuickRedirect;

        private TwoFingerTapListener() {
            if (PatchProxy.isSupport(new Object[]{MapGestureHandler.this}, this, changeQuickRedirect, false, "48b0b2838d0e462a131ba061a08af06c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{MapGestureHandler.this}, this, changeQuickRedirect, false, "48b0b2838d0e462a131ba061a08af06c");
            }
        }

        @Override
        public boolean onMultiFingerTap(AppRuntime gesture, int state) {
            if (PatchProxy.isSupport(new Object[]{gesture, new Integer(state)}, this, changeQuickRedirect, false, "19cf77081615a1eec32d3927a0c41252", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{gesture, new Integer(state)}, this, changeQuickRedirect, false, "19cf77081615a1eec32d3927a0c41252");
            }
            // Only state 2 is acted on; every other state returns false and sends nothing.
            if ( state != 2 ) {
                return false;
            }

            PointF point = gesture.getFocalPoint();
            PointD pd = new PointD(point.x, point.y);
            // The single focal point is sent twice, as a two-element array, together with the
            // state 2 and a trailing 2.
            engine.emitTwoFingerTap(state, new PointD[] { pd, pd }, 2);
            return true;
        }
    }

}
