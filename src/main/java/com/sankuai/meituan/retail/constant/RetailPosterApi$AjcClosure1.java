package com.sankuai.meituan.retail.constant;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPosterApi$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailPosterApi$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // No instance slot because the body is static, so state holds only the Throwable, then the
    // JoinPoint at index one.
    int ret = RetailPosterApi.e_aroundBody0((java.lang.Throwable) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return Conversions.intObject(ret);
  }
}
