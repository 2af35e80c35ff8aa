/*
 * Lets AspectJ around advice resume a StatusCacheConverter body method: run unpacks the converter,
 * Throwable and JoinPoint from the stored state, calls e_aroundBody0 and returns its int boxed.
 */
package com.sankuai.meituan.retail.domain.usecase;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UserGroupStateCase$StatusCacheConverter$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public UserGroupStateCase$StatusCacheConverter$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Slot 0 must be a StatusCacheConverter, slot 1 a Throwable, slot 2 a JoinPoint, or the casts
    // throw.
    int ret = UserGroupStateCase.StatusCacheConverter.e_aroundBody0((com.sankuai.meituan.retail.domain.usecase.UserGroupStateCase.StatusCacheConverter) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
