/*
 * Handles replies from the cloud server for PrintV7Strategy and keeps its errorCount and
 * lastErrorTime up to date. A reply with code 0 and a data object resets errorCount to zero and
 * sends each decoded entry of bytesList to the printer, in array order. A non-zero or missing
 * code, a failed request or any exception during handling goes through onErrorResponse.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.print.strategy;

import android.util.Log;

import com.android.volley.VolleyError;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.NetListener;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.PrintBytesUtil;

class CloudDataListener implements NetListener {

    final PrintV7Strategy strategy;

    CloudDataListener(PrintV7Strategy strategy) {
        this.strategy = strategy;
    }

    @Override
    public void onParseResponse(JSONObject jsonObject) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("printer", "！！！！！！！！uploadMtPrinterInfoToServer error！！！！！！！！:" + error.getMessage());
        // Every failure path ends here, including bad server codes and exceptions, so each one
        // adds one to the count and stamps the time.
        strategy.errorCount += 1;
        strategy.lastErrorTime = System.currentTimeMillis();
    }

    @Override
    public void onResponse(Object response) {
        try {
            Log.d("printer", "------------data from cloud server------------: " + response.toString()
                    + " cur time: " + String.format("%tT", System.currentTimeMillis()));
            JSONObject jsonObject = (JSONObject) response;
            // A missing code defaults to -1 and counts as an error, just like an explicit non-zero
            // code.
            if (jsonObject.optInt("code", -1) != 0) {
                onErrorResponse(new VolleyError(jsonObject.optString("msg", "服务器返回错误信息")));
            } else {
                JSONObject obj = jsonObject.optJSONObject("data");
                if (obj != null) {
                    // Reset only when data is present; code 0 with no data object leaves the count
                    // unchanged.
                    strategy.errorCount = 0;
                    JSONArray jsonArr = obj.optJSONArray("bytesList");
                    if (jsonArr != null && jsonArr.length() > 0) {
                        byte[][] printBytesArray = PrintBytesUtil.toByteArrays(jsonArr);
                        for (byte[] bytes : printBytesArray) {
                            Log.d("printer", "~~~~~~~~~~~~~~~~~~~~data sent from cloud to printer thru app:");
                            // log at most the first 10 bytes
                            for (int i = 0; i < bytes.length; i++) {
                                if (i == 10)
                                    break;
                                // toBinaryString sign-extends, so a byte of -1 logs as thirty-two
                                // ones.
                                Log.d("printer", "byte number: " + Integer.toBinaryString(bytes[i]));
                            }
                            strategy.sendToPrinter(bytes);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            onErrorResponse(new VolleyError(e.getMessage()));
        }
    }
}
