package com.sankuai.meituan.retail.common.quality;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class JsonGrabClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public JsonGrabClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // Only the state captured at construction is read, never the args passed to run; the int
        // result is returned as Integer.
        return Conversions.intObject(JsonGrabExceptionAspect.catchException_aroundBody4((JsonGrabExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
