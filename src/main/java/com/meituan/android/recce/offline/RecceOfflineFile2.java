/*
 * Keeps one versioned offline package file for a business on disk. Alongside it, the expected MD5
 * hash, the offline info and an "available" flag are each persisted in StorageUtils under keys
 * built from businessId plus version. The factories derive the file path and load the stored hash.
 * prepare copies a source file into place, verify and checkAvailable decide whether the file may
 * be read, and checkAvailableAsync runs a full compatibility and hash check. Readability checks go
 * through canReadAndUpdate, which sets readingFlag once a file is accepted; while that flag is
 * set, copy and delete return early without touching the file. Work started on the main thread
 * moves to a Jarvis executor through AsyncTask subclasses, and results return through Runnables
 * posted to mainHandler.
 */
package com.meituan.android.recce.offline;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.recce.RecceAppEnvProvider;
import com.meituan.android.recce.RecceManager;
import com.meituan.android.recce.abtest.RecceABTestHornManager;
import com.meituan.android.recce.utils.GsonUtils2;
import com.meituan.android.recce.utils.HornConfigSecurity;
import com.meituan.android.recce.utils.StorageUtils;
import com.meituan.android.recce.utils.SystemUtils;
import com.meituan.dio.easy.DioFile;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.List;

public final class RecceOfflineFile2 implements RecceOfflineFile {

    public static final String LOG_TAG = "RecceOfflineFileHorn";

    // CIP 存储的目录渠道
    public static final String CIP_CHANNEL = "jinrong_wasai";

    /**
     * Together with version, forms the prefix of all three storage keys (hash, info,
     * availability), so changing either after construction points this instance at other stored
     * entries.
     */
    public String businessId;
    public String version;

    /**
     * Absolute path of the .dio target inside the business's offline directory; instances returned
     * by the factories never carry an empty path, because both factories reject one.
     */
    public String filePath;

    // 文件正在被读取时不允许删除或覆盖
    public volatile boolean readingFlag;

    /**
     * Starts false on every new instance, because the factories do not load the persisted flag.
     * Only markUnavailable reads the stored value.
     */
    public volatile boolean available;

    /**
     * Expected hash of the file; when it is null or empty and HashHornManager has none either,
     * verifyHash accepts any dio file without hashing it.
     */
    public String md5;

    /**
     * Defaults kept until setOfflineInfo supplies a non-negative value from the info.
     */
    public int propMajorVersion = 1;
    public int propMinorVersion = 10;

    // 离线资源信息
    public RecceOfflineInfo offlineInfo;

    // 异步可读校验的结果回调
    public OfflineCheckCallback callback;

    /**
     * Bound to the main looper so posted Runnables run their callbacks on the UI thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public RecceOfflineFile2() {
    }

    /**
     * Example: businessId "pay" and version "1.2.3" give a path ending in "1_2_3.dio" under the
     * offline directory, and the hash stored under "pay1.2.3" is read. When no directory can be
     * obtained, free internal and external space is reported as a download error event and null is
     * returned, so callers must handle null.
     */
    public static RecceOfflineFile2 newWithVersion(Context context, String businessId, String version) {
        RecceOfflineFile2 recceOfflineFile = new RecceOfflineFile2();
        recceOfflineFile.businessId = businessId;
        recceOfflineFile.version = version;
        recceOfflineFile.filePath = buildFilePath(context, businessId, version);
        if (TextUtils.isEmpty(recceOfflineFile.filePath)) {
            long availableSize = android.os.Environment.getDataDirectory().getUsableSpace();
            long externalSize = android.os.Environment.getExternalStorageDirectory().getUsableSpace();
            Log.e(LOG_TAG, "newRecceOfflineFileWithVersion: availableSize is " + availableSize);
            HashMap<String, Object> data = new HashMap<>();
            data.put("wasm_version", version);
            data.put("wasm_name", businessId);
            data.put("internal_available_size", availableSize);
            data.put("external_available_size", externalSize);
            ReportDispatcher.reportData(context, "recce_offline_file_download_error", data);
            return null;
        }
        recceOfflineFile.md5 = StorageUtils.getString6(context, buildKey(businessId, version));
        return recceOfflineFile;
    }

