/*
 * Lets AspectJ around advice resume a second static IMFlutterImpl body method, passing the stored
 * Throwable and JoinPoint to e_aroundBody2 and boxing its int.
 */
package com.sankuai.meituan.retail.flutter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IMFlutterImpl$AjcClosure3 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public IMFlutterImpl$AjcClosure3(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // With no instance slot, state holds just the Throwable at 0 and the JoinPoint at 1.
    int ret = IMFlutterImpl.e_aroundBody2((java.lang.Throwable) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return Conversions.intObject(ret);
  }
}
