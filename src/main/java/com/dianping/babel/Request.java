/*
 * Describes one outgoing call as a mutable value with public fields: URL, method name, header map,
 * timeout, optional body stream and a default cache type. The constructor stores its arguments as
 * given. The two addHeaders overloads create the header map lazily, then merge into it.
 */
package com.dianping.babel;

import com.dianping.babel.cache.CacheType;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;
import java.util.HashMap;

public class Request implements com.dianping.dataservice.Request {

    public static final String GET = "GET";

    public static final String HEAD = "HEAD";

    public static final String POST = "POST";

    public static final String PUT = "PUT";

    public static final String DELETE = "DELETE";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4871939066632707668L);
    }

    public String url;

    /**
     * Held by reference, so headers added later also change the map the caller passed in; it may
     * be null until addHeaders runs.
     */
    public HashMap<String, String> headers;

    public String method;

    public InputStream input;

    public long timeout;

    public CacheType defaultCacheType;

    public CacheType defaultCacheType() {
        return this.defaultCacheType;
    }

    @Override
    public String url() {
        return url;
    }

    public Request(String url, String method, HashMap<String, String> headers, long timeout, InputStream input,
                   CacheType defaultCacheType) {
        // Primitives are boxed (timeout as a Long) so all six arguments fit the Object array
        // PatchProxy inspects; when it reports a redirect, the body is skipped and no field is
        // set.
        Object[] os = {url, method, headers, new Long(timeout), input, defaultCacheType};
        ChangeQuickRedirect changeQuickRedirect = Request.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "520176d8f6930564befbaa2cbbb5e673",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "520176d8f6930564befbaa2cbbb5e673");
            return;
        }
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.timeout = timeout;
        this.input = input;
        this.defaultCacheType = defaultCacheType;
    }

    /**
     * Entries from the given map overwrite same-named keys already present; a null argument makes
     * putAll throw NullPointerException.
     */
    public void addHeaders(HashMap<String, String> headers) {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        this.headers.putAll(headers);
    }

    public void addHeaders(String key, String value) {
        if (this.headers == null) {
            this.headers = new HashMap<String, String>();
        }
        this.headers.put(key, value);
    }
}
