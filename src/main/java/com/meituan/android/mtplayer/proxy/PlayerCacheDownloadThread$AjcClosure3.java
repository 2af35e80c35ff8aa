/*
 * AspectJ around closure that lets the advice resume the intercepted call by forwarding its
 * captured state to StreamConnection.getInputStream_aroundBody2 and returning the result.
 */
package com.meituan.android.mtplayer.proxy;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class PlayerCacheDownloadThread$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayerCacheDownloadThread$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] paramsThis) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        // Slots 0, 1 and 2 must hold the receiver, the HttpURLConnection and the JoinPoint, or
        // these casts throw ClassCastException.
        return StreamConnection.getInputStream_aroundBody2((StreamConnection) state[0], (HttpURLConnection) state[1], (JoinPoint) state[2]);
    }
}
