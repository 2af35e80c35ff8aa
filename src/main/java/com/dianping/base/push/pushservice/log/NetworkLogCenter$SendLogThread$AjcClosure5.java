/*
 * Wraps a SendLogThread, an HttpURLConnection and a JoinPoint in an AspectJ around-closure so that
 * advice can proceed into SendLogThread.getInputStream_aroundBody4. run reads these from the
 * constructor's state array rather than from its own args parameter. Any IOException from that
 * body reaches the caller.
 */
package com.dianping.base.push.pushservice.log;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class NetworkLogCenter$SendLogThread$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public NetworkLogCenter$SendLogThread$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        // The state layout matches the output-stream closure: index 0 is the thread, index 1 is
        // the connection and index 2 is the join point.
        return NetworkLogCenter.SendLogThread.getInputStream_aroundBody4((NetworkLogCenter.SendLogThread) state[0], (HttpURLConnection) state[1], (JoinPoint) state[2]);
    }
}
