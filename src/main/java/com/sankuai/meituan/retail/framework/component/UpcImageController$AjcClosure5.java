/*
 * Lets AspectJ around advice resume a third UpcImageController body method: run reads the
 * controller, Throwable and JoinPoint from state, calls catchException_aroundBody4 and returns the
 * boxed int.
 */
package com.sankuai.meituan.retail.framework.component;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class UpcImageController$AjcClosure5 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public UpcImageController$AjcClosure5(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The array must carry the controller at 0, the Throwable at 1 and the JoinPoint at 2.
    int ret = UpcImageController.catchException_aroundBody4((com.sankuai.meituan.retail.framework.component.UpcImageController) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
