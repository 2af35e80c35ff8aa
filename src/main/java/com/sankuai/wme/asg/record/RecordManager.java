/*
 * Records one touch gesture at a time into the shared GestureData held by a process-wide
 * singleton. A down event clears the data and stores the start position, time, pressure and a
 * GestureEvent. Move events append GestureMoveEvent samples while data.isValid() is true. An up or
 * cancel event stores the end values, logs the data as text and JSON, then clears it. Events must
 * arrive in down, move, up order for one gesture to be captured, and any exception is logged and
 * swallowed.
 */
package com.sankuai.wme.asg.record;

import android.content.Context;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;
import com.sankuai.wme.asg.util.SLog;

import java.util.List;

public class RecordManager {

    static {
        Paladin.record(-3820258569139818363L);
    }

    /**
     * Double-checked locking on the volatile sInstance means only one instance is created even
     * when threads race on the first call.
     */
    public static RecordManager getInstance() {
        if (sInstance == null) {
            synchronized (RecordManager.class) {
                if (sInstance == null) {
                    sInstance = new RecordManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Single buffer reused for every gesture; no method here locks it.
     */
    public GestureData data = new GestureData();

    public volatile static RecordManager sInstance = null;

    public void dispatchTouchEvent(Context context, MotionEvent ev) {
        try {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    printPosition("ACTION_DOWN", ev);
                    // Clearing first drops samples left by a gesture that never got an up event.
                    data.clear();
                    data.startRawX = ev.getRawX();
                    data.startRawY = ev.getRawY();
                    data.startTime = System.currentTimeMillis();
                    data.startPressure = ev.getPressure();
                    data.downEvent = new GestureEvent("action_down", ev);
                    break;
                case MotionEvent.ACTION_MOVE:
                    printPosition("ACTION_MOVE", ev);
                    if (data.isValid()) {
                        GestureMoveEvent moveEvent = new GestureMoveEvent("action_move");
                        // Post-increment: the sample takes the current counter value and the
                        // counter then advances. Kept samples may skip ids, because duplicate and
                        // capped samples still use up one.
                        moveEvent.id = data.id++;
                        moveEvent.x = ev.getRawX();
                        moveEvent.y = ev.getRawY();
                        moveEvent.time = System.currentTimeMillis();
                        moveEvent.p = ev.getPressure();
                        moveEvent.xp = ev.getRawX() / SmartGuideSDK.getInstance().getWidth();
                        moveEvent.yp = ev.getRawY() / SmartGuideSDK.getInstance().getHeight();

                        List<GestureMoveEvent> moveEvents = data.moveEvent;
                        // The first move has nothing to compare against, so it is always stored.
                        if (moveEvents.size() == 0) {
                            moveEvents.add(moveEvent);
                            break;
                        }

                        GestureMoveEvent lastMoveEvent = moveEvents.get(moveEvents.size() - 1);
                        // Past 1000 stored samples, new moves are dropped. Below that, a sample is
                        // kept only if it differs from the last one, e.g. (10,20),(10,20),(11,20)
                        // keeps two.
                        if (moveEvents.size() < 1000) {
                            //去重
                            if (lastMoveEvent.x != moveEvent.x || lastMoveEvent.y != moveEvent.y) {
                                moveEvents.add(moveEvent);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                // A cancel is closed out exactly like a lift.
                case MotionEvent.ACTION_CANCEL:
                    printPosition("ACTION_UP", ev);

                    if (data.isValid()) {
                        data.endRawX = ev.getRawX();
                        data.endRawY = ev.getRawY();
                        data.endTime = System.currentTimeMillis();
                        data.endPressure = ev.getPressure();
                        data.upEvent = new GestureEvent("action_up", ev);

                        SLog.d(TAG, "[ACTION_UP]: data = " + data.toString());
                        SLog.d(TAG, "[ACTION_UP]: data = " + data.toJson());
                        SLog.printJson(TAG, data.toJson(), "GestureData");

                        GestureData finalData = (GestureData) data.clone();

                        // Clearing after logging leaves the buffer empty for the next down event.
                        data.clear();
                    }
                    break;
            }

        } catch (Exception e) {
            SLog.e(e);
        }
    }

    public static final String TAG = RecordManager.class.getSimpleName();

    private void printPosition(String tag, MotionEvent event) {
        float xp = event.getRawX() / SmartGuideSDK.getInstance().getWidth();
        float yp = event.getRawY() / SmartGuideSDK.getInstance().getHeight();
        SLog.d(TAG, tag + ": x,y = " + event.getRawX() + ", " + event.getRawY() + " xp,yp = " + xp + ", " + yp);
    }
}
