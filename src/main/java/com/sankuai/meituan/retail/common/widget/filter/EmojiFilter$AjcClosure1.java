/*
 * Captures one AppLogger.catchException call for AspectJ around advice; proceeding performs it
 * with the stored Throwable and returns the int result as an Integer.
 */
package com.sankuai.meituan.retail.common.widget.filter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class EmojiFilter$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public EmojiFilter$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    // Slot 0 is ignored; a non-Throwable in slot 1 throws ClassCastException here.
    int ret = AppLogger.catchException((Throwable) state[1]);
    return Conversions.intObject(ret);
  }
}
