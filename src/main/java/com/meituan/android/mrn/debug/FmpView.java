/*
 * A draggable debug text box that shows two elapsed times, realtime and fmp, each measured from a
 * shared start time. Callers set startTime first; setFmp and setRealTime then store a timestamp
 * and rewrite the text, and a difference of zero or less shows as "--". attachListener installs
 * DragTouchListener, which moves the view by the finger's movement, and creates a FrameMonitor;
 * listenerAttached keeps it from doing this twice.
 */
package com.meituan.android.mrn.debug;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

public class FmpView extends AppCompatTextView {
    public FrameMonitor frameMonitor;

    public boolean listenerAttached;

    private static final int DEFAULT_WIDTH = 300;
    private static final int DEFAULT_HEIGHT = 300;

    public long startTime;
    public long fmpTime;
    public long realTime;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setFmp(long fmpTime) {
        this.fmpTime = fmpTime;
        setText();
    }

    public void setRealTime(long realTime) {
        this.realTime = realTime;
        setText();
    }

    /**
     * Example: startTime 1000, fmpTime 1350 and realTime 0 give "realtime:--\nfmp:350", because an
     * unset time of 0 falls below any positive startTime.
     */
    public void setText() {
        String realTimeStr = "--";
        if (realTime - startTime > 0) {
            realTimeStr = realTime - startTime + "";
        }

        String fmpStr = "--";
        if (fmpTime - startTime > 0) {
            fmpStr = fmpTime - startTime + "";
        }

        this.setText(("realtime:" + realTimeStr + "\nfmp:"+fmpStr));
    }

    public FmpView(Context context) {
        super(context);
        listenerAttached = false;
        setupAppearance();
    }

    public FmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listenerAttached = false;
        setupAppearance();
    }

    public FmpView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        listenerAttached = false;
        setupAppearance();
    }

    /**
     * Any exception during styling is swallowed, leaving whatever attributes were already applied.
     */
    private void setupAppearance() {
        try {
            setText("");
            setGravity(Gravity.CENTER);
            setTextColor(Color.BLACK);
            setWidth(DEFAULT_WIDTH);
            setHeight(DEFAULT_HEIGHT);
            setBackgroundColor(getResources().getColor(android.R.color.white));
        } catch (Exception e) {
        }
    }

    private void detachListener() {
        if (!listenerAttached) {
            return;
        }
        listenerAttached = false;
    }

    private void attachListener() {
        try {
            if (listenerAttached) {
                return;
            }

            setOnTouchListener(new DragTouchListener());
            listenerAttached = true;

            frameMonitor = new FrameMonitor(this, com.facebook.react.modules.core.a.a());
        } catch (Exception e) {
        }
    }

    public final class DragTouchListener implements OnTouchListener {

        /**
         * The last raw screen point seen; each move is measured against it.
         */
        public float lastRawX;
        public float lastRawY;
        public boolean pressed;

        public DragTouchListener() {
            lastRawX = 0;
            lastRawY = 0;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Codes 0, 1 and 2 are MotionEvent ACTION_DOWN, ACTION_UP and ACTION_MOVE; other
            // actions, such as cancel, are ignored.
            switch(event.getAction()) {
                case 0:
                    pressed = true;
                    lastRawX = event.getRawX();
                    lastRawY = event.getRawY();
                    break;

                case 1:
                    pressed = false;
                    break;
                case 2:
                    handleMove(event);
                    break;
            }
            // Consuming every event keeps the following move and up events coming to this
            // listener.
            return true;
        }

        private void handleMove(MotionEvent event) {
            pressed = true;
            float newRawX = event.getRawX();
            float newRawY = event.getRawY();
            // Raw coordinates are screen-based, so moving the view does not change them; a last x
            // of 100 and a new x of 112 shift the view 12 pixels right.
            float dx = newRawX - lastRawX;
            float dy = newRawY - lastRawY;

            setX(getX() + dx);
            setY(getY() + dy);

            // Storing the new point makes the next delta count from this move, not from the
            // original press.
            lastRawX = newRawX;
            lastRawY = newRawY;
        }
    }
}
