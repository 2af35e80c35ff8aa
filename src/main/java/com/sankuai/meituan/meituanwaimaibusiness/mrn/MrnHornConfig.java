package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.support.annotation.Keep;

import com.sankuai.wme.data.horn.OrderPromoteData;

/**
 * Payload of the waimaie_thread_manager_config Horn key, applied by AppSettingsConfigCallback.
 * Fields absent from the payload keep Gson's defaults (false, 0, null).
 */
@Keep
public class MrnHornConfig {
    public boolean useNewThread;
    public boolean cancelWhenTimeout;
    public boolean privacyDegradeReloadAll;
    public boolean syncOrderSwitch;
    public boolean useSimpleListCache;
    public boolean useCreateRecycler;
    public int pollingType;
    public boolean orderPromoteSwitch;
    public boolean wlanSwitch;
    public boolean playMusicSwitch;
    public long printerReconnectInterval;
    public boolean userDiffUtil;
    public OrderPromoteData orderPromote;
    public boolean poiInfoSiuaHeaderDisabled;
    public boolean audioVoiceSwitch;
    public boolean voiceEntrySwitch;
    public boolean useThreadSwitch;
}
