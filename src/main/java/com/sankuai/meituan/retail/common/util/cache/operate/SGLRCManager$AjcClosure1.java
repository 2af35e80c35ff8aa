package com.sankuai.meituan.retail.common.util.cache.operate;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SGLRCManager$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public SGLRCManager$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Reads the state packed at construction, not the run argument; slot order must stay receiver,
    // Throwable, JoinPoint or these casts fail.
    int ret = SGLRCManager.e_aroundBody0((com.sankuai.meituan.retail.common.util.cache.operate.SGLRCManager) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
