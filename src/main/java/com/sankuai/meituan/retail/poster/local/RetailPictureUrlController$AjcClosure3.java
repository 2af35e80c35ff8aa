/*
 * Plays the same role as AjcClosure1 for RetailPictureUrlController, but resumes the join point
 * handled by catchException_aroundBody2, passing the captured target, throwable and join point and
 * boxing the int it returns.
 */
package com.sankuai.meituan.retail.poster.local;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPictureUrlController$AjcClosure3 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public RetailPictureUrlController$AjcClosure3(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // run ignores its args parameter and reads the state array fixed at construction; a slot of
      // the wrong type fails with ClassCastException.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      RetailPictureUrlController target = (RetailPictureUrlController)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(RetailPictureUrlController.catchException_aroundBody2(target, throwable, joinPoint));
   }
}
