package com.sankuai.meituan.meituanwaimaibusiness.net.api;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.sankuai.meituan.meituanwaimaibusiness.base.ResponseCallback;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.wme.printer.GPRSPrinterInfo;

/**
 * Reply of api/printer/pages/set (the printer after its ticket counts are set): the data object is
 * read into a GPRSPrinterInfo (null when there is no data) and handed to the ResponseCallback. An
 * error shows the server's message and then goes to the callback.
 */
public class GprsPrinterApi$3 extends CommonNetListener {
    private final ResponseCallback callback;

    public GprsPrinterApi$3(ResponseCallback callback) {
        super("api/printer/pages/set");
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object data) {
        GPRSPrinterInfo printerInfo = data == null ? null : new Gson().fromJson(data.toString(), GPRSPrinterInfo.class);
        callback.onSuccess(printerInfo);
    }

    @Override
    public void onError(VolleyError error) {
        super.onError(error);
        callback.onError(error);
    }
}
