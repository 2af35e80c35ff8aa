/*
 * Probes a URL to tell whether the network reaches the internet directly. call() sends one
 * uncached GET to url and returns true only when the server answers 204 No Content. Redirects are
 * not followed, and any failure, timeouts included, yields false, so a portal that intercepts the
 * request reads as not connected.
 */
package com.meituan.android.pin.bosswifi.portal;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.utils.Reflector;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

public final class CaptivePortalProbe implements Callable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String url;

    static {
        Paladin.record(5054200823321850423L);
    }

    /**
     * Patch hook: when PatchProxy.isSupport reports a replacement for this method, the call is
     * dispatched there and the body below is skipped; probeCaptivePortal opens with the same
     * guard.
     */
    private CaptivePortalProbe(String url) {
        Object[] args = new Object[]{url};
        ChangeQuickRedirect redirect = CaptivePortalProbe.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1e21c17b3e6a14be00aa879f37e5d2db", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1e21c17b3e6a14be00aa879f37e5d2db");
            return;
        }
        this.url = url;
    }

    @Override
    public final Object call() throws Exception {
        return probeCaptivePortal();
    }

    private Boolean probeCaptivePortal() {
        Object[] args = new Object[]{};
        ChangeQuickRedirect redirect = CaptivePortalProbe.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e9a59ea11e08676199c93f5d0a838913", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "e9a59ea11e08676199c93f5d0a838913");
        }
        boolean result = false;
        HttpURLConnection urlConnection = null;
        try {
            // openConnection is invoked through reflection
            urlConnection = (HttpURLConnection) Reflector.on(new URL(this.url)).method("openConnection").call();
            urlConnection.setUseCaches(false);
            urlConnection.setRequestProperty("Pragma", "no-cache");
            urlConnection.setRequestProperty("Cache-Control", "no-cache");
            // Without this, a portal's 302 to its login page would be followed, and the final
            // page's code would be judged instead of the redirect.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setRequestMethod("GET");
            urlConnection.setConnectTimeout(5000);
            urlConnection.setReadTimeout(8000);
            int responseCode = urlConnection.getResponseCode();
            // For example, a direct route answers 204 and gives true, while a portal answering 200
            // with its login page, or 302, gives false.
            return responseCode == HttpURLConnection.HTTP_NO_CONTENT;
        } catch (Throwable th) {
            return result;
        } finally {
            // Runs on every path, including both returns, so the connection is released whether
            // the probe succeeded, failed or threw.
            if (urlConnection != null) {
                try {
                    urlConnection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
