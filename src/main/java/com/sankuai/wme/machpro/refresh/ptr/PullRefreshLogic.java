/*
 * Drives a pull-to-refresh gesture on a RefreshTarget: it turns finger movement into a resisted,
 * clamped vertical offset, tracks a state machine, and animates the offset on release and when
 * refreshing ends. Drag input enters through applyPullDelta or applyRawDelta, which pass distances
 * through the OffsetCalculator and then moveOffsetBy, while onPullReleased and startRefresh drive
 * the OffsetAnimator. RefreshStateHolder owns the current state and the listener set, and each
 * offset write goes through setOffsetAndNotify so listeners see every change. Touch on the target
 * is disabled while settling back, refreshing or closing, and re-enabled once the offset animates
 * back to zero.
 */
package com.sankuai.wme.machpro.refresh.ptr;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.sankuai.waimai.foundation.utils.DisplayUtils;

import java.util.HashSet;
import java.util.Set;

public final class PullRefreshLogic {
    /**
     * Owns the current state and the listeners; every state read and write here goes through it.
     */
    @NonNull
    public RefreshStateHolder stateHolder;
    /**
     * Maps raw pull distance to the displayed offset and back; a null replacement falls back to
     * DefaultOffsetCalculator.
     */
    @NonNull
    public OffsetCalculator offsetCalculator;

    public Context context;
    public RefreshTarget refreshTarget;

    static {
        Paladin.record(-4630270775074406350L);
    }

    public @interface State {
    }

    /**
     * IDLE, PULLING (below refreshOffset) and RELEASING (at or beyond it) accept drag input.
     * Release leads either to REFRESHING, after animating to refreshOffset, or to SETTLING_BACK
     * and then IDLE. From REFRESHING, startRefresh passes through TRIGGERING back to IDLE.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PULLING = 1;
    public static final int STATE_RELEASING = 2;
    public static final int STATE_REFRESHING = 3;
    public static final int STATE_SETTLING_BACK = 4;
    public static final int STATE_TRIGGERING = 5;

    public PullRefreshLogic(Context context, RefreshTarget refreshTarget) {
        offsetCalculator = new DefaultOffsetCalculator();
        stateHolder = new RefreshStateHolder();
        this.context = context;
        this.refreshTarget = refreshTarget;
    }

    public final void addListener(RefreshListener refreshListener) {
        stateHolder.addListener(refreshListener);
    }

    private void removeListener(RefreshListener refreshListener) {
        stateHolder.removeListener(refreshListener);
    }

    private void setOffsetCalculator(@Nullable OffsetCalculator offsetCalculator) {
        this.offsetCalculator = offsetCalculator == null
                ? new DefaultOffsetCalculator() : offsetCalculator;
    }

    /**
     * Treats delta as the whole raw pull distance, not an increment: its resisted value becomes
     * the target offset and only the difference is moved. With refreshOffset 100, a delta of 300
     * gives 100 + (300 - 200) / 5 = 120. In any other state the input is ignored and 0 is
     * returned.
     */
    public final int applyPullDelta(int delta) {
        switch (getState()) {
            case STATE_IDLE:
            case STATE_PULLING:
            case STATE_RELEASING:
                int offset = offsetCalculator.applyResistance(
                        refreshTarget, delta
                );
                return moveOffsetBy(offset - refreshTarget.getCurrentOffset());
            default:
                return 0;
        }
    }

    /**
     * Adds delta in raw units: the current offset is un-resisted, delta is added, and the sum is
     * resisted again. With refreshOffset 100 and current offset 110, this gives raw 250, plus 50
     * is 300, resisted to 120, so the move is 10.
     */
    public final int applyRawDelta(int delta) {
        switch (getState()) {
            case STATE_IDLE:
            case STATE_PULLING:
            case STATE_RELEASING:
                int fromOffset = refreshTarget.getCurrentOffset();
                int calc = offsetCalculator.removeResistance(
                        refreshTarget, fromOffset
                ) + delta;
                int offset = offsetCalculator.applyResistance(
                        refreshTarget, calc
                );
                return moveOffsetBy(offset - fromOffset);
            default:
                return 0;
        }
    }

