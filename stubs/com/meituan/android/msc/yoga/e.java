// Stand-in for the Yoga layout engine's JNI-backed config as MSC's build names it (com.meituan.android.msc.yoga.e): no layout engine here (not the original).
package com.meituan.android.msc.yoga;

import java.util.EnumSet;

/** A config that keeps its settings in Java; there is no native config behind it. */
public class e extends b {
    private float pointScaleFactor = 1.0f;
    private final EnumSet<YogaExperimentalFeature> experimentalFeatures = EnumSet.noneOf(YogaExperimentalFeature.class);
    private YogaLogger logger;
    private boolean useWebDefaults;
    private boolean useLegacyStretchBehaviour;
    private boolean cloningEnabled;
    private boolean shouldDiffLayoutWithoutLegacyStretch;

    @Override
    public void setPointScaleFactor(float scaleFactor) {
        pointScaleFactor = scaleFactor;
    }

    @Override
    public void setExperimentalFeatureEnabled(YogaExperimentalFeature feature, boolean enabled) {
        if (enabled) {
            experimentalFeatures.add(feature);
        } else {
            experimentalFeatures.remove(feature);
        }
    }

    @Override
    public YogaLogger getLogger() {
        return logger;
    }

    @Override
    public void setLogger(YogaLogger yogaLogger) {
        logger = yogaLogger;
    }

    @Override
    public void setUseWebDefaults(boolean useWebDefaults) {
        this.useWebDefaults = useWebDefaults;
    }

    /** No native config exists, so there is no pointer. */
    @Override
    public long getNativePointer() {
        return 0;
    }

    @Override
    public void setUseLegacyStretchBehaviour(boolean useLegacyStretchBehaviour) {
        this.useLegacyStretchBehaviour = useLegacyStretchBehaviour;
    }

    @Override
    public void setCloningEnabled(boolean enable) {
        cloningEnabled = enable;
    }

    @Override
    public void setShouldDiffLayoutWithoutLegacyStretch(boolean shouldDiffLayoutWithoutLegacyStretch) {
        this.shouldDiffLayoutWithoutLegacyStretch = shouldDiffLayoutWithoutLegacyStretch;
    }
}
