/*
 * Resumes an around-advised RetailUploadImageTaskUtilCallback call for AspectJ: run takes the
 * captured target, throwable and join point from state, calls catchException_aroundBody0 and
 * returns its int boxed as an Integer.
 */
package com.sankuai.meituan.retail.poster.utils;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailUploadImageTaskUtilCallback$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailUploadImageTaskUtilCallback$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // Slots are target at 0, throwable at 1 and join point at 2; null slots are cast without
      // error and passed on.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      RetailUploadImageTaskUtilCallback target = (RetailUploadImageTaskUtilCallback)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(RetailUploadImageTaskUtilCallback.catchException_aroundBody0(target, throwable, joinPoint));
   }
}
