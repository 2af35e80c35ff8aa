/*
 * Plain data holder for a request's method, url and body strings plus a nested HeaderParam with
 * content encoding, content type and user agent. It has no logic, and any field not set stays
 * null.
 */
package com.meituan.android.knb.bridge.api.app_api;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.robust.ChangeQuickRedirect;

@MsiSupport
public class AddRequestSignatureParam {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String body;
    public HeaderParam header;
    public String method;
    public String url;

    @Keep
    static class HeaderParam {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String contentEncoding;
        public String contentType;
        public String userAgent;

        public HeaderParam() {
        }
    }

    static {
        Paladin.record(-1108988408428220439L);
    }

    public AddRequestSignatureParam() {
    }
}
