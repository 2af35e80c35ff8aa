package com.sankuai.meituan.retail.card2.logistics;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class LogisticsNewCardItem$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public LogisticsNewCardItem$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the woven instance, the Throwable and the JoinPoint. The around body only
        // hands the Throwable to the logger's catchException; the int result comes back boxed.
        return Conversions.intObject(AppLogger.catchException((Throwable) state[1]));
    }
}
