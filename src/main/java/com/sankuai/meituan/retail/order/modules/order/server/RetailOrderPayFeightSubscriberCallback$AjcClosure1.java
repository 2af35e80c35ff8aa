/*
 * Lets around advice resume a RetailOrderPayFeightSubscriberCallback call: the constructor keeps
 * the captured state array, and run unpacks target, throwable and join point, calls e_aroundBody0
 * and wraps its int as an Integer.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailOrderPayFeightSubscriberCallback$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailOrderPayFeightSubscriberCallback$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Expects target at 0, throwable at 1 and join point at 2; any other order throws
      // ClassCastException here, before e_aroundBody0 is reached.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      RetailOrderPayFeightSubscriberCallback target = (RetailOrderPayFeightSubscriberCallback)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(RetailOrderPayFeightSubscriberCallback.e_aroundBody0(target, throwable, joinPoint));
   }
}
