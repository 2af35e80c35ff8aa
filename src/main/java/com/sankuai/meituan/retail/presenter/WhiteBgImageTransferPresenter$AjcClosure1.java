/*
 * Lets around advice resume a WhiteBgImageTransferPresenter call that takes a String rather than a
 * throwable: run passes the captured target, message and join point to e_aroundBody0 and boxes its
 * int result.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class WhiteBgImageTransferPresenter$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public WhiteBgImageTransferPresenter$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Index 1 holds a String here, unlike the throwable in the other closures; a Throwable in
      // that slot fails the cast.
      Object[] state = this.state;
      String message = (String)state[1];
      WhiteBgImageTransferPresenter target = (WhiteBgImageTransferPresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(WhiteBgImageTransferPresenter.e_aroundBody0(target, message, joinPoint));
   }
}
