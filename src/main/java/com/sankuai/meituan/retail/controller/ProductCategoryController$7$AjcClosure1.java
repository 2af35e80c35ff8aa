/*
 * Lets AspectJ around advice resume a body method of ProductCategoryControllerInner: run reads the
 * instance, Throwable and JoinPoint from state, calls catchException_aroundBody0 and boxes its
 * int.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProductCategoryController$7$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ProductCategoryController$7$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // Slot 0 must be a ProductCategoryControllerInner, slot 1 a Throwable, slot 2 a JoinPoint; a
    // mismatch throws ClassCastException.
    int ret = ProductCategoryControllerInner.catchException_aroundBody0((com.sankuai.meituan.retail.controller.ProductCategoryControllerInner) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
