/*
 * Animates a plain numeric property: the end value is converted to a Double, and each step returns
 * the linear blend from the given start toward that end value.
 */
package com.meituan.msc.uimanager.animate.node;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DoubleAnimationNode extends AnimationNode<Object, Double, Double> {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(-9212651727169351923L);
  }

  @Override
  public final Double interpolateValue(Double startValue, float progress){
    Double startDouble = startValue;
    Object[] objArr = {startDouble, progress};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c62f154fbf790f4103a04b075431955d", 4611686018427387904L)) {
      return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c62f154fbf790f4103a04b075431955d");
    }
    // Returns null when either end is missing instead of blending; otherwise the float progress is
    // widened and passed to the shared linear interpolate.
    if (startDouble != null && endValue != null) {
      return interpolate(startDouble, endValue, progress);
    }
    return null;
  }

  @Override
  public final Double convertValue(Object endValue, int startTime, int transitionTime, int valueType) {
    Object[] objArr = {endValue, startTime, transitionTime, valueType};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89f05bc286e566a8d4aba01bd4c4ffe9", 4611686018427387904L)) {
      return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
        "89f05bc286e566a8d4aba01bd4c4ffe9");
    }
    return MSCViewUtil.toDoubleOr(endValue, (Double) prop.getDefaultValue());
  }
}
