/*
 * Has the same shape as MediaTranscoder$AjcClosure1, but this closure calls
 * catchException_aroundBody2 of TranscoderExceptionAspect and boxes its int result.
 */
package com.sankuai.meituan.video.transcoder;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class MediaTranscoder$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The constructor array becomes the state that run reads. It is expected to hold the aspect,
     * the Throwable and the JoinPoint, in that order.
     */
    public MediaTranscoder$AjcClosure3(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        return Conversions.intObject(TranscoderExceptionAspect.catchException_aroundBody2((TranscoderExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
