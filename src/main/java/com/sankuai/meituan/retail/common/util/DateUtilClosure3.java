/*
 * AspectJ around-closure whose run passes the Throwable at index 0 of its stored state to
 * AppLogger.e and returns that int result boxed as an Integer.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DateUtilClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DateUtilClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the constructor's array; run ignores its own args, and index 0 must hold a
        // Throwable or the cast throws.
        Object[] state = this.state;
        return Conversions.intObject(AppLogger.e((Throwable) state[0]));
    }
}
