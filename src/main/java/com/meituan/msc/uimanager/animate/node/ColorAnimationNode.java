/*
 * Animates a color property by splitting the start and end colors into alpha, red, green and blue
 * channels, blending each channel linearly and returning a packed ARGB int.
 */
package com.meituan.msc.uimanager.animate.node;

import android.graphics.Color;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.mmpviews.shell.background.ColorParser;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ColorAnimationNode extends AnimationNode<Object, ColorAnimationNode.ArgbColor, Integer> {
  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(5023157978952677138L);
  }

  @Override
  public final Integer interpolateValue(ColorAnimationNode.ArgbColor startValue, float progress){
    ColorAnimationNode.ArgbColor beginColor = startValue;
    Object[] objArr = {beginColor, progress};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a089781983622313dd90118c5b349eeb", 4611686018427387904L)) {
      return (Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a089781983622313dd90118c5b349eeb");
    }
    // Each channel is blended on its own and truncated by the int cast: alpha from 0 to 255 at
    // progress 0.5 gives 127.5, stored as 127. endValue must already have been set through
    // convertValue.
    return Color.argb((int) (beginColor.alpha + (endValue.alpha - beginColor.alpha) * progress),
      (int) (beginColor.red + (endValue.red - beginColor.red) * progress),
      (int) (beginColor.green + (endValue.green - beginColor.green) * progress),
      (int) (beginColor.blue + (endValue.blue - beginColor.blue) * progress));
  }

  @Override
  public final ColorAnimationNode.ArgbColor convertValue(Object endValue, int startTime, int transitionTime, int valueType){
    ColorAnimationNode.ArgbColor color = null;
    Object[] objArr = {endValue, startTime, transitionTime, valueType};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "94e1ab579c1106372df068b56ff9d69e", 4611686018427387904L)) {
      return (ColorAnimationNode.ArgbColor) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "94e1ab579c1106372df068b56ff9d69e");
    }
    // Strings go through ColorParser and Integers are used as packed ARGB; any other input, null
    // included, keeps 0, which splits into all-zero channels, a fully transparent black.
    int c = 0;
    if (endValue instanceof String) {
      c = ColorParser.parseColor((String) endValue);
    } else if (endValue instanceof Integer) {
      c = (Integer) endValue;
    }

    color = new ColorAnimationNode.ArgbColor();
    // Channel extraction from a packed int: for example, 0x80FF0000 gives alpha 128, red 255,
    // green 0 and blue 0.
    color.alpha = Color.alpha(c);
    color.red = Color.red(c);
    color.green = Color.green(c);
    color.blue = Color.blue(c);

    return color;
  }

  /**
   * Holds each color channel as a value from 0 to 255 so the channels can be blended
   * independently.
   */
  public static final class ArgbColor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int alpha;
    public int red;
    public int green;
    public int blue;
  }
}
