/*
 * Lets around advice resume a PubChatFgtPresenter call, passing the captured target, throwable and
 * join point to e_aroundBody0 and boxing the int it returns through Conversions.intObject.
 */
package com.sankuai.meituan.retail.presenter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class PubChatFgtPresenter$AjcClosure1 extends AroundClosure {
   public static ChangeQuickRedirect changeQuickRedirect;

   public PubChatFgtPresenter$AjcClosure1(Object[] args) {
      super(args);
   }

   @Override
   public Object run(Object[] args) {
      // The state order is target, throwable, join point; the args of run are not read.
      Object[] state = this.state;
      Throwable throwable = (Throwable)state[1];
      PubChatFgtPresenter target = (PubChatFgtPresenter)state[0];
      JoinPoint joinPoint = (JoinPoint)state[2];
      return Conversions.intObject(PubChatFgtPresenter.e_aroundBody0(target, throwable, joinPoint));
   }
}
