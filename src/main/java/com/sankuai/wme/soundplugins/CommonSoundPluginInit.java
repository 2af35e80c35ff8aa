/*
 * Registers sound priorities that Flutter sends on the sound-init channel. Its one supported
 * method, "registerSoundPriority", takes a JSON object string that maps sound names to priorities.
 * Each entry with a positive priority gets a new type id, and its priority is stored in
 * SoundVolumeTable, the same table CommonSoundPlugin reads request priorities from. Attach and
 * detach set up and clear the handler the same way CommonSoundPlugin does.
 */
package com.sankuai.wme.soundplugins;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.sound.SoundTypes;
import com.sankuai.wme.sound.SoundVolumeTable;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Iterator;

import org.json.JSONObject;

public class CommonSoundPluginInit implements IFlutterPlugin, MethodChannel.MethodCallHandler {

    public static final String SUCCESS = "success";
    public static final String FAIL = "fail";
    public static final String CHANNEL_NAME = "com.wme.native/sound_init";

    static {
        Paladin.record(2980528117217027124L);
    }

    /**
     * Set on attach and set to null on detach.
     */
    public MethodChannel channel;

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        channel = new MethodChannel(registrar.messenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (channel != null) {
            channel.setMethodCallHandler(null);
            channel = null;
        }
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        String method = call.method;
        try {
            // Any other method name gets FAIL, as does a call without a soundPriority argument.
            if ("registerSoundPriority".equals(method)) {
                if (call.hasArgument("soundPriority")) {
                    String soundUrlList = call.argument("soundPriority");
                    // A string that is not valid JSON throws here and is reported through
                    // result.error.
                    JSONObject jsonObject = new JSONObject(soundUrlList);
                    Iterator<String> keys = jsonObject.keys();
                    // Registered sounds get type ids counting up from 1112.
                    int soundTypeId = 1111;
                    while (keys.hasNext()) {
                        String soundName = keys.next();
                        // Values that cannot be read as an int become 0, so those entries are
                        // skipped and use no id; for example, {"a":5,"b":0,"c":2} read in that
                        // order gives a 1112 and c 1113.
                        int soundPriority = jsonObject.optInt(soundName, 0);
                        if (soundPriority > 0) {
                            soundTypeId++;
                            SoundTypes.putTypeCode(soundName, soundTypeId);
                            SoundVolumeTable.putVolume(soundTypeId, soundPriority);
                        }
                    }
                    result.success(SUCCESS);
                } else {
                    result.success(FAIL);
                }
            } else {
                result.success(FAIL);
            }
        } catch (Exception ex) {
            // Errors use the same code and message prefix as the sound channel, followed by the
            // exception text.
            result.error("com.wme.native/sound error", "com.wme.native/sound errorMessage : " + ex.getMessage(), null);
        }
    }
}
