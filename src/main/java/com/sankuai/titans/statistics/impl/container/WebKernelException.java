/*
 * Builds a statistics record for a web kernel resource failure that carries the URL, the Titans
 * version and the kernel version. As in the other factories, a PatchProxy check runs first and can
 * return a replacement result.
 */
package com.sankuai.titans.statistics.impl.container;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.protocol.utils.LogUtils;
import com.sankuai.titans.statistics.impl.base.BaseInfo;

public class WebKernelException extends BaseInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4396042108605776657L);
    }

    /**
     * The three fields below are serialized by Gson under their own names.
     */
    @Expose
    @SerializedName("url")
    public String url;

    @Expose
    @SerializedName("titansVersion")
    public String titansVersion;

    @Expose
    @SerializedName("kernelVersion")
    public String kernelVersion;

    // 12380
    public static WebKernelException resourceFail(Throwable throwable, String titansVersion, String link,
            String kernelVersion) {
        // The patch receives the arguments in parameter order: throwable, version, link, kernel
        // version.
        Object[] os = {throwable, titansVersion, link, kernelVersion};
        ChangeQuickRedirect changeQuickRedirect = WebKernelException.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, changeQuickRedirect, true, "57c2de72065ca963ea29f0813f9eb9bd",
                4611686018427387904L)) {
            return (WebKernelException) PatchProxy.accessDispatch(os, null, changeQuickRedirect, true,
                    "57c2de72065ca963ea29f0813f9eb9bd");
        }
        WebKernelException info = new WebKernelException();
        info.type = "WebKernelResourceFailure";
        info.code = "12380";
        // The trace text comes from LogUtils rather than android.util.Log as in WebContainerInfo.
        info.message = LogUtils.getStackTraceString(throwable);
        // The link parameter is stored in the url field.
        info.url = link;
        info.recordTime = System.currentTimeMillis();
        info.titansVersion = titansVersion;
        info.kernelVersion = kernelVersion;
        return info;
    }
}
