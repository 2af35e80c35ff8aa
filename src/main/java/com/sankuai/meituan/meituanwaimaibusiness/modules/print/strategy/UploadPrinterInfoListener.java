/*
 * Handles the reply to a printer-info upload for PrintV5Strategy. On code 0 it reads device_number
 * from the data object, saves it with DimenUtil.saveDeviceNumber, and then calls
 * strategy.sendPrintRequest(null, 0). The print request therefore follows only after a non-empty
 * number has been stored. Failures are only logged.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print.strategy;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;

import org.json.JSONObject;

import unnamed.DimenUtil;

class UploadPrinterInfoListener implements NetListener {

    final PrintV5Strategy strategy;

    UploadPrinterInfoListener(PrintV5Strategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onParseResponse(JSONObject jsonObject) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("printer", "uploadMtPrinterInfoToServer error:" + error.getMessage());
    }

    @Override
    public void onResponse(Object response) {
        try {
            JSONObject jsonObject = (JSONObject) response;
            if (jsonObject.optInt("code", -1) != 0) {
                onErrorResponse(new VolleyError(jsonObject.optString("msg", "服务器返回错误信息")));
            } else {
                JSONObject obj = jsonObject.optJSONObject("data");
                // With no data object, obj is null and this call throws; the catch below sends
                // that to onErrorResponse.
                String deviceNum = obj.optString("device_number", "");
                Log.d("printer", "Printer-Device-Number~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~: " + deviceNum);
                // An absent key yields the empty default, which skips both the save and the print
                // request.
                if (!TextUtils.isEmpty(deviceNum)) {
                    Log.d("printer", deviceNum);
                    DimenUtil.saveDeviceNumber(deviceNum);
                    strategy.sendPrintRequest(null, 0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResponse(new VolleyError(e.getMessage()));
        }
    }
}
