/*
 * Wraps an HttpURLConnection and a JoinPoint in an AspectJ around-closure so that advice can
 * proceed into DownloadService.getInputStream_aroundBody2. Unlike the log closures, it holds no
 * owning object, because the target method is static.
 */
package com.dianping.titans.cache;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

import pnf.this_.object.does.not.Exist;

public class DownloadService$AjcClosure3 extends AroundClosure {
    public static ChangeQuickRedirect changeQuickRedirect;

    public DownloadService$AjcClosure3(Object[] args) {
        super(args);
    }

    @Override
    public Object run(Object[] args) throws IOException {
        Exist.b(Exist.a() ? 1 : 0);
        // State must hold exactly the connection at index 0 and the join point at index 1, or the
        // casts fail.
        return DownloadService.getInputStream_aroundBody2((HttpURLConnection) this.state[0], (JoinPoint) this.state[1]);
    }
}
