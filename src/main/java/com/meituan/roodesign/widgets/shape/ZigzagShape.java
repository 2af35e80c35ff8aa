/*
 * Draws an edge as a straight run along y = 0 with one triangular notch whose tip sits at nextX.
 * The notch's half-width and tip height are both amplitude times controlX, and upward picks which
 * side of y = 0 the tip falls on. The constructor and drawPath each first ask PatchProxy whether a
 * redirect claims the call; if so, they forward it and return without running their own body.
 */
package com.meituan.roodesign.widgets.shape;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 在边的中心位置绘制一个三角形尖角的边缘形状
 */

public final class ZigzagShape extends BaseShape {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3158420936210930291L);
    }

    /**
     * Multiplies controlX to give both the half-width of the base and the tip height; 0 collapses
     * the notch so the edge stays flat.
     */
    public float amplitude;
    public boolean upward;

    private ZigzagShape(float amplitude, boolean upward) {
        Object[] args = {new Float(amplitude), new Byte(upward ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = ZigzagShape.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "44fcdb654475c4113d99fa6a803be7c9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "44fcdb654475c4113d99fa6a803be7c9");
            return;
        }
        this.amplitude = amplitude;
        this.upward = upward;
    }

    @Override
    public final void drawPath(float fromX, float nextX, float controlX, @NonNull ShapePath path) {
        Object[] args = {new Float(fromX), new Float(nextX), new Float(controlX), path};
        ChangeQuickRedirect changeQuickRedirect = ZigzagShape.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ba823fd5b5b97a03e8090e46d83a7112",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ba823fd5b5b97a03e8090e46d83a7112");
            return;
        }
        float startX = fromX;
        float centerX = nextX;

        // Example: nextX 100, controlX 20 and amplitude 0.5 give base points at x 90 and 110, with
        // the tip at (100, 10) when upward is true and at (100, -10) otherwise.
        path.lineTo(centerX - amplitude * controlX, 0);
        path.lineTo(centerX, upward ? amplitude * controlX : -amplitude * controlX);
        path.lineTo(centerX + amplitude * controlX, 0);
        // The first lineTo starts from the path's current point, and the run ends back on y = 0 at
        // fromX.
        path.lineTo(startX, 0);
    }
}
