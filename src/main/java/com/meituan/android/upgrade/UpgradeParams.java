/*
 * Abstract description of one upgrade download. Subclasses must supply what locates, verifies and
 * presents the file. Request headers and behaviour switches have overridable defaults: no headers,
 * not silent, show a dialog, and download automatically.
 */
package com.meituan.android.upgrade;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public abstract class UpgradeParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns -1 unless PatchProxy reports a patch for this method, in which case the patched
     * implementation's result is returned instead.
     */
    private long getId() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c11ed51cda57370b59fac7ce0c6d3d8d", 4611686018427387904L)) {
            return (Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c11ed51cda57370b59fac7ce0c6d3d8d");
        }
        return -1L;
    }

    private boolean isForce() {
        return false;
    }

    private String getChannel() {
        return null;
    }

    private String getExtra() {
        return "";
    }

    public abstract String getDescription();

    public abstract String getFileName();

    public abstract com.sankuai.meituan.retrofit2.raw.c.a getRequestBody();

    public abstract String getMd5();

    public abstract String getTitle();

    public abstract NotificationStyle getStyle();

    public abstract String getUrl();

    public abstract String getVersion();

    /**
     * The default returns null rather than an empty map to mean no extra headers, so whatever
     * reads it must handle null.
     */
    public Map<String, String> getHeaders() {
        return null;
    }

    public boolean isSilent() {
        return false;
    }

    public boolean isShowDialog() {
        return true;
    }

    public boolean isAutoDownload() {
        return true;
    }
}
