/*
 * Holds one AppLogger.e call for AspectJ around advice; proceeding runs it with the stored
 * Throwable and returns the int as an Integer.
 */
package com.sankuai.meituan.retail.constant;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailPosterApi$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public RetailPosterApi$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // The Throwable sits at index 0, so the state needs at least one element.
    int ret = AppLogger.e((Throwable) state[0]);
    return Conversions.intObject(ret);
  }
}
