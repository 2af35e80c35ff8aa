/*
 * Defers a call to RenderExceptionAspect.catchException_aroundBody0 inside an AspectJ around
 * closure until run is invoked.
 */
package com.sankuai.meituan.video.filter.render;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class VideoTextureSurfaceRenderer$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * os is kept as the inherited state array. It must hold the aspect, the Throwable and the
     * JoinPoint in that order, and run reads them back from there.
     */
    public VideoTextureSurfaceRenderer$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // The int result is boxed as an Integer. If a slot holds the wrong type, the cast throws
        // ClassCastException.
        return Conversions.intObject(RenderExceptionAspect.catchException_aroundBody0((RenderExceptionAspect) state[0], (Throwable) state[1], (JoinPoint) state[2]));
    }
}
