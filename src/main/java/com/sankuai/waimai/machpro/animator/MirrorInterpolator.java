/*
 * Wraps another TimeInterpolator and runs its curve forward over the first half of the input and
 * backward over the second half, so the output at input 1 equals the wrapped curve's value at 0,
 * the same as at input 0.
 */
package com.sankuai.waimai.machpro.animator;

import android.animation.TimeInterpolator;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MirrorInterpolator implements TimeInterpolator {
    static {
        Paladin.record(782265850082047039L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public TimeInterpolator interpolator; // 被镜像的插值器

    public MirrorInterpolator(TimeInterpolator interpolator) {
        Object[] objArr = {interpolator};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a redirect for this constructor, the call goes to
        // PatchProxy.accessDispatch instead and the field is left unassigned.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61baf0ae96fd38b56d1cc212febb1d28", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61baf0ae96fd38b56d1cc212febb1d28");
        } else {
            this.interpolator = interpolator;
        }
    }

    private void setInterpolator(TimeInterpolator interpolator) {

        this.interpolator = interpolator;
    }

    @Override
    public final float getInterpolation(float input) {
        // 获取原插值器
        if (this.interpolator != null) {
            // Linear inner example: 0.25 gives 0.5, 0.5 gives 1, 0.75 gives 0.5 and 1 gives 0. The
            // inner curve gets the input rescaled to 0..1 for each half.
            if (input < 0.5) {
                return interpolator.getInterpolation(input * 2F);
            } else {
                return interpolator.getInterpolation(2F - input * 2F);
            }
        } else {
            // Without a wrapped curve, every input yields 1, the full fraction.
            return 1F;
        }
    }
}
