/*
 * Builds failure records for web content loading on top of WebContainerInfo. Each record carries
 * the version in the inherited titansVersion field, plus an integer error code, a description and
 * the failing URL. Three factories fill the same fields and differ only in type and code:
 * responseFailure uses WebResponseFailure 12080, responseResourceFailure the same type with 12081,
 * and receivedError uses WebReceivedError 12360. The factories share no builder, so a change to
 * the common fields must be repeated in all three.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResponseFailInfo extends WebContainerInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("description")
    public String description;
    /**
     * Numeric error passed in by the caller, held as an int, unlike the inherited String code that
     * labels the record kind. A record built by responseFailure therefore holds code "12080" plus
     * whatever integer the caller gave here.
     */
    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("failUrl")
    public String failUrl;

    static {
        Paladin.record(3612469499768728658L);
    }

    public static ResponseFailInfo responseFailure(String version, int errorCode, String description, String failUrl) {
        // The int is boxed with Integer.valueOf because PatchProxy receives the arguments as an
        // Object array.
        Object[] objArr = {version, Integer.valueOf(errorCode), description, failUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "b92287e37cda7a8da6967eb90028ac88", 4611686018427387904L)) {
            return (ResponseFailInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "b92287e37cda7a8da6967eb90028ac88");
        }
        ResponseFailInfo failInfo = new ResponseFailInfo();
        failInfo.type = "WebResponseFailure";
        failInfo.code = "12080";
        failInfo.recordTime = System.currentTimeMillis();
        failInfo.titansVersion = version;
        failInfo.errorCode = errorCode;
        failInfo.description = description;
        failInfo.failUrl = failUrl;
        return failInfo;
    }

    /**
     * Same fields as responseFailure. Only the code 12081 tells the two kinds apart, since the
     * type is identical.
     */
    public static ResponseFailInfo responseResourceFailure(String version, int errorCode, String description, String failUrl) {
        Object[] objArr = {version, Integer.valueOf(errorCode), description, failUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "43eb6dee209d928cb5f87253c6ceb2cf", 4611686018427387904L)) {
            return (ResponseFailInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "43eb6dee209d928cb5f87253c6ceb2cf");
        }
        ResponseFailInfo failInfo = new ResponseFailInfo();
        failInfo.type = "WebResponseFailure";
        failInfo.code = "12081";
        failInfo.recordTime = System.currentTimeMillis();
        failInfo.titansVersion = version;
        failInfo.errorCode = errorCode;
        failInfo.description = description;
        failInfo.failUrl = failUrl;
        return failInfo;
    }

    public static ResponseFailInfo receivedError(String version, int errorCode, String description, String failingUrl) {
        Object[] objArr = {version, Integer.valueOf(errorCode), description, failingUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "5903238d1be702cfe78558e73d0451b7", 4611686018427387904L)) {
            return (ResponseFailInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "5903238d1be702cfe78558e73d0451b7");
        }
        ResponseFailInfo failInfo = new ResponseFailInfo();
        failInfo.type = "WebReceivedError";
        failInfo.code = "12360";
        failInfo.recordTime = System.currentTimeMillis();
        failInfo.titansVersion = version;
        failInfo.errorCode = errorCode;
        failInfo.description = description;
        // The failingUrl argument lands in the same failUrl field that the other two factories
        // use, so all three serialize it under the key failUrl.
        failInfo.failUrl = failingUrl;
        return failInfo;
    }
}
