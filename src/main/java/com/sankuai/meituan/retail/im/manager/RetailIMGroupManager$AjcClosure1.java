/*
 * Holds the target, a Throwable and a JoinPoint as AspectJ closure state, and runs
 * JsVerifyErrorHandler.e_aroundBody0 with them on demand.
 */
package com.sankuai.meituan.retail.im.manager;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupManager$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupManager$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Only this.state is read. A slot of the wrong type throws ClassCastException before the
        // body starts, and Conversions.intObject turns the int result into an Integer.
        return Conversions.intObject(JsVerifyErrorHandler.e_aroundBody0((JsVerifyErrorHandler) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
