/*
 * Bridges Flutter method calls on the sound channel to the native sound manager, and reports
 * playback events back over the same channel. Either registration path creates the channel,
 * installs this object as its handler and builds the playback listener, and detach clears both.
 * onMethodCall dispatches on the method name, reads each optional argument with a default, and
 * turns the sound name into a numeric id. It then hands plain play requests to playSound, while
 * "playNewSound" goes through handlePlaySound, which waits for order updates before it replies.
 * The listener is added to the sound manager on each play call, and its callbacks post events to
 * the UI thread, where they are sent only while the channel still exists.
 */
package com.sankuai.wme.soundplugins;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.StringUtils;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.media.MediaService;
import com.sankuai.wme.media.SoundRequest;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundNames;
import com.sankuai.wme.sound.SoundStrategy;
import com.sankuai.wme.sound.SoundVolumeTable;
import com.sankuai.wme.thread.ThreadManager;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommonSoundPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    /**
     * Reply strings sent to Flutter; FAIL is returned when modifySoundPriority lacks an argument
     * or its name maps to id 0.
     */
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String CHANNEL_NAME = "com.wme.native/sound";

    /**
     * Built by initSoundListener at registration, added to the sound manager on every play request
     * and removed on detach.
     */
    public MediaService.MediaPlaybackListener soundListener;

    /**
     * Set on attach or registerWith and cleared on detach; sendSoundEvent reads it when its task
     * runs, so a null value there drops the event.
     */
    public MethodChannel channel;

    static {
        Paladin.record(-3960278309985288568L);
    }

    /**
     * Registration through a Registrar; it does the same setup as onAttachedToEngine.
     */
    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        initSoundListener();
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
        initSoundListener();
    }

    /**
     * The handler is cleared before the reference is dropped, so no further calls reach this
     * object, and the listener is removed so the sound manager stops calling sendSoundEvent.
     */
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
        if (soundListener != null) {
            SoundManager.removePlayListener(soundListener);
            soundListener = null;
        }
    }


    /**
     * A wrong argument type makes a cast throw, and that exception or any other is sent to Flutter
     * through result.error instead of escaping the handler.
     */
    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        try {
            switch (method) {
                case "playNewSound":
                    handlePlaySound(call, result);
                    break;
                case "startPlaySound":
                case "startPlayTtsSound":
                case "startPlayNewTtsSound":
                case "startPlayUrlSound":
                    // Missing arguments fall back to an empty name, count 0, no recover flag,
                    // sequence 0, empty TTS text, no embedding and an empty URL; a count of 0
                    // later means the sound's default loop count.
                    String soundName = call.hasArgument("soundName") ? (String) call.argument("soundName") : "";
                    int playCount = call.hasArgument("playCount") ? (int) call.argument("playCount") : 0;
                    // The Flutter argument needRecover travels on as the request's cancelable
                    // flag.
                    boolean cancelable = call.hasArgument("needRecover") ? (boolean) call.argument("needRecover") : false;
                    int orderSeq = call.hasArgument("orderSeq") ? (int) call.argument("orderSeq") : 0;
                    String ttsMsg = call.hasArgument("ttsContent") ? (String) call.argument("ttsContent") : "";
                    boolean useEmbed = call.hasArgument("useEmbed") ? (boolean) call.argument("useEmbed") : false;
                    String soundUrl = call.hasArgument("soundUrl") ? (String) call.argument("soundUrl") : "";
                    int soundCode = SoundNames.getSoundId(soundName);
                    // Registered before playback starts so that callbacks for this sound reach
                    // sendSoundEvent.
                    SoundManager.addPlayListener(soundListener);
                    playSound(soundCode, ttsMsg, soundUrl, playCount, orderSeq, useEmbed, cancelable);
                    // Success is sent as soon as the request is handed off, without waiting for
                    // playback to start or finish.
                    result.success(SUCCESS);
                    break;
                case "stopSoundPlay":
                    // With a soundName only that sound's id is stopped, otherwise every sound is;
                    // String.valueOf turns a null argument into the text "null".
                    if (call.hasArgument("soundName")) {
                        soundName = String.valueOf((Object) call.argument("soundName"));
                        SoundManager.stopSound(SoundNames.getSoundId(soundName));
                    } else {
                        SoundManager.stopAllSounds();
                    }
                    result.success(SUCCESS);
                    break;
                case "modifySoundPriority":
                    if (call.hasArgument("priority") && call.hasArgument("soundName")) {
                        int priority = (int) call.argument("priority");
                        String soundNameStr = String.valueOf((Object) call.argument("soundName"));
                        int soundCodeNew = SoundNames.getSoundId(soundNameStr);
                        // Id 0 is refused with FAIL; any other id gets the priority stored in
                        // SoundVolumeTable, which later play requests read as their priority.
                        if (0 != soundCodeNew) {
                            SoundVolumeTable.putVolume(soundCodeNew, priority);
                            result.success(SUCCESS);
                        } else {
                            result.success(FAIL);
                        }
                    } else {
                        result.success(FAIL);
                    }
                    break;
                default:
                    // Unknown methods receive an empty-string success rather than an error.
                    result.success("");
            }
        } catch (Exception ex) {
            // Both the error code and the message start with the channel name, and the message
            // ends with the exception text.
            result.error(CHANNEL_NAME + " error", CHANNEL_NAME + " errorMessage : " + ex.getMessage(), null);
        }
    }

    /**
     * Uses the same argument defaults as the startPlay branch, but the Flutter result is answered
     * from an order-listener callback rather than straight away.
     */
    private void handlePlaySound(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String soundName = call.hasArgument("soundName") ? (String) call.argument("soundName") : "";
        int playCount = call.hasArgument("playCount") ? (int) call.argument("playCount") : 0;
        boolean cancelable = call.hasArgument("needRecover") ? (boolean) call.argument("needRecover") : false;
        int orderSeq = call.hasArgument("orderSeq") ? (int) call.argument("orderSeq") : 0;
        String ttsMsg = call.hasArgument("ttsContent") ? (String) call.argument("ttsContent") : "";
        boolean useEmbed = call.hasArgument("useEmbed") ? (boolean) call.argument("useEmbed") : false;
        String soundUrl = call.hasArgument("soundUrl") ? (String) call.argument("soundUrl") : "";
        int soundCode = SoundNames.getSoundId(soundName);
        SoundManager.addPlayListener(soundListener);
        // Answers the Flutter call once, after the expected number of updates or after more than two.
        SoundRequest.OrderListener orderListener = new SoundRequest.OrderListener() {
            // Guards the single Result, because both callbacks can fire many times and only the
            // first qualifying one may reply.
            private boolean finished = false;
            private int orderUpdateWithEmbedCount = 0;
            // For example, playCount 3 gives expectCount 3, while playCount 0 falls back to the
            // sound's default loop count; with expectCount 5 the reply still comes on the third
            // update, and with expectCount 1 it comes on the first.
            private int expectCount = playCount > 0 ? playCount : SoundStrategy.getLoopCode(soundCode);

            @Override
            public final void onOrderUpdateWithEmbed(List<Long> orderViewIdList, boolean isEmbed, int volume, int maxVolume) {
                orderUpdateWithEmbedCount++;
                if (!finished && (orderUpdateWithEmbedCount == expectCount || orderUpdateWithEmbedCount > 2)) {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("orderViewIdList", orderViewIdList);
                    resultMap.put("volume", volume);
                    resultMap.put("maxVolume", maxVolume);
                    resultMap.put("result", SUCCESS);
                    result.success(resultMap);
                    finished = true;
                }
            }

            @Override
            public final void onOrderUpdate(List<Long> orderViewIdList, int volume) {
                if (!finished) {
                    Map<String, Object> resultMap = new HashMap<>();
                    resultMap.put("orderViewIdList", orderViewIdList);
                    resultMap.put("result", "soundIgnored");
                    result.success(resultMap);
                    finished = true;
                }
            }
        };
        // The request carries the order listener, so the reply to Flutter comes later from one of
        // its callbacks.
        boolean playResult = playTtsSound(soundCode, ttsMsg, soundUrl, playCount, orderSeq, useEmbed, cancelable, orderListener);
        if (!playResult) {
            Map<String, Object> resultMap = new HashMap<>();
            resultMap.put("result", "notNeedPlay");
            result.success(resultMap);
        }
    }

    /**
     * Each callback forwards its event name together with the sound id, and the three boolean
     * callbacks all return true.
     */
    private void initSoundListener() {
        soundListener = new MediaService.MediaPlaybackListener() {
            @Override
            public final boolean onComplete(int soundId) {
                sendSoundEvent("onComplete", soundId);
                return true;
            }

            @Override
            public final void onStart(int soundId) {
                sendSoundEvent("onStart", soundId);
            }

            @Override
            public final boolean onError(int soundId, String text) {
                sendSoundEvent("onError", soundId);
                return true;
            }

            @Override
            public final boolean onStop(int soundId) {
                sendSoundEvent("onStop", soundId);
                return true;
            }
        };
    }

    /**
     * Posts the event with the sound's name to the UI thread. Does nothing once the channel has
     * been dropped on detach.
     */
    private void sendSoundEvent(final String method, final int soundId) {
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public final void run() {
                // The id is turned back into a name on the UI thread, so Flutter receives the same
                // kind of soundName it sent.
                String soundName = SoundNames.getSoundName(soundId);
                HashMap<String, String> arguments = new HashMap();
                arguments.put("soundName", soundName);
                MethodChannel current = channel;
                if (current != null) {
                    current.invokeMethod(method, arguments);
                }
            }
        });
    }

    /**
     * Used by the startPlay methods. Non-empty TTS text goes straight to SoundManager.playSound,
     * ignoring the URL and orderSeq. Otherwise the URL comes from soundUrl or from the manager's
     * text for the id, and if both are empty nothing plays while the caller still replies success.
     */
    private static void playSound(final int soundId,
                                  final String ttsMsg,
                                  final String soundUrl,
                                  int playCount,
                                  final int orderSeq,
                                  final boolean useEmbed,
                                  final boolean cancelable) {
        // For example, a count of 0 or -1 becomes SoundStrategy.getLoopCode(soundId).
        if (playCount <= 0) {
            playCount = SoundStrategy.getLoopCode(soundId);
        }
        if (!StringUtils.isEmpty(ttsMsg)) {
            SoundManager.playSound(soundId,
                    playCount,
                    cancelable,
                    ttsMsg,
                    useEmbed,
                    null,
                    null);
            return;
        }
        String url;
        if (!TextUtils.isEmpty(soundUrl)) {
            url = soundUrl;
        } else {
            url = SoundManager.getSoundText(soundId);
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        SoundRequest request = new SoundRequest(soundId, url);
        // Priority is looked up at request time, so earlier modifySoundPriority or
        // registerSoundPriority calls change it.
        request.priority = SoundVolumeTable.getVolume(soundId);
        request.playCount = playCount;
        request.cancelable = cancelable;
        // Only positive sequence numbers are attached, since 0 is the default for an absent
        // argument.
        if (orderSeq > 0) {
            request.addOrderSeq(orderSeq);
        }
        SoundManager.playMediaMessage(request);
    }

    /**
     * Unlike playSound, it builds a request even when the URL and TTS text are both empty, and it
     * puts the TTS text, embed flag and listener on the request itself.
     */
    private static boolean playTtsSound(final int soundId,
                                        final String ttsMsg,
                                        final String soundUrl,
                                        int playCount,
                                        final int orderSeq,
                                        final boolean useEmbed,
                                        final boolean cancelable,
                                        SoundRequest.OrderListener orderListener) {
        if (playCount <= 0) {
            playCount = SoundStrategy.getLoopCode(soundId);
        }
        String url;
        if (!TextUtils.isEmpty(soundUrl)) {
            url = soundUrl;
        } else {
            url = SoundManager.getSoundText(soundId);
        }
        SoundRequest request = new SoundRequest(soundId, url);
        request.priority = SoundVolumeTable.getVolume(soundId);
        request.playCount = playCount;
        request.orderListener = orderListener;
        request.ttsMsg = ttsMsg;
        request.useEmbed = useEmbed;
        request.cancelable = cancelable;
        if (orderSeq > 0) {
            request.addOrderSeq(orderSeq);
        }
        SoundManager.playMediaMessage(request);
        return true;
    }

    /**
     * Returns the plugin's current channel, which is null before attach and after detach.
     */
    public static MethodChannel getChannel(CommonSoundPlugin plugin) {
        return plugin.channel;
    }

}
