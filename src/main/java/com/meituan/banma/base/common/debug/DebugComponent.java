/*
 * Debug harness that, on init, writes test values into two preference stores from the main process
 * and later logs what the current process reads back. One store comes from getPreferences and the
 * other from getJsonPreferences, and both are opened at class load with the application from
 * CommonInit. Timed callbacks post InitEvent after 3 seconds and ReadSpEvent after 4 seconds to
 * the shared bus; the second callback also logs the stored values and an AppInfo2 description.
 */
package com.meituan.banma.base.common.debug;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.AppInfo2;
import com.meituan.banma.base.common.CommonInit;
import com.meituan.banma.base.common.ThreadManager2;
import com.meituan.banma.base.common.bus.EventBusHolder;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.base.common.sharepreferences.PreferenceStore;
import com.meituan.banma.base.common.sharepreferences.SharePreferencesManager;
import com.sankuai.common.utils.ProcessUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class DebugComponent {
    public static String multiKey;
    public static PreferenceStore multiSp;
    public static String privateKey;
    public static PreferenceStore privateSp;
    public static String tag;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int initCode;

    static {
        Paladin.record(3458113614045367358L);
        tag = "banmabase";
        multiKey = "mKey";
        privateKey = "pKey";
        // Opened at class load, so CommonInit must already hold the application before this class
        // is first touched.
        privateSp = SharePreferencesManager.getPreferences(CommonInit.getApplication(), "testp");
        multiSp = SharePreferencesManager.getJsonPreferences(CommonInit.getApplication(), "testm");
    }

    private static void init(int i) {
        Logger2.logDebug(tag, "TestComponent init " + ProcessUtils.getCurrentProcessName());
        initCode = i;
        new DebugComponent();
        // Run by ThreadManager2 after 3000 ms; EventBus2.post still delivers InitEvent on the main
        // thread, whichever thread this runs on.
        ThreadManager2.scheduleDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void run() {
                EventBusHolder.getInstance().post(new DebugEvents.InitEvent());
            }
        }, 3000L);
        // The write happens right away during init, well before the 4-second read below.
        writeTestSp();
        // Runs on the main handler after 4000 ms, one second after the InitEvent task is
        // scheduled.
        ThreadManager2.getMainHandler().postDelayed(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public final void run() {
                EventBusHolder.getInstance().post(new DebugEvents.ReadSpEvent());
                DebugComponent.logSpValues();
                Logger2.logDebug(DebugComponent.tag, "appinfo = " + AppInfo2.describe());
            }
        }, 4000L);
    }

    private static void writeTestSp() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "40a64635c014cd24ef16638484dab93e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "40a64635c014cd24ef16638484dab93e");
        } else if (ProcessUtils.isMainProcess(CommonInit.getApplication())) {
            Logger2.logDebug(tag, "writeTestSp");
            privateSp.putString(privateKey, "haha");
            multiSp.putString(multiKey, "ouou");
        }
    }

    public static void logSpValues() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6bdcbc10ea523b1c5663f48542d43ae7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6bdcbc10ea523b1c5663f48542d43ae7");
            return;
        }
        // "null" is the default text logged when a key is missing, for example in a store where
        // nothing was written.
        Logger2.logDebug(tag, "read private sp = " + privateSp.getString(privateKey, "null") + "，process:" + ProcessUtils.getCurrentProcessName());
        Logger2.logDebug(tag, "read multi sp = " + multiSp.getString(multiKey, "null") + "，process:" + ProcessUtils.getCurrentProcessName());
    }
}
