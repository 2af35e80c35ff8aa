/*
 * A vertical LinearLayout of fixed-height item views that the user drags. On release, it picks the
 * child whose center is nearest the view center, shifted by the distance a fling at the release
 * velocity would travel, and animates to that child. A GestureDetector moves the content during
 * the drag, and a Scroller drives the settle animation one frame at a time in computeScroll. The
 * state field ties these paths together: onDown starts a pick, snapToNearest enters SETTLING, and
 * computeScroll reports the value and the pick end when the animation stops.
 */
package com.meituan.msc.mmpviews.msiviews.pickerview.pickercolumn;

import android.content.Context;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.meituan.msc.dev.aop.TouchMoveAspect;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.uimanager.DensityUtil2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.List;

/**
 * 滚动 picker，手指滚动停止后选中离中心位置最近的子 view
 */

public class PickerScrollView extends LinearLayout implements PickerColumn {

    public static final String TAG = "PickerScrollView";

    /**
     * These are the touch and settle phases stored in state; computeScroll reports a result only
     * while the state is SETTLING.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PRESSED = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_SCROLLING = 3;
    public static final int STATE_INTERRUPTED = 4;

    /**
     * This IntDef is kept only in source, so lint can check that annotated ints hold one of the
     * five state constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Target({ElementType.FIELD, ElementType.PARAMETER})
    @IntDef({STATE_IDLE, STATE_PRESSED, STATE_SETTLING, STATE_SCROLLING, STATE_INTERRUPTED})
    public @interface PickerState {
    }

    /* Constants */
    public static final int DEFAULT_SCROLL_DURATION = 700;
    /**
     * Height of every item: 34dp converted to pixels once when the class loads; the first-draw
     * centering also depends on it.
     */
    public static final int ITEM_HEIGHT = DensityUtil2.dpToPx(34.0);

    /* Member fields. */
    public GestureDetector gestureDetector;
    /**
     * Animates the settle that scrollToIndex starts; computeScroll reads its position on every
     * frame.
     */
    public Scroller scroller;
    /**
     * Obtained on the first touch event and recycled at release, so each gesture measures its own
     * velocity.
     */
    public VelocityTracker velocityTracker;
    public int scrollDuration;
    public @PickerState int state;

    public ColumnDispatcher dispatcher;
    /**
     * Index chosen by the latest snap; computeScroll reports it when the animation ends unless
     * immediateChange is set.
     */
    public int selectedIndex;
    public boolean immediateChange;

    public PickerScrollView(@NonNull Context context) {
        super(context);
        scrollDuration = DEFAULT_SCROLL_DURATION;
        state = STATE_IDLE;
        init(context);
    }

