/*
 * Lets AspectJ around advice resume an UpcImageController body method: run unpacks the controller,
 * Throwable and JoinPoint from state, calls catchException_aroundBody0 and boxes the int.
 */
package com.sankuai.meituan.retail.framework.component;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpcImageController$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public UpcImageController$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Slot order target, Throwable, JoinPoint must match these casts or a ClassCastException is
    // thrown.
    int ret = UpcImageController.catchException_aroundBody0((com.sankuai.meituan.retail.framework.component.UpcImageController) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
