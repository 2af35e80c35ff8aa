/*
 * Resumes the CompleteDialogPresenter join point bound to catchException_aroundBody4; like the
 * other closures of this class, it unpacks target, throwable and join point and boxes the int
 * returned.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CompleteDialogPresenter$AjcClosure5 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public CompleteDialogPresenter$AjcClosure5(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The args argument of run is not consulted; the three values captured at construction drive
      // the call.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      CompleteDialogPresenter target = (CompleteDialogPresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(CompleteDialogPresenter.catchException_aroundBody4(target, throwable, joinPoint));
   }
}