    /**
     * Inverse of newWithVersion: the version comes from the file name, so ".../1_2_3.dio" with
     * businessId "pay" yields version "1.2.3" and hash key "pay1.2.3". The file itself need not
     * exist yet. An empty path is reported with free space figures and gives null.
     */
    public static RecceOfflineFile2 newWithFilePath(Context context, String businessId, String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            long availableSize = android.os.Environment.getDataDirectory().getUsableSpace();
            long externalSize = android.os.Environment.getExternalStorageDirectory().getUsableSpace();
            Log.e(LOG_TAG, "newRecceOfflineFileWithFilePath: availableSize is " + availableSize);
            HashMap<String, Object> data = new HashMap<>();
            data.put("wasm_name", businessId);
            data.put("internal_available_size", availableSize);
            data.put("external_available_size", externalSize);
            ReportDispatcher.reportData(context, "recce_offline_file_download_error", data);
            return null;
        }
        RecceOfflineFile2 recceOfflineFile = new RecceOfflineFile2();
        File file = new File(filePath);
        recceOfflineFile.businessId = businessId;
        recceOfflineFile.version = fileNameToVersion(file);
        recceOfflineFile.filePath = filePath;
        recceOfflineFile.md5 = StorageUtils.getString6(context, buildKey(businessId, recceOfflineFile.version));
        return recceOfflineFile;
    }

    /**
     * Needs a non-null filePath, since new File(null) throws NullPointerException.
     */
    public boolean fileExists() {
        return new File(filePath).exists();
    }

    /**
     * The first time a hash arrives for an instance that had none, the availability flag is
     * cleared in memory and storage, so the file has to pass checkFileAvailable again. The hash is
     * then persisted under businessId plus version.
     */
    @Override
    public void applyHash(Context context, String md5) {
        if (this.md5 == null && md5 != null) {
            updateAvailableFlag(context, false);
        }
        this.md5 = md5;
        StorageUtils.setString4(context, getMd5Key(), md5);
        Log.d(LOG_TAG, "setMd5：recceOfflineFile is " + this);
    }

    /**
     * Reads the list under "android", where each entry maps app keys to hashes, and applies the
     * first non-empty hash found for the current app key. Entries for other app keys are skipped,
     * and nothing changes when none match. A missing env provider throws in debuggable builds and
     * is only logged otherwise.
     */
    private void applyMd5FromInfo(Context context, RecceOfflineInfo info) {
        if (info == null) {
            return;
        }

        RecceAppEnvProvider recceAppEnvProvider = RecceManager.getEnvProvider();
        if (recceAppEnvProvider == null) {
            if (SystemUtils.isDebuggable(context)) {
                throw new RuntimeException("recceAppEnvProvider 为空，请检查是否已经初始化 Recce");
            } else {
                Log.e(LOG_TAG, "recceAppEnvProvider 为空，请检查是否已经初始化 Recce");
                return;
            }
        }

        // 先取出 md5
        HashMap<String, List<HashMap<String, String>>> map = info.getMd5();
        if (map == null) {
            Log.w(LOG_TAG, "下发的 Horn 配置没有携带 MD5");
            return;
        }
        List<HashMap<String, String>> md5list = map.get("android");
        if (md5list == null || md5list.size() == 0) {
            Log.w(LOG_TAG, "下发的 Horn 配置没有携带 MD5");
            return;
        }

        // 再取出 md5 字符串
        for (HashMap<String, String> item : md5list) {
            String md5 = item.get(recceAppEnvProvider.getAppKey());
            if (!TextUtils.isEmpty(md5)) {
                applyHash(context, md5);
                break;
            }
        }
    }

    /**
     * Plain concatenation with no separator, e.g. "pay" and "1.2.3" give "pay1.2.3". This string
     * is the hash key, and the info and availability keys append a suffix to it.
     */
    private static String buildKey(String businessId, String version) {
        return businessId + version;
    }

    private String getMd5Key() {
        return buildKey(businessId, version);
    }

    private void clearMd5(Context context) {
        if (context == null) {
            return;
        }
        // Skipped when businessId or version is empty, so a key built from a partial prefix is
        // never removed.
        if (TextUtils.isEmpty(businessId) || TextUtils.isEmpty(version)) {
            return;
        }
        StorageUtils.remove4(context, getMd5Key());
    }

    /**
     * Same guards as clearMd5; only the stored JSON is removed, and the cached offlineInfo field
     * keeps its value.
     */
    private void clearOfflineInfo(Context context) {
        if (context == null) {
            return;
        }
        if (TextUtils.isEmpty(businessId) || TextUtils.isEmpty(version)) {
            return;
        }
        StorageUtils.remove4(context, getInfoKey());
    }

    private String getPath() {
        return filePath;
    }

    @Override
    public String getBusinessId() {
        return businessId;
    }

    @Override
    public String getVersion() {
        return version;
    }

    /**
     * Returns the cached object when set; otherwise parses the JSON that saveOfflineInfo stored
     * for this version. A missing entry or a null parse result leaves the cache empty, so the next
     * call reads storage again.
     */
    @Override
    public RecceOfflineInfo getInfo(Context context) {
        if (offlineInfo != null) {
            return offlineInfo;
        }
        String jsonString = StorageUtils.getString6(context, getInfoKey());
        if (TextUtils.isEmpty(jsonString)) {
            return null;
        }
        offlineInfo = HornConfigSecurity.parseConfig(context, jsonString, new TypeToken<RecceOfflineInfo>() {
        });
        return offlineInfo;
    }

    /**
     * Sets readingFlag, not the available field; passing false lets copyFile, isDeletable and
     * canReadAndUpdate act on the file again.
     */
    @Override
    public synchronized void setAvailable(boolean readingFlag) {
        this.readingFlag = readingFlag;
    }

    /**
     * Example: "pay" and "1.2.3" give "pay1.2.3re_of_in".
     */
    private String getInfoKey() {
        // 每一个版本单独保存一份
        return businessId + version + "re_of_in";
    }

    /**
     * Key of the persisted flag written by updateAvailableFlag and read by markUnavailable, e.g.
     * "pay1.2.3available".
     */
    private String getAvailableKey() {
        return businessId + version + "available";
    }

    /**
     * Passing the same reference again is a no-op, so storage is not rewritten. Otherwise the info
     * is cached and persisted; null clears the stored copy and keeps the current prop versions.
     * Any hash it carries is applied through applyMd5FromInfo, then non-negative prop versions are
     * copied, and a negative value leaves the previous or default number in place.
     */
    @Override
    public void setOfflineInfo(Context context, RecceOfflineInfo info) {
        if (this.offlineInfo == info) {
            return;
        }
        this.offlineInfo = info;
        this.saveOfflineInfo(context, info);
        if (info == null) {
            return;
        }
        this.applyMd5FromInfo(context, info);
        if (info.getPropMajorVersion() >= 0) {
            this.propMajorVersion = info.getPropMajorVersion();
        }
        if (info.getPropMinorVersion() >= 0) {
            this.propMinorVersion = info.getPropMinorVersion();
        }
    }

    /**
     * Serialization failures are logged and swallowed, so the cached field can hold info that was
     * never written to storage.
     */
    private void saveOfflineInfo(Context context, RecceOfflineInfo offlineInfo) {
        if (offlineInfo == null) {
            clearOfflineInfo(context);
        } else {
            try {
                StorageUtils.setString4(context, getInfoKey(), GsonUtils2.getGson().toJson(offlineInfo));
            } catch (Exception e) {
                Log.d(LOG_TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * Synchronous form of verify: runs canReadAndUpdate on the calling thread and logs its
     * duration, so calling it on the main thread blocks on file reads and hashing.
     */
    @Override
    public boolean checkAvailable(Context context) {
        Log.d(LOG_TAG, "syncCanRead： recceOfflineFile is " + this);
        long startTime = System.currentTimeMillis();
        boolean result = canReadAndUpdate(context);
        Log.d(LOG_TAG,
                "syncCanRead： recceOfflineFile is " + this + " result is " + result + " duration is " + (System.currentTimeMillis() - startTime) + " " + this);
        return result;
    }

    /**
     * The callback is kept in a field, so a second verify before the first finishes replaces it,
     * and an earlier result can reach the newer callback. From the main thread the check runs in
     * ReadTask on a Jarvis executor; from any other thread it runs inline. Because onCanReadResult
     * posts to mainHandler whenever it runs off the main thread, the callback itself runs on the
     * main thread on every path.
     */
    @Override
    public void verify(Context context, boolean callBackOnMainThread, OfflineCheckCallback callback) {
        Log.d(LOG_TAG, "asyncCanRead： recceOfflineFile is " + this);
        long startTime = System.currentTimeMillis();
        this.callback = callback;
        if (isMainThread()) {
            new ReadTask(context, this, callBackOnMainThread, startTime).executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            boolean result = canReadAndUpdate(context);
            if (callBackOnMainThread) {
                this.mainHandler.post(OfflineLoadTask.create(this, result, startTime));
            } else {
                this.onCanReadResult(result, startTime);
            }
        }
    }

    /**
     * Returns quietly when no callback is stored. Off the main thread the result is wrapped in
     * ResourceLoaderFlagRunnable, which reads the callback field again when it runs.
     */
    private void onCanReadResult(final boolean success, long startTime) {
        Log.d(LOG_TAG,
                "canReadCallBack： recceOfflineFile is " + this + " success is " + success + " duration is " + (System.currentTimeMillis() - startTime));
        if (this.callback == null) {
            return;
        }
        if (isMainThread()) {
            this.callback.onChecked(success, this);
        } else {
            this.mainHandler.post(ResourceLoaderFlagRunnable.create(this, success));
        }
    }

    /**
     * Always runs on a Jarvis executor, even when called off the main thread, and reports through
     * cb on the main thread in ForceCheckTask.onPostExecute. Neither readingFlag nor the
     * availability flag is changed.
     */
    @Override
    public void checkAvailableAsync(final Context context, final AvailabilityCallback cb) {
        Log.d(LOG_TAG, "asyncForceCheckAvailable： recceOfflineFile is " + this);
        new ForceCheckTask(context, this, cb).executeOnExecutor(Jarvis.obtainExecutor());
    }

    /**
     * From the main thread the copy runs in PrepareTask on a Jarvis executor. From another thread
     * it runs inline, but only when a callback is given; with a null callback nothing is copied.
     * The callback is then posted to mainHandler when callbackOnMainThread is true, or invoked
     * directly.
     */
    @Override
    public void prepare(Context context, String fromPath, boolean callbackOnMainThread, OfflineFileCallback callback) {
        Log.d(LOG_TAG, "asyncPrepare： recceOfflineFile is " + this);
        if (isMainThread()) {
            new PrepareTask(context, this, fromPath, callback, callbackOnMainThread).executeOnExecutor(Jarvis.obtainExecutor());
        } else {
            if (callback != null) {
                boolean result = copyFile(context, fromPath);
                if (callbackOnMainThread && !isMainThread()) {
                    this.mainHandler.post(ResourceLoaderStateRunnable.create(this, callback, result));
                } else {
                    callback.onFileReady(this, result);
                }
            }
        }
    }

    /**
     * 判断 copy 的文件是否可读
     */
    private synchronized boolean canReadAndUpdate(Context context) {
        Log.d(LOG_TAG, "canReadAndUpdate： recceOfflineFile is " + this);
        // Once a file has been accepted, this returns true without looking at the disk until
        // setAvailable(false) clears the flag.
        if (readingFlag) {
            Log.d(LOG_TAG, "canReadAndUpdate result： recceOfflineFile is " + this + " result is true");
            return true;
        }
        if (fileExists()) {
            // The non-forced check may return the cached available flag and skip hashing. A failed
            // check deletes the file along with its stored hash and info, so a later prepare can
            // copy a fresh one.
            if (checkFileAvailable(context, false)) {
                readingFlag = true;
                Log.d(LOG_TAG, "canReadAndUpdate result： recceOfflineFile is " + this + " result is true");
                return true;
            } else {
                isDeletable(context);
            }
        }
        Log.d(LOG_TAG, "canReadAndUpdate result： recceOfflineFile is " + this + " result is false");
        return false;
    }

    /**
     * 将 sourcePath 路径下的 dio 文件 copy 到 filePath 落点文件
     */
    private synchronized boolean copyFile(Context context, String sourcePath) {
        Log.d(LOG_TAG, "copy： recceOfflineFile is " + this);
        // A file already accepted for reading is never overwritten; the copy counts as done.
        if (readingFlag) {
            Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is true");
            return true;
        }
        /**
         * 如果 filePath 是空，首先认为 filePath 配置有误
         */
        if (TextUtils.isEmpty(this.filePath)) {
            Log.e(LOG_TAG, "copy result： recceOfflineFile is " + this + " filePath is null");
            return false;
        }
        File file = new File(this.filePath);
        // An existing target that passes the check is reused. One that fails is deleted first, and
        // if that delete fails the copy stops rather than write over it.
        if (file.exists()) {
            if (checkFileAvailable(context, false)) {
                // Md5 一致认为已经被拷贝
                Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is true");
                return true;
            } else if (!isDeletable(context)) {
                // 旧文件删除失败，不能覆盖
                Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is false");
                return false;
            }
        }

        // 检测给定的预置路径下的离线资源包是否存在
        File targetFile = new File(sourcePath);
        // sourcePath must be non-null and name an existing file.
        if (!targetFile.exists()) {
            Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is false");
            return false;
        }

        // 创建本地落点文件
        try {
            // createNewFile returns false when the target still exists or cannot be created; the
            // parent directory was made by getOfflineDir when the path was built.
            if (!file.createNewFile()) {
                Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is false");
                return false;
            }
        } catch (Exception exception) {
            // noinspection ConstantConditions
            Log.d(LOG_TAG, exception.getMessage(), exception);
            Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is false");
            return false;
        }

        // 将预置资源包文件内容拷贝至落点文件，并检测文件内容是否可用，不可用则删除落点文件
        if (!com.sankuai.xm.base.util.FileUtils.copyFile(sourcePath, this.filePath) || !isCompatible(context) || !checkAvailable(context)) {
            isDeletable(context);
            Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is false");
            return false;
        }

        // Persists the flag so markUnavailable reports true for this businessId and version.
        updateAvailableFlag(context, true);
        Log.d(LOG_TAG, "copy result： recceOfflineFile is " + this + " result is true");
        return true;
    }

    /**
     * true writes the stored flag, while false removes the key instead of writing false;
     * markUnavailable's default of false makes the two read the same.
     */
    private void updateAvailableFlag(Context context, boolean available) {
        this.available = available;
        if (available) {
            StorageUtils.setBoolean4(context, getAvailableKey(), true);
        } else {
            StorageUtils.remove4(context, getAvailableKey());
        }
    }

    /**
     * 离线包信息是否与当前环境兼容，未开启检查或没有离线包信息时视为兼容
     */
    private boolean isCompatible(Context ctx) {
        if (!RecceABTestHornManager.isOfflineCompatibleCheckEnabled(ctx)) {
            return true;
        }
        // On first use this may parse the stored JSON through getInfo and cache it.
        RecceOfflineInfo offlineInfo = getInfo(ctx);
        if (offlineInfo == null) {
            return true;
        }
        boolean compatible = offlineInfo.compatible(ctx);
        Log.d(LOG_TAG, "compatible " + compatible + " " + this);
        return compatible;
    }

    /**
     * 判断文件是否可用，此方法比较耗时，最好在非 UI 线程调用
     * forceCheckingMd5 为 true 时不使用已记录的可用标记，直接做兼容性和 Md5 校验
     */
    private boolean checkFileAvailable(Context context, boolean forceCheckingMd5) {
        if (isMainThread()) {
            Log.w(LOG_TAG, "available: 该方法比较耗时，最好是在非 UI 线程执行");
        }
        Log.d(LOG_TAG, "available: recceOfflineFile is " + this + " forceCheck is " + forceCheckingMd5);
        // The forced path neither reads nor writes the availability flag, and it runs verifyHash
        // even when the hash-check switch is off.
        if (forceCheckingMd5) {
            return isCompatible(context) && verifyHash(context);
        }
        if (this.available) {
            return true;
        }
        // An incompatible file returns false without writing the flag, which is already false at
        // this point.
        if (!isCompatible(context)) {
            return false;
        }

        /**
         * Md5 一致认为是有效的文件
         */
        if (!RecceABTestHornManager.isOfflineHashCheckEnabled(context)) {
            // With hash checking disabled, any compatible file passes but the flag stays unset, so
            // every call repeats the compatibility check.
            return true;
        }
        // Only a real hash comparison stores the flag: a match stores true and later calls return
        // early above, a mismatch removes the stored key.
        boolean hashValid = verifyHash(context);
        updateAvailableFlag(context, hashValid);
        return this.available;
    }

    /**
     * Md5 校验
     */
    private boolean verifyHash(Context context) {
        Log.d(LOG_TAG, "hashCheck: recceOfflineFile is " + this);
        /**
         * 首先判断文件是否是 dio 文件，如果不是则认为该文件不可用
         */
        if (!new DioFile(this.filePath).isDioFile()) {
            Log.d(LOG_TAG, "hashCheck result: recceOfflineFile is " + this + " result is false");
            return false;
        }
        // Assigning this.md5 first means applyHash sees a non-null hash and leaves the availability
        // flag alone.
        if (TextUtils.isEmpty(md5) && !TextUtils.isEmpty(HashHornManager.getHash(this.businessId, version))) {
            this.md5 = HashHornManager.getHash(this.businessId, version);
            applyHash(context, this.md5);
        }

        // With no expected hash from storage, offline info or HashHornManager, the file is
        // accepted on the dio check alone.
        if (TextUtils.isEmpty(md5)) {
            Log.d(LOG_TAG, "hashCheck result: recceOfflineFile is " + this + " result is true");
            return true;
        }

        try {
            // Compared with TextUtils.equals, so the stored and computed strings must match
            // exactly, case included; any read error counts as a mismatch.
            String s = RecceOfflineFileUtil.computeMd5(new FileInputStream(this.filePath));
            Log.d(LOG_TAG, "hashCheck：businessId is " + this.businessId + " version is " + this.version + " fileHash is " + s);
            boolean result = TextUtils.equals(md5, s);
            Log.d(LOG_TAG, "hashCheck result: recceOfflineFile is " + this + " result is " + result);
            return result;
        } catch (Exception e) {
            // noinspection ConstantConditions
            Log.d(LOG_TAG, e.getMessage(), e);
            return false;
        }
    }

    /**
     * 删除落点文件，文件正在被读取时不删除
     * 该方法比较耗时，不需要在 UI 线程执行
     */
    @Override
    public synchronized boolean isDeletable(Context context) {
        Log.d(LOG_TAG, "deleteFile： recceOfflineFile is " + this);
        // A file in use is reported as deletable even though nothing is removed.
        if (readingFlag) {
            return true;
        }
        // Cleared before the delete, so even when the delete fails the next check must re-verify
        // the file.
        updateAvailableFlag(context, false);
        File file = new File(this.filePath);
        if (file.exists()) {
            boolean deleteResult = file.delete();
            // Stored hash and info are removed only together with the file; the in-memory md5 and
            // offlineInfo fields keep their values.
            if (deleteResult) {
                clearMd5(context);
                clearOfflineInfo(context);
            }
            return deleteResult;
        }
        // A file that is already gone counts as deleted.
        return true;
    }

    @Override
    public String getPath(Context context) {
        return getPath();
    }

    @Override
    public boolean isAvailable() {
        return available;
    }

    @Override
    public String getHash(Context context) {
        // In-memory hash, which verifyHash may have filled from HashHornManager after
        // construction.
        return md5;
    }

    @Override
    public boolean markUnavailable(Context context) {
        // Returns the persisted availability flag for this businessId and version. It is false
        // when the file is missing or the key was never written, and the in-memory available field
        // is left unchanged.
        if (!fileExists()) {
            return false;
        }

        return StorageUtils.getBoolean5(context, getAvailableKey(), false);
    }

    /**
     * 业务离线包所在目录，目录不存在且创建失败时返回 null
     */
    public static String getOfflineDir(Context context, String businessId) {
        try {
            // Each business gets its own "offline_" plus businessId directory in the cache area of
            // the CIP channel. Any exception, including one from a null result of requestFilePath,
            // yields null.
            File file = CIPStorageCenter.requestFilePath(context, CIP_CHANNEL, "offline_" + businessId,
                    com.meituan.android.cipstorage.StorageConfig.CACHE);
            if (!file.exists() && !file.mkdirs()) {
                return null;
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isInOfflineDir(Context context, String businessId, String path) {
        if (path == null) {
            return false;
        }
        String dir = getOfflineDir(context, businessId);
        if (TextUtils.isEmpty(dir)) {
            return false;
        }
        // A substring test, so any path that contains the directory string matches, including
        // files in its subfolders.
        return path.contains(dir);
    }

    private static String buildFilePath(Context context, String businessId, String version) {
        String dir = getOfflineDir(context, businessId);
        if (TextUtils.isEmpty(dir)) {
            return null;
        }
        // Dots in the version become underscores, so "1.2.3" maps to "1_2_3.dio"; version must be
        // non-null.
        return dir + File.separator + version.replace(".", "_") + ".dio";
    }

    public static String fileNameToVersion(File file) {
        // Removes every ".dio" and turns every underscore into a dot, e.g. "1_2_3.dio" gives
        // "1.2.3".
        return file.getName().replace(".dio", "").replace("_", ".");
    }

    @Override
    public String toString() {
        return "RecceOfflineFile{" +
                "businessId='" + businessId + '\'' +
                ", version='" + version + '\'' +
                ", readingFlag=" + readingFlag +
                ", available=" + available +
                ", md5='" + md5 + '\'' +
                ", propMajorVersion=" + propMajorVersion + '\'' +
                ", propMinorVersion=" + propMinorVersion + '\'' +
                ", recceOfflineInfo=" + offlineInfo + '\'' +
                ", filePath='" + filePath +
                '}';
    }

    private static boolean isMainThread() {
        // Compares loopers, so a worker thread without a looper counts as not main.
        return Looper.getMainLooper() == Looper.myLooper();
    }

    /**
     * Static bridges through which the nested task and Runnable classes reach private members.
     * notifyCanReadFromTask and notifyCanReadResult both end in onCanReadResult.
     */
    public static void notifyPrepareCallback(RecceOfflineFile2 offlineFile, OfflineFileCallback callback, boolean result) {
        callback.onFileReady(offlineFile, result);
    }

    public static void notifyCanReadFromTask(RecceOfflineFile2 recceOfflineFile, boolean result, long startTime) {
        recceOfflineFile.onCanReadResult(result, startTime);
    }

    public static void notifyCanReadResult(RecceOfflineFile2 recceOfflineFile, boolean result, long startTime) {
        recceOfflineFile.onCanReadResult(result, startTime);
    }

    public static void notifyAvailableCallback(RecceOfflineFile2 availableFile, boolean result) {
        // Reads the callback field at run time, so the result goes to whichever callback the
        // latest verify stored, and nothing happens when none is set.
        OfflineCheckCallback offlineCheckCallback = availableFile.callback;
        if (offlineCheckCallback != null) {
            offlineCheckCallback.onChecked(result, availableFile);
        }
    }

    public static boolean copyOf(RecceOfflineFile2 recceOfflineFile, Context context, String sourcePath) {
        return recceOfflineFile.copyFile(context, sourcePath);
    }

    public static boolean canReadAndUpdateOf(RecceOfflineFile2 recceOfflineFile, Context context) {
        return recceOfflineFile.canReadAndUpdate(context);
    }

    public static boolean checkAvailableOf(RecceOfflineFile2 recceOfflineFile, Context context, boolean forceCheckingMd5) {
        return recceOfflineFile.checkFileAvailable(context, forceCheckingMd5);
    }

    public static String getFilePathOf(RecceOfflineFile2 recceOfflineFile) {
        return recceOfflineFile.filePath;
    }

    /**
     * Carries a readability result to the main thread for the callback stored by verify.
     */
    private static final class ResourceLoaderFlagRunnable implements Runnable {

        private RecceOfflineFile2 recceOfflineFile;
        private boolean result;

        private static ResourceLoaderFlagRunnable create(RecceOfflineFile2 offlineFile, boolean result) {
            ResourceLoaderFlagRunnable runnable = new ResourceLoaderFlagRunnable();
            runnable.recceOfflineFile = offlineFile;
            runnable.result = result;
            return runnable;
        }

        @Override
        public void run() {
            notifyAvailableCallback(recceOfflineFile, result);
        }
    }

    /**
     * Carries a prepare result to the main thread; prepare creates it only when a callback is
     * present, so notifyPrepareCallback never sees a null callback from here.
     */
    private static final class ResourceLoaderStateRunnable implements Runnable {

        private RecceOfflineFile2 recceOfflineFile;
        private boolean result;
        private OfflineFileCallback callback;

        private static ResourceLoaderStateRunnable create(RecceOfflineFile2 offlineFile, OfflineFileCallback callback, boolean result) {
            ResourceLoaderStateRunnable runnable = new ResourceLoaderStateRunnable();
            runnable.recceOfflineFile = offlineFile;
            runnable.callback = callback;
            runnable.result = result;
            return runnable;
        }

        @Override
        public void run() {
            notifyPrepareCallback(this.recceOfflineFile, this.callback, this.result);
        }
    }

    /**
     * Posted by verify when the inline check ran off the main thread and callBackOnMainThread is
     * true. onCanReadResult then runs on the main thread and invokes the callback directly.
     */
    private static final class OfflineLoadTask implements Runnable {

        private RecceOfflineFile2 recceOfflineFile;
        private boolean success;
        private long startTime;

        private static OfflineLoadTask create(RecceOfflineFile2 recceOfflineFile, boolean result, long startTime) {
            OfflineLoadTask task = new OfflineLoadTask();
            task.recceOfflineFile = recceOfflineFile;
            task.success = result;
            task.startTime = startTime;
            return task;
        }

        @Override
        public void run() {
            notifyCanReadResult(this.recceOfflineFile, this.success, this.startTime);
        }
    }

    /**
     * Runs copyFile off the main thread. A non-null callback fires exactly once: on the worker in
     * doInBackground when callbackOnMainThread is false, otherwise in onPostExecute on the main
     * thread.
     */
    private static final class PrepareTask extends AsyncTask<Void, Void, Boolean> {
        /**
         * Holds the application context rather than the caller's context, and stays null when no
         * context was given.
         */
        @SuppressLint("StaticFieldLeak")
        private Context appContext;
        private RecceOfflineFile2 offlineFile;
        private String sourcePath;
        private OfflineFileCallback callback;
        private boolean callbackOnMainThread;

        private PrepareTask(Context context, RecceOfflineFile2 offlineFile, String sourcePath, OfflineFileCallback callback, boolean callbackOnMainThread) {
            this.offlineFile = offlineFile;
            this.sourcePath = sourcePath;
            this.callback = callback;
            this.callbackOnMainThread = callbackOnMainThread;
            if (context != null) {
                this.appContext = context.getApplicationContext();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            boolean result = copyOf(this.offlineFile, this.appContext, sourcePath);
            if (!this.callbackOnMainThread && callback != null) {
                Log.d(LOG_TAG, "asyncPrepare result: recceOfflineFile is " + this + " result is " + result + " callBackOnMainThread is false");
                callback.onFileReady(this.offlineFile, result);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (callbackOnMainThread && callback != null) {
                Log.d(LOG_TAG, "asyncPrepare result: recceOfflineFile is " + this + " result is " + result + " callBackOnMainThread is true");
                callback.onFileReady(this.offlineFile, result);
            }
        }
    }

    private static final class ForceCheckTask extends AsyncTask<Void, Void, Boolean> {
        @SuppressLint("StaticFieldLeak")
        private Context appContext;
        private RecceOfflineFile2 offlineFile;
        private AvailabilityCallback callback;

        private ForceCheckTask(Context context, RecceOfflineFile2 offlineFile, AvailabilityCallback callback) {
            this.offlineFile = offlineFile;
            this.callback = callback;
            if (context != null) {
                this.appContext = context.getApplicationContext();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // A missing target file gives false without any compatibility or hash work.
            File file = new File(getFilePathOf(this.offlineFile));
            if (file.exists()) {
                return checkAvailableOf(this.offlineFile, appContext, true);
            } else {
                return false;
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            Log.d(LOG_TAG, "asyncForceCheckAvailable： recceOfflineFile is " + this.offlineFile + " success is " + result);
            if (callback != null) {
                callback.onResult(result);
            }
        }
    }

    /**
     * Runs canReadAndUpdate for a verify started on the main thread, passing along the start time
     * so the final log shows total duration.
     */
    private static final class ReadTask extends AsyncTask<Object, Object, Boolean> {
        @SuppressLint("StaticFieldLeak")
        private Context appContext;
        private RecceOfflineFile2 offlineFile;
        private boolean callbackOnMainThread;
        private long startTime;

        private ReadTask(Context context, RecceOfflineFile2 offlineFile, boolean callbackOnMainThread, long startTime) {
            this.offlineFile = offlineFile;
            this.callbackOnMainThread = callbackOnMainThread;
            this.startTime = startTime;
            if (context != null) {
                this.appContext = context.getApplicationContext();
            }
        }

        @Override
        protected Boolean doInBackground(Object... objects) {
            boolean result = canReadAndUpdateOf(this.offlineFile, appContext);
            if (!callbackOnMainThread) {
                // Off the main thread, onCanReadResult still posts the callback to mainHandler.
                notifyCanReadFromTask(this.offlineFile, result, startTime);
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            if (callbackOnMainThread) {
                // A null Boolean result is treated as false.
                notifyCanReadFromTask(this.offlineFile, result != null && result, startTime);
            }
        }
    }
}
