/*
 * AspectJ around closure that resumes the intercepted call by passing its captured state to
 * StreamConnection.getInputStream_aroundBody4 and returning what that body returns.
 */
package com.meituan.android.mtplayer.proxy;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class PlayerCacheDownloadThread$AjcClosure5 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayerCacheDownloadThread$AjcClosure5(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] paramsThis) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        // The state array keeps the StreamConnection receiver, the HttpURLConnection and the
        // JoinPoint in slots 0 to 2; other types there throw ClassCastException.
        return StreamConnection.getInputStream_aroundBody4((StreamConnection) state[0], (HttpURLConnection) state[1], (JoinPoint) state[2]);
    }
}
