/*
 * Wraps a deferred HttpURLConnection.getInputStream call, with its join point, so the traffic
 * monitor can invoke it through run.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class MyHurlStack$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyHurlStack$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        // state holds the connection and then the join point, the order in which
        // entityFromConnection builds it.
        return MyHurlStack.getInputStream_aroundBody0((HttpURLConnection) state[0], (JoinPoint) state[1]);
    }
}
