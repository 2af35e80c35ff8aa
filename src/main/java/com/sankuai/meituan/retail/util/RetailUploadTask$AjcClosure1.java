/*
 * Defers UploadTaskAspect.i_aroundBody0 as an AspectJ around-advice closure over a stored aspect
 * instance, a String and a JoinPoint.
 */
package com.sankuai.meituan.retail.util;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailUploadTask$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailUploadTask$AjcClosure1(Object[] state) {
    super(state);
  }

  @Override
  public Object run(Object[] state) {
    // Uses the stored array, not run's argument, and its slots must hold an UploadTaskAspect, a
    // String and a JoinPoint in that order, or a cast throws.
    Object[] $state = this.state;
    // The int result is boxed for return.
    return Conversions.intObject(
        UploadTaskAspect.i_aroundBody0(
            (UploadTaskAspect) $state[0],
            (String) $state[1],
            (JoinPoint) $state[2]));
  }
}
