/*
 * Second closure for the same class: it likewise hands the Throwable in slot 0 to
 * AppLogger.catchException and boxes the int result.
 */
package com.sankuai.meituan.retail.common.errorcode;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class RetailNetworkErrorAlertUtils$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RetailNetworkErrorAlertUtils$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Same slot layout as the sibling closure, so an array with the Throwable first works for
        // either one.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[0]));
    }
}
