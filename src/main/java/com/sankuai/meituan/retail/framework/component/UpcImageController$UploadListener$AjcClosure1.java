/*
 * Lets AspectJ around advice resume a body method of UpcImageController.UploadListener: run
 * unpacks the listener, Throwable and JoinPoint from state, calls catchException_aroundBody0 and
 * boxes its int result.
 */
package com.sankuai.meituan.retail.framework.component;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpcImageController$UploadListener$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public UpcImageController$UploadListener$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Slot 0 must be an UploadListener, not the outer controller; slot 1 a Throwable and slot 2 a
    // JoinPoint.
    int ret = UpcImageController.UploadListener.catchException_aroundBody0((com.sankuai.meituan.retail.framework.component.UpcImageController.UploadListener) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
