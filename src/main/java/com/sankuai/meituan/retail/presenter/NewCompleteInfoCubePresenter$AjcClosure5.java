/*
 * Resumes the NewCompleteInfoCubePresenter join point bound to catchException_aroundBody4, handing
 * it the captured target, throwable and join point and returning its int result as an Integer.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewCompleteInfoCubePresenter$AjcClosure5 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public NewCompleteInfoCubePresenter$AjcClosure5(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Uses the same slot layout as the sibling closures; the args passed to run are ignored in
      // favour of the stored state.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      NewCompleteInfoCubePresenter target = (NewCompleteInfoCubePresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(NewCompleteInfoCubePresenter.catchException_aroundBody4(target, throwable, joinPoint));
   }
}
