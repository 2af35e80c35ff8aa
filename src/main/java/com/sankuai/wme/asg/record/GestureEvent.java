/*
 * A serializable touch sample holding a type, the raw screen x and y, that point as fractions xp
 * and yp of the SmartGuideSDK width and height, and pressure p. Only the MotionEvent constructor
 * fills the position fields.
 */
package com.sankuai.wme.asg.record;

import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

import java.io.Serializable;

public class GestureEvent implements Serializable {
    public String type;
    public float x, y, xp, yp, p;

    public GestureEvent() {
    }

    public GestureEvent(String type) {
        this.type = type;
    }

    static {
        Paladin.record(3871542194060463304L);
    }

    public GestureEvent(String action_down, MotionEvent ev) {
        this.type = action_down;
        this.x = ev.getRawX();
        this.y = ev.getRawY();

        // For example, raw x 540 on a width of 1080 gives xp 0.5. Because this is float division,
        // a zero width gives infinity or NaN rather than an exception.
        this.xp = ev.getRawX() / SmartGuideSDK.getInstance().getWidth();
        this.yp = ev.getRawY() / SmartGuideSDK.getInstance().getHeight();

        this.p = ev.getPressure();
    }
}
