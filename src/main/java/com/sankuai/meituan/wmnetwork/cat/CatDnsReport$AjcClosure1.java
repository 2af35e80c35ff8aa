/*
 * Defers a call to DnsReportAspect.i_aroundBody0 inside an AspectJ around closure and boxes its
 * int result as an Integer.
 */
package com.sankuai.meituan.wmnetwork.cat;

import com.meituan.robust.ChangeQuickRedirect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class CatDnsReport$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CatDnsReport$AjcClosure1(Object[] os) {
        super(os);
    }

    @Override
    public Object run(Object[] os) {
        Object[] state = this.state;
        // Here state holds only a String at index 0 and a JoinPoint at index 1. The static call
        // takes no aspect instance.
        return Conversions.intObject(DnsReportAspect.i_aroundBody0((String) state[0], (JoinPoint) state[1]));
    }
}
