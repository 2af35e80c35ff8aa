/*
 * Defers JsVerifyErrorHandler.e_aroundBody2 behind an AspectJ AroundClosure whose constructor
 * array supplies the three call arguments.
 */
package com.sankuai.meituan.retail.im.manager;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupManager$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupManager$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The array passed to run is unused. Slots 0, 1 and 2 are cast to handler, Throwable and
        // JoinPoint, and the primitive int result is boxed to fit the Object return.
        return Conversions.intObject(JsVerifyErrorHandler.e_aroundBody2((JsVerifyErrorHandler) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
