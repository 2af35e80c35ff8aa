package com.meituan.android.recce.views.scroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.Nullable;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.ScrollView;

import com.meituan.android.recce.utils.DensityUtils2;
import com.meituan.android.recce.views.base.viewmanager.ICommonViewStyle;
import com.meituan.android.recce.views.base.viewmanager.RecceCommonStyleSetter;
import com.meituan.android.recce.views.scroll.props.gens.SnapToAlignment;
import com.meituan.android.recce.views.view.RecceViewBackground;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Vertical scroll view of Recce. Scroll events are sent only once their isSupport flags are switched
 * on by the manager; paging, snap interval and snap offsets make a released drag or a fling settle
 * on a snap position.
 */
public class RecceScrollView extends ScrollView implements RecceCommonStyleSetter {

    private final RecceViewBackground mRecceViewBackground = new RecceViewBackground(this);
    private final @Nullable FpsListener mFpsListener;
    private final Map<Integer, OnRecceScrollChangeListener> mScrollChangeListeners = new HashMap<>();
    private final Rect mRect = new Rect();

    private boolean mScrollEnabled = true;
    private boolean mPagingEnabled;
    private boolean mDisableIntervalMomentum;
    private int mSnapInterval;
    private @Nullable List<Integer> mSnapOffsets;
    private boolean mSnapToStart = true;
    private boolean mSnapToEnd = true;
    private int mSnapToAlignment = SnapToAlignment.Start;
    private float mDecelerationRate = 0.985f;
    private int mEndFillColor = Color.TRANSPARENT;
    private @Nullable String mOverflow;
    private boolean mRemoveClippedSubviews;
    private int mScrollEventThrottle;
    private long mLastScrollEventTime;
    private boolean mSendMomentumEvents;
    private boolean mSupportOnScrollEvent;
    private boolean mSupportOnScrollBeginDragEvent;
    private boolean mSupportOnScrollEndDragEvent;
    private boolean mDragging;
    private boolean mFlinging;
    private @Nullable VelocityTracker mVelocityTracker;
    private float mXVelocity;
    private float mYVelocity;
    private @Nullable double[] mPendingContentOffset;

    private final Runnable mMomentumEndCheck = new Runnable() {
        private int mLastPos = -1;

        @Override
        public void run() {
            int pos = getScrollY();
            if (pos != mLastPos) {
                mLastPos = pos;
                postOnAnimationDelayed(this, 20);
                return;
            }
            mLastPos = -1;
            mFlinging = false;
            if (mSendMomentumEvents) {
                RecceScrollViewHelper.emitScrollMomentumEndEvent(RecceScrollView.this);
            }
            disableFpsListener();
        }
    };

    public RecceScrollView(Context context, @Nullable FpsListener fpsListener) {
        super(context);
        mFpsListener = fpsListener;
    }

    @Override
    public ICommonViewStyle getCommonStyleDelegate() {
        return mRecceViewBackground;
    }

    // ---- props ----

    public void setScrollEnabled(boolean scrollEnabled) {
        mScrollEnabled = scrollEnabled;
    }

    public void setPagingEnabled(boolean pagingEnabled) {
        mPagingEnabled = pagingEnabled;
    }

    public void setDisableIntervalMomentum(boolean disableIntervalMomentum) {
        mDisableIntervalMomentum = disableIntervalMomentum;
    }

    public void setSnapInterval(int snapInterval) {
        mSnapInterval = snapInterval;
    }

    public void setSnapOffsets(@Nullable List<Integer> snapOffsets) {
        mSnapOffsets = snapOffsets;
    }

    public void setSnapToStart(boolean snapToStart) {
        mSnapToStart = snapToStart;
    }

    public void setSnapToEnd(boolean snapToEnd) {
        mSnapToEnd = snapToEnd;
    }

    public void setSnapToAlignment(int snapToAlignment) {
        mSnapToAlignment = snapToAlignment;
    }

    public void setDecelerationRate(float decelerationRate) {
        mDecelerationRate = decelerationRate;
    }

    public void setEndFillColor(int color) {
        if (color != mEndFillColor) {
            mEndFillColor = color;
            invalidate();
        }
    }

