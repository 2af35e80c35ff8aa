/*
 * Base for a per-request record, where subclasses supply the trace id, the request and response
 * times and the result code. getSummary is final, so subclasses cannot change it. The private
 * getters below read no state and return fixed defaults: empty strings, -1, false or null.
 */
package com.sankuai.meituan.kernel.net;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public abstract class NetRecordBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getTraceId();

    public abstract long getRequestTime();

    public abstract long getResponseTime();

    public abstract int getResultCode();

    final public String getSummary() {
        Object obj[] = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(obj, this, changeQuickRedirect2, false, "5861229b4bba922c149801685f3829cf", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(obj, this, changeQuickRedirect2, false, "5861229b4bba922c149801685f3829cf");
        }
        // Without a patch redirect the summary is always the empty string.
        return "";
    }

    private String getProtocol() {
        return "";
    }

    private String getPath() {
        return "";
    }

    private String getRemoteAddress() {
        return "";
    }

    private String getMethodName() {
        return "";
    }

    private int getStatusCode() {
        return -1;
    }

    private String getHost() {
        return "";
    }

    private boolean isCached() {
        return false;
    }

    private Object getExtra() {
        return null;
    }

    private int getPort() {
        return -1;
    }

    private String getCarrier() {
        return "";
    }
}
