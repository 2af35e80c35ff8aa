/*
 * Sends a SKU validation outcome over the channel; it is posted to the main looper so that the
 * Result is answered on the main thread.
 */
package com.sankuai.meituan.retail.flutter;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.bean.VerifyResult;
import com.sankuai.wme.json.JsonUtils2;

import io.flutter.plugin.common.MethodChannel;

public final class RetailProductFlutterPlugin$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final VerifyResult verifyResult;
    public final MethodChannel.Result channelResult;
    public final RetailProductFlutterPlugin owner;

    public RetailProductFlutterPlugin$2(RetailProductFlutterPlugin plugin, VerifyResult result, MethodChannel.Result reply) {
        owner = plugin;
        verifyResult = result;
        channelResult = reply;
    }

    @Override
    public final void run() {
        // A non-null result is sent as JSON text from toJson10; a null result becomes an error
        // reply.
        if(verifyResult != null) {
            channelResult.success( JsonUtils2.toJson10(verifyResult));
        }else {
            channelResult.error("error", "校验异常", "");
        }
    }
}
