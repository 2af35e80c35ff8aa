/*
 * Resumes an around-advised NewCompleteInfoCubePresenter call through e_aroundBody0, while
 * AjcClosure3, 5 and 7 route to catchException_aroundBody2, 4 and 6; each unpacks target,
 * throwable and join point and boxes the int result.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NewCompleteInfoCubePresenter$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public NewCompleteInfoCubePresenter$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Reads only the state captured by the constructor, in target, throwable, join point order,
      // and never the args given to run.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      NewCompleteInfoCubePresenter target = (NewCompleteInfoCubePresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(NewCompleteInfoCubePresenter.e_aroundBody0(target, throwable, joinPoint));
   }
}
