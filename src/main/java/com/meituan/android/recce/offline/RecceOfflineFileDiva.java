/*
 * Represents one offline bundle at a fixed path with an expected hash, and decides whether it may
 * be used. A bundle is usable when its business and version are not blacklisted, its info passes
 * the compatibility check, and the MD5 of the file matches the expected hash. The outcome of a
 * full check is kept in the available field and persisted under availableKey. checkAvailable runs
 * these steps on the calling thread. verify and checkAvailableAsync can move them to a background
 * AsyncTask, whose result reaches the listener through RecceAvailabilityForwarder and
 * notifyResult.
 */
package com.meituan.android.recce.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.abtest.RecceABTestHornManager;
import com.meituan.android.recce.utils.StorageUtils;
import com.meituan.dio.easy.DioFile;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;

public final class RecceOfflineFileDiva implements RecceOfflineFile {

    static {
        Paladin.record(8993473843876795762L);
    }

    public static final String TAG = "RecceOfflineFileDiva";
    public RecceOfflineInfo offlineInfo;
    public final String version; //版本号
    public final String businessId; //业务方ID
    public final String path; //路径
    /**
     * Hash值
     */
    public final String hash;

    /**
     * Bound to the main looper, so any runnable posted to it runs on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 是否可用
     */
    public boolean available;

    /**
     * Runs the availability refresh for one bundle on a background executor. It hands the boolean
     * to the callback from onPostExecute on the main thread.
     */
    private static final class AvailabilityCheckTask extends AsyncTask<Void, Void, Boolean> {

        @SuppressLint("StaticFieldLeak")
        public Context context;

        public RecceOfflineFileDiva owner;

        public boolean forceRefresh;

        public AvailabilityCallback callback;

        public AvailabilityCheckTask(
                Context context,
                RecceOfflineFileDiva offlineFile,
                boolean forceRefresh,
                AvailabilityCallback callback) {
            // Keeps the application context so the task does not hold a shorter-lived context.
            this.context = context.getApplicationContext();
            this.owner = offlineFile;
            this.forceRefresh = forceRefresh;
            this.callback = callback;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // 文件不存在时直接视为不可用
            File file = new File(getPathOf(owner));
            // A missing file yields false without touching the cached flag.
            if (file.exists()) {
                return refreshAvailableOf(owner, context, forceRefresh);
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            Log.d(TAG, "CheckAvailableTask： recceOfflineFile is " + owner + " success is " + success);
            if (callback != null) {
                callback.onResult(success);
            }
        }
    }

    public RecceOfflineFileDiva(String businessId, String version, String path, String hash) {
        this.businessId = businessId;
        this.version = version;
        this.path = path;
        this.hash = hash;
    }

    public static String getPathOf(RecceOfflineFileDiva file) {
        return file.path;
    }

    public static boolean refreshAvailableOf(RecceOfflineFileDiva file, Context context, boolean forceRefresh) {
        return file.refreshAvailable(context, forceRefresh);
    }

