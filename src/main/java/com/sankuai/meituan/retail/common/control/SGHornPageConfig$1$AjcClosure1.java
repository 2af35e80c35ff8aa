/*
 * Around-advice closure that, when run, hands the captured Throwable to AppLogger.catchException
 * and returns the int result as an Integer.
 */
package com.sankuai.meituan.retail.common.control;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class SGHornPageConfig$1$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SGHornPageConfig$1$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Reads slot 1 as the Throwable; the array needs at least two entries, or indexing throws
        // ArrayIndexOutOfBoundsException.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[1]));
    }
}
