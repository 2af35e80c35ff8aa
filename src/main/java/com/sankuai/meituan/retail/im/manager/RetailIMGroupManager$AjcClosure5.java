/*
 * An AspectJ AroundClosure that replays JsVerifyErrorHandler.e_aroundBody4 with the handler,
 * Throwable and JoinPoint captured at construction.
 */
package com.sankuai.meituan.retail.im.manager;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailIMGroupManager$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailIMGroupManager$AjcClosure5(Object[] os) {
        super(os);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The result comes only from the stored state, not from os. A state array shorter than
        // three entries throws ArrayIndexOutOfBoundsException, and the int value is returned
        // boxed.
        return Conversions.intObject(JsVerifyErrorHandler.e_aroundBody4((JsVerifyErrorHandler) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
