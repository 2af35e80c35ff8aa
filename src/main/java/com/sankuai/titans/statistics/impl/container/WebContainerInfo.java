/*
 * Builds statistics records for web container events: an initialisation failure, a failed web view
 * config, a failed cookie preset, the start of web view creation and a URL load. Each static
 * factory first asks PatchProxy whether a replacement is registered through changeQuickRedirect
 * and, if so, returns that result instead. Otherwise it creates a fresh instance and fills the
 * inherited type, code and recordTime fields, plus titansVersion. Failure records also get a
 * message. No instance state is shared, so every call returns an independent record.
 */
package com.sankuai.titans.statistics.impl.container;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class WebContainerInfo extends BaseInfo {
    /**
     * Each factory copies this static into a local and passes it to PatchProxy, so replacing it
     * affects all five factories at once.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class loads and registers this constant with Paladin before any
        // factory runs.
        Paladin.record(8598797224203313330L);
    }

    @Expose
    @SerializedName("titansVersion")
    public String titansVersion;

    // 12340
    public static WebContainerInfo webInitFailure(String titansVersion, Throwable exception) {
        Object[] os = {titansVersion, exception};
        ChangeQuickRedirect changeQuickRedirect = WebContainerInfo.changeQuickRedirect;
        // The receiver is null because the method is static, and the arguments travel as the os
        // array in parameter order.
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "2a2ebbea97e72bf64fad7cf3f318926a",
                4611686018427387904L)) {
            // A dispatched call returns the patched result directly and skips building the record
            // below.
            return (WebContainerInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "2a2ebbea97e72bf64fad7cf3f318926a");
        }
        WebContainerInfo info = new WebContainerInfo();
        info.type = "WebInitialFailure";
        info.code = "12340";
        // The timestamp is taken when the record is built, not when the failure happened, so a
        // failure reported 200 ms late is stamped 200 ms later.
        info.recordTime = System.currentTimeMillis();
        info.titansVersion = titansVersion;
        // The message holds the whole stack trace text, not just the exception's own message.
        info.message = Log.getStackTraceString(exception);
        return info;
    }

    // 12290
    public static WebContainerInfo hornWebViewFailure(String titansVersion, String message) {
        Object[] os = {titansVersion, message};
        ChangeQuickRedirect changeQuickRedirect = WebContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "5e415cc915cd4f61be3d00f5fae90df0",
                4611686018427387904L)) {
            return (WebContainerInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "5e415cc915cd4f61be3d00f5fae90df0");
        }
        WebContainerInfo info = new WebContainerInfo();
        info.type = "HornWebviewFailure";
        info.code = "12290";
        info.recordTime = System.currentTimeMillis();
        info.titansVersion = titansVersion;
        // The caller's message is stored as given, with no formatting or trace added.
        info.message = message;
        return info;
    }

    // 12020
    public static WebContainerInfo cookieFailure(String titansVersion, String message) {
        Object[] os = {titansVersion, message};
        ChangeQuickRedirect changeQuickRedirect = WebContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "f6e2f51e13661c3d869150ee10fd8318",
                4611686018427387904L)) {
            return (WebContainerInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "f6e2f51e13661c3d869150ee10fd8318");
        }
        WebContainerInfo info = new WebContainerInfo();
        info.type = "WebPresetCookieFailure";
        info.code = "12020";
        info.recordTime = System.currentTimeMillis();
        info.titansVersion = titansVersion;
        info.message = message;
        return info;
    }

    // 32080
    public static WebContainerInfo webCreateStart(String titansVersion) {
        Object[] os = {titansVersion};
        ChangeQuickRedirect changeQuickRedirect = WebContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "8e13fe3a5986a1f52bb04ae4c7eb3bf2",
                4611686018427387904L)) {
            return (WebContainerInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "8e13fe3a5986a1f52bb04ae4c7eb3bf2");
        }
        WebContainerInfo info = new WebContainerInfo();
        // Start records carry no message, only type, code, time and version.
        info.type = "WebInitialStart";
        info.code = "32080";
        info.recordTime = System.currentTimeMillis();
        info.titansVersion = titansVersion;
        return info;
    }

    // 32000
    public static WebContainerInfo webLoadURL(String titansVersion) {
        Object[] os = {titansVersion};
        ChangeQuickRedirect changeQuickRedirect = WebContainerInfo.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "b5d20085ad6f8155556fd0a474f8d0f0",
                4611686018427387904L)) {
            return (WebContainerInfo) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "b5d20085ad6f8155556fd0a474f8d0f0");
        }
        WebContainerInfo info = new WebContainerInfo();
        // Like webCreateStart, this sets no message.
        info.type = "WebLoadURL";
        info.code = "32000";
        info.recordTime = System.currentTimeMillis();
        info.titansVersion = titansVersion;
        return info;
    }
}
