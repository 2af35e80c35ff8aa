/*
 * AspectJ around-closure whose run passes the String at index 0 of its stored state to AppLogger.e
 * and returns that int result boxed as an Integer.
 */
package com.sankuai.meituan.retail.common.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MD5UtilClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MD5UtilClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        // Unlike the sibling closures, index 0 here must hold a String, not a Throwable, or the
        // cast throws; run's own args go unused.
        Object[] state = this.state;
        return Conversions.intObject(AppLogger.e((String) state[0]));
    }
}
