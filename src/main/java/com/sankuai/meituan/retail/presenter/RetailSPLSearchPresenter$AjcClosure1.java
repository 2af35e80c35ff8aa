/*
 * Lets around advice resume a RetailSPLSearchPresenter call, passing the captured target,
 * throwable and join point to e_aroundBody0 and boxing the int it returns through
 * Conversions.intObject.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailSPLSearchPresenter$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailSPLSearchPresenter$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Everything comes from the state set at construction, ordered target, throwable, join
      // point; the run args are unused.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      RetailSPLSearchPresenter target = (RetailSPLSearchPresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(RetailSPLSearchPresenter.e_aroundBody0(target, throwable, joinPoint));
   }
}
