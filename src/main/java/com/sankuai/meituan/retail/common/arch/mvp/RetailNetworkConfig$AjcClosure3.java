/*
 * Second closure for the same class, with a body identical to the first: the Throwable in slot 1
 * goes to AppLogger.catchException, and the int comes back boxed.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailNetworkConfig$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailNetworkConfig$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Same slot layout as the sibling closure, so both can be fed argument arrays built the
        // same way.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[1]));
    }
}
