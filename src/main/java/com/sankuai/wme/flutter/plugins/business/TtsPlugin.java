/*
 * Exposes the voice broadcast TTS manager to Flutter. Dart calls "speak", "pause", "continueSpeak"
 * and "stop", and each one drives playback at type 2 and replies "success" at once, without
 * waiting for playback to end. Attaching also registers this object as a manager callback, and
 * accepts limits that to type 2. Playback events are then sent back to Dart as argument-free
 * method invocations on the UI thread. Once the channel is cleared on detach, those events are
 * dropped.
 */
package com.sankuai.wme.flutter.plugins.business;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.data.voicebroadcast.VoicePushInfo;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.tts.interceptor.VoiceBroadcastTtsManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public class TtsPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin, VoiceBroadcastTtsManager.VoiceBroadcastCallback {
    public static String TTS_CHANNEL = "com.wme.flutter_tts/plugin";
    public static String SUCCESS_RESULT = "success";

    static {
        Paladin.record(7407095151372633886L);
    }

    public MethodChannel channel;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), TTS_CHANNEL);
        channel.setMethodCallHandler(this);
        // The callback is registered after the channel is set, so events that arrive early can
        // already be forwarded.
        VoiceBroadcastTtsManager.getInstance().addCallback(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("speak")) {
            // switch the manager to type 2 before playing; play() registers its listener for its
            // sound types
            VoiceBroadcastTtsManager manager = VoiceBroadcastTtsManager.getInstance();
            manager.playType = 2;
            // The text is expected as the raw argument rather than inside a map, and a non-String
            // argument fails this cast.
            String text = (String) call.arguments;
            // A text of more than 500 characters is cut to its first 499, so 600 becomes 499,
            // while a 500-character text passes whole.
            if (text.length() > 500) {
                text = text.substring(0, 499);
            }
            // The success reply below only means the request was handed over; Dart learns of
            // completion through didFinishSpeak.
            VoiceBroadcastTtsManager.getInstance().play(text, 2);
            result.success(SUCCESS_RESULT);
        } else if (call.method.equals("pause")) {
            VoiceBroadcastTtsManager.getInstance().pause(2);
            result.success(SUCCESS_RESULT);
        } else if (call.method.equals("continueSpeak")) {
            VoiceBroadcastTtsManager.getInstance().resume(2);
            result.success(SUCCESS_RESULT);
        } else if (call.method.equals("stop")) {
            VoiceBroadcastTtsManager manager = VoiceBroadcastTtsManager.getInstance();
            manager.playType = 2;
            // Stop goes through SoundManager rather than the manager, after setting playType to 2
            // as speak does.
            SoundManager.stopSound(8);
            result.success(SUCCESS_RESULT);
        } else {
            result.notImplemented();
        }
    }

    @Override
    public void onStart(@Nullable VoicePushInfo info) {
        // Dart must handle these exact method names, "didStarSpeak" included, as they are sent.
        invokeOnUiThread("didStarSpeak");
    }

    @Override
    public void onStop(@Nonnull VoicePushInfo info) {
        invokeOnUiThread("didCancelSpeak");
    }

    @Override
    public void onPause(@Nonnull VoicePushInfo info) {
        invokeOnUiThread("didPauseSpeak");
    }

    @Override
    public void onResume(@Nullable VoicePushInfo info) {
        invokeOnUiThread("didContinueSpeak");
    }

    @Override
    public void onError(@Nonnull VoicePushInfo info, String description) {
        // Errors are reported to Dart the same way as a stop, and the description is dropped, so
        // Dart cannot tell the two apart.
        invokeOnUiThread("didCancelSpeak");
    }

    @Override
    public void onLowPriorityIgnored2(@Nonnull VoicePushInfo info) {
        // A low-priority ignore is also reported to Dart as a cancellation.
        invokeOnUiThread("didCancelSpeak");
    }

    @Override
    public void onComplete(@Nonnull VoicePushInfo info) {
        invokeOnUiThread("didFinishSpeak");
    }

    /**
     * Channel calls are posted to the UI thread because Flutter method channels must be invoked
     * from the platform main thread; a channel detached by then drops the call.
     */
    private void invokeOnUiThread(final String method) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, () -> {
            // The channel is checked when the runnable runs, not when it is posted, so a detach in
            // between drops the event.
            if (channel != null) {
                channel.invokeMethod(method, null);
            }
        });
    }

    /**
     * No event is sent to Dart for a token error.
     */
    @Override
    public void onTokenError(@Nonnull VoicePushInfo info) {
    }

    @Override
    public boolean accepts(int type) {
        // Only type 2, the type used by play, pause and resume here, reaches these callbacks.
        return type == 2;
    }
}
