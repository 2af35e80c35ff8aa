/*
 * Holds the downloader, HttpURLConnection and join point captured in downloadImage, so the traffic
 * service can call run, which ignores its argument and returns the connection's input stream via
 * getInputStreamInternal.
 */
package com.sankuai.meituan.android.knb.image;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class InputStreamClosure extends AroundClosure {

    public static ChangeQuickRedirect changeQuickRedirect;

    public InputStreamClosure(Object[] objArr) {
        super(objArr);
    }

    @Override
    public Object run(Object[] objArr) throws IOException {
        Object[] objArr2 = this.state;
        return ImageDownloader.getInputStreamInternal((ImageDownloader) objArr2[0], (HttpURLConnection) objArr2[1], (JoinPoint) objArr2[2]);
    }
}
