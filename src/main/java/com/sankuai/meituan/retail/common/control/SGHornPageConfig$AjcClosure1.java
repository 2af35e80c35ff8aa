/*
 * Around-advice closure that passes the stored Throwable to AppLogger.catchException and boxes the
 * int it returns.
 */
package com.sankuai.meituan.retail.common.control;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SGHornPageConfig$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SGHornPageConfig$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unlike the inner-class closure, the Throwable sits in slot 0 here, so the argument array
        // holds it first.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[0]));
    }
}
