/*
 * Handles one Flutter method-channel call and reports back through its result.
 */
package com.sankuai.mtnetwork;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public interface FlutterMethodHandler {
    void handleMethodCall(MethodCall methodCall, MethodChannel.Result result);
}