    public void setOverflow(@Nullable String overflow) {
        mOverflow = overflow;
        invalidate();
    }

    public void setRemoveClippedSubviews(boolean removeClippedSubviews) {
        mRemoveClippedSubviews = removeClippedSubviews;
    }

    public void setScrollEventThrottle(int scrollEventThrottle) {
        mScrollEventThrottle = scrollEventThrottle;
    }

    public void setSendMomentumEvents(boolean sendMomentumEvents) {
        mSendMomentumEvents = sendMomentumEvents;
    }

    public void setSupportOnScrollEvent(boolean support) {
        mSupportOnScrollEvent = support;
    }

    public void setSupportOnScrollBeginDragEvent(boolean support) {
        mSupportOnScrollBeginDragEvent = support;
    }

    public void setSupportOnScrollEndDragEvent(boolean support) {
        mSupportOnScrollEndDragEvent = support;
    }

    public void flashScrollIndicators() {
        awakenScrollBars();
    }

    /** Scrolls to [x, y] given in dp; before the first layout the offset is kept and applied then. */
    public void setContentOffset(@Nullable double[] offsetInDp) {
        if (offsetInDp == null || offsetInDp.length < 2) {
            return;
        }
        if (getChildCount() == 0 || getChildAt(0).getHeight() == 0 && getChildAt(0).getWidth() == 0) {
            mPendingContentOffset = offsetInDp;
            return;
        }
        mPendingContentOffset = null;
        recceScrollTo(Math.round(DensityUtils2.dpToPx(offsetInDp[0])), Math.round(DensityUtils2.dpToPx(offsetInDp[1])));
    }

    public void recceScrollTo(int x, int y) {
        scrollTo(x, y);
    }

    public void recceSmoothScrollTo(int x, int y) {
        smoothScrollTo(x, y);
    }

    public void addRecceScrollChangeListener(int tag, OnRecceScrollChangeListener listener) {
        mScrollChangeListeners.put(tag, listener);
    }

    public void removeRecceScrollChangeListener(int tag) {
        mScrollChangeListeners.remove(tag);
    }

    // ---- layout / drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mPendingContentOffset != null) {
            setContentOffset(mPendingContentOffset);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (mEndFillColor != Color.TRANSPARENT && getChildCount() > 0) {
            View content = getChildAt(0);
            if (content.getBottom() < getScrollY() + getHeight()) {
                canvas.save();
                canvas.clipRect(0, content.getBottom(), getWidth(), getScrollY() + getHeight());
                canvas.drawColor(mEndFillColor);
                canvas.restore();
            }
        }
        if (!"visible".equals(mOverflow)) {
            getDrawingRect(mRect);
            canvas.save();
            canvas.clipRect(mRect);
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
    }

