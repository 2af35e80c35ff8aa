/*
 * Base for one animated property. A subclass turns a raw target value into a typed end value with
 * convertValue, and with interpolateValue produces the value at a given progress from a start
 * value toward that end value. The shared interpolate helper gives the linear blend that the
 * numeric subclasses use, and the TYPE_ constants are the valueType codes passed to convertValue.
 */
package com.meituan.msc.uimanager.animate.node;

import com.meituan.msc.uimanager.animate.bean.PropNode;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class AnimationNode<V, T, R> {

  public static int TYPE_LENGTH = 1;
  public static int TYPE_NUMBER = 0;
  public static int TYPE_STRING = 2;
  public static ChangeQuickRedirect changeQuickRedirect;
  public PropNode prop;

  public T endValue;

  /**
   * 初转换
   *
   * @param prop 属性名
   * @param endValue 目标值，一般只支持字符串或者数字（css中是字符串，js中单位统一为px，传数字）
   * @param startTime 本次动画开始时间
   * @param transitionTime 总的过渡时间，不包含佯时间
   * @param valueType 解析类型
   */
  private void initialize(PropNode prop,  V endValue, int startTime, int transitionTime, int valueType) {
    Object[] objArr = {prop, endValue, startTime, transitionTime, valueType};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3a9f43f6242ee18b921b9a95f0ad0c62", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3a9f43f6242ee18b921b9a95f0ad0c62");
      return;
    }
    this.prop = prop;
    // prop is assigned first because a subclass's convertValue may read it, as DoubleAnimationNode
    // does for its default value.
    this.endValue = convertValue(endValue, startTime, transitionTime, valueType);

  }

  public abstract T convertValue(V endValue, int startTime, int transitionTime, int valueType);

  public final double interpolate(double srcValue, double targetValue, double progress) {
    Object[] objArr = {srcValue, targetValue, progress};
    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05cb18126e7ccd09aca6caff97161f4f", 4611686018427387904L)) {
      return (Double) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05cb18126e7ccd09aca6caff97161f4f");
    }
    // Both branches compute the same linear blend, so progress 0 gives srcValue and 1 gives
    // targetValue; from 10 to 4 at 0.5 this gives 10 - 6 * 0.5 = 7.
    if (srcValue > targetValue) {
      return srcValue - (srcValue - targetValue) * progress;
    }

    return srcValue + (targetValue - srcValue) * progress;
  }
  public abstract R interpolateValue(T startValue, float progress);
}
