/*
 * Wraps one AppLogger.e call taking a Throwable so AspectJ around advice can run it on proceed and
 * receive the int result boxed as an Integer.
 */
package com.sankuai.meituan.retail.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SGProductEditRouter$1$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SGProductEditRouter$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 0 is not read; slot 1 must be a Throwable.
    int ret = AppLogger.e((Throwable) state[1]);
    return Conversions.intObject(ret);
  }
}
