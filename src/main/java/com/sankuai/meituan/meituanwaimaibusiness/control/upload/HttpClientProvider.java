/*
 * Builds Apache DefaultHttpClient instances with a fixed connect timeout and a per-call socket
 * timeout, handed out through a lazily created shared provider. createClient registers plain http
 * on port 80 and https on port 443 with the default SSLSocketFactory. It wraps them in a
 * ThreadSafeClientConnManager and both stores the new client in the client field and returns it.
 * getDefaultClient is createClient with the 20-second read timeout.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.upload;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

public final class HttpClientProvider {

    /**
     * Set by getInstance on its first call and returned unchanged on every later call.
     */
    public static HttpClientProvider instance = null;

    //连接超时 ms
    public static final int CONNECT_TIMEOUT_MS = 15 * 1000;
    //读取超时时间 向服务器端读取数据的时间 ms
    public static final int SOCKET_TIMEOUT_MS = 20 * 1000;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Overwritten on every createClient call, so it always refers to the most recently built
     * client.
     */
    public DefaultHttpClient client = null;

    static {
        Paladin.record(9061320650265776803L);
    }

    public static HttpClientProvider getInstance() {
        // When PatchProxy reports a replacement for this static method, its result is returned and
        // the lazy creation below is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "44881f137695be5536d9320ce06cf622", 4611686018427387904L)) {
            return (HttpClientProvider) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "44881f137695be5536d9320ce06cf622");
        }
        if (instance == null) {
            instance = new HttpClientProvider();
        }
        return instance;
    }

    private DefaultHttpClient getDefaultClient() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2986261cfeb1be4bfff6cb5d1fa02cd4", 4611686018427387904L)) {
            return (DefaultHttpClient) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2986261cfeb1be4bfff6cb5d1fa02cd4");
        }
        // Same as createClient(20000): up to 15 s to connect, then up to 20 s of waiting for data
        // on a read.
        return createClient(SOCKET_TIMEOUT_MS);
    }

    public final DefaultHttpClient createClient(final int socketTimeoutMs) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(socketTimeoutMs)}, this, changeQuickRedirect, false, "f1d396376884487cf9d8e9da4b390397", 4611686018427387904L)) {
            return (DefaultHttpClient) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(socketTimeoutMs)}, this, changeQuickRedirect, false, "f1d396376884487cf9d8e9da4b390397");
        }
        BasicHttpParams params = new BasicHttpParams();
        // The connect timeout is always CONNECT_TIMEOUT_MS, and only the read timeout varies:
        // createClient(5000) waits 15 s to connect but 5 s between reads. HttpClient treats 0 as
        // no read timeout.
        HttpConnectionParams.setConnectionTimeout(params, CONNECT_TIMEOUT_MS);
        HttpConnectionParams.setSoTimeout(params, socketTimeoutMs);
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", SSLSocketFactory.getSocketFactory(), 443));
        // The thread-safe manager pools connections, so one client built here can serve requests
        // from several threads.
        ThreadSafeClientConnManager threadSafeClientConnManager = new ThreadSafeClientConnManager(params, schemeRegistry);
        // Each call creates its own manager and client. Earlier clients are not closed, and the
        // field keeps only the newest.
        client = new DefaultHttpClient(threadSafeClientConnManager, params);
        return client;
    }
}
