/*
 * Wraps one AppLogger.e call taking a message String, letting AspectJ around advice perform it on
 * proceed and return the boxed int result.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPosterApi$1$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailPosterApi$1$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Unlike the Throwable variants, slot 1 here must hold a String.
    int ret = AppLogger.e((String) state[1]);
    return Conversions.intObject(ret);
  }
}
