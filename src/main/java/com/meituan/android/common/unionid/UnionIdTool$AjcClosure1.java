/*
 * Wraps a deferred getOutputStream call on an HttpURLConnection: httpPost hands this closure to
 * NetTrafficMonitor's aroundGetOutputStream instead of calling getOutputStream itself.
 */
package com.meituan.android.common.unionid;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class UnionIdTool$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public UnionIdTool$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) {
        Exist.mark(Exist.check() ? 1 : 0);
        Object[] state = this.state;
        // state[0] is the connection and state[1] the join point, in the order httpPost builds the
        // array; the args parameter is not read.
        return UnionIdTool.getOutputStream_aroundBody0((HttpURLConnection) state[0], (JoinPoint) state[1]);
    }
}
