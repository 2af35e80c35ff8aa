/*
 * Mutable holder for one outgoing tunnel request, exposing every field publicly with no validation
 * or logic, so callers fill and read fields directly.
 */
package com.dianping.nvnetwork.tunnel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class TunnelRequest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public boolean isNeedEncrypt;
    public boolean macFlag;
    public int timeout;
    public String traceId;
    public int zip;
    public String url;
    public String method;
    public JSONObject headers;
    /**
     * The body array is stored as given; nothing here copies it.
     */
    public byte[] buffer;

    static {
        Paladin.record(3180754184557470476L);
    }
}
