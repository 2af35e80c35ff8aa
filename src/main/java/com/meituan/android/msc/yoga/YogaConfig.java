/*
 * Declares the operations a Yoga layout configuration must provide: a native pointer, a logger,
 * and behaviour toggles.
 */
package com.meituan.android.msc.yoga;

public abstract class YogaConfig {
  /**
   * This public mutable static is shared by all subclasses and starts at 1.
   */
  public static int defaultValue = 1;

  public abstract void setPointScaleFactor(float scaleFactor);

  public abstract void setExperimentalFeatureEnabled(YogaExperimentalFeature feature, boolean enabled);

  public abstract YogaLogger getLogger();

  public abstract void setLogger(YogaLogger yogaLogger);

  public abstract void setUseWebDefaults(boolean useWebDefaults);

  public abstract long getNativePointer();

  public abstract void setUseLegacyStretchBehaviour(boolean useLegacyStretchBehaviour);

  public abstract void setCloningEnabled(boolean enable);

  public abstract void setShouldDiffLayoutWithoutLegacyStretch(boolean shouldDiffLayoutWithoutLegacyStretch);
}
