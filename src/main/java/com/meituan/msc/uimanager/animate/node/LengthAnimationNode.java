/*
 * Animates a length property whose value may be fixed, a percentage or auto. convertValue parses
 * the raw end value according to the valueType code and records that code. interpolateValue then
 * blends start toward end only when both share a length type, returning a number for fixed
 * lengths, a percentage string for percentages and "auto" otherwise.
 */
package com.meituan.msc.uimanager.animate.node;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.csstypes.Length;
import com.meituan.msc.mmpviews.util.MSCViewUtil;
import com.meituan.msc.uimanager.DensityUtil2;
import com.meituan.msc.uimanager.animate.bean.PropNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class LengthAnimationNode extends AnimationNode<Object, Length, Object> {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The valueType code last passed to convertValue; interpolateValue reads it to decide whether
   * border widths and radii go through dipToPx.
   */
  public int valueType;

  static {
    Paladin.record(4721558012765341597L);
  }

  @Override
  public final Object interpolateValue(Length startValue, float progress) {
    Length startLength = startValue;
    Object[] objArr = {startLength, progress};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
      "659b6b69354145f6497940c44a8f0cfc",
      4611686018427387904L)) {
      return PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
        "659b6b69354145f6497940c44a8f0cfc");
    }
    if (startLength == null || endValue == null) {
      return null;
    }

    // Start and end must have the same length type; mixing a fixed start with a percent end, for
    // example, throws RuntimeException.
    if (startLength.type == endValue.type) {
      if (endValue.type == Length.Type.Fixed) {
        double result = interpolate(startLength.value, endValue.value, progress);
        // Only under TYPE_LENGTH, and only for the four border widths and four corner radii, is
        // the blended value passed through DensityUtil2.dipToPx; every other fixed result is
        // returned as the raw double.
        if (valueType == TYPE_LENGTH) {
          if (prop == PropNode.borderLeftWidth || prop == PropNode.borderTopWidth || prop == PropNode.borderRightWidth ||
            prop == PropNode.borderBottomWidth || prop == PropNode.borderTopLeftRadius || prop == PropNode.borderTopRightRadius ||
            prop == PropNode.borderBottomLeftRadius || prop == PropNode.borderBottomRightRadius) {
            return (double) DensityUtil2.dipToPx(result);
          }
        }

        return result;
      } else {
        if (endValue.type == Length.Type.Percent) {
          // Percent lengths hold fractions, so blending 0 to 0.5 at progress 0.5 gives 0.25, which
          // is returned as the string "25.0%".
          return interpolate(startLength.value, endValue.value, progress) * 100 + "%";
        } else {
          // Same-type lengths that are neither fixed nor percent come out as "auto" at any
          // progress.
          return "auto";
        }
      }
    } else {
      throw new RuntimeException("length type must be same!!!");
    }

  }

  @Override
  public final Length convertValue(Object endValue, int startTime, int transitionTime, int valueType) {
    Length length;
    Object[] objArr = {endValue, startTime, transitionTime, valueType};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
      "1a40debfe942f2a2def0dfda24d39550", 4611686018427387904L)) {
      return (Length) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
        "1a40debfe942f2a2def0dfda24d39550");
    }

    // Stored so that the later interpolateValue call knows which parse path produced endValue.
    this.valueType = valueType;
    if (valueType == TYPE_LENGTH) {
      length = toLength(endValue);
    } else if (valueType == TYPE_NUMBER) {
      if (endValue instanceof String) {
        String numStr = (String) endValue;
        // Percent strings are stored as fractions, so "50%" becomes 0.5; Float.parseFloat throws
        // NumberFormatException if the text before "%" is not a number.
        if (numStr.endsWith("%")) {
          float f = Float.parseFloat(numStr.substring(0, numStr.length() - 1));
          length = new Length(Length.Type.Percent,f / 100);
        } else {
          // Non-percent input goes through MSCViewUtil.toPxIntValue and then DensityUtil2.pxToDip
          // before it is stored as a fixed length.
          double endValueDouble = MSCViewUtil.toPxIntValue(endValue);
          length = new Length(Length.Type.Fixed, DensityUtil2.pxToDip((float) endValueDouble));
        }
      } else {
        double endValueDouble = MSCViewUtil.toPxIntValue(endValue);
        length = new Length(Length.Type.Fixed, DensityUtil2.pxToDip((float) endValueDouble));
      }
    } else if (valueType == TYPE_STRING) {
      if (endValue instanceof String) {
        String numStr = (String) endValue;
        if (numStr.endsWith("%")) {
          float f = Float.parseFloat(numStr.substring(0, numStr.length() - 1));
          length = new Length(Length.Type.Percent,f / 100);
        } else if (numStr.endsWith("px")) {
          float f1 = Float.parseFloat(numStr.substring(0, numStr.length() - 2));
          length = new Length(Length.Type.Fixed, DensityUtil2.pxToDip(f1));
        } else {
          length = new Length(Length.Type.Auto);
        }
      } else if (endValue instanceof Number) {
        // Under TYPE_STRING, Numbers are taken as fixed lengths without any pxToDip conversion,
        // unlike px strings.
        length = new Length(Length.Type.Fixed, ((Number) endValue).floatValue());
      } else {
        length = new Length(Length.Type.Auto);
      }
    } else {
      // Any valueType code other than the three known ones falls back to auto.
      length = new Length(Length.Type.Auto);
    }

    return length;
  }

  private static Length toLength(Object obj) {
    Object[] objArr = {obj};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
      "0cb032b5275e242d6b1f21e7674ba8a5", 4611686018427387904L)) {
      return (Length) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
        "0cb032b5275e242d6b1f21e7674ba8a5");
    }
    // Numbers become fixed lengths unchanged, strings are handed to Length.parse, and any other
    // input, null included, gives auto.
    if (obj instanceof Number) {
      return new Length(Length.Type.Fixed, ((Number) obj).floatValue());
    } else if (obj instanceof String) {
      return Length.parse((String) obj);
    } else {
      return new Length(Length.Type.Auto);
    }
  }
}
