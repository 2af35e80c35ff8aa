// Stand-in for the Yoga layout engine's config as MSC's build names it (com.meituan.android.msc.yoga.b): no layout engine here (not the original).
package com.meituan.android.msc.yoga;

/**
 * A YogaConfig under its short name: a(float) sets the point scale factor (0 rounds no layout to
 * the pixel grid), a(boolean) whether the legacy stretch behaviour is used.
 */
public abstract class b extends YogaConfig {

    public void a(float pointScaleFactor) {
        setPointScaleFactor(pointScaleFactor);
    }

    public void a(boolean useLegacyStretchBehaviour) {
        setUseLegacyStretchBehaviour(useLegacyStretchBehaviour);
    }
}
