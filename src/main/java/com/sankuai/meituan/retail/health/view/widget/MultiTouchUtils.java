/*
 * Static helpers that turn a two-finger MotionEvent into the angle and distance between its first
 * two pointers, for rotate and pinch handling. Each public method returns 0 for a null event or
 * fewer than two pointers. Otherwise it passes the coordinates of pointer indices 0 and 1 to a
 * private computation. Indices rather than pointer ids are used, so after a finger lifts, the pair
 * can refer to different fingers than before.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.support.annotation.Nullable;
import android.view.MotionEvent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MultiTouchUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3762576518247078997L);
    }

    public static float getTwoFingerAngle(@Nullable MotionEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "85626a4ebff4dd7dda565470ad07be63", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "85626a4ebff4dd7dda565470ad07be63")).floatValue();
        }
        // A 0 here matches two fingers level with each other with the first on the right, so
        // callers comparing successive angles can see a jump when the second finger lands.
        if (event == null || event.getPointerCount() < 2) {
            return 0.0f;
        }
        return computeAngle(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private static float computeAngle(float firstX, float firstY, float secondX, float secondY) {
        Object[] objArr = {new Float(firstX), new Float(firstY), new Float(secondX), new Float(secondY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "3f0b40f91041c886926098581bd28b77", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "3f0b40f91041c886926098581bd28b77")).floatValue();
        }
        // Angle of the vector from the second pointer to the first, in degrees from -180 to 180
        // with y growing downward; first (0,0) and second (10,10) give atan2(-10,-10), which is
        // -135.
        return (float) Math.toDegrees(Math.atan2((double) (firstY - secondY), (double) (firstX - secondX)));
    }

    public static float getTwoFingerSpacing(@Nullable MotionEvent event) {
        Object[] objArr = {event};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4421e04abc38e804d88b6b633613efdb", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4421e04abc38e804d88b6b633613efdb")).floatValue();
        }
        // A single finger or a null event yields 0, so a caller dividing a new spacing by an old
        // one must guard against zero.
        if (event == null || event.getPointerCount() < 2) {
            return 0.0f;
        }
        return computeSpacing(event.getX(0), event.getY(0), event.getX(1), event.getY(1));
    }

    private static float computeSpacing(float firstX, float firstY, float secondX, float secondY) {
        Object[] objArr = {new Float(firstX), new Float(firstY), new Float(secondX), new Float(secondY)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "35464e3f26b1dbd2c06c24762268cbee", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "35464e3f26b1dbd2c06c24762268cbee")).floatValue();
        }
        double offsetX = (double) (firstX - secondX);
        double offsetY = (double) (firstY - secondY);
        // Euclidean distance computed in double; first (0,0) and second (3,4) give 5.
        return (float) Math.sqrt((offsetX * offsetX) + (offsetY * offsetY));
    }
}