    // ---- touch / scroll ----

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mScrollEnabled) {
            return false;
        }
        if (super.onInterceptTouchEvent(ev)) {
            onDragStart();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mScrollEnabled) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_MOVE && !mDragging) {
            onDragStart();
        }
        boolean wasDragging = mDragging;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mVelocityTracker.computeCurrentVelocity(1000);
            mXVelocity = mVelocityTracker.getXVelocity();
            mYVelocity = mVelocityTracker.getYVelocity();
            mVelocityTracker.recycle();
            mVelocityTracker = null;
            if (mDragging) {
                mDragging = false;
                if (mSupportOnScrollEndDragEvent) {
                    RecceScrollViewHelper.emitScrollEndDragEvent(this, mXVelocity, mYVelocity);
                }
            }
        }
        // A fast release flings (and snaps in fling()); a slow one is snapped here.
        boolean handled = super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP && wasDragging && isSnapping()
                && Math.abs(mYVelocity) < getMinFlingVelocity()) {
            smoothScrollToSnap(0);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            disableFpsListener();
        }
        return handled;
    }

    private int getMinFlingVelocity() {
        return android.view.ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity();
    }

    private void onDragStart() {
        if (mDragging) {
            return;
        }
        mDragging = true;
        if (mSupportOnScrollBeginDragEvent) {
            RecceScrollViewHelper.emitScrollBeginDragEvent(this);
        }
        enableFpsListener();
    }

    @Override
    public void fling(int velocity) {
        if (isSnapping()) {
            smoothScrollToSnap(velocity);
        } else {
            super.fling((int) (velocity * mDecelerationRate));
        }
        mFlinging = true;
        if (mSendMomentumEvents) {
            RecceScrollViewHelper.emitScrollMomentumBeginEvent(this, 0, velocity);
        }
        enableFpsListener();
        removeCallbacks(mMomentumEndCheck);
        postOnAnimationDelayed(mMomentumEndCheck, 20);
    }

    private boolean isSnapping() {
        return mPagingEnabled || mSnapInterval > 0 || (mSnapOffsets != null && !mSnapOffsets.isEmpty());
    }

    private int getMaxScroll() {
        if (getChildCount() == 0) {
            return 0;
        }
        return Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
    }

    /** Settles on the snap position in the direction of velocity (nearest one when velocity is 0). */
    private void smoothScrollToSnap(int velocity) {
        int current = getScrollY();
        int max = getMaxScroll();
        int target;
        if (mSnapOffsets != null && !mSnapOffsets.isEmpty()) {
            // Before the first offset / after the last one the view snaps to the start / end
            // only when snapToStart / snapToEnd is set; otherwise it stays where it is.
            int below = mSnapToStart ? 0 : Integer.MIN_VALUE;
            int above = mSnapToEnd ? max : Integer.MAX_VALUE;
            for (int offset : mSnapOffsets) {
                if (offset <= current && offset > below) {
                    below = offset;
                }
                if (offset >= current && offset < above) {
                    above = offset;
                }
            }
            if (below == Integer.MIN_VALUE) {
                below = current;
            }
            if (above == Integer.MAX_VALUE) {
                above = current;
            }
            target = pick(current, below, above, velocity);
        } else {
            int interval = mSnapInterval > 0 ? mSnapInterval : getHeight();
            if (interval <= 0) {
                return;
            }
            int alignShift = 0;
            if (mSnapToAlignment == SnapToAlignment.Center) {
                alignShift = (getHeight() - interval) / 2;
            } else if (mSnapToAlignment == SnapToAlignment.End) {
                alignShift = getHeight() - interval;
            }
            int base = current + alignShift;
            int below = (base / interval) * interval - alignShift;
            int above = below + interval;
            if (!mDisableIntervalMomentum && velocity != 0) {
                // A fling may pass several intervals; the distance scales with the deceleration rate.
                int predicted = current + (int) (velocity * mDecelerationRate / 4);
                int steps = (predicted + alignShift) / interval;
                int far = steps * interval - alignShift;
                if (velocity > 0) {
                    above = Math.max(above, far + interval);
                } else {
                    below = Math.min(below, far);
                }
            }
            target = pick(current, below, above, velocity);
        }
        target = Math.max(0, Math.min(target, max));
        recceSmoothScrollTo(getScrollX(), target);
    }

    private static int pick(int current, int below, int above, int velocity) {
        if (velocity > 0) {
            return above;
        } else if (velocity < 0) {
            return below;
        }
        return (current - below) < (above - current) ? below : above;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        for (OnRecceScrollChangeListener listener : mScrollChangeListeners.values()) {
            listener.onScrollChanged(x, y, oldX, oldY);
        }
        if (mSupportOnScrollEvent) {
            long now = System.currentTimeMillis();
            if (mScrollEventThrottle <= 0 || now - mLastScrollEventTime >= mScrollEventThrottle) {
                mLastScrollEventTime = now;
                RecceScrollViewHelper.emitScrollEvent(this, mXVelocity, mYVelocity);
            }
        }
    }

    private void enableFpsListener() {
        if (mFpsListener != null) {
            mFpsListener.enableFpsListener(getClass().getSimpleName());
        }
    }

    private void disableFpsListener() {
        if (mFpsListener != null && !mDragging && !mFlinging) {
            mFpsListener.disableFpsListener(getClass().getSimpleName());
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(mMomentumEndCheck);
        if (mFlinging) {
            mFlinging = false;
            disableFpsListener();
        }
    }
}
