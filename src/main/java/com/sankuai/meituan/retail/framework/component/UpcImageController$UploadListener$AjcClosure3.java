/*
 * Lets AspectJ around advice resume another UploadListener body method: run unpacks the listener,
 * Throwable and JoinPoint from the stored state, calls catchException_aroundBody2 and boxes the
 * int it returns.
 */
package com.sankuai.meituan.retail.framework.component;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpcImageController$UploadListener$AjcClosure3 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public UpcImageController$UploadListener$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Uses the same listener, Throwable, JoinPoint order as the first UploadListener closure; a
    // mismatch throws ClassCastException.
    int ret = UpcImageController.UploadListener.catchException_aroundBody2((com.sankuai.meituan.retail.framework.component.UpcImageController.UploadListener) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
