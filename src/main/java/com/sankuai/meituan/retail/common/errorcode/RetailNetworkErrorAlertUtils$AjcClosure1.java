/*
 * Around-advice closure that, when run, passes the stored Throwable to AppLogger.catchException
 * and returns the int result boxed.
 */
package com.sankuai.meituan.retail.common.errorcode;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailNetworkErrorAlertUtils$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailNetworkErrorAlertUtils$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 0 must hold the Throwable, or the cast throws ClassCastException; the run parameter
        // is ignored.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[0]));
    }
}
