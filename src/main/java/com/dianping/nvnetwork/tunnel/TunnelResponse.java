/*
 * Mutable holder for one tunnel response: id, status code, JSON headers and raw body bytes, all
 * public fields without logic.
 */
package com.dianping.nvnetwork.tunnel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

public class TunnelResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String id;
    public byte[] body;
    public JSONObject headers;
    public int statusCode;

    static {
        Paladin.record(1623095255477412065L);
    }
}