    @Override
    public void setOfflineInfo(Context context, RecceOfflineInfo offlineInfo) {

    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public String getPath(Context context) {
        return path;
    }

    @Override
    public void applyHash(Context context, String hash) {
    }

    @Override
    public void prepare(Context context, String path, boolean force, OfflineFileCallback callback) {
    }

    public boolean fileExists() {
        return (new File(path)).exists();
    }

    /**
     * Compatibility is assumed when the check is switched off or no info can be read for the
     * bundle.
     */
    private boolean isCompatible(Context context) {
        if (!RecceABTestHornManager.isOfflineCompatibleCheckEnabled(context)) {
            return true;
        }

        RecceOfflineInfo offlineInfo = getInfo(context);

        if (offlineInfo == null) {
            return true;
        }

        return offlineInfo.compatible(context);
    }

    /**
     * Example: business "bg" and version "1.2" give "bg1.2available_1", so each business and
     * version pair gets its own stored flag.
     */
    private String availableKey() {
        return businessId + version + "available_1";
    }

    @Override
    public RecceOfflineInfo getInfo(Context context) {
        // Loaded lazily from the bundle path. A null load is not kept, so the next call tries
        // again.
        if (offlineInfo != null) {
            return offlineInfo;
        }
        offlineInfo = RecceOfflineFileUtil.getRecceOfflineInfo(context, path);
        return offlineInfo;
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    private boolean refreshAvailable(Context context, boolean forceRefresh) {
        // A forced refresh neither reads nor updates the cached flag. It reruns the compatibility
        // and hash checks every time.
        if (forceRefresh) {
            return isCompatible(context) && verifyHash();
        }
        // A cached positive short-circuits everything, including the compatibility check.
        if (available) {
            return true;
        }
        // Returns false without removing the stored key.
        if (!isCompatible(context)) {
            return false;
        }

        // With hash checking switched off, the bundle counts as usable but nothing is cached or
        // stored.
        if (!RecceABTestHornManager.isOfflineHashCheckEnabled(context)) {
            return true;
        }

        // Only this path writes both the field and the stored key, keeping the two in step.
        available = verifyHash();
        if (available) {
            StorageUtils.setBoolean4(context, availableKey(), true);
        } else {
            StorageUtils.remove4(context, availableKey());
        }
        return available;
    }

    private boolean verifyHash() {
        try {
            DioFile recceOfflineFile = new DioFile(path);
            // An unreadable file fails verification. Any exception while reading or hashing is
            // logged and also counts as failure.
            if (!recceOfflineFile.canRead()) {
                return false;
            }
            String hashValue = RecceOfflineFileUtil.computeMd5(recceOfflineFile.getInputStream());
            boolean pass = TextUtils.equals(hash, hashValue);
            return pass;
        } catch (Exception e) {
            Log.d(TAG, e.getMessage(), e);
        }
        return false;
    }

    @Override
    public boolean checkAvailable(Context context) {
        // Blacklisted bundles are rejected before any file work. Otherwise the check may read and
        // hash the file on the calling thread.
        if (BlackVersionManager.getInstance().isBlacklisted(businessId, version)) {
            return false;
        }
        return refreshAvailable(context, false);
    }

    @Override
    public void verify(final Context context, final boolean forceRefresh, final OfflineCheckCallback listener) {
        // With no listener there is nobody to tell, so nothing is checked.
        if (listener == null) {
            return;
        }

        // A blacklisted result is delivered immediately on the calling thread.
        if (BlackVersionManager.getInstance().isBlacklisted(businessId, version)) {
            listener.onChecked(false, this);
            return;
        }

        // On the main thread, the file work moves to a background task with forceRefresh false.
        // The caller's forceRefresh becomes the forwarder's notify flag instead.
        if (isMainThread()) {
            // 当前处于主线程中，修正回调触发的线程
            AvailabilityCheckTask task = new AvailabilityCheckTask(
                    context,
                    this,
                    false,
                    new RecceAvailabilityForwarder(this, forceRefresh, listener)
            );
            task.executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            // Off the main thread, the check runs inline and the listener is called on this same
            // thread.
            boolean success = refreshAvailable(context, false);
            listener.onChecked(success, this);
        }
    }

    public static void notifyResult(RecceOfflineFileDiva recceOfflineFile, boolean forceRefresh, OfflineCheckCallback listener, boolean success) {
        // Example: a true flag on a worker thread posts the call to mainHandler. A false flag, or
        // a call already on the main thread, calls the listener directly.
        if (forceRefresh && !recceOfflineFile.isMainThread()) {
            mainHandler.post(ForwardingRunnable.create(recceOfflineFile, listener, success));
        } else {
            listener.onChecked(success, recceOfflineFile);
        }
    }

    public static void deliverResult(RecceOfflineFileDiva recceOfflineFile, OfflineCheckCallback listener, boolean success) {
        listener.onChecked(success, recceOfflineFile);
    }

    /**
     * 设置可用状态并同步到本地存储
     *
     * @param checked 该离线包是否可用
     */
    private void updateAvailable(Context context, boolean checked) {
        available = checked;
        if (available) {
            StorageUtils.setBoolean4(context, availableKey(), true);
        } else {
            StorageUtils.remove4(context, availableKey());
        }
    }

    @Override
    public boolean markUnavailable(Context context) {
        // Returns the flag persisted by refreshAvailable, defaulting to false. It is always false
        // when the file is gone.
        if (!fileExists()) {
            return false;
        }
        boolean current = StorageUtils.getBoolean5(context, availableKey(), false);
        return current;
    }

    @Override
    public synchronized void setAvailable(boolean checked) {
    }

    /**
     * 不支持删除
     */
    @Override
    public boolean isDeletable(Context context) {
        return false;
    }

    @Override
    public String getBusinessId() {
        return businessId;
    }

    private boolean isMainThread() {
        return Looper.getMainLooper() == Looper.myLooper();
    }

    @Override
    public void checkAvailableAsync(Context context, AvailabilityCallback callback) {
        // Passes forceRefresh true, so the hash is recomputed every time and the cached flag is
        // neither used nor changed. The blacklist is not consulted on this path.
        new AvailabilityCheckTask(context, this, true, callback)
                .executeOnExecutor(Jarvis.obtainExecutor());
    }

    @Override
    public String getHash(Context context) {
        return hash;
    }

    @Override
    public String toString() {
        return "RecceOfflineFileDiva{" +
                "recceOfflineInfo=" + offlineInfo +
                ", businessId='" + businessId + '\'' +
                ", version='" + version + '\'' +
                ", path='" + path + '\'' +
                ", hash='" + hash + '\'' +
                '}';
    }


}
