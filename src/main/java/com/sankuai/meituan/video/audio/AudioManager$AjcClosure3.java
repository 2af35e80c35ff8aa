/*
 * Keeps a throwable and join point as closure state so around advice can proceed into
 * AudioManagerExceptionAspect.catchException_aroundBody2.
 */
package com.sankuai.meituan.video.audio;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class AudioManager$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AudioManager$AjcClosure3(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // The stored state must hold the Throwable first and the JoinPoint second; the body's int
        // is returned boxed.
        return Conversions.intObject(AudioManagerExceptionAspect.catchException_aroundBody2((Throwable) closureState[0], (JoinPoint) closureState[1]));
    }
}
