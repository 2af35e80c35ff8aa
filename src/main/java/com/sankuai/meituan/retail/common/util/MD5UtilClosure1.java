package com.sankuai.meituan.retail.common.util;

import com.meituan.robust.ChangeQuickRedirect;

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
        Object[] state = this.state;
        // Here state[0] must be a String, not a throwable, followed by the join point; the int
        // result is boxed.
        return Conversions.intObject(MD5UtilAspect.e_aroundBody0((String) state[0], (JoinPoint) state[1]));
    }
}
