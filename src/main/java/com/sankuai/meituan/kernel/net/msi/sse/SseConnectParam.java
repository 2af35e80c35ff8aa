/*
 * Carries the arguments for opening a server-sent-event connection: a required url, an HTTP
 * method, a JSON body in data, header and param string maps, and an _mt object, with fields
 * checked through MSI annotations.
 */
package com.sankuai.meituan.kernel.net.msi.sse;

import com.google.gson.JsonElement;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;
import com.meituan.network.request.RequestParam;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

@MsiSupport
public class SseConnectParam {
    @MsiParamChecker(required = true)
    public String url;
    /**
     * The field starts as GET; a supplied value is checked against GET and POST only.
     */
    @MsiParamChecker(in = {"GET", "POST"})
    public String method = "GET";
    public RequestParam.RequestMtparam _mt;
    public JsonElement data;
    public Map<String, String> header;
    public Map<String, String> param;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8278031132897198762L);
    }
}
