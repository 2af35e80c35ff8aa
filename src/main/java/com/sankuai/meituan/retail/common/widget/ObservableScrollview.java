package com.sankuai.meituan.retail.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports its scroll position and scroll state to one listener. The state values
 * follow AbsListView.OnScrollListener: 0 idle, 1 touch scroll, 2 fling. onScrollChanged's boolean
 * is true while the user's finger is on the view.
 */
public class ObservableScrollview extends ScrollView {

    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_TOUCH_SCROLL = 1;
    public static final int SCROLL_STATE_FLING = 2;

    /** Delay after which an unchanged scroll position counts as the end of a fling. */
    private static final int IDLE_CHECK_DELAY_MS = 50;

    public interface OnScrollListener {
        void onScrollChanged(ObservableScrollview scrollView, boolean isTouching, int x, int y, int oldX, int oldY);

        void onScrollStateChanged(ObservableScrollview scrollView, int state);
    }

    private OnScrollListener onScrollListener;
    private boolean touching;
    private int scrollState = SCROLL_STATE_IDLE;
    private int lastCheckedY;

    private final Runnable idleChecker = new Runnable() {
        @Override
        public void run() {
            if (touching) {
                return;
            }
            if (getScrollY() == lastCheckedY) {
                setScrollState(SCROLL_STATE_IDLE);
            } else {
                lastCheckedY = getScrollY();
                postDelayed(this, IDLE_CHECK_DELAY_MS);
            }
        }
    };

    public ObservableScrollview(Context context) {
        super(context);
    }

    public ObservableScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObservableScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    /** Drops the listener and any pending idle check, for when the host screen is destroyed. */
    public void release() {
        this.onScrollListener = null;
        removeCallbacks(idleChecker);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                touching = true;
                removeCallbacks(idleChecker);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                if (scrollState != SCROLL_STATE_IDLE) {
                    setScrollState(SCROLL_STATE_FLING);
                }
                lastCheckedY = getScrollY();
                removeCallbacks(idleChecker);
                postDelayed(idleChecker, IDLE_CHECK_DELAY_MS);
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (touching && scrollState != SCROLL_STATE_TOUCH_SCROLL) {
            setScrollState(SCROLL_STATE_TOUCH_SCROLL);
        }
        if (onScrollListener != null) {
            onScrollListener.onScrollChanged(this, touching, l, t, oldl, oldt);
        }
    }

    private void setScrollState(int state) {
        if (scrollState == state) {
            return;
        }
        scrollState = state;
        if (onScrollListener != null) {
            onScrollListener.onScrollStateChanged(this, state);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(idleChecker);
        super.onDetachedFromWindow();
    }
}
