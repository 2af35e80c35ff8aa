/*
 * Resumes the CompleteDialogPresenter join point bound to catchException_aroundBody2, unpacking
 * target, throwable and join point from the captured state and returning the int result boxed.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CompleteDialogPresenter$AjcClosure3 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public CompleteDialogPresenter$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Index 0 must hold the presenter, 1 the throwable and 2 the join point, or the casts throw
      // ClassCastException.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      CompleteDialogPresenter target = (CompleteDialogPresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(CompleteDialogPresenter.catchException_aroundBody2(target, throwable, joinPoint));
   }
}
