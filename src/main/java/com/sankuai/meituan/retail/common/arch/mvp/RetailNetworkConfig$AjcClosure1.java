/*
 * Around-advice closure that sends the stored Throwable to AppLogger.catchException when run and
 * returns the resulting int boxed.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailNetworkConfig$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailNetworkConfig$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Slot 1 must hold a Throwable, or the cast throws ClassCastException; slot 0 is not read.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[1]));
    }
}
