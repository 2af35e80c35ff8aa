/*
 * Lets around advice resume a RetailNotification call that has no target instance, passing the
 * captured throwable and join point to the static e_aroundBody0 and boxing its int result.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailNotification$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailNotification$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Only two slots are used: throwable at 0 and join point at 1; a null slot passes through
      // the casts unchanged.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[0];
      JoinPoint joinPoint = (JoinPoint)state[1];
      return Conversions.intObject(RetailNotification.e_aroundBody0(throwable, joinPoint));
   }
}
