/*
 * Creates records for a failed jump from a web page into the app, both under type
 * WebJumpAppFailure. jumpNotHandle records a jump that was not handled (code 12051) and carries no
 * message. jumpException records a jump that threw (code 12052) and stores the throwable's stack
 * trace as the message. Both store the titansVersion argument in adapterVersion and stamp the
 * current time.
 */
package com.sankuai.titans.statistics.impl.container;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class JumpExceptionInfo extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the titansVersion argument, serialized under the key adapterVersion, so the JSON name
     * differs from the parameter name.
     */
    @Expose
    @SerializedName("adapterVersion")
    public String adapterVersion;
    @Expose
    @SerializedName("jumpUrl")
    public String jumpUrl;

    static {
        Paladin.record(-6156831845256083291L);
    }

    /**
     * Leaves the inherited message field unset, which is the only data difference from
     * jumpException apart from the code.
     */
    public static JumpExceptionInfo jumpNotHandle(String titansVersion, String jumpUrl) {
        Object[] objArr = {titansVersion, jumpUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "a622ad683759d409f8ea90f905cbddc4", 4611686018427387904L)) {
            return (JumpExceptionInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "a622ad683759d409f8ea90f905cbddc4");
        }
        JumpExceptionInfo exceptionInfo = new JumpExceptionInfo();
        exceptionInfo.type = "WebJumpAppFailure";
        exceptionInfo.code = "12051";
        exceptionInfo.jumpUrl = jumpUrl;
        exceptionInfo.recordTime = System.currentTimeMillis();
        exceptionInfo.adapterVersion = titansVersion;
        return exceptionInfo;
    }

    public static JumpExceptionInfo jumpException(String titansVersion, String jumpUrl, Throwable throwable) {
        Object[] objArr = {titansVersion, jumpUrl, throwable};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, redirect, true, "10fe5fa20c057f07d71ebff6d3942a3f", 4611686018427387904L)) {
            return (JumpExceptionInfo) PatchProxy.accessDispatch(objArr, null, redirect, true, "10fe5fa20c057f07d71ebff6d3942a3f");
        }
        JumpExceptionInfo exceptionInfo = new JumpExceptionInfo();
        exceptionInfo.type = "WebJumpAppFailure";
        exceptionInfo.code = "12052";
        exceptionInfo.jumpUrl = jumpUrl;
        exceptionInfo.recordTime = System.currentTimeMillis();
        exceptionInfo.adapterVersion = titansVersion;
        // Log.getStackTraceString turns the throwable into its full stack trace text and returns
        // an empty string for a null throwable instead of throwing.
        exceptionInfo.message = Log.getStackTraceString(throwable);
        return exceptionInfo;
    }
}
