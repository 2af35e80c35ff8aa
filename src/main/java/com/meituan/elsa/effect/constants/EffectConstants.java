/*
 * Defines three string keys, faceAdjust, resetFace and maxStep, as constants for the effect code
 * to refer to by name.
 */
package com.meituan.elsa.effect.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EffectConstants {
  /**
   * Face adjust.
   */
  public static final String FACE_ADJUST = "faceAdjust";

  /**
   * Reset Face.
   */
  public static final String RESET_FACE = "resetFace";

  /**
   * MaxStep.
   */
  public static final String MAX_STEP = "maxStep";

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-5317419460371281765L);
  }
}
