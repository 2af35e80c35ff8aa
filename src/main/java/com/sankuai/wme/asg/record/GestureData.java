package com.sankuai.wme.asg.record;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One recorded touch gesture as RecordManager fills it: the down point, the move samples and the
 * up point. Written for the build with the members RecordManager uses; fields marked with
 * {@link Exclude} are left out of toJson.
 */
public class GestureData implements Serializable, Cloneable {
    /** Next id handed to a move sample. */
    public long id;
    public float startRawX, startRawY, startPressure;
    public long startTime;
    public float endRawX, endRawY, endPressure;
    public long endTime;
    public GestureEvent downEvent;
    public GestureEvent upEvent;
    public List<GestureMoveEvent> moveEvent = new ArrayList<>();

    /** A gesture is being recorded once its down event is set; clear() ends that. */
    public boolean isValid() {
        return downEvent != null;
    }

    /** Back to the empty state, ready for the next down event. */
    public void clear() {
        id = 0;
        startRawX = startRawY = startPressure = 0;
        startTime = 0;
        endRawX = endRawY = endPressure = 0;
        endTime = 0;
        downEvent = null;
        upEvent = null;
        moveEvent = new ArrayList<>();
    }

    public String toJson() {
        Gson gson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes f) {
                return f.getAnnotation(Exclude.class) != null;
            }

            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        }).create();
        return gson.toJson(this);
    }

    /** A copy with its own move list, so clearing this one leaves the copy intact. */
    @Override
    public Object clone() {
        try {
            GestureData copy = (GestureData) super.clone();
            copy.moveEvent = new ArrayList<>(moveEvent);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "GestureData{start=(" + startRawX + "," + startRawY + ")@" + startTime
                + ", end=(" + endRawX + "," + endRawY + ")@" + endTime
                + ", moves=" + moveEvent.size() + "}";
    }
}
