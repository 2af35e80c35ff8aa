package com.sankuai.meituan.retail.common.quality;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JsonGrabClosure9 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JsonGrabClosure9(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Expects aspect, throwable, join point in state; intObject boxes the int so it can be
        // returned as Object from run.
        return Conversions.intObject(JsonGrabExceptionAspect.catchException_aroundBody8((JsonGrabExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
