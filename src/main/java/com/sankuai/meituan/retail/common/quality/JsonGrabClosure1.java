package com.sankuai.meituan.retail.common.quality;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JsonGrabClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JsonGrabClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // State must hold the aspect, the throwable and the join point in that order, or the casts
        // fail; the int result is boxed.
        return Conversions.intObject(JsonGrabExceptionAspect.catchException_aroundBody0((JsonGrabExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
