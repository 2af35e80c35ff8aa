/*
 * Lets AspectJ around advice proceed into ABTestConfigAdapter's original getOutputStream body,
 * passing on the adapter, connection and join point held since construction.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class HttpClient$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HttpClient$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        // Slots are cast by position, so the array given to the constructor must keep this order;
        // run's own args are ignored.
        Object[] state = this.state;
        return ABTestConfigAdapter.getOutputStream_aroundBody2((ABTestConfigAdapter) state[0], (HttpURLConnection) state[1], (JoinPoint) state[2]);
    }
}
