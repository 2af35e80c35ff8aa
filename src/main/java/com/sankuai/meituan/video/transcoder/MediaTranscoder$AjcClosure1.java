/*
 * Defers a call to TranscoderExceptionAspect.catchException_aroundBody0 inside an AspectJ around
 * closure and returns its int result boxed as an Integer.
 */
package com.sankuai.meituan.video.transcoder;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MediaTranscoder$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MediaTranscoder$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The os argument is not read. State slots 0 to 2 must be the aspect, the Throwable and
        // the JoinPoint, or the casts throw.
        return Conversions.intObject(TranscoderExceptionAspect.catchException_aroundBody0((TranscoderExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
