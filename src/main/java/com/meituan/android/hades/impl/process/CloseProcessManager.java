/*
 * Closes the current process when a pushed "pin_close" message arrives and every check passes.
 * init stores the context and registers a PikeWrapper callback. The callback reads the thresholds
 * and tiers from the message's nested JSON, tests this process's importance against the pin tier,
 * and enforces a minimum interval from the time kept by PinStorageHelper. For close_type 2 it also
 * tests the other running processes, then saves the time, reports success and kills the process.
 * Each early exit reports a cancel event with reason "1", "2" or "3".
 */
package com.meituan.android.hades.impl.process;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;
import android.util.Log;

import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.PinStorageHelper;
import com.meituan.android.hades.pike.PikeCallback;
import com.meituan.android.hades.pike.PikeWrapper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class CloseProcessManager {
    /**
     * Both events go through HadesReporter.logValue with value 1; the cancel event carries a
     * "cancel" reason code in its map.
     */
    public static final String PIN_CLOSE_SUCCESS_EVENT = "pin_process_close_success";
    public static final String PIN_CLOSE_CANCEL_EVENT = "pin_process_close_cancel";

    /**
     * Set by init; the callback uses the captured context parameter, not this field.
     */
    public static Context appContext;
    public static  ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4173241878254881441L);
    }

    /**
     * Maps tier 1 to 8 to an importance threshold and returns true only when importance is
     * strictly above it. Any other tier, including 0 from an absent JSON field, returns false,
     * which callers treat as a cancel. In Android a larger importance number means the process
     * matters less. Example: tier 4, importance 300 gives 300 > 200, so true; tier 8, importance
     * 400 is not above 400, so false. The instance argument only feeds PatchProxy.
     */
    public static boolean isImportanceExceeded(CloseProcessManager closeProcessManager, int importance,int pinImportance){
        Object[]objects = new Object[]{importance,pinImportance};
        // When PatchProxy reports a replacement for this method, its result is returned and the
        // switch below is skipped; the same guard opens most methods here.
        if (PatchProxy.isSupport(objects, closeProcessManager, changeQuickRedirect, false, "3f32d3240c36103d42cebf838045bb00", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(objects, closeProcessManager, changeQuickRedirect, false, "3f32d3240c36103d42cebf838045bb00");
        }
        switch (pinImportance) {
            case 1:
                return importance > 100;
            case 2:
                return importance > 125;
            case 3:
                return importance > 325;
            case 4:
                return importance > 200;
            case 5:
                return importance > 230;
            case 6:
                return importance > 350;
            case 7:
                return importance > 300;
            case 8:
                return importance > 400;
            default:
                return false;
        }
    }
    /**
     * InstanceHolder creates INSTANCE when the holder class is first loaded, which happens on the
     * first call here.
     */
    private static CloseProcessManager getInstance() {
        Object[]objects = new Object[0];
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "8513dece2f27f6b6040c806d7609db5b", 4611686018427387904L)){
            return (CloseProcessManager) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "8513dece2f27f6b6040c806d7609db5b");
        }
        return InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {
        public static  ChangeQuickRedirect changeQuickRedirect;
        public static CloseProcessManager INSTANCE = new CloseProcessManager();

        public InstanceHolder() {}

        public static CloseProcessManager getInstance() {
            return INSTANCE;
        }
    }

    private void init(final Context context) {
        HadesLogger.logInfo("CloseProcessManager" + " init");
        appContext = context;
        PikeWrapper.registerReceiver("KK.Hades", "pin_close", new PikeCallback() {
            @Override
            public void onMessage(JSONObject jsonObject) {
                try {
                    // The payload is a JSON string inside the "message" field, so it is parsed a
                    // second time; if that value is missing or malformed, parsing throws and the
                    // catch ends the handler without closing.
                    JSONObject messageJson = new JSONObject(jsonObject.optString("message"));
                    // optInt gives 0 for absent fields, so an absent interval means no waiting and
                    // an absent tier makes the importance check cancel.
                    int closeType = messageJson.optInt("close_type");
                    int intervalTime = messageJson.optInt("interval_time");
                    int pinImportance = messageJson.optInt("pin_process_importance");
                    int otherImportance = messageJson.optInt("other_process_importance");
                    ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                    // May be null; then both importance checks are skipped and only the interval
                    // decides.
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null) {
                        int myPid = Process.myPid();
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                            // Only this process's own entry is checked; the loop ends at the first
                            // match through the break.
                            if (processInfo.pid != myPid) {
                                continue;
                            }
                            int importance = processInfo.importance;
                            // Resolves to the static three-argument overload. False means the
                            // process is at least as important as the tier allows, so the close is
                            // cancelled with reason "1" and the observed importance.
                            if (!isImportanceExceeded(CloseProcessManager.this,importance, pinImportance)) {
                                HadesLogger.logInfo("CloseProcessManager" + " " + "pinprocess FOREGROUND");


                                Map<String, Object> customInfo = new HashMap<String, Object>();
                                customInfo.put("cancel", "1");
                                customInfo.put("pin_importance",importance);

                                HadesReporter.logValue(PIN_CLOSE_CANCEL_EVENT, 1, customInfo);
                                return;
                            }
                            break;
                        }
                    }
                    long lastCloseTime = PinStorageHelper.getCloseProcessTime(context);
                    long currentTime = System.currentTimeMillis();
                    // interval_time is in minutes: 30 gives 1,800,000 ms, so a close 10 minutes
                    // ago (600,000 ms) is still too recent and cancels with reason "2".
                    if (currentTime - lastCloseTime < intervalTime * 60L * 1000L) {
                        Map<String, Object> customInfo = new HashMap<String, Object>();
                        customInfo.put("cancel", "2");

                        HadesReporter.logValue(PIN_CLOSE_CANCEL_EVENT, 1, customInfo);
                        HadesLogger.logInfo("CloseProcessManager" + " " + "pinprocess close Time is not up");
                        return;
                    }
                    // Only close_type 2 adds this check; a single other process that fails its
                    // tier cancels with reason "3".
                    if (closeType == 2 && runningAppProcesses != null) {
                        for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                            int pid = processInfo.pid;
                            if (pid == Process.myPid()) {
                                continue;
                            }
                            int importance = processInfo.importance;
                            if (!isImportanceExceeded(CloseProcessManager.this,importance, otherImportance)) {
                                Map<String, Object> customInfo = new HashMap<String, Object>();
                                customInfo.put("cancel", "3");
                                customInfo.put("other_importance",importance);

                                HadesReporter.logValue(PIN_CLOSE_CANCEL_EVENT, 1, customInfo);

                                HadesLogger.logInfo("CloseProcessManager" + " " + "other process FOREGROUND");
                                return;
                            }
                        }
                    }
                    // The time is saved before the kill because nothing after killProcess runs;
                    // the next message measures its interval from here.
                    PinStorageHelper.setCloseProcessTime(context, System.currentTimeMillis());

                    HadesReporter.logValue(PIN_CLOSE_SUCCESS_EVENT, 1, new HashMap<String, Object>());
                    Log.e("Process", "Process.killProcess=" + Process.myPid());
                    HadesLogger.logInfo("CloseProcessManager" + " " + "Process.killProcess=" + Process.myPid());
                    Process.killProcess(Process.myPid());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }
    // 重要度高于该档位的阈值时返回 true
    private boolean isImportanceExceeded(int importance,int pinImportance){
        // Thresholds match the static overload; onMessage calls the static one, so threshold
        // changes must be made in both.
        Object[]objects = new Object[]{importance,pinImportance};
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "3f32d3240c36103d42cebf838045bb00", 4611686018427387904L)){
            return (boolean) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "3f32d3240c36103d42cebf838045bb00");
        }
        switch (pinImportance) {
            case 1:
                return importance > 100;
            case 2:
                return importance > 125;
            case 3:
                return importance > 325;
            case 4:
                return importance > 200;
            case 5:
                return importance > 230;
            case 6:
                return importance > 350;
            case 7:
                return importance > 300;
            case 8:
                return importance > 400;
            default:
                return false;
        }
    }
}
