/*
 * Around-advice closure that unpacks its saved state (hook object, connection, join point) and
 * runs the original getInputStream body through HertzConnectionHookInner.
 */
package com.sankuai.android.hertz;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class HertzTestinService$1$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public HertzTestinService$1$AjcClosure5(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        // The indices must match the order in which the state array was filled when this closure
        // was built; a mismatch fails at the casts.
        return HertzConnectionHookInner.getInputStream_aroundBody4((HertzConnectionHookInner) state[0], (HttpURLConnection) state[1], (JoinPoint) state[2]);
    }
}
