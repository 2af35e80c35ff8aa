/*
 * Lets around advice resume a RetailOrderSubscriber call by unpacking the captured target,
 * throwable and join point and returning the int from e_aroundBody0, boxed by
 * Conversions.intObject.
 */
package com.sankuai.meituan.retail.order.modules.order.server;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailOrderSubscriber$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailOrderSubscriber$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The args handed to run are not read; all inputs come from the state stored at
      // construction, in target, throwable, join point order.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      RetailOrderSubscriber target = (RetailOrderSubscriber)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(RetailOrderSubscriber.e_aroundBody0(target, throwable, joinPoint));
   }
}
