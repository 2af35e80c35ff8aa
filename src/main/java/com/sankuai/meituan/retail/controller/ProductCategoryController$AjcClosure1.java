/*
 * Lets AspectJ around advice resume a ProductCategoryController body method: run takes the
 * controller, Throwable and JoinPoint from state, calls e_aroundBody0 and boxes the int.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProductCategoryController$AjcClosure1 extends AroundClosure {
  public static ChangeQuickRedirect changeQuickRedirect;

  public ProductCategoryController$AjcClosure1(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = (Object[]) this.state;
    // The three casts require exactly this order in the array given to the constructor.
    int ret = ProductCategoryController.e_aroundBody0((com.sankuai.meituan.retail.controller.ProductCategoryController) state[0], (java.lang.Throwable) state[1], (org.aspectj.lang.JoinPoint) state[2]);
    return Conversions.intObject(ret);
  }
}
