package com.sankuai.meituan.retail.common.quality;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class NetReporterClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetReporterClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State must be aspect, throwable, join point in that order; the args parameter plays no
        // part and the int is boxed.
        return Conversions.intObject(NetReporterExceptionAspect.catchException_aroundBody0((NetReporterExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
