/*
 * Sends a throttled environment and installed-app report to the seed logger. `reportRiskControl`
 * compares the current time with a timestamp stored in SpManager. When enough whole days have
 * passed, it starts a background thread. The thread logs root and mock-GPS flags as JSON. It then
 * decrypts the given app list, marks each package as installed (1) or not (0), re-encrypts that
 * result, logs it, and stores the start time. The static helpers that take a `RiskControlReporter`
 * let the anonymous Runnable reach the instance's private methods and `lastIntervalKey`.
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;
import com.sankuai.wme.utils.DeviceUtil2;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RiskControlReporter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Acts as a lower bound on the interval, so a caller passing 0 or a negative value still waits
     * one whole day.
     */
    public int minIntervalDays = 1;
    /**
     * This is the SpManager key under which both the save and read methods keep the last run time.
     */
    public String lastIntervalKey = "last_interval_time";

    static {
        Paladin.record(-3355616220028639978L);
    }

    /**
     * Builds the same JSON as the private instance method, for example
     * {"android":{"root":0,"mock_gps":1}}. Each flag is 1 when the check is true and 0 otherwise.
     */
    public static String collectEnvInfo(RiskControlReporter risk) {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, risk, changeQuickRedirect, false, "41a096f712f1f740c6a145bc4c4f6338", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, risk, changeQuickRedirect, false, "41a096f712f1f740c6a145bc4c4f6338");
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("root", Integer.valueOf(DeviceUtil2.isDeviceRooted() ? 1 : 0));
        jsonObject.addProperty("mock_gps", Integer.valueOf(AppUtils2.isMockLocationEnabled() ? 1 : 0));
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.add("android", jsonObject);
        return new Gson().toJson(jsonObject2);
    }

    /**
     * Forwards to `buildAppCheckJson`, so it returns null when decryption or parsing fails.
     */
    public static String checkAppList(RiskControlReporter risk, String appListJson) {
        return risk.buildAppCheckJson(appListJson);
    }

    public static void saveLastIntervalTime(RiskControlReporter risk, long time) {
        Object[] objArr = {new Long(time)};
        if (PatchProxy.isSupport(objArr, risk, changeQuickRedirect, false, "0c31a13b9c065b341186fa50bbac7752", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, risk, changeQuickRedirect, false, "0c31a13b9c065b341186fa50bbac7752");
        } else {
            SpManager.getInstance().putLong(risk.lastIntervalKey, time);
        }
    }

    private String collectEnvInfo() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "41a096f712f1f740c6a145bc4c4f6338", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "41a096f712f1f740c6a145bc4c4f6338");
        }
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("root", Integer.valueOf(DeviceUtil2.isDeviceRooted() ? 1 : 0));
        jsonObject.addProperty("mock_gps", Integer.valueOf(AppUtils2.isMockLocationEnabled() ? 1 : 0));
        JsonObject jsonObject2 = new JsonObject();
        jsonObject2.add("android", jsonObject);
        return new Gson().toJson(jsonObject2);
    }

    /**
     * Expects a decrypted JSON object whose "android" member is a string holding a JSON array of
     * package names. For example, ["a.b",""] with only a.b installed yields [{"a.b":1}]. Empty
     * names are skipped. A missing "android" gives an empty string, which fails to parse as an
     * array. That failure, and any other exception, is logged and returns null.
     */
    private String buildAppCheckJson(String encryptedApps) {
        Object[] objArr = {encryptedApps};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8b5a3bc00e54a35e872ab623e9d12703", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8b5a3bc00e54a35e872ab623e9d12703");
        }
        try {
            String decrypt = RsaCipher.decrypt(encryptedApps);
            JSONArray jSONArray = new JSONArray(new JSONObject(decrypt).optString("android"));
            JsonArray jsonArray = new JsonArray();
            for (int i = 0; i < jSONArray.length(); i++) {
                String optString = jSONArray.optString(i);
                if (!TextUtils.isEmpty(optString)) {
                    jsonArray.add(buildAppItem(optString));
                }
            }
            return new Gson().toJson(jsonArray);
        } catch (Exception e) {
            AppLogger.logError(e.getMessage());
            return null;
        }
    }

    /**
     * Each package becomes its own single-key object instead of a key in one shared object, so a
     * duplicate name yields two entries.
     */
    private JsonObject buildAppItem(String pkg) {
        Object[] objArr = {pkg};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7127e20be6f7cdae1cee63f7212a119f", 4611686018427387904L)) {
            return (JsonObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7127e20be6f7cdae1cee63f7212a119f");
        }
        JsonObject jsonObject = new JsonObject();
        if (AppUtils2.isPackageInstalled(pkg)) {
            jsonObject.addProperty(pkg, Integer.valueOf(1));
        } else {
            jsonObject.addProperty(pkg, Integer.valueOf(0));
        }
        return jsonObject;
    }

    private void saveLastIntervalTime(long time) {
        Object[] objArr = {new Long(time)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0c31a13b9c065b341186fa50bbac7752", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0c31a13b9c065b341186fa50bbac7752");
        } else {
            SpManager.getInstance().putLong(this.lastIntervalKey, time);
        }
    }

    private long getLastIntervalTime() {
        Object[] objArr = new Object[0];
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "94aeb20d9c017bc4e4cce1482c939689", 4611686018427387904L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "94aeb20d9c017bc4e4cce1482c939689")).longValue();
        }
        // Returns 0 when nothing has been saved yet. The elapsed-days check then measures from the
        // epoch, so the first report always runs.
        return SpManager.getInstance().getLong(this.lastIntervalKey, 0L);
    }

    // true when at least intervalDays whole days have passed between last and now
    private boolean isIntervalElapsed(long now, long last, int intervalDays) {
        Object[] objArr = {new Long(now), new Long(last), new Integer(intervalDays)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89b109f4c1d4f573aebb82e1c9d7822d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89b109f4c1d4f573aebb82e1c9d7822d")).booleanValue();
        }
        // Integer division floors the difference. For example, 47 hours (169200000 ms) counts as 1
        // day, so an interval of 2 returns false. A clock moved back gives a negative difference,
        // which never reaches the at-least-1 interval.
        return ((now - last) / 86400000L) >= intervalDays;
    }

    /**
     * Does nothing when `appList` is null or empty. Otherwise it runs the report at most once per
     * `max(minIntervalDays, intervalDays)` whole days.
     */
    public final void reportRiskControl(int intervalDays, String appList) {
        Object[] objArr = {new Integer(intervalDays), appList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f313a6f7c6b83d06ce186cafa9ae340", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f313a6f7c6b83d06ce186cafa9ae340");
        } else if (!TextUtils.isEmpty(appList)) {
            try {
                // For example, `intervalDays` 0 becomes 1 and `intervalDays` 3 stays 3.
                int max = Math.max(this.minIntervalDays, intervalDays);
                // `now` is captured before the thread starts, so the saved timestamp is the time
                // of the check, not of completion.
                final long now = System.currentTimeMillis();
                // The stored time changes only at the end of the background run, so it does not
                // move if that run throws before reaching the save.
                if (isIntervalElapsed(now, getLastIntervalTime(), max)) {
                    Jarvis.newThread("RiskControlThread", new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            // The environment report is logged first and does not depend on
                            // whether the app list can be decrypted.
                            String collectEnvInfo = RiskControlReporter.collectEnvInfo(RiskControlReporter.this);
                            SeedManager.getInstance().logger.saveLog("20000289", "phone_root", "return", "", collectEnvInfo);
                            // On failure this is null. `encrypt` then catches the resulting
                            // exception and returns an empty string, which is still logged, and
                            // the time is still saved.
                            String checkAppList = RiskControlReporter.checkAppList(RiskControlReporter.this, appList);
                            AppLogger.logDebug("Start to encrypt applist: " + checkAppList);
                            String encrypt = RsaCipher.encrypt(checkAppList);
                            SeedManager.getInstance().logger.saveLog("20000290", "checklist_result", "return", "", encrypt);
                            RiskControlReporter.saveLastIntervalTime(RiskControlReporter.this, now);
                        }
                    }).start();
                }
            } catch (Exception e) {
                // Covers only reading the stored time and starting the thread; exceptions thrown
                // inside `run` are not caught here.
                AppLogger.logError(e.getMessage());
            }
        }
    }
}
