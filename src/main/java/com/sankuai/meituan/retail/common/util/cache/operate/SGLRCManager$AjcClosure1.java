/*
 * Captures one AppLogger.e call for AspectJ around advice; when the advice proceeds, run replays
 * it from the stored state and boxes the int result.
 */
package com.sankuai.meituan.retail.common.util.cache.operate;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SGLRCManager$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SGLRCManager$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Only slot 1 of the state is read, and it must hold a Throwable.
    int ret = AppLogger.e((Throwable) state[1]);
    return Conversions.intObject(ret);
  }
}
