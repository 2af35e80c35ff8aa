/*
 * Resolves the base address for storage requests: an instance holds a caller-given base URL and a
 * storage flag, while a static environment value shared by every instance picks the built-in
 * default when no base URL was given. The constructor normalizes the base URL for Venus requests
 * by adding an https scheme when none is present. getUrl later returns that base URL, appends an
 * extra-storage path for Venus, or falls back to getDefaultUrl. Because environment is read at
 * getUrl time, setEnvironment also affects later calls on existing instances.
 */
package com.meituan.android.mss.utils;

import android.net.Uri;

import com.meituan.android.mss.net.MssBaseRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class MssEndpoint {
    public static ChangeQuickRedirect changeQuickRedirect;


    public String baseUrl;
    public boolean newStorage;

    public static final int ENV_TEST = 0;
    public static final int ENV_ONLINE = 1;
    /**
     * Shared across all instances and read on each default lookup; any value other than ENV_TEST
     * or ENV_ONLINE makes getDefaultUrl return an empty string.
     */
    public static int environment = ENV_ONLINE;

    static {
        Paladin.record(4188567032278291074L);
    }

    public MssEndpoint(String baseUrl) {
        // Defaults to the S3Plus type and no new storage, so the base URL is kept exactly as
        // given.
        this(baseUrl, false, MssBaseRequest.RequestType.S3Plus);
    }

    public MssEndpoint(String baseUrl, boolean newStorage, MssBaseRequest.RequestType requestType) {

        Object[] objArr = {baseUrl, newStorage ? (byte) 1 : (byte) 0, requestType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a redirect is installed for this constructor, it handles construction and the field
        // assignments below are not run.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2bc17659d9c46dc06ad858497004a439", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2bc17659d9c46dc06ad858497004a439");
            return;
        }
        if (requestType == MssBaseRequest.RequestType.Venus) {
            // Only Venus gets a scheme added; a null or empty base URL is kept as is so getUrl can
            // still detect it and use the default.
            this.baseUrl = UrlUtils2.isEmpty(baseUrl) ? baseUrl : withScheme(baseUrl);
        } else {
            this.baseUrl = baseUrl;
        }
        this.newStorage = newStorage;
    }

    //获取URL
    public final String getUrl() {
        return getUrl(MssBaseRequest.RequestType.S3Plus);
    }

    public final String getUrl(MssBaseRequest.RequestType requestType) {

        Object[] objArr = {requestType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ac3be8e418bff2b55b230c1acfef61c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ac3be8e418bff2b55b230c1acfef61c");
        }
        if (!UrlUtils2.isEmpty(this.baseUrl)) {
            return requestType == MssBaseRequest.RequestType.Venus ? (this.newStorage ? new StringBuilder().append(this.baseUrl).append("/extrastorage/new") : new StringBuilder().append(this.baseUrl).append("/extrastorage")).toString() : this.baseUrl;
        }
        return getDefaultUrl(requestType);
    }

    private String getDefaultUrl(MssBaseRequest.RequestType requestType) {

        Object[] objArr = {requestType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe27d19a153125255c663eb4ddd3abc0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe27d19a153125255c663eb4ddd3abc0");
        }
        if (requestType == MssBaseRequest.RequestType.S3Plus) {
            if (environment == 0) {
                return "http://storage-corp.example";
            }
            if (environment == 1) {
                return "https://storage.example";
            }
        } else if (requestType == MssBaseRequest.RequestType.Venus) {
            if (environment == 0) {
                return newStorage ? "http://uploader.test.example/extrastorage/new" : "http://uploader.test.example/extrastorage";
            }
            if (environment == 1) {
                return newStorage ? "https://upload.example/extrastorage/new" : "https://upload.example/extrastorage";
            }
        }
        return "";
    }

    private String withScheme(String baseUrl) {

        Object[] objArr = {baseUrl};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6b790677af3ae9b5ed9705dc8507747f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6b790677af3ae9b5ed9705dc8507747f");
        }
        return MssValidator.isHttpUrl(baseUrl) ? baseUrl : "https://" + baseUrl;
    }

    public static String getHost2(String url) {

        return Uri.parse(url).getHost();
    }

    //set环境
    public static void setEnvironment(int environment2) {

        environment = environment2;
    }
}
