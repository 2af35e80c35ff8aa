/*
 * Resumes an around-advised RetailPictureUrlController call, feeding the captured target,
 * throwable and join point to catchException_aroundBody0 and boxing its int result for the advice.
 */
package com.sankuai.meituan.retail.poster.local;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPictureUrlController$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailPictureUrlController$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The index order is fixed: target 0, throwable 1, join point 2; AjcClosure3 uses the same
      // layout but calls catchException_aroundBody2.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      RetailPictureUrlController target = (RetailPictureUrlController)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(RetailPictureUrlController.catchException_aroundBody0(target, throwable, joinPoint));
   }
}
