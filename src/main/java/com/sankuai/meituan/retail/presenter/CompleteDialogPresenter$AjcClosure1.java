/*
 * Resumes an around-advised CompleteDialogPresenter call by passing the captured target, throwable
 * and join point to catchException_aroundBody0 and boxing the int result; AjcClosure3 and
 * AjcClosure5 do the same for aroundBody2 and aroundBody4.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CompleteDialogPresenter$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public CompleteDialogPresenter$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Inputs come only from the state array set in the constructor, ordered target, throwable,
      // join point.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      CompleteDialogPresenter target = (CompleteDialogPresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(CompleteDialogPresenter.catchException_aroundBody0(target, throwable, joinPoint));
   }
}
