/*
 * Wraps a call to RetailMissionDialogManager.e_aroundBody4 in an AspectJ AroundClosure, so around
 * advice can run that body later from the state array saved here.
 */
package com.sankuai.meituan.retail.home.task;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailMissionDialogManager$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailMissionDialogManager$AjcClosure5(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] state) {
        // The arguments come from the state stored at construction, not from run's own parameter:
        // the manager, a String and the JoinPoint, in that order. The int result is boxed because
        // run must return an Object.
        return Conversions.intObject(RetailMissionDialogManager.e_aroundBody4((RetailMissionDialogManager) this.state[0], (String) this.state[1], (JoinPoint) this.state[2]));
    }
}
