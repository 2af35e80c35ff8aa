/*
 * Defers MRNDataUtilAspect.e_aroundBody4 as an AspectJ around-advice closure over a stored
 * Throwable and a JoinPoint.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailMRNDataUtil$AjcClosure5 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailMRNDataUtil$AjcClosure5(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
    // Uses the stored array, not run's argument, so slot 0 must be a Throwable and slot 1 a
    // JoinPoint, and the int comes back as an Integer.
    Object[] $state = this.state;
    return Conversions.intObject(
        MRNDataUtilAspect.e_aroundBody4((Throwable) $state[0], (JoinPoint) $state[1]));
  }
}
