/*
 * Around-advice closure whose body sends the captured Throwable to AppLogger.catchException and
 * returns that int boxed as an Integer.
 */
package com.sankuai.meituan.retail.common.errorcode;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailErrorCodeUtil$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailErrorCodeUtil$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The Throwable is read from slot 0, so the array needs at least one entry whose value is
        // a Throwable.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[0]));
    }
}
