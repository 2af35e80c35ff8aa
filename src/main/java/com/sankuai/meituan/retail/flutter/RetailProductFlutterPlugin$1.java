/*
 * Runs one SKU field validation off the main thread and hands the outcome back to Flutter.
 * verifySkuField creates it with the parsed call arguments and submits it to ProductJsEngine's
 * executor. run() wraps verifyValue in a Value and calls validate, then posts
 * RetailProductFlutterPlugin$2 to the main looper, where the reply is sent.
 */
package com.sankuai.meituan.retail.flutter;

import android.os.Handler;
import android.os.Looper;

import com.dianping.jscore.Value;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.VerifyResult;
import com.sankuai.meituan.retail.manager.ProductJsEngine;

import io.flutter.plugin.common.MethodChannel;

import org.json.JSONObject;

public final class RetailProductFlutterPlugin$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and only read in run(), so the task carries a fixed snapshot of
     * one call's arguments.
     */
    public final String verifyKey;
    public final String verifyValue;
    public final JSONObject productInfo;
    public final JSONObject skuInfo;
    public final boolean required;
    public final MethodChannel.Result channelResult;
    public final RetailProductFlutterPlugin owner;

    public RetailProductFlutterPlugin$1(RetailProductFlutterPlugin plugin, String key, String value, JSONObject productInfoObj, JSONObject skuInfoObj, boolean isRequired, MethodChannel.Result result) {
        owner = plugin;
        verifyKey = key;
        verifyValue = value;
        productInfo = productInfoObj;
        skuInfo = skuInfoObj;
        required = isRequired;
        channelResult = result;
    }

    @Override
    public final void run() {
        // validate runs on the executor thread; a null result is passed on, and $2 turns it into
        // an error reply.
        VerifyResult verifyResult = ProductJsEngine.getInstance().validate(verifyKey, new Value(verifyValue), productInfo, skuInfo, required);
        RetailProductFlutterPlugin tempThis = owner;
        MethodChannel.Result tempResult = channelResult;
        Object[] args = {tempResult, verifyResult};
        // These steps repeat replyVerifyResult inline and use the same identifier string for the
        // PatchProxy check, so one entry controls both sites.
        ChangeQuickRedirect patch = RetailProductFlutterPlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, tempThis, patch, false, "0485e661c212180edfb2dc340b92ce82",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, tempThis, patch, false, "0485e661c212180edfb2dc340b92ce82");
        } else {
            // 结果回到主线程返回给 Flutter
            new Handler(Looper.getMainLooper()).post(new RetailProductFlutterPlugin$2(tempThis, verifyResult, tempResult));
        }
    }
}
