/*
 * Adapts a request described by one URI into the material that the signer reads. Subclasses supply
 * the URI and say whether the request is POST. Scheme, host, port and raw path are all read from
 * that URI, giving null or -1 when it is null. The HTTP method and headers are set from outside
 * before the material is read. The method falls back to POST or GET from isPost() and is stored in
 * the field once derived.
 */
package com.meituan.android.common.mtguard.wtscore.plugin.sign.core;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.net.URI;
import java.util.Map;

public abstract class CandyBaseMaterial implements CandyOriginalMaterial {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept by reference exactly as passed to setHeaders and returned unchanged by
     * getOriginalHeaders; null until set.
     */
    public Map<String, String> headers = null;
    public String httpMethod = null;

    public abstract URI getFinalUri();

    public abstract boolean isPost();

    public void setHttpMethod(String str) {
        this.httpMethod = str;
    }

    public void setHeaders(Map<String, String> map) {
        this.headers = map;
    }

    @Override
    public URI getOriginalUri() {
        return getFinalUri();
    }

    @Override
    public String getPath() {
        // When PatchProxy reports support for this method, the dispatched result replaces the body
        // below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78423403b15610d5f949ddf237ea6ecd", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78423403b15610d5f949ddf237ea6ecd");
        }
        URI finalUri = getFinalUri();
        if (finalUri == null) {
            return null;
        }
        // The raw path keeps percent-escapes undecoded, so "/a%20b" is returned as is rather than
        // as "/a b".
        return finalUri.getRawPath();
    }

    @Override
    public String getScheme() {
        URI finalUri = getFinalUri();
        if (finalUri == null) {
            return null;
        }
        return finalUri.getScheme();
    }

    @Override
    public String getHost() {
        URI finalUri = getFinalUri();
        if (finalUri == null) {
            return null;
        }
        return finalUri.getHost();
    }

    @Override
    public int getPort() {
        URI finalUri = getFinalUri();
        if (finalUri == null) {
            return -1;
        }
        return finalUri.getPort();
    }

    @Override
    public String getHttpMethod() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8aaa7729c4abf46f2af70444bd60bfd7", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8aaa7729c4abf46f2af70444bd60bfd7");
        } else if (this.httpMethod != null && this.httpMethod.length() > 0) {
            return this.httpMethod;
        } else {
            this.httpMethod = isPost() ? "POST" : "GET";
            return this.httpMethod;
        }
    }

    @Override
    public Map<String, String> getOriginalHeaders() {
        return this.headers;
    }
}
