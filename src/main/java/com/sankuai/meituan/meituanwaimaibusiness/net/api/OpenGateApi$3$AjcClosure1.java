/*
 * Packages one intercepted exception-handling call on OpenGateCallbackTarget, so that AspectJ
 * around advice can run the original body through run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class OpenGateApi$3$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public OpenGateApi$3$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state carries the OpenGateCallbackTarget, the Throwable being handled and the JoinPoint,
        // in that order. catchExceptionAroundBody0's int result is boxed.
        return Conversions.intObject(OpenGateCallbackTarget.catchExceptionAroundBody0((OpenGateCallbackTarget) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
