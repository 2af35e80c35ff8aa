/*
 * Decides from a stream of touch events whether a gesture was a tap. A down event records its time
 * and position in dp. The following up or cancel event counts as a tap when it lands less than 3
 * dp away and less than TAP_TIMEOUT_MS ms later.
 */
package com.meituan.msc.mmpviews.radio;

import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.uimanager.DensityUtil2;

/**
 * 点击事件判定
 *
 * <p>
 *
 * 满足以下条件时判定为点击:
 *
 * <ul>
 *
 * <li>手指抬起或取消时，x，y偏移在3dp内</li>
 * <li>touch时间在251ms内</li>
 * </ul>
 */
public final class TapDetector {
    static {
        Paladin.record(-8021330519041289740L);
    }

    public static final int CANCEL_ACTION = 3;
    public static final int TAP_TIMEOUT_MS = 251;
    public long downTime;
    public float downX;
    public float downY;

    /**
     * touch滑动超出3dp,不触发点击
     */
    public final boolean isTap(MotionEvent event) {
        // Moves and any other actions return false and keep the recorded down state.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                downX = DensityUtil2.pxToDp(event.getX());
                downY = DensityUtil2.pxToDp(event.getY());
                break;
            case CANCEL_ACTION:
            case MotionEvent.ACTION_UP:
                final long eventTime = System.currentTimeMillis() - downTime;
                // Straight-line distance in dp between the down and release points. For example,
                // moving 2 dp in x and 2 dp in y gives about 2.83 and still counts, while 3 dp in
                // x alone gives exactly 3 and does not.
                final double lengthFromTapStart = Math.sqrt(Math.pow(Math.abs(DensityUtil2.pxToDp(event.getX()) - downX), 2)
                        + Math.pow(Math.abs(DensityUtil2.pxToDp(event.getY()) - downY), 2));
                return lengthFromTapStart < 3 && eventTime < TAP_TIMEOUT_MS;
        }
        return false;
    }
}
