/*
 * Lets AspectJ around advice resume another UpcImageController body method: run reads the
 * controller, Throwable and JoinPoint from state, calls catchException_aroundBody2 and boxes its
 * int.
 */
package com.sankuai.meituan.retail.framework.component;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpcImageController$AjcClosure3 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public UpcImageController$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Same three-slot layout as the other closures on this controller; only the target method
    // differs.
    int ret = UpcImageController.catchException_aroundBody2((com.sankuai.meituan.retail.framework.component.UpcImageController) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
