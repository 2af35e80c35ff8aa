/*
 * Parameters for ttsInit. appId is required, and the two cache limits are range-checked, each
 * default lying inside its range.
 */
package com.meituan.msi.speech.base;

import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

import java.util.List;

@MsiSupport
public class TtsInitParam {

    @MsiParamChecker(required = true)
    public int appId;
    public String defaultLanguage = "zh_CN";
    public List<String> languages;
    public String defaultOfflineVoiceName = "xiaoyu";
    public List<String> offlineVoiceNameList;
    /**
     * Allowed range 1 to 30; the default of 7 passes the check.
     */
    @MsiParamChecker(max = 30, min = 1)
    public int cacheAgeLimit = 7;
    /**
     * Allowed range 50 to 500; the default of 100 passes the check.
     */
    @MsiParamChecker(max = 500, min = 50)
    public int cacheByteLimit = 100;
    public boolean shouldUseDyLoader = false;

}
