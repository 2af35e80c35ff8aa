package com.sankuai.meituan.retail.card2.logistics;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LogisticsNewCardItem$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsNewCardItem$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // The ApiExceptionAspect instance sits in state[0], followed by the Throwable and the
        // JoinPoint. The int result comes back boxed.
        return Conversions.intObject(ApiExceptionAspect.catchException_aroundBody0((ApiExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
