/*
 * Lets AspectJ around advice resume a static IMFlutterImpl body method, passing the stored
 * Throwable and JoinPoint to e_aroundBody0 and boxing its int.
 */
package com.sankuai.meituan.retail.flutter;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class IMFlutterImpl$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public IMFlutterImpl$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // No target instance is stored, so the Throwable is at 0 and the JoinPoint at 1.
    int ret = IMFlutterImpl.e_aroundBody0((java.lang.Throwable) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return Conversions.intObject(ret);
  }
}
