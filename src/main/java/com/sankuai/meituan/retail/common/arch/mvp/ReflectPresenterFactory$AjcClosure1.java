/*
 * Around-advice closure whose body passes the captured Throwable to AppLogger.catchException and
 * returns the int it gives back, boxed as an Integer.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ReflectPresenterFactory$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ReflectPresenterFactory$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only slot 1 is read and cast to Throwable, so the instance in slot 0 and any JoinPoint
        // take no part in the result.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[1]));
    }
}
