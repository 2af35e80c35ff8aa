/*
 * Builds OkHttp GET calls for downloads from one shared client whose connect, read and write
 * timeouts are each fixed at 30 seconds. getInstance returns the single instance held by Holder.
 * buildCall turns a url plus optional headers into a Call that has not run yet, and the caller
 * must enqueue or execute it.
 */
package com.meituan.doraemon.api.net.download;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class DownloadCallFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every call built here shares this client, so all downloads use the timeouts set in the
     * constructor.
     */
    private OkHttpClient mOkHttpClient;

    static {
        Paladin.record("2bc653122fa14db17250032918d86871");
    }

    /**
     * Timeouts are in seconds. When PatchProxy reports support, accessDispatch handles
     * construction and the client setup below is skipped.
     */
    private DownloadCallFactory(int connectTimeout, int readTimeout, int writeTimeout) {
        Object[] objArr = {new Integer(connectTimeout), new Integer(readTimeout), new Integer(writeTimeout)};
        ChangeQuickRedirect changeQuickRedirect = DownloadCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a40f00855bf84fbaf209432fbd918080", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a40f00855bf84fbaf209432fbd918080");
            return;
        }
        this.mOkHttpClient = new OkHttpClient();
        this.mOkHttpClient.setConnectTimeout(connectTimeout, TimeUnit.SECONDS);
        this.mOkHttpClient.setReadTimeout(readTimeout, TimeUnit.SECONDS);
        this.mOkHttpClient.setWriteTimeout(writeTimeout, TimeUnit.SECONDS);
    }

    public static class Holder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built the first time Holder is loaded, which getInstance triggers. JVM class
         * initialisation runs this once, even when callers arrive concurrently.
         */
        private static final DownloadCallFactory INSTANCE = new DownloadCallFactory(30, 30, 30);
    }

    public static DownloadCallFactory getInstance() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = DownloadCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e841e42b92014f7befdf894b4e42b566", 4611686018427387904L)) {
            return (DownloadCallFactory) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e841e42b92014f7befdf894b4e42b566");
        }
        return Holder.INSTANCE;
    }

    public Call buildCall(String url, Map<String, String> headers) {
        Object[] objArr = {url, headers};
        ChangeQuickRedirect changeQuickRedirect = DownloadCallFactory.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d5df248e0782a23932ba145b26f354d", 4611686018427387904L)) {
            return (Call) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d5df248e0782a23932ba145b26f354d");
        }
        // A GET carries no body, so null is passed as the RequestBody.
        Request.Builder builder = new Request.Builder().method("GET", (RequestBody) null).url(url);
        // A null or empty map adds no headers. Entries whose key or value is null or empty are
        // skipped, and addHeader appends rather than replaces. For example, {"Range": "bytes=0-",
        // "X": ""} adds only Range.
        if (headers != null && !headers.isEmpty()) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && !TextUtils.isEmpty(entry.getValue())) {
                    builder.addHeader(entry.getKey(), entry.getValue());
                }
            }
        }
        Request build = builder.build();
        // newCall only creates the Call, and nothing is sent until the caller enqueues or executes
        // it.
        return this.mOkHttpClient.newCall(build);
    }
}
