/*
 * AspectJ around closure whose run resumes the intercepted call by handing its captured state to
 * CacheProxyHolder.ProxyConnection.getInputStream_aroundBody0 and returning the result.
 */
package com.meituan.android.mtplayer.proxy;

import com.meituan.robust.ChangeQuickRedirect;

import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class PlayerCacheProxy$Proxy$AjcClosure1 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PlayerCacheProxy$Proxy$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] paramsThis) {
        Exist.b(Exist.a() ? 1 : 0);
        Object[] state = this.state;
        // Unlike the download-thread closures above, run declares no checked exception; slots 0 to
        // 2 hold receiver, connection and JoinPoint.
        return CacheProxyHolder.ProxyConnection.getInputStream_aroundBody0((CacheProxyHolder.ProxyConnection) state[0], (HttpURLConnection) state[1], (JoinPoint) state[2]);
    }
}
