/*
 * Runs a one-shot, config-driven location sampling window and uploads it as a single telemetry
 * report. start() reads a JSON config from preferences and, when enabled, registers with the
 * MasterLocator and arms a timeout. The first location that arrives cancels the timeout and, based
 * on its provider and accuracy, schedules the report after a delay. A handler on a dedicated
 * looper thread then snapshots every collected point, appends the cached NLP location, uploads the
 * batch through BabelReporter, and calls stop(). The stopped and started flags are static and
 * shared by all callers of the singleton, and they gate the listener callback.
 */
package com.meituan.android.common.locate.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.locate.MasterLocator;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.MtLocationInfo;
import com.meituan.android.common.locate.locator.NLPLocator;
import com.meituan.android.common.locate.platform.babel.BabelReporter;
import com.meituan.android.common.locate.reporter.LocatePreferences;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mapfoundation.threadcenter.LooperThread;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DelayReportManager implements MtLocationInfo.MtLocationInfoListener {

    static {
        Paladin.record(-2726391580069220069L);
    }

    /**
     * what codes for the handler: REPORT_MSG ends the window normally and is sent as reason 1,
     * TIME_OUT_MSG fires when no point arrived in time and is sent as reason 2.
     */
    private static final int REPORT_MSG = 1;
    private static final int TIME_OUT_MSG = 2;

    public Context context;
    public MasterLocator masterLocator;
    public Handler workHandler;
    /**
     * Reset by start() and zeroed by stop(); buildPointJson measures each point's "wait" from this
     * value.
     */
    public long startTime = System.currentTimeMillis();
    /**
     * Points collected during the current window; cleared only by start(), so they stay in place
     * after stop() until the next start.
     */
    public final CopyOnWriteArrayList<MtLocation> locations = new CopyOnWriteArrayList<>();

    /**
     * Defaults here match the fallbacks in parseConfig, so a config that lacks a key behaves the
     * same as having no config at all.
     */
    public long delayReportTime = 3300;
    public long timeoutTime = 5000;
    public float delayGearsAcc = 150;
    public float delayGpsAcc = 50;
    public float delayGmsAcc = 100;
    public boolean enableDelayClose = false;
    public boolean requireCheckInOutdoor = true;
    /**
     * Records which branch of computeDelay chose the delay: 0 gears outdoor, 1 mars, 2 network, 3
     * invalid coordinates, 4 gears with the in/out check off, 5 fused. It stays -1 when no branch
     * set it, and it is reported as-is.
     */
    public int delayMethod = -1;
    public static final AtomicBoolean stopped = new AtomicBoolean(false);
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public static DelayReportManager instance = null;

    /**
     * Double-checked lazy init; instance is not volatile, so only the synchronized block guards
     * against two constructions.
     */
    public static DelayReportManager getInstance() {
        if (instance == null) {
            synchronized (DelayReportManager.class) {
                if (instance == null) {
                    instance = new DelayReportManager();
                }
            }
        }
        return instance;
    }

    /**
     * Must run before start(): it supplies the MasterLocator that start() and stop() use, and it
     * creates workHandler on its own looper thread so that uploads run off the caller's thread.
     */
    public void init(MasterLocator masterLocator, Context context) {
        this.masterLocator = masterLocator;
        this.context = context;
        stopped.set(false);
        LooperThread thread = new LooperThread("delay_report_thread");
        thread.start();
        workHandler = new DelayReportHandler(thread.getLooper(), this);
    }

    public void start() {
        // Repeated start() calls while a window is open are ignored, so the timer and the
        // collected points are not reset partway through.
        if (started.get()) {
            return;
        }
        SharedPreferences sharedPreferences = LocatePreferences.getPreferences();
        if (sharedPreferences != null) {
            String config = sharedPreferences.getString("locator_delay_close", "");
            parseConfig(config);
        }
        // The feature is off unless the stored config sets enable_delay_close, and in that case
        // started stays false and no listener is added.
        if (!enableDelayClose) {
            return;
        }
        stopped.set(false);
        startTime = System.currentTimeMillis();
        delayMethod = -1;
        locations.clear();
        masterLocator.addListener(this, false, true);
        started.set(true);
        if (workHandler != null) {
            // Drops any REPORT_MSG or TIME_OUT_MSG left over from an earlier window before arming
            // a fresh timeout.
            workHandler.removeCallbacksAndMessages(null);
            workHandler.sendEmptyMessageDelayed(TIME_OUT_MSG, timeoutTime);
        }
    }

    /**
     * Clears the window state and detaches the listener; any queued handler messages are left in
     * place.
     */
    public void stop() {
        stopped.set(true);
        startTime = 0;
        delayMethod = -1;
        masterLocator.removeListener(this);
        started.set(false);
    }

    /**
     * Returns 0 when no rule matches, which makes the report fire right away. Example: a gears fix
     * with accuracy 200 (>= 150), the in/out check on, and indoortype 0 gives 3300 ms with method
     * 0; a mars fix with accuracy 30 (< 50) gives 0 and leaves delayMethod unchanged.
     */
    private long computeDelay(MtLocation location) {
        long delayTime = 0;
        if (LocationUtils.isValidLatLon(location)) {
            String provider = location.getProvider();
            switch (provider) {
                case "network":
                    delayTime = this.delayReportTime;
                    delayMethod = 2;
                    break;
                case "gears":
                    if (location.getAccuracy() >= delayGearsAcc) {
                        // 关闭室内外判断
                        if (!requireCheckInOutdoor) {
                            delayTime = this.delayReportTime;
                            delayMethod = 4;
                            break;
                        }

                        // 室内不延迟
                        Bundle extras = location.getExtras();
                        if (extras != null && extras.getInt("indoortype", 0) != 0) {
                            // Returns before delayMethod is set, so an indoor gears fix reports
                            // immediately with whatever method value was already there.
                            return 0;
                        }
                        delayTime = this.delayReportTime;
                        delayMethod = 0;
                    }
                    break;
                case "mars":
                    if (location.getAccuracy() >= delayGpsAcc) {
                        delayTime = this.delayReportTime;
                        delayMethod = 1;
                    }
                    break;
                case "fused":
                    if (location.getAccuracy() >= delayGmsAcc) {
                        delayTime = this.delayReportTime;
                        delayMethod = 5;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Points without valid coordinates still wait the full delay so that later, better
            // points can be collected.
            delayMethod = 3;
            delayTime = this.delayReportTime;
        }
        return delayTime;
    }

    @Override
    public boolean onLocationGot(final MtLocationInfo mtLocationInfo) {
        // Set by the handler once the report starts, so points that arrive during or after the
        // upload are not collected.
        if (stopped.get()) {
            return false;
        }

        if (started.get() && mtLocationInfo != null) {
            // The arrival of any point means the timeout is no longer needed; from here on, only
            // REPORT_MSG ends the window.
            if (workHandler.hasMessages(TIME_OUT_MSG)) {
                workHandler.removeMessages(TIME_OUT_MSG);
            }
            MtLocation location = new MtLocation(mtLocationInfo.location);

            // 首个点决定上报延迟
            if (locations.isEmpty()) {
                locations.add(location);
                long delayTime = computeDelay(location);
                workHandler.sendEmptyMessageDelayed(REPORT_MSG, delayTime);
            } else {
                locations.add(location);
            }
            Log.d("TAG", "onLocationGot: " + LogUtils.formatLocation(location, System.currentTimeMillis()));
        }

        return true;
    }

    private static class DelayReportHandler extends Handler {
        public WeakReference<DelayReportManager> managerRef;

        public DelayReportHandler(@NonNull Looper looper, DelayReportManager manager) {
            super(looper);
            managerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            // Set before the upload so that onLocationGot stops adding points while the snapshot
            // is taken and sent.
            stopped.set(true);
            try {
                DelayReportManager manager = managerRef.get();
                if (manager == null) {
                    return;
                }

                // Copies the list so that appending the cached NLP point in uploadDelayPoints
                // leaves the shared list unchanged.
                ArrayList<MtLocation> array = new ArrayList<>(manager.locations);
                switch (msg.what) {
                    case REPORT_MSG:
                        manager.uploadDelayPoints(array, manager.startTime, 1);
                        break;
                    case TIME_OUT_MSG:
                        manager.uploadDelayPoints(array, manager.startTime, 2);
                        break;
                    default:
                        break;
                }
                manager.stop();
            } catch (Exception e) {
                LogUtils.logException(e);
            }
        }
    }

    /**
     * Returns null on a null point or a JSON failure, and the caller skips such points. Example:
     * startTime 1000 and a point time of 1800 give wait 800.
     */
    private static JSONObject buildPointJson(MtLocation point, long startTime) {
        if (point == null) {
            return null;
        }
        try {
            JSONObject object = new JSONObject();
            object.put("type", point.getProvider());
            object.put("wait", point.getTime() - startTime);
            object.put("acc", point.getAccuracy());
            object.put("ts", point.getTime());
            object.put("lat", point.getLatitude());
            object.put("lng", point.getLongitude());
            object.put("coordType", point.getCoordinateType());
            if (point.getProvider().equals("gears")) {
                // -3 marks a gears point with no extras and -2 marks extras that lack the key,
                // which keeps both cases apart from real indoortype values.
                int indoorType = -3;
                if (point.getExtras() != null) {
                    indoorType = point.getExtras().getInt("indoortype", -2);
                }
                object.put("indoorType", indoorType);
            }
            String reqId = point.getExtras() != null ? point.getExtras().getString("reqId", "") : "";
            object.put("reqId", reqId);
            return object;
        } catch (Exception e) {
            LogUtils.logMessage(e.getMessage());
        }
        return null;
    }

    private void uploadDelayPoints(ArrayList<MtLocation> delayPoints, long startTime, int reason) {
        if (delayPoints == null) {
            return;
        }

        final ConcurrentHashMap<String, String> logsReporter = new ConcurrentHashMap<>();
        // The cached NLP location goes last and its wait is measured from the same startTime, even
        // though it may predate the window.
        MtLocation location = NLPLocator.getInstance(context).getCachedLocation();
        if (location != null) {
            delayPoints.add(location);
        }

        JSONArray jsonArray = new JSONArray();
        for (MtLocation point : delayPoints) {
            JSONObject jsonObject = buildPointJson(point, startTime);
            if (jsonObject != null) {
                jsonArray.put(jsonObject);
            }
        }

        logsReporter.put("logType", "DELAY-GPS");
        logsReporter.put("startDelayTs", String.valueOf(startTime));
        logsReporter.put("points", jsonArray.toString());
        logsReporter.put("reason", String.valueOf(reason));
        // Reports the config values in force when this window ran, together with the branch that
        // chose the delay.
        logsReporter.put("delayMethod", String.valueOf(delayMethod));
        logsReporter.put("delayTime", String.valueOf(delayReportTime));
        logsReporter.put("timeout", String.valueOf(timeoutTime));
        logsReporter.put("delayGpsAcc", String.valueOf(delayGpsAcc));
        logsReporter.put("delayGearsAcc", String.valueOf(delayGearsAcc));
        BabelReporter.report( "maplocatesdksnapshot", logsReporter);
    }

    private void parseConfig(String buffer) {
        if (TextUtils.isEmpty(buffer)) {
            return;
        }
        try {
            // The constructor throws on malformed JSON before any field is assigned, so a bad
            // config leaves every earlier value in place; the opt* calls use defaults for keys
            // that are missing.
            JSONObject jsonObject = new JSONObject(buffer);
            delayReportTime = jsonObject.optLong("delay_report_time", 3300);
            timeoutTime = jsonObject.optLong("timeout_time", 5000);
            delayGearsAcc = (float) jsonObject.optDouble("delay_gears_acc", 150);
            delayGpsAcc = (float) jsonObject.optDouble("delay_gps_acc", 50);
            delayGmsAcc = (float) jsonObject.optDouble("delay_gms_acc", 100);
            enableDelayClose = jsonObject.optBoolean("enable_delay_close", false);
            requireCheckInOutdoor = jsonObject.optBoolean("require_check_inoutdoor", true);
        } catch (JSONException e) {
            LogUtils.logException(e);
        }
    }
}
