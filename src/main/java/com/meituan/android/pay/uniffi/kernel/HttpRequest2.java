/*
 * A mutable description of one HTTP request: a URL string, a UrlRequestMethod, a header map and an
 * optional body. The constructor fills all four public fields unless a patch takes it over. equals
 * and hashCode compare every field, so two requests are equal only when all four fields match
 * under Objects.equals.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Objects;

public final class HttpRequest2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public String url;
    
    public UrlRequestMethod method;
    
    public Map<String, String> headers;
    
    /**
     * The body is wrapped in com.belnonex.lib.SimpleOptional; equality on this field depends on
     * that type's own equals.
     */
    public com.belnonex.lib.SimpleOptional<String> body;

    static {
        Paladin.record(-6056337615195213714L);
    }
    
    /**
     * A patch that handles construction makes this constructor return before any assignment below
     * runs.
     */
    public HttpRequest2(String url, UrlRequestMethod method, Map<String, String> headers, com.belnonex.lib.SimpleOptional<String> body) {
        Object[] args = {url, method, headers, body};
        ChangeQuickRedirect changeQuickRedirect = HttpRequest2.changeQuickRedirect;
        // Robust hot-patch hook: a loaded patch takes over construction.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bbb68b767ce558d03d66654d32cc6fca",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bbb68b767ce558d03d66654d32cc6fca");
            return;
        }
        this.url = url;
        this.method = method;
        // The caller's map reference is stored as is, so later changes to that map show through in
        // this object, in equals and in hashCode.
        this.headers = headers;
        this.body = body;
    }

    private String getUrl() {
        return url;
    }

    private UrlRequestMethod getMethod() {
        return method;
    }

    private Map<String, String> getHeaders() {
        return headers;
    }

    private com.belnonex.lib.SimpleOptional<String> getBody() {
        return body;
    }

    private void setUrl(String url) {
        this.url = url;
    }

    private void setMethod(UrlRequestMethod method) {
        this.method = method;
    }

    private void setHeaders(Map<String, String> headers) {
        this.headers = headers;
    }

    private void setBody(com.belnonex.lib.SimpleOptional<String> body) {
        this.body = body;
    }
    
    /**
     * Compares url, method, headers and body in that order and stops at the first mismatch; null
     * fields compare equal to null.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof HttpRequest2)) {
            return false;
        }
        HttpRequest2 other = (HttpRequest2) o;
        return
            Objects.equals(this.url, other.url)
                && Objects.equals(this.method, other.method)
                && Objects.equals(this.headers, other.headers)
                && Objects.equals(this.body, other.body);
    }
    
    @Override
    public final int hashCode() {
        // Built from the same four fields as equals, so a header map changed after insertion into
        // a hash set changes this value.
        return Objects.hash(url, method, headers, body);
    }
    
}
