/*
 * Keeps process-wide state for nested scrolling: which responder handles the outer bounce scroll,
 * which handles inner touch, the inner view's scroll state and a vertical velocity. One eagerly
 * created static instance is shared through getInstance, so every caller sees the same values.
 * clear resets the values between uses.
 */
package com.dianping.picasso.view.nest;

import com.meituan.android.paladin.Paladin;

public class PCSNestedRecyclerViewManager {

    static {
        Paladin.record(-1545174522470070646L);
    }

    /**
     * Created at class load, so getInstance never returns null.
     */
    public static PCSNestedRecyclerViewManager nestDataManager = new PCSNestedRecyclerViewManager();

    //响应外层bounce的滚动事件
    public int responderScrollEvent;
    //响应内层事件
    public int responderTouchEvent;
    //内层滚动事件响应时候的scrollView的scrollState
    public int responderTouchEventViewScrollState;
    //响应事件的速度
    public float mVelocityY;

    public static PCSNestedRecyclerViewManager getInstance() {
        return nestDataManager;
    }

    /**
     * Despite its name, this is a plain setter: it only stores the value and triggers nothing
     * else.
     */
    public void onResponderScrollEvent(int responderScrollEvent) {
        this.responderScrollEvent = responderScrollEvent;
    }

    public int getResponderScrollEvent() {
        return this.responderScrollEvent;
    }

    public int getResponderTouchEvent() {
        return responderTouchEvent;
    }

    public void setResponderTouchEvent(int responderTouchEvent) {
        this.responderTouchEvent = responderTouchEvent;
    }

    public int getResponderTouchEventViewScrollState() {
        return responderTouchEventViewScrollState;
    }

    public void setResponderTouchEventViewScrollState(int responderTouchEventViewScrollState) {
        this.responderTouchEventViewScrollState = responderTouchEventViewScrollState;
    }

    public float getVelocityY() {
        return mVelocityY;
    }

    public void setVelocityY(float velocityY) {
        this.mVelocityY = velocityY;
    }

    /**
     * Before the first clear, the scroll state is the default 0. After clear it is -1, so code
     * testing for -1 only sees "unset" after this call.
     */
    public void clear() {
        this.responderScrollEvent = 0;
        this.responderTouchEvent = 0;
        // -1: no scroll state recorded
        this.responderTouchEventViewScrollState = -1;
        this.mVelocityY = 0.0f;
    }
}
