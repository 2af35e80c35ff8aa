/*
 * Callback that receives a pay result code and its JSON details.
 */
package com.meituan.android.bizpaysdk.adapter;

import org.json.JSONObject;

public interface PayResultCallback {
    void onPayResult(int resultCode, JSONObject data);
}
