package com.sankuai.meituan.retail.constant;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailShopDecorationApi$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailShopDecorationApi$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Static target, so the array needs two entries, Throwable first and JoinPoint second; extra
    // entries are ignored, fewer throw an index error.
    int ret = RetailShopDecorationApi.catchException_aroundBody0((java.lang.Throwable) state[0], (org.aspectj.lang.JoinPoint) state[1]);
    return Conversions.intObject(ret);
  }
}
