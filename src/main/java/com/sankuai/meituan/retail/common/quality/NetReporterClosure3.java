/*
 * AspectJ around-closure whose run passes the Throwable at index 1 of its stored state to
 * AppLogger.catchException and returns that int result boxed as an Integer.
 */
package com.sankuai.meituan.retail.common.quality;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NetReporterClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetReporterClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // state is the array handed to the constructor; run ignores its own args, and index 1 must
        // hold a Throwable or the cast throws.
        Object[] state = this.state;
        return Conversions.intObject(AppLogger.catchException((Throwable) state[1]));
    }
}
