/*
 * Holds TTS voice parameters and two switches, parsed from a JSON string that is persisted under
 * grayConfigKey. saveConfig stores the raw string and replaces the cached instance. getInstance
 * parses the stored string on first use and falls back to a default object when nothing usable is
 * stored.
 */
package com.sankuai.wme.tts;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;

/**
 * TtsGrayConfig TTS 灰度配置（音色参数）和开关状态，缓存在本地存储中
 */
public class TtsGrayConfig {

    static {
        Paladin.record(-5437346668160227072L);
    }

    public static final class VoiceParams {
        /**
         * Boxed types, so a value the JSON leaves out can stay null instead of 0.
         */
        @SerializedName("volume")
        public Integer volume;
        @SerializedName("speed")
        public Integer speed;
        @SerializedName("voiceName")
        public String voiceName;
        //系统音量
        @SerializedName("systemVolume")
        public Double systemVolume;
    }

    public static final String grayConfigKey = "tts_meituan_gray";
    /**
     * Filled lazily by getInstance and replaced by saveConfig, with no synchronization around
     * either.
     */
    public static TtsGrayConfig instance;

    private static TtsGrayConfig parseConfig(String config) {
        if (config == null || config.isEmpty()) {
            return null;
        }
        return JsonUtils2.fromJson20(config, TtsGrayConfig.class);
    }

    @SerializedName("tts_meituan_params")
    public VoiceParams voiceParams;


    @SerializedName("is_tts_meituan_switch_on")
    public Boolean isMeituanSwitchOn = true;

    @SerializedName("is_fuse_tts_enable")
    public Boolean isFuseTtsEnable = true;


    public static TtsGrayConfig getInstance() {
        if (instance == null) {
            instance = loadConfig();
        }

        return instance;
    }

    public static void saveConfig(String config) {
        if (config == null || config.isEmpty()) {
            return;
        }
        SpManager.clearObservers().putString(grayConfigKey, config);
        // If parsing yields null, instance becomes null. The next getInstance then reparses the
        // same stored string and ends with a default object.
        instance = parseConfig(config);
    }

    private static TtsGrayConfig loadConfig() {
        TtsGrayConfig config = parseConfig(SpManager.clearObservers().getString(grayConfigKey, null));
        if (config == null) {
            // The fallback object keeps both switches true and voiceParams null.
            config = new TtsGrayConfig();
        }
        return config;
    }
}
