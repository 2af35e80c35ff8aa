/*
 * Defers an AppLogger.catchException call until AspectJ around advice proceeds, then performs it
 * with the saved Throwable and hands back the boxed int.
 */
package com.sankuai.meituan.retail.common.zxing.camera;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CameraManager$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public CameraManager$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The Throwable is expected at index 1 of the array passed to the constructor.
    int ret = AppLogger.catchException((Throwable) state[1]);
    return Conversions.intObject(ret);
  }
}
