/*
 * Builds a Rect from the given edges and then adjusts it by the rotation field. Rotation 6 moves
 * the rectangle so that a negative left edge, or else a negative top edge, sits at 0. Rotation 7
 * shifts it by that same negative offset once more. Any other value returns the edges unchanged,
 * and both cases keep the width and height.
 */
package com.meituan.android.mtplayer.video;

import android.graphics.Rect;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class VideoRectCalculator {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Starts at 0, which matches no case in computeRect, so the rectangle comes back unchanged.
     */
    public int rotation = 0;

    static {
        Paladin.record(8638010505452434949L);
    }

    private void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public final Rect computeRect(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "34732e3d6347c241a8faee559c442c48", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(new Object[]{new Integer(left), new Integer(top), new Integer(right), new Integer(bottom)}, this, changeQuickRedirect, false, "34732e3d6347c241a8faee559c442c48");
        }
        Rect rect = new Rect(left, top, right, bottom);
        switch (rotation) {
            case 6:
                // Only one axis is moved, and a negative top is ignored when left is negative.
                // Example: left -10, right 90 gives left 0, right 100, so the width stays 100.
                if (left < 0) {
                    rect.left = 0;
                    rect.right = right - left;
                } else if (top < 0) {
                    rect.top = 0;
                    rect.bottom = bottom - top;
                }
                break;
            case 7:
                // Example: left -10, right 90 gives left -20, right 80, so the width stays 100.
                if (left < 0) {
                    rect.left = left + left;
                    rect.right = right + left;
                } else if (top < 0) {
                    rect.top = top + top;
                    rect.bottom = bottom + top;
                }
                break;
        }
        return rect;
    }
}
