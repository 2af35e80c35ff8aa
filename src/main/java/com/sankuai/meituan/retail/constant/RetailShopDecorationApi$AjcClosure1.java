/*
 * Holds one AppLogger.catchException call for AspectJ around advice, replaying it on proceed with
 * the stored Throwable and boxing the int result.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailShopDecorationApi$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailShopDecorationApi$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Reads index 0 only; a missing or non-Throwable element fails at this cast.
    int ret = AppLogger.catchException((Throwable) state[0]);
    return Conversions.intObject(ret);
  }
}
