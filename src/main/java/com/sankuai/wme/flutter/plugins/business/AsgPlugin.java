/*
 * Connects a Flutter method channel to the ASG runner. Attaching to the engine opens the channel
 * and makes this object its handler. A "playASG" call that carries an asgId starts the run, and
 * the Dart caller gets its answer later, from whichever callback the runner fires. A call with no
 * asgId is answered at once with an error, and any other method is reported as not implemented.
 * Detaching removes the handler and clears the field.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.asg.ASGSmartManager;
import com.sankuai.wme.asg.wrapper.IPlayCallBack;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

public class AsgPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin {
    /**
     * The Dart side must open a channel with exactly this name, or its calls never reach this
     * handler.
     */
    public static final String ASG_CHANNEL = "com.wme.asg/plugin";
    static {
        Paladin.record(-8794028249166694833L);
    }

    public MethodChannel channel;

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull final MethodChannel.Result result) {
        if (call.method.equals("playASG")) {
            // hasArgument checks only that the key is present, so a key sent with a null value
            // still reaches runASG as null.
            if (call.hasArgument("asgId")) {
                final String asgId = call.argument("asgId");
                // The final result is captured by the callback, so the reply is sent
                // asynchronously from the runner's callback and not from this method.
                ASGSmartManager.getInstance().runASG(asgId, new IPlayCallBack() {

                    @Override
                    public void onSuccess() {
                        // The catch stops a failing reply, such as a second reply to one call,
                        // from escaping into the runner and logs it instead.
                        try {
                            AppLogger.logInfo(ASG_CHANNEL, "onSuccess：" + asgId);
                            result.success(true);
                        }catch (Exception e){
                            AppLogger.logExceptionTagged(ASG_CHANNEL, e);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String word, int extraCode) {
                        try {
                            // The parts are joined without separators, so asgId "a1", code 3, word
                            // "x" and extra 0 log as "onError：a13x0".
                            AppLogger.logInfo(ASG_CHANNEL, "onError：" + asgId + errorCode + word + extraCode);
                            // The int code becomes a string code, so 3 is sent as "3"; extraCode
                            // is logged but not sent to Dart.
                            result.error("" + errorCode, word, null);
                        }catch (Exception e){
                            AppLogger.logExceptionTagged(ASG_CHANNEL, e);
                        }
                    }
                });
            } else {
                result.error("", "no argument asgId ...", null);
            }
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), ASG_CHANNEL);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // The null check lets a repeated detach pass without error.
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }
}
