/*
 * Tracks per-request network traffic, marks each record as Wi-Fi or not, and saves it through
 * RecordStorage; once the stored day differs from today, the saved records are handed to the
 * uploader. start reads the config, samples the network type, registers a connectivity receiver
 * and activity lifecycle callbacks, and sets started. submitRecord and reportError do nothing
 * until started is set. Unfinished records wait in a shared, size-capped pendingRecords map, keyed
 * by request id, until a finished record or an error with the same id drains them. Network changes
 * and a zero activity count are passed to NetworkTypeStore, and a network change also triggers
 * flushStaleRecords.
 */
package com.sankuai.android.nettraffic;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.hertz.HertzConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import pnf.this_.object.does.not.Exist;


public class NetTrafficManager {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Insertion-ordered map from request id to records not yet finished. It is static and shared,
     * locked by synchronizing on the map itself, and capped at 10 ids with the oldest evicted
     * first.
     */
    private static LinkedHashMap<String, List<TrafficRecord>> pendingRecords;
    private static NetTrafficManager instance;
    private Context context;
    private Handler mainHandler;
    private boolean enabled;
    private boolean started;
    /**
     * Current type from NetworkUtils. The value -1 counts as no usable type: it is never copied
     * into lastValidNetworkType, and type 1 is what submitRecord treats as Wi-Fi.
     */
    private int networkType;
    /**
     * The type that was current before the last change handled in full; it is passed to the store
     * on that change and when the activity count drops to zero.
     */
    private int previousNetworkType;
    private int lastValidNetworkType;
    /**
     * Wall-clock millis of the last broadcast handled in full. Starting at 0 lets the first
     * broadcast pass the two-second check.
     */
    private long lastChangeTime;
    private NetworkStateChangeBroadCastReceiver networkReceiver;
    private NetworkTypeStore dataStore;
    private RecordUploader recordUploader;
    private TrafficListener trafficListener;
    private ErrorListener errorListener;
    /**
     * Raised in onActivityCreated and lowered in onActivityDestroyed; activities created before
     * start registered the callbacks are never counted.
     */
    private int activityCount;

    private class NetworkStateChangeBroadCastReceiver extends BroadcastReceiver {
        public ChangeQuickRedirect patchRedirect;

        private NetworkStateChangeBroadCastReceiver() {
            if (PatchProxy.isSupport(new Object[]{NetTrafficManager.this}, this, patchRedirect, false, "1271b6e4bacc9bf21fe5293119dee28d", 4611686018427387904L, new Class[]{NetTrafficManager.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{NetTrafficManager.this}, this, patchRedirect, false, "1271b6e4bacc9bf21fe5293119dee28d", new Class[]{NetTrafficManager.class}, Void.TYPE);
            }
        }

        /**
         * Keeps the three type fields current and, at most once per two-second window, passes the
         * outgoing type to the store and flushes stale records.
         */
        public void onReceive(Context context, Intent intent) {
            Exist.mark(Exist.check() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, patchRedirect, false, "1c55af3b03aff793ab87ccc52ee71048", 4611686018427387904L, new Class[]{Context.class, Intent.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, patchRedirect, false, "1c55af3b03aff793ab87ccc52ee71048", new Class[]{Context.class, Intent.class}, Void.TYPE);
                return;
            }
            long currentChangeTime = System.currentTimeMillis();
            // Broadcasts arriving within two seconds of the last handled one only refresh the
            // current type.
            if (currentChangeTime - NetTrafficManager.this.lastChangeTime >= 2000) {
                // Example: Wi-Fi (1) drops to -1 at t=10000 and returns at t=11000. The first
                // broadcast sets previousNetworkType to 1 and networkType to -1. The second falls
                // in the window, so it only re-reads networkType, and previousNetworkType stays 1.
                NetTrafficManager.this.lastChangeTime = currentChangeTime;
                NetTrafficManager.this.previousNetworkType = NetTrafficManager.this.networkType;
                if (NetTrafficManager.this.networkType != -1) {
                    NetTrafficManager.this.lastValidNetworkType = NetTrafficManager.this.networkType;
                }
                NetTrafficManager.this.networkType = NetworkUtils.getNetworkType(context);
                NetTrafficManager.this.dataStore.onNetworkTypeChanged(NetTrafficManager.this.previousNetworkType);
                NetTrafficManager.this.flushStaleRecords();
            } else {
                // Inside the window the type is still re-read, so submitRecord sees the latest
                // value, while previousNetworkType and the store are left untouched.
                if (NetTrafficManager.this.networkType != -1) {
                    NetTrafficManager.this.lastValidNetworkType = NetTrafficManager.this.networkType;
                }
                NetTrafficManager.this.networkType = NetworkUtils.getNetworkType(context);
            }
        }
    }

