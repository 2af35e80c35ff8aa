/*
 * Parameters for ttsStart. appKey, secretKey and text are required, and the numeric fields are
 * range-checked, each default lying inside its bounds.
 */
package com.meituan.msi.speech.base;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class TtsStartParam {

    @MsiParamChecker(max = 3, min = 0)
    public int synthMode = 0;
    @MsiParamChecker(required = true)
    public String appKey;
    @MsiParamChecker(required = true)
    public String secretKey;
    public String language = "zh_CN";
    public String voiceName = "xiaoyu";
    /**
     * Speed and volume have only a lower bound of 0, with no maximum checked.
     */
    @MsiParamChecker(min = 0)
    public int speed = 50;
    @MsiParamChecker(min = 0)
    public int volume = 50;
    /**
     * Accepts 8000 to 48000; the default 16000 is in range.
     */
    @MsiParamChecker(max = 48000, min = 8000)
    public int sampleRate = 16000;
    @MsiParamChecker(required = true)
    public String text;
    public boolean enableAudioCache = false;
    public boolean enableExtraVolume = false;

}