    /**
     * Returns the distance actually moved after clamping to [0, maxOffset]; for example, current
     * 90, dy 20 and max 95 moves only 5. The offset is dispatched before the state is updated, so
     * on the move that crosses refreshOffset, offset listeners still receive the previous state.
     */
    private int moveOffsetBy(int dy) {
        if (dy == 0) {
            return 0;
        }
        int currOffset = refreshTarget.getCurrentOffset();
        int refreshOffset = refreshTarget.getRefreshOffset();
        int clampOffset = Math.max(0, Math.min(currOffset + dy, refreshTarget.getMaxOffset()));
        if (clampOffset == currOffset) {
            return 0;
        }
        setOffsetAndNotify(clampOffset, refreshOffset);
        stateHolder.setState(
                refreshTarget,
                clampOffset >= refreshOffset ? STATE_RELEASING : STATE_PULLING);
        return (clampOffset - currOffset);
    }

    /**
     * Acts only in STATE_REFRESHING. It switches to TRIGGERING, blocks touch and animates the
     * offset back to 0, then restores touch and goes IDLE. In any other state it does nothing.
     */
    public final void startRefresh() {
        if (getState() != STATE_REFRESHING) {
            return;
        }
        stateHolder.setState(refreshTarget, STATE_TRIGGERING);
        refreshTarget.setTouchEnabled(false);
        animateOffset(refreshTarget.getCurrentOffset(), 0, new Runnable() {
            @Override
            public final void run() {
                refreshTarget.setTouchEnabled(true);
                stateHolder.setState(refreshTarget, STATE_IDLE);
            }
        });
    }

