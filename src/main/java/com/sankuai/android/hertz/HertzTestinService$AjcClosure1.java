/*
 * Around-advice closure that runs the original getInputStream body through the static
 * HertzConnectionHook, using the connection and join point saved in its state.
 */
package com.sankuai.android.hertz;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class HertzTestinService$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HertzTestinService$AjcClosure1(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        // Unlike the inner-hook closures, state holds no target object here, so index 0 is the
        // connection and index 1 is the join point.
        return HertzConnectionHook.getInputStream_aroundBody0((HttpURLConnection) state[0], (JoinPoint) state[1]);
    }
}
