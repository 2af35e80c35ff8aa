/*
 * Lets AspectJ around advice resume an IMSessionFragmentPresenterCallback call: run reads target,
 * throwable and join point from the stored state, calls catchException_aroundBody0 and converts
 * its int result into an Integer object.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IMSessionFragmentPresenterCallback$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public IMSessionFragmentPresenterCallback$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The layout is target 0, throwable 1, join point 2; swapping slots makes a cast fail before
      // the call is made.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      IMSessionFragmentPresenterCallback target = (IMSessionFragmentPresenterCallback)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(IMSessionFragmentPresenterCallback.catchException_aroundBody0(target, throwable, joinPoint));
   }
}
