/*
 * Handles PrintV5Strategy print replies, branching on the type fixed at construction. Type 0
 * prints PrintV5Strategy.defaultContent through PrintManager, and type 1 passes the reply's data
 * object to strategy.printData. A non-zero code, a missing code or any exception goes to
 * onErrorResponse, and onError only logs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print.strategy;

import android.util.Log;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.modules.print.PrintManager;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;

import org.json.JSONObject;

import unnamed.PrintBytesUtil;

class PrintV5ResultListener extends CommonNetListener {

    final PrintV5Strategy strategy;

    /**
     * Set by the caller; a successful reply with any type other than 0 or 1 does nothing.
     */
    final int type;


    PrintV5ResultListener(PrintV5Strategy strategy, int type) {
        this.strategy = strategy;
        this.type = type;
    }

    @Override
    public void onSuccess(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.optInt("code", -1) != 0) {
                onErrorResponse(new VolleyError(jsonObject.optString("msg", "服务器返回错误信息")));
            } else if (type == 0) {
                byte[] bytes = PrintBytesUtil.toBytes(PrintV5Strategy.defaultContent);
                PrintManager.getInstance().print(bytes);
            } else if (type == 1) {
                // optJSONObject returns null when data is absent, and printData then receives that
                // null.
                strategy.printData(jsonObject.optJSONObject("data"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResponse(new VolleyError(e.getMessage()));
        }
    }

    @Override
    public void onError(VolleyError error) {
        Log.d("printer", "update error:" + error.getMessage());
    }
}
