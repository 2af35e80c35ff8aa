/*
 * Resumes the NewCompleteInfoCubePresenter join point bound to catchException_aroundBody6, handing
 * it the captured target, throwable and join point and returning its int result as an Integer.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewCompleteInfoCubePresenter$AjcClosure7 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public NewCompleteInfoCubePresenter$AjcClosure7(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Slots must be target at 0, throwable at 1 and join point at 2; a mismatch throws
      // ClassCastException before the call.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      NewCompleteInfoCubePresenter target = (NewCompleteInfoCubePresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(NewCompleteInfoCubePresenter.catchException_aroundBody6(target, throwable, joinPoint));
   }
}
