/*
 * Creates records for a failure to parse Horn configuration, each tagged with the version, the
 * Horn key that failed and a message. Three public factories pick a code: 12331 for webview, 12330
 * for offline and 12332 for offline report. Each delegates to getHornParseException, which fills
 * every field and stamps the current time. The builder takes the code first, while the public
 * factories take version first and supply the code themselves.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class HornParseException extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Key of the Horn entry whose value failed to parse, serialized by Gson as hornKey.
     */
    @Expose
    @SerializedName("hornKey")
    public String hornKey;
    @Expose
    @SerializedName("version")
    public String version;

    static {
        Paladin.record(-4846709760303264338L);
    }

    public static HornParseException hornWebViewParseException(String version, String hornKey, String message) {
        Object[] objArr = {version, hornKey, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // Redirect guard: a supported PatchProxy redirect replaces the whole method body, and its
        // returned object is cast to this type.
        if (PatchProxy.isSupport(objArr, null, redirect, true, "9406552d79705df573088982c0b6e240", 4611686018427387904L)) {
            return (HornParseException) PatchProxy.accessDispatch(objArr, null, redirect, true, "9406552d79705df573088982c0b6e240");
        }
        return getHornParseException("12331", version, hornKey, message);
    }

    public static HornParseException hornOfflineParseException(String version, String hornKey, String message) {
        Object[] objArr = {version, hornKey, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "996f6eae3ec2c4a4917e38c84ddf85b9", 4611686018427387904L)) {
            return (HornParseException) PatchProxy.accessDispatch(objArr, null, redirect, true, "996f6eae3ec2c4a4917e38c84ddf85b9");
        }
        return getHornParseException("12330", version, hornKey, message);
    }

    public static HornParseException hornOfflineReportParseException(String version, String hornKey, String message) {
        Object[] objArr = {version, hornKey, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "59371c11adc0b99cc38a477812867d37", 4611686018427387904L)) {
            return (HornParseException) PatchProxy.accessDispatch(objArr, null, redirect, true, "59371c11adc0b99cc38a477812867d37");
        }
        return getHornParseException("12332", version, hornKey, message);
    }

    /**
     * Argument order matters. All four parameters are strings, so swapping code and version would
     * mislabel a record without any compile error.
     */
    private static HornParseException getHornParseException(String code, String version, String hornKey, String message) {
        Object[] objArr = {code, version, hornKey, message};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "b01ef3977efa485d8f771defadcf571f", 4611686018427387904L)) {
            return (HornParseException) PatchProxy.accessDispatch(objArr, null, redirect, true, "b01ef3977efa485d8f771defadcf571f");
        }
        HornParseException hornParseException = new HornParseException();
        hornParseException.code = code;
        hornParseException.type = "HornParseException";
        hornParseException.recordTime = System.currentTimeMillis();
        hornParseException.version = version;
        hornParseException.hornKey = hornKey;
        // The message goes into the inherited message field unchanged, including null.
        hornParseException.message = message;
        return hornParseException;
    }
}
