/*
 * Creates a record for an SSL error seen by the web container. sslFail stores the version in the
 * inherited titansVersion field, together with the integer error code, the page's main URL and the
 * URL that failed. It sets type WebReceivedSSLError, code 12350 and the current time.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class SSLFailInfo extends WebContainerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("failUrl")
    public String failUrl;
    /**
     * Stored next to failUrl and serialized separately. The two URLs may be the same or different,
     * and both are kept as passed.
     */
    @Expose
    @SerializedName("mainUrl")
    public String mainUrl;

    static {
        Paladin.record(-5975179177838337205L);
    }

    /**
     * Parameters come in the order version, errorCode, mainUrl, failUrl. The two URL strings share
     * a type, so swapping them compiles silently and mislabels the record.
     */
    public static SSLFailInfo sslFail(String version, int errorCode, String mainUrl, String failUrl) {
        Object[] objArr = {version, Integer.valueOf(errorCode), mainUrl, failUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "a53d909df570d380e9783d3e34958ab7", 4611686018427387904L)) {
            return (SSLFailInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "a53d909df570d380e9783d3e34958ab7");
        }
        SSLFailInfo sslFailInfo = new SSLFailInfo();
        sslFailInfo.type = "WebReceivedSSLError";
        sslFailInfo.code = "12350";
        sslFailInfo.recordTime = System.currentTimeMillis();
        sslFailInfo.titansVersion = version;
        sslFailInfo.errorCode = errorCode;
        sslFailInfo.mainUrl = mainUrl;
        sslFailInfo.failUrl = failUrl;
        return sslFailInfo;
    }
}