    static {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "4cde6f32f4fc48d5cbf3b128f4567eef", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "4cde6f32f4fc48d5cbf3b128f4567eef", new Class[0], Void.TYPE);
        } else {
            // If a patch handles the static initializer, the map is never created here.
            pendingRecords = new LinkedHashMap<>();
        }
    }

    public NetTrafficManager() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e69ff4ef6d391ff49ab38838db3762a3", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e69ff4ef6d391ff49ab38838db3762a3", new Class[0], Void.TYPE);
        }
    }

    /**
     * Creates the single instance lazily under the class lock, checking again inside so that two
     * racing first callers still share one object.
     */
    public static NetTrafficManager getInstance() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, patchRedirect, true, "5814ccde2c962c46589088301a006e46", 4611686018427387904L, new Class[0], NetTrafficManager.class)) {
            return (NetTrafficManager) PatchProxy.accessDispatch(new Object[0], null, patchRedirect, true, "5814ccde2c962c46589088301a006e46", new Class[0], NetTrafficManager.class);
        }
        if (instance == null) {
            synchronized (NetTrafficManager.class) {
                if (instance == null) {
                    instance = new NetTrafficManager();
                }
            }
        }
        return instance;
    }

    public final void start(HertzConfig initInfo) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{initInfo}, this, patchRedirect, false, "80245e300895cbde68f5f2769a368940", 4611686018427387904L, new Class[]{HertzConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{initInfo}, this, patchRedirect, false, "80245e300895cbde68f5f2769a368940", new Class[]{HertzConfig.class}, Void.TYPE);
            return;
        }
        // When the config turns collection off, nothing below runs and started stays false, so
        // later records and errors are ignored.
        this.enabled = initInfo.netTrafficEnabled;
        if (this.enabled) {
            ABTestSupportServiceProvider.appName = initInfo.appName;
            ABTestSupportServiceProvider.appVersion = initInfo.appVersion;
            ABTestSupportServiceProvider.channel = initInfo.channel;
            this.context = initInfo.context;
            // A record date is written only when none is stored yet, so flushStaleRecords keeps
            // comparing against the first stored day across restarts.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "4128293df7a8b729462a3b4bdfdc0bf7", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "4128293df7a8b729462a3b4bdfdc0bf7", new Class[0], Void.TYPE);
            } else if (TextUtils.isEmpty(RecordStorage.getInstance(this.context).getRecordDate())) {
                RecordStorage.getInstance(this.context).saveRecordDate(System.currentTimeMillis());
            }
            // The type is sampled now because the receiver only updates it on later broadcasts.
            this.networkType = NetworkUtils.getNetworkType(this.context);
            this.dataStore = new NetworkTypeStore(this.context);
            // Main-looper handler that submitRecord uses to deliver traffic reports on the UI
            // thread.
            this.mainHandler = new Handler(Looper.getMainLooper());
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "e2bd4b1014c8ff2889cd95b265438746", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "e2bd4b1014c8ff2889cd95b265438746", new Class[0], Void.TYPE);
            } else {
                // The receiver object is created once and reused if start runs again.
                if (this.networkReceiver == null) {
                    this.networkReceiver = new NetworkStateChangeBroadCastReceiver();
                }
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
                this.context.registerReceiver(this.networkReceiver, filter);
            }
            // The stored context must be an Application; the cast below throws ClassCastException
            // for any other Context.
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "7684c03528dc07099512a58d3fd57fcd", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "7684c03528dc07099512a58d3fd57fcd", new Class[0], Void.TYPE);
            } else {
                ((Application) this.context).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    public ChangeQuickRedirect patchRedirect;

                    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                        Exist.mark(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "772d50124753e6571c2ff397f2cdfd62", 4611686018427387904L, new Class[]{Activity.class, Bundle.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{activity, savedInstanceState}, this, patchRedirect, false, "772d50124753e6571c2ff397f2cdfd62", new Class[]{Activity.class, Bundle.class}, Void.TYPE);
                        } else {
                            NetTrafficManager.this.activityCount = NetTrafficManager.this.activityCount + 1;
                        }
                    }

                    public final void onActivityStarted(Activity activity) {
                    }

                    public final void onActivityResumed(Activity activity) {
                    }

                    public final void onActivityPaused(Activity activity) {
                    }

                    public final void onActivityStopped(Activity activity) {
                    }

                    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                    }

                    public final void onActivityDestroyed(Activity activity) {
                        Exist.mark(Exist.check() ? 1 : 0);
                        if (PatchProxy.isSupport(new Object[]{activity}, this, patchRedirect, false, "c4010ddb5c644b5f1e0ec984499d7db7", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{activity}, this, patchRedirect, false, "c4010ddb5c644b5f1e0ec984499d7db7", new Class[]{Activity.class}, Void.TYPE);
                            return;
                        }
                        NetTrafficManager.this.activityCount = NetTrafficManager.this.activityCount - 1;
                        // The store is told with the type that was current before the last change.
                        // Because the count can fall below zero, this runs on every destroy once
                        // the count reaches zero or less.
                        if (NetTrafficManager.this.activityCount <= 0) {
                            NetTrafficManager.this.dataStore.onAllActivitiesDestroyed(NetTrafficManager.this.previousNetworkType);
                        }
                    }
                });
            }
            // Flushes once at start so records from an earlier day are uploaded, but only if an
            // uploader was set before start.
            flushStaleRecords();
            // Set last, so submitRecord and reportError act only after setup has finished.
            this.started = true;
        }
    }

    /**
     * The keep flag decides the path: false parks the record under its id; true finishes the
     * request, saving the parked records and then this one.
     */
    public final void submitRecord(TrafficRecord record, boolean keep) {
        boolean onWifi;
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{record, new Byte(keep ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "589b053108ffe8890e1e72f9f753e234", 4611686018427387904L, new Class[]{TrafficRecord.class, Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{record, new Byte(keep ? (byte) 1 : (byte) 0)}, this, patchRedirect, false, "589b053108ffe8890e1e72f9f753e234", new Class[]{TrafficRecord.class, Boolean.TYPE}, Void.TYPE);
        } else if (this.started) {
            int currentNetworkType = this.networkType;
            // A -1 type falls back to the last valid one, so a record during a brief drop is
            // attributed to the network used before it.
            if (currentNetworkType == -1) {
                currentNetworkType = this.lastValidNetworkType;
            }
            if (currentNetworkType == 1) {
                onWifi = true;
            } else {
                onWifi = false;
            }
            record.setWifi(onWifi);
            record.setFinished(keep);
            // This locks the same map that reportError locks, so draining and parking for one id
            // never interleave.
            synchronized (pendingRecords) {
                if (keep) {
                    // Parked records for this id get this record's request tag, are saved, and
                    // have their bytes summed into ints. Example: parked uploads of 100 and 300
                    // give uploadBytes 400.
                    int downloadBytes = 0;
                    int uploadBytes = 0;
                    List<TrafficRecord> moreRecords = pendingRecords.get(record.getId());
                    if (moreRecords != null && moreRecords.size() > 0) {
                        for (TrafficRecord moreRecord : moreRecords) {
                            moreRecord.setRequestTag(record.getRequestTag());
                            RecordStorage.getInstance(this.context).saveRecord(moreRecord);
                            uploadBytes = (int) (uploadBytes + moreRecord.getUploadBytes());
                            downloadBytes = (int) (downloadBytes + moreRecord.getDownloadBytes());
                        }
                        pendingRecords.remove(record.getId());
                    }
                    // With a listener set, a report is posted to the main thread carrying the
                    // parked sums, this record's total, and the time since its start. Start times
                    // must come from SystemClock.elapsedRealtime for that difference to hold.
                    if (this.trafficListener != null) {
                        final int finalUploadBytes = uploadBytes;
                        final int finalDownloadBytes = downloadBytes;
                        this.mainHandler.post(new Runnable() {
                            public ChangeQuickRedirect patchRedirect;

                            public void run() {
                                Exist.mark(Exist.check() ? 1 : 0);
                                if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9ce573572e60d772bd0cbf03ad12d6d9", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9ce573572e60d772bd0cbf03ad12d6d9", new Class[0], Void.TYPE);
                                    return;
                                }
                                NetTrafficManager.this.trafficListener.onTraffic(new TrafficReport(record.getId(), finalUploadBytes, finalDownloadBytes, record.getUrl(), record.getTotalBytes(), SystemClock.elapsedRealtime() - record.getStartTime()));
                            }
                        });
                    }
                    // The finished record itself is saved after its parked records.
                    RecordStorage.getInstance(this.context).saveRecord(record);
                } else {
                    // Evict the oldest pending entry once the map is full.
                    if (pendingRecords.size() >= 10) {
                        // LinkedHashMap iterates in insertion order, and adding to an existing id
                        // does not move it. The map evicts even when this id is already present,
                        // so with 10 ids, a record for a listed id still drops the oldest.
                        pendingRecords.remove(pendingRecords.keySet().iterator().next());
                    }
                    List<TrafficRecord> recordList = null;
                    if (pendingRecords.containsKey(record.getId())) {
                        recordList = pendingRecords.get(record.getId());
                    }
                    // A new list is created the first time an id is parked.
                    if (recordList == null) {
                        recordList = new ArrayList<>();
                        pendingRecords.put(record.getId(), recordList);
                    }
                    recordList.add(record);
                }
            }
        }
    }

    /**
     * Without an uploader, flushStaleRecords does nothing and stored records stay in place; set it
     * before start for the initial flush to run.
     */
    public final void setRecordUploader(RecordUploader uploader) {
        this.recordUploader = uploader;
    }

    /**
     * While this is null, finished records are still saved but no traffic report is posted.
     */
    public final void setTrafficListener(TrafficListener listener) {
        this.trafficListener = listener;
    }

    public final void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    /**
     * Runs at start and on each change handled in full; it does nothing unless an uploader is set
     * and the stored date differs from today.
     */
    private void flushStaleRecords() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "9cb47d5d97e10f6791efbb18dc4a79be", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "9cb47d5d97e10f6791efbb18dc4a79be", new Class[0], Void.TYPE);
        } else if (this.recordUploader != null) {
            // The stored date string is compared with today's date formatted by NetworkUtils; on
            // the same day nothing happens.
            String recordedTime = RecordStorage.getInstance(this.context).getRecordDate();
            if (!NetworkUtils.formatDate(System.currentTimeMillis()).equals(recordedTime)) {
                // Records are read before storage is cleared, so the uploader receives the only
                // copy, together with the old date. An empty list still clears storage but skips
                // the upload.
                List<StoredRecord> list = RecordStorage.getInstance(this.context).getStoredRecords();
                RecordStorage.getInstance(this.context).clear();
                if (list.size() > 0) {
                    this.recordUploader.upload(list, recordedTime);
                }
            }
        }
    }

    public final void reportError(Throwable throwable, String id, long startTime) {
        long elapsedTime;
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{throwable, id, new Long(startTime)}, this, patchRedirect, false, "747d76c8daa6118c7e9acbb1dafd96cd", 4611686018427387904L, new Class[]{Throwable.class, String.class, Long.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{throwable, id, new Long(startTime)}, this, patchRedirect, false, "747d76c8daa6118c7e9acbb1dafd96cd", new Class[]{Throwable.class, String.class, Long.TYPE}, Void.TYPE);
        } else if (!TextUtils.isEmpty(id) && this.errorListener != null && this.started) {
            long normalTotal = 0;
            long faviconTotal = 0;
            // A start time of 0 is reported as 0 elapsed instead of the time since boot.
            if (startTime == 0) {
                elapsedTime = 0;
            } else {
                elapsedTime = SystemClock.elapsedRealtime() - startTime;
            }
            synchronized (pendingRecords) {
                // Parked records for the id are split into favicon and other totals, then removed.
                // Example: parked records of 500 normal bytes and 200 favicon bytes give
                // normalTotal 500 and faviconTotal 200.
                List<TrafficRecord> errorRecords = pendingRecords.get(id);
                if (errorRecords != null && errorRecords.size() > 0) {
                    for (TrafficRecord record : errorRecords) {
                        if (record.isFavicon()) {
                            faviconTotal += record.getTotalBytes();
                            continue;
                        }
                        normalTotal += record.getTotalBytes();
                    }
                    pendingRecords.remove(id);
                }
            }
            new StringBuilder().append(id).append("\n").append(throwable.getMessage());
            // The error listener runs on the calling thread, unlike traffic reports, which are
            // posted to the main thread.
            this.errorListener.onError(new ErrorReport(throwable, id, normalTotal, faviconTotal, elapsedTime));
        }
    }

    public final boolean hasErrorListener() {
        Exist.mark(Exist.check() ? 1 : 0);
        return this.errorListener != null;
    }

    public final boolean isEnabled() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Holds the config flag from the last start; it is false until start runs.
        return this.enabled;
    }
}
