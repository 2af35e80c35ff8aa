/*
 * Applies the app-settings Horn config off the calling thread. The payload is parsed into
 * MrnHornConfig on a ThreadManager background thread. Its fields then go to DbScheduler,
 * OrderApiEnvironment, preferences through SpManager, and SettingGuideStore. When the config is
 * disabled, only privacy_degrade_reload_all is reset to false; every other key keeps what the last
 * enabled push wrote.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.keepalive.util.SettingGuideStore;
import com.sankuai.wme.utils.JsonUtil;
import com.sankuai.wme.orderapi.OrderApiEnvironment;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.DbScheduler;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

public final class AppSettingsConfigCallback implements HornCallback {

    @Override
    public void onChanged(final boolean enable, final String result) {
        // All parsing and every write run inside this Runnable, after onChanged has returned.
        // enable and result are final so the anonymous Runnable can capture them.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public void run() {
                if (enable) {
                    MrnHornConfig mrnHornConfig = JsonUtil.fromJson(result, MrnHornConfig.class);
                    AppLogger.log("HornManager", "开始设置线程配置" + result);
                    // A null parse result skips every write below, so all stored settings keep
                    // their earlier values.
                    if (mrnHornConfig != null) {
                        DbScheduler.setUseNewDbThread(mrnHornConfig.useNewThread);
                        OrderApiEnvironment.debug = mrnHornConfig.cancelWhenTimeout;
                        SpManager.clearObservers().saveEncrypted("privacy_degrade_reload_all", mrnHornConfig.privacyDegradeReloadAll);
                        SpManager.clearObservers().saveEncrypted("useSimpleListCache", mrnHornConfig.useSimpleListCache);
                        SpManager.clearObservers().saveEncrypted("useCreateRecycler", mrnHornConfig.useCreateRecycler);
                        SpManager.clearObservers().saveEncrypted("pollingType", mrnHornConfig.pollingType);
                        SpManager.clearObservers().saveEncrypted("orderPromoteSwitch", mrnHornConfig.orderPromoteSwitch);
                        SpManager.clearObservers().saveEncrypted("wlanSwitch", mrnHornConfig.wlanSwitch);
                        SpManager.clearObservers().saveEncrypted("playMusicSwitch", mrnHornConfig.playMusicSwitch);
                        SpManager.clearObservers().saveEncrypted("printerReconnectInterval", mrnHornConfig.printerReconnectInterval);
                        SpManager.clearObservers().saveEncrypted("userDiffUtil", mrnHornConfig.userDiffUtil);
                        // orderPromote is the only field here written with save instead of
                        // saveEncrypted, so it is stored by a different path than its neighbours.
                        SpManager.clearObservers().save("orderPromote", mrnHornConfig.orderPromote);
                        SpManager.clearObservers().saveEncrypted("poiInfoSiuaHeaderDisabled", mrnHornConfig.poiInfoSiuaHeaderDisabled);
                        SpManager.clearObservers().saveEncrypted("audioVoiceSwitch", mrnHornConfig.audioVoiceSwitch);
                        SpManager.clearObservers().saveEncrypted("voiceEntrySwitch", mrnHornConfig.voiceEntrySwitch);
                        // The setting-guide store takes a string, so useThreadSwitch is turned
                        // into its text form; for example, true is stored as "true".
                        SettingGuideStore.putSettingGuidePref("useThreadSwitch", "" + mrnHornConfig.useThreadSwitch);
                    }
                } else {
                    // Disabling the config explicitly writes false here, so a true left by an
                    // earlier enabled push does not stay on.
                    SpManager.clearObservers().saveEncrypted("privacy_degrade_reload_all", false);
                }
            }
        });

    }
}
