/*
 * Resumes the NewCompleteInfoCubePresenter join point bound to catchException_aroundBody2, handing
 * it the captured target, throwable and join point and returning its int result as an Integer.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewCompleteInfoCubePresenter$AjcClosure3 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public NewCompleteInfoCubePresenter$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Slot 0 must be the presenter, 1 the throwable and 2 the join point; a null throwable
      // passes through the cast unchecked.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      NewCompleteInfoCubePresenter target = (NewCompleteInfoCubePresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(NewCompleteInfoCubePresenter.catchException_aroundBody2(target, throwable, joinPoint));
   }
}