    public PickerScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        scrollDuration = DEFAULT_SCROLL_DURATION;
        state = STATE_IDLE;
        init(context);
    }

    public PickerScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scrollDuration = DEFAULT_SCROLL_DURATION;
        state = STATE_IDLE;
        init(context);
    }

    /**
     * Every constructor sets the duration and state before this runs, so init only builds the
     * scroller, the dispatcher and the gesture detector.
     */
    private void init(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        scroller = new Scroller(context);
        dispatcher = new ColumnDispatcher();

        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public final boolean onDown(@NonNull final MotionEvent e) {
                // A running scroller means a settle or setValue animation is in progress, and
                // stopping it lets the finger take over from the current offset. Moving to
                // INTERRUPTED keeps computeScroll's SETTLING branch from ending the pick, so the
                // next snap ends it instead.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    // Pick start is sent here only from IDLE, because a pick interrupted while
                    // SETTLING has already announced its start.
                    if (isStateOf(PickerScrollView.this, STATE_IDLE)) {
                        ColumnDispatcher.dispatchPickStart(getDispatcherOf(PickerScrollView.this));
                    }
                    setStateOf(PickerScrollView.this, STATE_INTERRUPTED);
                    // do nothing else
                } else if (isStateOf(PickerScrollView.this, STATE_IDLE)) {
                    setStateOf(PickerScrollView.this, STATE_PRESSED);
                    ColumnDispatcher.dispatchPickStart(getDispatcherOf(PickerScrollView.this));
                }
                return super.onDown(e);
            }

            @Override
            public final boolean onScroll(final MotionEvent e1, final MotionEvent e2, final float distanceX, final float distanceY) {
                // distanceY is the previous position minus the current one, so dragging up gives a
                // positive value and scrollBy moves the content up with the finger.
                scrollBy(0, (int) distanceY);
                return true;
            }

            // 不处理 fling，松手后的吸附在 onTouchEvent 中完成
            @Override
            public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
                return false;
            }
        });


        // 初始化时滚动到中间
        getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public final boolean onPreDraw() {
                // Removing the listener first makes the centering run only on the first pre-draw,
                // when the height is known.
                getViewTreeObserver().removeOnPreDrawListener(this);
                // Moves item 0 to the middle: with a height of 170 and items 34 high, scrollY
                // becomes -(170 - 34) / 2 = -68, and item 0's center at 17 equals scrollY + 85.
                scrollBy(0, -(getHeight() - ITEM_HEIGHT) / 2);
                // Returning false cancels this draw pass, so the layout is not drawn at its
                // unscrolled position.
                return false;
            }
        });
    }

    public LayoutParams getDefaultLayoutParams() {
        // Every item is as wide as the column and ITEM_HEIGHT tall, which the onPreDraw centering
        // assumes.
        return new LayoutParams(LayoutParams.MATCH_PARENT, ITEM_HEIGHT);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchMoveAspect.onTouchMove(this, event);

        ensureVelocityTracker();
        // Every event, including the release, is added before the velocity is read.
        velocityTracker.addMovement(event);

        // Drags consumed by onScroll return here. onFling returns false, so a release normally
        // reaches the snap code below.
        if(gestureDetector.onTouchEvent(event)) {
            return true;
        }

        // Any end of the gesture, including a cancel, settles the column on an item.
        if (event.getAction() == MotionEvent.ACTION_UP
                || event.getAction() == MotionEvent.ACTION_CANCEL
                || event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            // compute velocity
            velocityTracker.computeCurrentVelocity(1000);
            // Units of 1000 give pixels per second; the value is positive when the finger moves
            // down.
            float velocityY = velocityTracker.getYVelocity();
            recycleVelocityTracker();
            snapToNearest(velocityY);
        }

        return true;
    }

    private void ensureVelocityTracker() {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private void snapToNearest(float yVelocity) {
        setState(STATE_SETTLING);

        final int visibleCount = getChildCount();
        // 滚动中心和 child 中心差异最小的为选中子 view
        int minCenterDiff = Integer.MAX_VALUE;
        // Starting at 0 means an empty column still selects index 0; the strict < keeps the lower
        // index when two children tie.
        selectedIndex = 0;

        // A downward finger velocity gives a negative distance, which moves the target toward
        // earlier items; zero velocity gives zero distance.
        int flingDistance = (int) (new FlingCalculator(getContext()).getFlingDistance(yVelocity));
        for (int i = 0; i < visibleCount; i++) {
            View child = getChildAt(i);
            int childCenterY = child.getTop() + (child.getHeight() / 2);
            // Example: with scrollY -68, height 170 and no fling, the target is 17, so child 0
            // (top 0, height 34, center 17) wins with a difference of 0 over child 1 at 51.
            int scrollCenterY = getScrollY() + (getHeight() / 2 + flingDistance);
            int centerDiff = Math.abs(childCenterY - scrollCenterY);
            if (centerDiff < minCenterDiff) {
                minCenterDiff = centerDiff;
                selectedIndex = i;
            }
        }

        // In immediate mode the change is reported as soon as the target is chosen; otherwise
        // computeScroll reports it after the animation.
        if (immediateChange) {
            ColumnDispatcher.fireValueChanged(dispatcher, selectedIndex);
        }

        scrollToIndex(selectedIndex);
    }

    private void scrollToIndex(int index) {
        int scrollY = getScrollY();
        int visibleHeight = getHeight();

        View child = getChildAt(index);
        // getChildAt gives null for an out-of-range index, so an empty column only redraws, and
        // the next computeScroll ends a pending SETTLING pick.
        if (child == null) {
            invalidate();
            return;
        }
        int childCenterY = child.getTop() + (child.getHeight() / 2);
        int scrollCenterY = visibleHeight / 2 + scrollY;
        // Example: with scrollY -68 and height 170, child 2 (top 68, height 34) has center 85,
        // minus 17 gives 68, so the animation ends at scrollY 0.
        int diffY = childCenterY - scrollCenterY;

        // The scroller only computes offsets; invalidate leads to computeScroll, which applies
        // them.
        scroller.startScroll(0, scrollY, 0, diffY, scrollDuration);

        invalidate();
    }

    private void setScrollDuration(int scrollDuration){
        this.scrollDuration = scrollDuration;
    }
    private void setState(@PickerState int state){
        this.state = state;
    }
    private boolean isState(@PickerState int state){
        return this.state == state;
    }

    @Override
    public void setValue(int index) {
        // Storing the index first makes a later fireValueChanged with the same index send nothing;
        // setValue itself does not enter SETTLING.
        dispatcher.currentValue = index;
        scrollToIndex(index);
    }

    @Override
    public void setMaskOpacity(float opacity) {
        // do nothing
    }

    @Override
    public void setColumnEventListener(ColumnEventListener l) {
        dispatcher.setListener(l);
    }

    @Override
    public void setImmediateChange(boolean immediate) {
        this.immediateChange = immediate;
    }

    @Override
    public void setColumnItems(List<View> items) {
        // One LayoutParams instance is shared by all the items, which are added after any existing
        // children.
        LayoutParams params = getDefaultLayoutParams();
        for (View item : items) {
            addView(item, params);
        }
    }

    @Override
    public final void addItem(int index, View item) {
        LayoutParams params = getDefaultLayoutParams();
        addView(item, index, params);
    }

    @Override
    public final void removeItem(int index) {
        removeViewAt(index);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset stays true while the animation runs, so each frame moves to the
        // current offset and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        } else if(isState(STATE_SETTLING) && scroller.isFinished()) {
            // fire value changed
            if (!immediateChange) {
                // This runs once per settle, because the state then returns to IDLE and later
                // frames skip this branch.
                ColumnDispatcher.fireValueChanged(dispatcher, selectedIndex);
            }
            // Pick end comes after the value change, so listeners already have the final value
            // when the pick ends.
            ColumnDispatcher.dispatchPickEnd(dispatcher);
            setState(STATE_IDLE);
        }
    }


    /**
     * Static accessors used by the anonymous gesture listener; setStateOf returns the state it
     * assigned.
     */
    public static int setStateOf(PickerScrollView pickerScrollView, int state) {
        return pickerScrollView.state = state;
    }

    public static boolean isStateOf(PickerScrollView pickerScrollView, int state) {
        return pickerScrollView.isState(state);
    }

    public static Scroller getScrollerOf(PickerScrollView pickerScrollView) {
        return pickerScrollView.scroller;
    }

    public static ColumnDispatcher getDispatcherOf(PickerScrollView pickerScrollView) {
        return pickerScrollView.dispatcher;
    }


    /* Public Inner Classes */
    public interface ColumnEventListener {
        /**
         * Order of calls: onPickStart on touch-down, onValueChanged when the selection differs
         * from the last reported value, and onPickEnd when the settle animation finishes.
         */
        void onPickStart();
        void onValueChanged(int value);
        void onPickEnd();
    }


    /**
     * Each event is skipped when no listener is set, and each event that is sent is also logged.
     */
    private final static class ColumnDispatcher {
        public ColumnEventListener listener;

        private static void dispatchPickStart(ColumnDispatcher self) {
            if (self.listener != null) {
                self.listener.onPickStart();
                ReporterLogger.log(TAG, "onPickerColumnPickStart");
            }
        }

        public static void fireValueChanged(ColumnDispatcher self, int index) {
            // Duplicates are suppressed: the listener hears only an index that differs from
            // currentValue. currentValue is updated even without a listener, so a listener set
            // later does not hear that index.
            if (self.listener != null && self.currentValue != index){
                self.listener.onValueChanged(index);
                ReporterLogger.log(TAG, "onPickerColumnChanged");
            }
            self.currentValue = index;
        }

        private static void dispatchPickEnd(ColumnDispatcher self) {
            if (self.listener != null) {
                self.listener.onPickEnd();
                ReporterLogger.log(TAG, "onPickerColumnPickEnd");
            }
        }

        private void setListener(ColumnEventListener listener) {
            this.listener = listener;
        }

        private void setCurrentValue(int index) {
            if (this.listener != null && this.currentValue != index){
                this.listener.onValueChanged(index);
                ReporterLogger.log(TAG, "onPickerColumnChanged");
            }
            this.currentValue = index;
        }

        private void firePickStart() {
            if (this.listener != null) {
                this.listener.onPickStart();
                ReporterLogger.log(TAG, "onPickerColumnPickStart");
            }
        }

        private void firePickEnd() {
            if (this.listener != null) {
                this.listener.onPickEnd();
                ReporterLogger.log(TAG, "onPickerColumnPickEnd");
            }
        }

        private static void setListenerOf(ColumnDispatcher self, ColumnEventListener listener) {
            self.listener = listener;
        }

        /**
         * Last index reported or set through setValue; it starts at 0, so a first selection of
         * index 0 reports nothing.
         */
        public int currentValue;
    }

}
