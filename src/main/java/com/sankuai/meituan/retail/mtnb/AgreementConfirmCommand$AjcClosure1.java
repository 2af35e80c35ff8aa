/*
 * Lets AspectJ around advice resume an AgreementConfirmCommand call: run unpacks the captured
 * target, throwable and join point, calls e_aroundBody0 and boxes the int it returns.
 */
package com.sankuai.meituan.retail.mtnb;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AgreementConfirmCommand$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public AgreementConfirmCommand$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Reads only the state array stored by the constructor, never the args passed to run; slots
      // must be target at 0, throwable at 1 and join point at 2.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      AgreementConfirmCommand target = (AgreementConfirmCommand)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(AgreementConfirmCommand.e_aroundBody0(target, throwable, joinPoint));
   }
}