    /**
     * At or beyond refreshOffset, the offset springs back to refreshOffset, and the state becomes
     * REFRESHING with touch disabled only when that animation ends. Below it, the state becomes
     * SETTLING_BACK at once and the offset returns to 0 before the state goes IDLE.
     */
    public final void onPullReleased() {
        switch (getState()) {
            case STATE_PULLING:
            case STATE_RELEASING:
                int currOffset = refreshTarget.getCurrentOffset();
                int refreshOffset = refreshTarget.getRefreshOffset();
                if (currOffset >= refreshOffset) {
                    animateOffset(currOffset, refreshOffset, new Runnable() {
                        @Override
                        public final void run() {
                            refreshTarget.setTouchEnabled(false);
                            stateHolder.setState(refreshTarget, STATE_REFRESHING);
                        }
                    });
                } else {
                    stateHolder.setState(refreshTarget, STATE_SETTLING_BACK);
                    refreshTarget.setTouchEnabled(false);
                    animateOffset(currOffset, 0, new Runnable() {
                        @Override
                        public final void run() {
                            refreshTarget.setTouchEnabled(true);
                            stateHolder.setState(refreshTarget, STATE_IDLE);
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    private void animateOffset(int currOffset, int refreshOffset, @Nullable Runnable endAction) {
        // Cancelling first clears the old animator's endAction, so a superseded completion step
        // never runs. When from equals to, no animator is created and endAction runs
        // synchronously.
        cancelAnimation();
        if (currOffset == refreshOffset) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        offsetAnimator = new OffsetAnimator(currOffset, refreshOffset, endAction);
        offsetAnimator.start();
    }

    private void setOffsetAndNotify(int offset, int refreshOffset) {
        refreshTarget.setOffset(offset);
        stateHolder.dispatchOffsetCurrent(refreshTarget, offset, refreshOffset);
    }

    public OffsetAnimator offsetAnimator;

    private void cancelAnimation() {
        if (offsetAnimator != null) {
            offsetAnimator.cancel();
            offsetAnimator = null;
        }
    }

    private boolean isIdle() {
        return getState() == STATE_IDLE;
    }

    @State
    public final int getState() {
        return stateHolder.getState();
    }


    public static final class RefreshStateHolder {
        @State
        public int state;
        /**
         * Adding the same listener twice registers it once, and callback order follows the
         * HashSet, so it is not defined.
         */
        public Set<RefreshListener> listeners;

        private RefreshStateHolder() {
            listeners = new HashSet<>();
            state = STATE_IDLE;
        }

        /**
         * Same-state calls are dropped, so listeners see only real transitions.
         */
        public final void setState(@NonNull RefreshTarget refreshTarget, @State int state) {
            final int origin = this.state;
            if (state == origin) {
                return;
            }
            this.state = state;
            dispatchStateChanged(refreshTarget, state, origin);
        }

        private void dispatchStateChanged(
                @NonNull RefreshTarget refreshTarget, @State int state, @State int origin
        ) {
            for (RefreshListener refreshListener : listeners) {
                refreshListener.onStateChanged(refreshTarget, state, origin);
            }
        }

        private void dispatchOffsetCurrent(
                @NonNull RefreshTarget refreshTarget, int offset, int refreshOffset
        ) {
            int curState = state;
            for (RefreshListener listener : listeners) {
                listener.onOffsetChanged(
                        refreshTarget,
                        offset,
                        refreshOffset,
                        curState
                );
            }
        }

        public final void addListener(RefreshListener refreshListener) {
            if (refreshListener != null) {
                listeners.add(refreshListener);
            }
        }

        private void removeListener(RefreshListener refreshListener) {
            if (refreshListener != null) {
                listeners.remove(refreshListener);
            }
        }

        @State
        private int getState() {
            return state;
        }
    }


    private final class OffsetAnimator extends ValueAnimator
            implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
        @Nullable
        public Runnable endAction;

        public OffsetAnimator(int from, int to, @Nullable Runnable endAction) {
            super();
            setIntValues(from, to);
            // Lasts three milliseconds per dp moved; for example, a 100 dp move takes 300 ms.
            setDuration(DisplayUtils.pxToDp(context, Math.abs(from - to)) * 3);
            this.endAction = endAction;
            addListener(this);
            addUpdateListener(this);
        }

        @Override
        public final void onAnimationStart(Animator animation) {

        }

        @Override
        public final void onAnimationEnd(Animator animation) {
            // The outer field is cleared before endAction runs, so an action that starts a new
            // animation keeps its animator.
            offsetAnimator = null;
            if (endAction != null) {
                endAction.run();
            }
        }

        @Override
        public final void onAnimationCancel(Animator animation) {
            // cancel() is followed by onAnimationEnd; dropping endAction here keeps a cancelled
            // animation from running its completion step.
            endAction = null;
        }

        @Override
        public final void onAnimationRepeat(Animator animation) {
        }

        @Override
        public final void onAnimationUpdate(ValueAnimator animation) {
            int offset = (Integer) animation.getAnimatedValue();
            setOffsetAndNotify(offset, refreshTarget.getRefreshOffset());
        }
    }

    // Pull distance is halved up to the refresh offset and divided by five beyond it.
    public static final class DefaultOffsetCalculator implements OffsetCalculator {
        public static final int NEAR_THRESHOLD_FACTOR = 2;
        public static final int BEYOND_THRESHOLD_FACTOR = 5;

        /**
         * With refreshOffset 100, an input of 150 gives 75 and an input of 300 gives 120. The two
         * branches meet at an input of 200, which gives 100.
         */
        @Override
        public final int applyResistance(@NonNull RefreshTarget refreshTarget, int original) {
            int refreshOffset = refreshTarget.getRefreshOffset();
            int nearThreshold = original / NEAR_THRESHOLD_FACTOR;
            if (nearThreshold <= refreshOffset) {
                return nearThreshold;
            }
            return refreshOffset + (
                    original - refreshOffset * NEAR_THRESHOLD_FACTOR
            ) / BEYOND_THRESHOLD_FACTOR;
        }

        /**
         * Inverts applyResistance: 120 becomes 20 * 5 + 200 = 300. Integer division in
         * applyResistance drops remainders, so 301 maps to 120 and back to 300.
         */
        @Override
        public final int removeResistance(@NonNull RefreshTarget refreshTarget, int applied) {
            int refreshOffset = refreshTarget.getRefreshOffset();
            if (applied <= refreshOffset) {
                return applied * NEAR_THRESHOLD_FACTOR;
            }
            return (applied - refreshOffset) * BEYOND_THRESHOLD_FACTOR
                    + refreshOffset * NEAR_THRESHOLD_FACTOR;
        }
    }

    public interface OffsetCalculator {
        int applyResistance(@NonNull RefreshTarget refreshTarget, int original);

        int removeResistance(@NonNull RefreshTarget refreshTarget, int applied);
    }

}
