/*
 * Packages a throwable with its join point so that the exception aspect's around advice can
 * proceed into DecodeEngineExceptionAspect.catchException_aroundBody2.
 */
package com.sankuai.meituan.video.audio;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class DecodeEngine$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DecodeEngine$AjcClosure3(Object[] closureState) {
        super(closureState);
    }

    @Override
    public Object run(Object[] args) {
        Object[] closureState = this.state;
        // State slot 0 is cast to Throwable and slot 1 to JoinPoint; the int result is returned as
        // an Integer.
        return Conversions.intObject(DecodeEngineExceptionAspect.catchException_aroundBody2((Throwable) closureState[0], (JoinPoint) closureState[1]));
    }
}
