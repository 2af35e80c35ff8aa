/*
 * Maps a drag distance to a damped display offset and back, with dragDistanceFor the inverse of
 * offsetFor. Up to a pull of start / DAMPING the offset is half the drag; beyond it the curve
 * flattens toward -(start + range) without reaching it.
 */
package com.meituan.msc.mmpviews.refresh;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class OffsetCurve {
    static {
        Paladin.record(-738876021349500064L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final float DAMPING = 0.5f;

    public float start;
    public float range;

    public OffsetCurve(float start, float end) {
        this.start = start;
        // range is stored relative to start, so setEnd uses the current start. Set start first.
        this.range = end - start;
    }

    public final void setStart(float start) {
        this.start = start;
    }

    public final void setEnd(float end) {
        if (PatchProxy.isSupport(new Object[]{end}, this, changeQuickRedirect, false, "08f9e56cc51d8a76604ba10d2eb04c01", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{end}, this, changeQuickRedirect, false, "08f9e56cc51d8a76604ba10d2eb04c01");
            return;
        }
        this.range = end - start;
    }

    public final float offsetFor(float dl) {
        if (PatchProxy.isSupport(new Object[]{dl}, this, changeQuickRedirect, false, "97b76aa791c409686af2fbb93bb12bba", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{dl}, this, changeQuickRedirect, false, "97b76aa791c409686af2fbb93bb12bba")).floatValue();
        }
        float negated = -dl;
        // Example with start 100 and range 50: dl -100 gives -50; dl -400 is past 200, so -150 +
        // 50*100/0.5/400 = -125. At negated 200 both branches give -100, so the curve is
        // continuous.
        if (((negated <= start / DAMPING)) || (dl == 0)) {
            return dl * DAMPING;
        } else {
            return (-start - range + (range * start / DAMPING / negated));
        }
    }

    public final float dragDistanceFor(float dl) {
        if (PatchProxy.isSupport(new Object[]{dl}, this, changeQuickRedirect, false, "7267a64db444ae2670ab864f817606a1", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(new Object[]{dl}, this, changeQuickRedirect, false, "7267a64db444ae2670ab864f817606a1")).floatValue();
        }
        // Inverse of the offsetFor example: dl -125 gives -(50*100/0.5)/(-125+100+50) = -400. The
        // equality case avoids a zero denominator.
        if ((-dl <= start) || (dl == -start - range)) {
            return dl / DAMPING;
        } else {
            return -(range * start / DAMPING) / (dl + start + range);
        }
    }
}
