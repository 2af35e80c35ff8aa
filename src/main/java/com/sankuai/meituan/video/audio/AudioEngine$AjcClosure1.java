/*
 * Holds a throwable and its join point so that the exception aspect's around advice can proceed
 * into AudioEngineExceptionAspect.catchException_aroundBody0.
 */
package com.sankuai.meituan.video.audio;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AudioEngine$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AudioEngine$AjcClosure1(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // Reads state slot 0 as the Throwable and slot 1 as the JoinPoint, then boxes the int
        // result with Conversions.intObject.
        return Conversions.intObject(AudioEngineExceptionAspect.catchException_aroundBody0((Throwable) closureState[0], (JoinPoint) closureState[1]));
    }
}
