/*
 * Speaks a low-battery warning when ACTION_BATTERY_CHANGED broadcasts show the level dropping
 * below 10 or below 5. It also sends the server a snapshot of the notification, auto-print and
 * volume settings. An instance registers its receiver on a Context, and it must later unregister
 * it on that same Context. The previous level lives in a static field, so every instance shares it
 * and it survives re-registration.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.main.request.AutoAcceptStatusReporter;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.sound.SoundManager;
import com.sankuai.wme.sound.SoundStrategy;

/**
 * BatteryAlertManager 监听自身手机电量,当电量降到10或5以下时,语音提示
 * 同时向服务端上报提醒相关状态
 */
public final class BatteryAlertManager {
    /**
     * Level from the last broadcast that passed the store-status check; 0 means there is no
     * reading yet, so the next broadcast alerts on any level below 10.
     */
    public static int lastBatteryLevel = 0;
    public static ChangeQuickRedirect changeQuickRedirect;

    public BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
             switch (intent.getAction()) {
                case Intent.ACTION_BATTERY_CHANGED:
                    // The level is compared with 10 and 5 as is, without EXTRA_SCALE; a broadcast
                    // without the extra reads as 0.
                    int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                    // 仅在门店 status 为 1 且 subStatus 为 0 时播报
                    PoiInfo poiInfo = PoiLicenseHelper.getPoiInfo();
                    // With no store info, or a store not in status 1 with subStatus 0, the
                    // broadcast is dropped before lastBatteryLevel is written, so those readings
                    // never update it.
                    if (poiInfo == null) {
                        return;
                    }
                    if (!(poiInfo.status == 1 && poiInfo.subStatus == 0)) {
                        return;
                    }
                    // Only a downward crossing alerts: previous 12 and now 9 takes the 10 branch;
                    // previous 9 and now 4 fails that branch but matches the 5 branch; previous 9
                    // and now 8 plays nothing, and so does a rise after a nonzero reading.
                    if (lastBatteryLevel == 0) {
                        if (level < 10) {
                            SoundManager.playTTSSound(250, AppEnv.getApplication().getResources().getString(R.string.message_battery_change), false);
                        }
                    } else if (lastBatteryLevel >= 10 && level < 10) {
                        SoundManager.playTTSSound(250, AppEnv.getApplication().getResources().getString(R.string.message_battery_change), false);
                    } else if (lastBatteryLevel >= 5 && level < 5) {
                        SoundManager.playTTSSound(250, AppEnv.getApplication().getResources().getString(R.string.message_battery_change), false);
                    }
                    lastBatteryLevel = level;
                    break;

                default:
                    break;
            }
        }
    };

    static {
        Paladin.record(-6655446418512717238L);
    }

    /**
     * registerReceiver
     */
    public void registerReceiver(Context context) {
        // When PatchProxy.isSupport reports a dispatch for this method, accessDispatch runs
        // instead and the body below is skipped; every method here follows this pattern.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "a9b8b573eaa3a84e55fce95797f2dbdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "a9b8b573eaa3a84e55fce95797f2dbdd");
        } else {
            IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // ACTION_BATTERY_CHANGED is sticky, so registering also delivers the current level.
            context.registerReceiver(batteryReceiver, batteryFilter);
        }
    }

    /**
     * unregisterReceiver
     */
    public void unregisterReceiver(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7eaa1a41c757a1cf54609e4a0e929456", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7eaa1a41c757a1cf54609e4a0e929456");
        } else {
            if (batteryReceiver != null) {
                context.unregisterReceiver(batteryReceiver);
            }
        }
    }

    /**
     * 请求后台,告知当前提醒相关状态
     */
    public static void requestBatteryReminder(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "c47127aef507d803260b9481e2b79a6b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "c47127aef507d803260b9481e2b79a6b");
        } else {
            // Settings go out as 1/0 flags; reportAutoAcceptStatus takes printEnable before
            // dialogEnable.
            int dialogEnable = OrderApi.getPolling().isNotifyEnabled(AppEnv.getAppContext()) ? 1 : 0;
            int printEnable = OrderApi.getPrint().isAutoPrintEnabled() ? 1 : 0;
            // Float division keeps the fraction before the cast truncates, e.g. volume 7 of 15
            // reports 46.
            int currentVolume = (int) (SoundManager.getStreamVolume2(context.getApplicationContext()) / (float) SoundManager.getMaxStreamVolume(context.getApplicationContext()) * 100);

            // printVoice ends as the smallest of the three codes: with 3, 5 and 4, min(3, 5) = 3
            // is below 4, so 3 is sent; with 6, 8 and 4 it stays 4.
            int startTime = SoundStrategy.getLoopCode(110);
            int endTime = SoundStrategy.getLoopCode(100);
            int printVoice = SoundStrategy.getLoopCode(125);
            // 取三者中的最小值
            if (Math.min(startTime, endTime) < printVoice) {
                printVoice = Math.min(startTime, endTime);
            }
            AutoAcceptStatusReporter.reportAutoAcceptStatus(context, printEnable, dialogEnable, currentVolume, printVoice);
        }
    }
}
