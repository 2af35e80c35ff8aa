/*
 * An AspectJ around closure whose run takes the HttpURLConnection and JoinPoint from its stored
 * state and passes them to MyHurlStack.getOutputStream_aroundBody4.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class MyHurlStack$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public MyHurlStack$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Exist.b(Exist.a() ? 1 : 0);
        // The run argument is ignored; state[0] must hold the connection and state[1] the join
        // point, or the casts throw ClassCastException.
        Object[] state = this.state;
        return MyHurlStack.getOutputStream_aroundBody4((HttpURLConnection) state[0], (JoinPoint) state[1]);
    }
}
