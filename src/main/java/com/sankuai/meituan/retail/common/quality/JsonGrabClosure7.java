package com.sankuai.meituan.retail.common.quality;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JsonGrabClosure7 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JsonGrabClosure7(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Index order aspect, throwable, join point is fixed by the casts; reordering the state
        // array breaks this call at runtime.
        return Conversions.intObject(JsonGrabExceptionAspect.catchException_aroundBody6((JsonGrabExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
