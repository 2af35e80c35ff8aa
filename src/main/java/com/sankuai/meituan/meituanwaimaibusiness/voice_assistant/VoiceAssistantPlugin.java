package com.sankuai.meituan.meituanwaimaibusiness.voice_assistant;

import android.support.annotation.NonNull;

import com.meituan.ai.speech.base.net.data.RecogResult;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.voice.RecogError;
import com.sankuai.wme.voice.VoiceAssistant;
import com.sankuai.wme.voice.VoiceListener;

import java.util.HashMap;
import java.util.Map;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Connects the Flutter voice assistant page to VoiceAssistant on the "com.wme.voice/assistant"
 * channel: "startRecord" and "stopRecord" start and stop recognition, and while attached the
 * recognizer's state, results, errors and volume are passed back to Flutter as "onStateChanged",
 * "onResult", "onError" and "onVolumeChanged".
 */
public class VoiceAssistantPlugin implements FlutterPlugin, MethodChannel.MethodCallHandler, VoiceListener {
    public static final String TAG = "VoiceAssistantPlugin";
    public static final String CHANNEL_NAME = "com.wme.voice/assistant";

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        VoiceAssistant.getInstance().addListener(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        VoiceAssistant.getInstance().removeListener(this);
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        AppLogger.logInfo(TAG + " onMethodCall: " + call.method);
        switch (call.method) {
            case "startRecord":
                VoiceAssistant.getInstance().setRecognizeState(VoiceAssistant.STATE_START);
                result.success(true);
                break;
            case "stopRecord":
                VoiceAssistant.getInstance().setRecognizeState(VoiceAssistant.STATE_STOP);
                result.success(true);
                break;
            default:
                result.notImplemented();
                break;
        }
    }

    @Override
    public void onStateChanged(int state) {
        invoke("onStateChanged", state);
    }

    @Override
    public void onResult(RecogResult bean, boolean isFinal) {
        Map<String, Object> args = new HashMap<>();
        args.put("text", bean == null ? null : bean.getText());
        args.put("isFinal", isFinal);
        invoke("onResult", args);
    }

    @Override
    public void onError(RecogError error) {
        Map<String, Object> args = new HashMap<>();
        args.put("errorCode", error.errorCode);
        args.put("errorMessage", error.errorMessage);
        invoke("onError", args);
    }

    @Override
    public void onVolumeChanged(int volume) {
        invoke("onVolumeChanged", volume);
    }

    private void invoke(String method, Object arguments) {
        if (channel != null) {
            channel.invokeMethod(method, arguments);
        }
    }
}
