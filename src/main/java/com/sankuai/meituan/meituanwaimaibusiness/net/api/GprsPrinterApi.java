package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonRequest;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;

import org.json.JSONArray;

/**
 * Old GPRS printer requests, sent through NetRequestManager.
 */
public final class GprsPrinterApi {
    public static ChangeQuickRedirect changeQuickRedirect;

    private GprsPrinterApi() {
    }

    /** Fetches the poi's GPRS printers; the reply's data is the JSON array of printers. */
    public static void fetchGprsPrinters(JsonRequest.Listener<JSONArray> listener, String tag) {
        NetRequestManager.getInstance().addRequest(new JsonRequest<>(tag, ApiUrls.getBaseUrl() + ApiUrls.printerListGet, JSONArray.class).setListener(listener));
    }
}
