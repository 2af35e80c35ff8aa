/*
 * Wraps a call to RetailMissionDialogManager.e_aroundBody14 in an AspectJ AroundClosure, so around
 * advice can run that body later from the state array saved here.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailMissionDialogManager$AjcClosure15 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailMissionDialogManager$AjcClosure15(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The stored state holds no manager instance, only a Throwable at index 0 and the
        // JoinPoint at index 1. The int result is boxed for run's Object return.
        return Conversions.intObject(RetailMissionDialogManager.e_aroundBody14((Throwable) this.state[0], (JoinPoint) this.state[1]));
    }
}
