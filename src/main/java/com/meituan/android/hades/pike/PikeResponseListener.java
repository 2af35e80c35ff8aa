/*
 * Callback for a plain pushed message and for a reply tied to an rrpc id.
 */
package com.meituan.android.hades.pike;

public interface PikeResponseListener {
    void onPushMessage(String message);

    void onRpcResponse(int rrpcId,String message);
}
