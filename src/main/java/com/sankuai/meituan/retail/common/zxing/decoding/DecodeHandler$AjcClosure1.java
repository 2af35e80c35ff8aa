/*
 * Lets AspectJ around advice resume a DecodeHandler body method: run unpacks the handler,
 * Throwable and JoinPoint from the stored state array, then calls catchException_aroundBody0 and
 * boxes its int.
 */
package com.sankuai.meituan.retail.common.zxing.decoding;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DecodeHandler$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public DecodeHandler$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Order is fixed as target, Throwable, JoinPoint; any other order fails with
    // ClassCastException.
    int ret = DecodeHandler.catchException_aroundBody0((com.sankuai.meituan.retail.common.zxing.decoding.DecodeHandler) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
