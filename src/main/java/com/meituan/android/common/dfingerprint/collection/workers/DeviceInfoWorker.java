/*
 * Collects Android device characteristics and returns each as a string, mostly through public
 * getters that first look for a cached value in the inherited mStore and compute and store it only
 * when the cached value is empty. run() calls a fixed set of these getters one after another, only
 * to fill that cache; their return values are dropped. Values that cannot be obtained come back as
 * UNKNOWN (often not cached, so a later call tries again), and caught throwables go to report() or
 * the guard log. Most methods first ask PatchProxy whether a redirect is installed and, if so,
 * return its result instead of running the body. CPU usage is computed from static counters shared
 * by every caller of getCpuUsage and updateCpuTime.
 */
package com.meituan.android.common.dfingerprint.collection.workers;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.meituan.android.common.dfingerprint.collection.models.HashInfoWithNumber;
import com.meituan.android.common.dfingerprint.collection.models.PhotoInfoWithNumber;
import com.meituan.android.common.dfingerprint.collection.utils.AudioHashUtils;
import com.meituan.android.common.dfingerprint.collection.utils.DeviceInfoUtils;
import com.meituan.android.common.dfingerprint.collection.utils.FileUtils;
import com.meituan.android.common.dfingerprint.collection.utils.PhotoInfoUtils;
import com.meituan.android.common.dfingerprint.collection.utils.SensitiveUtils;
import com.meituan.android.common.dfingerprint.collection.utils.StringUtils;
import com.meituan.android.common.dfingerprint.store.EncStore;
import com.meituan.android.common.mtguard.MTGuard;
import com.meituan.android.common.utils.mtguard.MTGLog.MTGuardLog;
import com.meituan.android.common.utils.mtguard.MtguardUtils;
import com.meituan.android.common.utils.mtguard.Permissions;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Worker holding one package manager per instance and reading most values through the cache fields
 * of the base worker.
 */
public class DeviceInfoWorker extends BaseWorker {
    /**
     * Shared redirect hook checked by every PatchProxy.isSupport call below; when it claims a
     * method's key, the body is skipped and the dispatched result is used.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set once in the constructor from the given context; the root-app scan and every
     * hasSystemFeature check read it.
     */
    private PackageManager mPKGmgr;

    /**
     * Minimum change, in /proc/stat clock ticks, that both the total and the used CPU time must
     * exceed before a new snapshot replaces the old one, and that the total window must exceed
     * before a usage ratio is reported.
     */
    private static final int MIN_CPU_DIFF = 100;
    /**
     * The four counters hold two snapshots of cumulative CPU time: the Before pair is the older
     * reading and the After pair the newer one; they start at zero, so the first window runs from
     * boot.
     */
    private static long usedCpuBefore;
    private static long usedCpuAfter;
    private static long totalCpuBefore;
    private static long totalCpuAfter;

    /**
     * Instance of DeviceInfoWorker.
     */
    private static volatile DeviceInfoWorker instance = null;

    static {
        // Registers this class with PaladinResolver when the class is first loaded, before any
        // instance exists.
        PaladinResolver.record("4809321f3ad95ae008afc9be4d4b9423");
    }

    /**
     * Constructor.
     *
     * @param context Context
     */
    public DeviceInfoWorker(final Context context) {
        super(context);
        Object[] args = {context};
        // The redirect check comes after super(context), so base initialization always runs even
        // when the rest of the constructor is replaced.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7633ff31360ee857434013aba6d11b7b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "7633ff31360ee857434013aba6d11b7b");
            return;
        }
        mPKGmgr = null;
        // Later feature and package queries depend on this; if the constructor body is redirected,
        // this field stays unassigned.
        mPKGmgr = context.getPackageManager();
    }

    /**
     * Get instance of DeviceInfoWorker.
     *
     * @param context Context
     * @return DeviceInfoWorker instance
     */
    public static DeviceInfoWorker getInstance(final Context context) {
        Object[] args = {context};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "888f6e451b8eb6413bed8d0f703da8bd",
                4611686018427387904L)) {
            return (DeviceInfoWorker) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "888f6e451b8eb6413bed8d0f703da8bd");
        }
        // Double-checked locking on the volatile field: the unsynchronized check avoids locking
        // once the instance exists, and the second check inside the lock stops two threads from
        // both constructing it.
        if (instance == null) {
            synchronized (DeviceInfoWorker.class) {
                if (instance == null) {
                    // Only the context from the first successful call is kept; contexts passed on
                    // later calls are ignored.
                    instance = new DeviceInfoWorker(context);
                }
            }
        }
        return instance;
    }


    @Override
    public void run() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "42a0241cc5f142e51522e95173a5f59b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "42a0241cc5f142e51522e95173a5f59b");
            return;
        }
        // Each call below fills its cache entry in mStore if empty; the order has no data
        // dependence, since no call reads another's result.
        sensorList();
        totalSD();
        resolution();
        availableMemory();
        prop();
        totalSystem();

        totalMemory();
        userAgent();
        uevent();
        startupTime();
        rooted();
        availableSystem();
        bluetooth();

        cpu_core();
        musicHash();
        photosHash();

        // Add dpi as device info.
        dpi();
    }

    /**
     * Lint's missing-permission warning is suppressed because the GET_ACCOUNTS check is done by
     * hand inside the method.
     */
    @SuppressLint("MissingPermission")
    public String account() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "7f0f6fe04cb9f1bb5bdf0c856e605616",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "7f0f6fe04cb9f1bb5bdf0c856e605616");
        }
        // A non-empty cached list is returned without touching AccountManager again.
        if (!mStore.getAccount().isEmpty()) {
            return mStore.getAccount();
        }

        // Without GET_ACCOUNTS the method stops here and caches nothing, so granting the
        // permission later lets a new call succeed.
        if (!Permissions.isPermissionGranted(Manifest.permission.GET_ACCOUNTS, mContext)) {
            return UNKNOWN;
        }

        try {
            // Builds "[" plus each account name followed by a comma, for example names a and b
            // give "[a,b," before trimming.
            StringBuilder sb = new StringBuilder("");
            sb.append("[");
            AccountManager am = AccountManager.get(mContext);
            Account[] accounts = am.getAccounts();
            for (int i = 0; i < accounts.length; i++) {
                sb.append(accounts[i].name).append(",");
            }
            // Only the opening bracket means there were no accounts; UNKNOWN is returned uncached
            // so a later call can try again.
            if (sb.toString().equals("[")) {
                return UNKNOWN;
            }
            // Drops the trailing comma and closes the bracket ("[a,b," becomes "[a,b]"), then
            // removes every "=" and "&" from the whole string, including inside names.
            String account = (sb.toString().substring(0, sb.length() - 1) + "]").replace("=", "").replace("&", "");
            mStore.setAccount(account);
            return account;
        } catch (Throwable e) {
            report(e);
        }
        return UNKNOWN;
    }

    /**
     * Get available memory of system, in byte.
     *
     * @return String
     */
    public String availableMemory() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "39420939a8cb2f97d7694503e737bb23",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "39420939a8cb2f97d7694503e737bb23");
        }
        // Any non-empty cached value, including a cached "0", short-circuits the query.
        if (!mStore.getAvailableMemory().isEmpty()) {
            return mStore.getAvailableMemory();
        }
        try {
            // With no context the method returns "0" without caching it.
            if (mContext == null) {
                return StringUtils.toString(0);
            }

            ActivityManager am =
                    (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
            if (am == null) {
                StringUtils.toString(0);
            }

            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            // getMemoryInfo fills the MemoryInfo in place; availMem is the free RAM in bytes at
            // this moment.
            am.getMemoryInfo(mi);
            // The successful value is returned without being stored, so each call queries again;
            // only the failure path below writes to the cache.
            return StringUtils.toString(mi.availMem);
        } catch (Throwable e) {
            report(e);
        }

        // After a caught throwable, "0" is cached, and because it is non-empty every later call
        // returns it from the cache.
        mStore.setAvailableMemory(StringUtils.toString(0));
        return mStore.getAvailableMemory();
    }

    /**
     * Get the resolution of device as width*height in pixels.
     *
     * @return String
     */
    public String resolution() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6b158bdca7e16f93dbb2392d197c0ec9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6b158bdca7e16f93dbb2392d197c0ec9");
        }
        // A non-empty cached resolution is reused, so later size or rotation changes are not seen.
        if (!mStore.getResolution().isEmpty()) {
            return mStore.getResolution();
        }
        try {
            if (mContext == null) {
                return UNKNOWN;
            }

            DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
            // Width and height come from the current display metrics, for example 1080 and 2340
            // give "1080*2340".
            String resolution = dm.widthPixels + "*" + dm.heightPixels;
            resolution = resolution.replace("&", "");
            mStore.setResolution(resolution);
            return resolution;
        } catch (Throwable e) {
            report(e);
        }
        return UNKNOWN;
    }

    /**
     * Get available size in external SD card in bytes.
     *
     * @return String
     */
    public String availableSD() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "866359e71bc106f9ff7c35ac030b5cd2",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "866359e71bc106f9ff7c35ac030b5cd2");
        }
        if (!mStore.getAvailableSD().isEmpty()) {
            return mStore.getAvailableSD();
        }

        try {
            // Measures the file system that holds the primary external storage directory.
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // StatFs returns the block size as an int and the block count as an int here; storing
            // both in longs makes the product a long, for example 4096 * 1,000,000 = 4,096,000,000
            // bytes.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // The byte count is cached as text and then read back, so callers always receive the
            // stored form.
            mStore.setAvailableSD(StringUtils.toString(blockSize * availableBlocks));
            return mStore.getAvailableSD();
        } catch (Throwable e) {
            report(e);
        }

        return UNKNOWN;
    }

    /**
     * Get total size of SD card in bytes.
     *
     * @return String
     */
    public String totalSD() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e47932bb631f769f62182d4966a4e43d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e47932bb631f769f62182d4966a4e43d");
        }
        if (!mStore.getTotalSD().isEmpty()) {
            return mStore.getTotalSD();
        }

        // Only Exception is caught here, unlike the other storage getters that catch Throwable, so
        // an Error from StatFs propagates to the caller.
        try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Total bytes equal block size times total block count, for example 4096 * 2,000,000 =
            // 8,192,000,000.
            mStore.setTotalSD(StringUtils.toString(blockSize * totalBlocks));
            return mStore.getTotalSD();
        } catch (Exception e) {
            report(e);
        }

        return UNKNOWN;
    }

    /**
     * Get list of sensor of system.
     *
     * @return String
     */
    public String sensorList() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "34feeacebd299654f62b2d304bbbba86",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "34feeacebd299654f62b2d304bbbba86");
        }
        // A non-empty cached sensor string is returned without asking the SensorManager again.
        if (!mStore.getSensorList().isEmpty()) {
            return mStore.getSensorList();
        }

        try {
            if (mContext == null) {
                return UNKNOWN;
            }

            SensorManager sensorManager =
                    (SensorManager) mContext.getSystemService(Context.SENSOR_SERVICE);
            if (sensorManager == null) {
                return UNKNOWN;
            }

            // TYPE_ALL asks for every sensor the device reports, whatever its kind.
            List<Sensor> sensorList = sensorManager.getSensorList(Sensor.TYPE_ALL);
            StringBuilder sensorListBuilder = new StringBuilder();
            sensorListBuilder.append("[");
            // A null or empty list returns UNKNOWN without caching, so a later call queries again.
            if (sensorList == null) {
                return UNKNOWN;
            }
            if (sensorList.size() <= 0) {
                return UNKNOWN;
            }

            // Each sensor adds eight comma-terminated fields: type, name, version, vendor, maximum
            // range, minimum delay, power and resolution.
            for (Sensor sensor : sensorList) {
                sensorListBuilder.append(sensor.getType()).append(",");
                sensorListBuilder.append(sensor.getName()).append(",");
                sensorListBuilder.append(sensor.getVersion()).append(",");
                sensorListBuilder.append(sensor.getVendor()).append(",");
                sensorListBuilder.append(sensor.getMaximumRange()).append(",");
                sensorListBuilder.append(sensor.getMinDelay()).append(",");
                sensorListBuilder.append(sensor.getPower()).append(",");
                sensorListBuilder.append(sensor.getResolution()).append(",");
            }
            String results = sensorListBuilder.toString();
            // Cuts the final comma and closes the bracket, for example one sensor yields
            // "[1,Accel,1,V,19.6,10000,0.2,0.001]", then removes every "&" and "=".
            results = (results.substring(0, results.length() - 1) + "]").replace("&", "").replace("=", "");
            mStore.setSensorList(results);
            return mStore.getSensorList();
        } catch (Throwable e) {
            report(e);
        }
        return UNKNOWN;
    }

    /**
     * Get max cpu frequency.
     *
     * @return String
     */
    public synchronized String cpufreq() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "8790d7d097bc356d56eadda6a5ae58e5",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "8790d7d097bc356d56eadda6a5ae58e5");
        }
        // Reads the highest frequency file for the first core on every call, with no caching; the
        // format of the result is whatever FileUtils.readFile returns.
        return FileUtils.readFile("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq");
    }

    /**
     * Get music hash.
     *
     * @return String
     */
    public String musicHash() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "400bb85102525572efacc33bb8e364a4",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "400bb85102525572efacc33bb8e364a4");
        }
        String musicHash;
        // The hash list is built and serialized only while the cache is empty; afterwards the
        // stored JSON is reused as is.
        if (mStore.getMusicHash().isEmpty()) {
            // AudioHashUtils gathers the audio hash data for this context, and Gson turns the
            // returned object into a JSON string.
            HashInfoWithNumber hashInfoWithNumber = AudioHashUtils.getAudioHashList(mContext);
            Gson gson = new Gson();
            musicHash = gson.toJson(hashInfoWithNumber);
            mStore.setMusicHash(musicHash);
        } else {
            musicHash = mStore.getMusicHash();
        }
        // An empty string, whether freshly computed or cached, is reported as UNKNOWN.
        if (musicHash.equals("")) {
            return UNKNOWN;
        }
        return musicHash;
    }

    /**
     * Get photo hash.
     *
     * @return String
     */
    public String photosHash() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a1ebb3f6451f2187150d5ca42e1d5935",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a1ebb3f6451f2187150d5ca42e1d5935");
        }
        String photoHash;
        // Works like musicHash: builds the photo info through PhotoInfoUtils and caches its Gson
        // JSON form the first time.
        if (mStore.getPhotoHash().isEmpty()) {
            PhotoInfoWithNumber photoInfoWithNumber = PhotoInfoUtils.getPhotoInfoList(mContext);
            Gson gson = new Gson();
            photoHash = gson.toJson(photoInfoWithNumber);
            mStore.setPhotoHash(photoHash);
        } else {
            photoHash = mStore.getPhotoHash();
        }
        // An empty JSON string is mapped to UNKNOWN for the caller.
        if (photoHash.equals("")) {
            return UNKNOWN;
        }
        return photoHash;
    }

    /**
     * Get contact hash.
     *
     * @return String
     */
    public String contactHash() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2d8827b5b6930fc411c0400fdbc6da81",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2d8827b5b6930fc411c0400fdbc6da81");
        }
        // Delegates directly to SensitiveUtils on every call, with no caching here.
        return SensitiveUtils.contactHash(mContext);
    }

    /**
     * Get kernel version.
     *
     * @return String
     */
    public String kernel_version() {
        // No redirect check and no caching: each call asks DeviceInfoUtils again.
        return DeviceInfoUtils.getFormattedKernelVersion();
    }

    /**
     * Get dpi.
     *
     * @return String
     */
    public String dpi() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ea3f1211fb2f6e0ce91792df73d960cd",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ea3f1211fb2f6e0ce91792df73d960cd");
        }
        // Caches the display density the first time, for example 480 is stored as "480"; later
        // density changes are not seen.
        if (mStore.getDpi().isEmpty()) {
            mStore.setDpi(StringUtils.toString(mContext.getResources().getDisplayMetrics().densityDpi));
        }
        return mStore.getDpi();
    }

    /**
     * Get user-agent.
     *
     * @return String
     */
    public String userAgent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "0d91845737aefa3b67678c3193c19953",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "0d91845737aefa3b67678c3193c19953");
        }
        if (mStore.getUserAgent().isEmpty()) {
            // UNKNOWN is the fallback returned if reading the property fails before a value is
            // assigned.
            String userAgent = UNKNOWN;
            try {
                // Reads the JVM http.agent property, then removes every "=" and "&" before caching
                // it.
                userAgent = System.getProperty("http.agent");
                userAgent = userAgent.replace("=", "");
                userAgent = userAgent.replace("&", "");
                // Only a fully cleaned user agent is cached; after a failure nothing is stored and
                // the next call tries again.
                mStore.setUserAgent(userAgent);
            } catch (Throwable e) {
                report(e);
            }
            return userAgent;
        }

        return mStore.getUserAgent();
    }

    /**
     * check if emulator has qemu_pipe.
     *
     * @return String
     */
    public String existPipe() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c218d7f13444b5749e1d11941aaad7ba",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c218d7f13444b5749e1d11941aaad7ba");
        }
        // Tests only whether the path exists, returning "1" or "0" on every call without caching.
        File pipe = new File("/dev/qemu_pipe");
        return pipe.exists() ? "1" : "0";
    }

    /**
     * check if emulator-specific qemu files exist.
     *
     * @return String
     */
    public String existQemu() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "823660bb8cb2766d4870d969f2c2443c",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "823660bb8cb2766d4870d969f2c2443c");
        }
        // Returns "1" as soon as any listed path exists, so the order of the array sets which file
        // is checked first; "0" means none exist.
        String[] paths = {"/system/lib/libc_malloc_debug_qemu.so", "/sys/qemu_trace"};
        for (String path : paths) {
            File file = new File(path);
            if (file.exists()) {
                return "1";
            }
        }
        return "0";
    }

    /**
     * read /proc/misc.
     *
     * @return String
     */
    public String misc() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "9ceec62f7d1f85ec8d772bf271974f4b",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "9ceec62f7d1f85ec8d772bf271974f4b");
        }
        // On Android 8.0 (API 26) and higher the file is not read at all and UNKNOWN is returned.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            return UNKNOWN;
        }
        return FileUtils.readFile("/proc/misc");
    }

    /**
     * read /sys/devices/virtual/misc/cpu_dma_latency/uevent.
     *
     * @return String
     */
    public String uevent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a1b47fa2a1f2a0af2b6972cabf979bd6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a1b47fa2a1f2a0af2b6972cabf979bd6");
        }
        // Reads the uevent file on every call; the result is not cached.
        return FileUtils.readFile("/sys/devices/virtual/misc/cpu_dma_latency/uevent");
    }

    /**
     * True when an su binary exists in either of the two system binary folders.
     */
    private boolean is_has_su() {
        return new File("/system/bin/su").exists() || new File("/system/xbin/su").exists();
    }

    /**
     * Checks a single fixed APK path in the system app folder.
     */
    private boolean is_has_Superuser_apk() {
        return new File("/system/app/Superuser.apk").exists();
    }

    private boolean is_root_app() {
        // GET_UNINSTALLED_PACKAGES also lists packages that were removed but kept their data, so
        // those count in the scan too.
        List<PackageInfo> packagelist = mPKGmgr.getInstalledPackages(PackageManager.GET_UNINSTALLED_PACKAGES);
        ArrayList<PackageInfo> list = new ArrayList<>();

        for (int i = 0; i < packagelist.size(); i++) {
            PackageInfo pak = packagelist.get(i);
            // Keeps only apps without FLAG_SYSTEM, so preinstalled system packages are never
            // compared against the name list.
            if ((pak.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                // 非系统应用
                list.add(pak);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            String packagename = list.get(i).packageName;
            // Exact, case-sensitive match against a fixed set of package names; the first match
            // returns true.
            if (packagename.equals("com.mgyun.shua.su") ||
                    packagename.equals("com.shuame.rootgenius") ||
                    packagename.equals("com.wangzhuo.onekeyrom") ||
                    packagename.equals("pj.ishuaji") ||
                    packagename.equals("com.wmshua.phone") ||
                    packagename.equals("com.shuame.mobile")||
                    packagename.equals("com.shuame.mobile")||
                    packagename.equals("eu.chainfire.supersu"))

            {
                return true;
            }
        }
        return false;
    }

    /**
     * Get startup time of system in seconds.
     *
     * @return String
     */
    public String startupTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d1a21f1748c6ccada4f33000b1b2798d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d1a21f1748c6ccada4f33000b1b2798d");
        }
        // Boot time is computed once and then always read from the cache, even if the wall clock
        // is changed later.
        if (!mStore.getStartupTime().isEmpty()) {
            return mStore.getStartupTime();
        }
        String startupTimeSeconds = "0";
        try {
            // Wall-clock time minus milliseconds since boot gives the boot moment, for example
            // 10,000,000 ms minus 4,000,000 ms is 6,000,000 ms, which becomes 6000 seconds.
            startupTimeSeconds = StringUtils.toString(
                    (System.currentTimeMillis() - SystemClock.elapsedRealtime()) / 1000);
        } catch (Throwable e) {
            report(e);
        }
        // Stored even after a failure, in which case "0" is cached and returned from then on.
        mStore.setStartupTime(startupTimeSeconds);
        return startupTimeSeconds;
    }

    /**
     * Get system timestamp of time.
     *
     * @return String
     */
    public String timestamp() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3d6813fe9ad306202b5742da91ce3758",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3d6813fe9ad306202b5742da91ce3758");
        }
        // Current wall-clock time in milliseconds, read fresh on every call.
        return StringUtils.toString(System.currentTimeMillis());
    }

    /**
     * Get if device is rooted.
     *
     * @return String
     */
    @SuppressWarnings("all")
    public String rooted() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c9486943266f6f0e2cb392524e334a63",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c9486943266f6f0e2cb392524e334a63");
        }
        // MTGuard.isrootDetect runs only while no result is cached; its answer is stored as "1" or
        // "0" and reused afterwards.
        if (mStore.getRooted().isEmpty()) {
            if (MTGuard.isrootDetect()) {
                mStore.setRooted("1");
            } else {
                mStore.setRooted("0");
            }
        }
        return mStore.getRooted();
    }

    /**
     * get available size of data partition in bytes.
     *
     * @return String
     */
    public String availableSystem() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "234b4d16d3aab7d4062d61d2146219de",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "234b4d16d3aab7d4062d61d2146219de");
        }
        if (!mStore.getAvailableSystem().isEmpty()) {
            return mStore.getAvailableSystem();
        }
        try {
            // Measures the partition behind Environment.getDataDirectory, not the system image
            // partition.
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            // Free bytes equal free blocks times block size, for example 500,000 * 4096 =
            // 2,048,000,000.
            mStore.setAvailableSystem(StringUtils.toString(availableBlocks * blockSize));
            return mStore.getAvailableSystem();
        } catch (Throwable e) {
            report(e);
        }

        return UNKNOWN;
    }

    /**
     * Get battery level change since the last call.
     *
     * @return String
     */
    public String batteryChange() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2a87dc92033d8291d85a9b3a064764fc",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2a87dc92033d8291d85a9b3a064764fc");
        }
        // Registering a null receiver for the sticky battery broadcast returns the last battery
        // intent without keeping a receiver registered.
        Intent batteryInfo = mContext.registerReceiver(null,
                new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (batteryInfo == null) {
            return "1";
        }
        // A missing level reads as 0, which is treated like a missing intent and answered with
        // "1".
        long currentBattery = batteryInfo.getIntExtra("level", 0);
        if (currentBattery == 0) {
            return "1";
        }

        // Compute the offset.
        EncStore encStore = EncStore.getInstance(mContext);
        // EncStore keeps the previous level between calls; -1 means no level has been stored yet.
        long lastBattery = encStore.getLastBattery();
        if (lastBattery == -1) {
            // The first successful reading is saved as the baseline and the fixed value "1" is
            // returned.
            encStore.setLastBattery(currentBattery);
            return "1";
        }

        encStore.setLastBattery(currentBattery);
        // The result is previous minus current, so a drop from 80 to 75 gives "5", and a rise from
        // 75 to 80 gives "-5".
        return "" + (lastBattery - currentBattery);
    }

    /**
     * Get battery status and level of device.
     *
     * @return String
     */
    public String battery() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d37e38b8c87abff5234a381a226f3ce3",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d37e38b8c87abff5234a381a226f3ce3");
        }
        try {
            if (mContext == null) {
                return UNKNOWN;
            }

            // Reads the same sticky battery intent as batteryChange, but never stores anything.
            Intent batteryInfo = mContext.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            if (batteryInfo == null) {
                return UNKNOWN;
            }

            int status = batteryInfo.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = batteryInfo.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);

            // Status and level are joined as a bracketed pair, for example status 2 and level 64
            // give "[2,64]"; missing extras default to 0.
            String results = "[" + status + "," + level + "]";
            results = results.replace("=", "");
            results = results.replace("&", "");
            return results;
        } catch (Throwable e) {
            report(e);
        }
        return UNKNOWN;
    }

    /**
     * Get the bluetooth address of device.
     *
     * @return String
     */
    @SuppressLint("MissingPermission")
    public String bluetooth() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3992c4361bb571a3fafd0e89d16b5b3d",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3992c4361bb571a3fafd0e89d16b5b3d");
        }
        // A non-empty cached address is returned even if the permission has since been revoked.
        if (!mStore.getBluetooth().isEmpty()) {
            return mStore.getBluetooth();
        }

        try {
            // Without the BLUETOOTH permission nothing is read or cached.
            if (!Permissions.isPermissionGranted(Manifest.permission.BLUETOOTH, mContext)) {
                return UNKNOWN;
            }

            // From Android 6.0 (API 23) the address is read from the secure setting
            // bluetooth_address instead of from the adapter.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String address = Settings.Secure.getString(mContext.getContentResolver(),
                        "bluetooth_address");
                if (address == null) {
                    return UNKNOWN;
                }
                if (address.isEmpty()) {
                    return UNKNOWN;
                }
                // The address is lowercased with the default locale, cached, and lowercased again
                // for the return value.
                mStore.setBluetooth(address.toLowerCase(Locale.getDefault()));
                return address.toLowerCase(Locale.getDefault());
            }

            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (bluetoothAdapter == null) {
                return UNKNOWN;
            }
            // A missing or disabled adapter returns UNKNOWN without caching, so a later call after
            // Bluetooth is turned on can succeed.
            if (!bluetoothAdapter.isEnabled()) {
                return UNKNOWN;
            }

            String address = bluetoothAdapter.getAddress();
            if (address == null) {
                return UNKNOWN;
            }
            if (address.isEmpty()) {
                return UNKNOWN;
            }
            mStore.setBluetooth(address.toLowerCase(Locale.getDefault()));
            return address.toLowerCase(Locale.getDefault());
        } catch (Throwable e) {
            report(e);
        }
        return UNKNOWN;
    }

    /**
     * Get brightness of device.
     *
     * @return String
     */
    public String brightness() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d589bf9df9c290d57af672f5702a48df",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "d589bf9df9c290d57af672f5702a48df");
        }
        try {
            if (mContext == null) {
                StringUtils.toString(0.0f);
            }

            // SCREEN_BRIGHTNESS is read from system settings; dividing by 255 turns a setting of
            // 128 into about 0.502.
            int brightness = Settings.System.getInt(mContext.getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
            return StringUtils.toString(brightness / 255.0f);
        } catch (Throwable e) {
            report(e);
        }
        // Any caught throwable, including a missing setting, gives "0.0" in StringUtils' float
        // form; nothing is cached.
        return StringUtils.toString(0.0f);
    }

    /**
     * Get total memory of system in bytes.
     *
     * @return String
     */
    public String totalMemory() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a240e07aebe4d91708d281e29b9fc189",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a240e07aebe4d91708d281e29b9fc189");
        }
        if (!mStore.getTotalMemory().isEmpty()) {
            return mStore.getTotalMemory();
        }
        try {
            // Reads only the first line of /proc/meminfo, which takes the form "MemTotal: 3825304
            // kB".
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"), 8192);
            // Splitting on runs of whitespace puts the number at index 1, for example "3825304".
            int totalMemory = Long.valueOf(reader.readLine().split("\\s+")[1]).intValue();
            reader.close();
            // Kilobytes times 1024L in long arithmetic gives bytes, for example 3825304 * 1024 =
            // 3,917,111,296.
            mStore.setTotalMemory(StringUtils.toString(totalMemory * 1024L));
            return mStore.getTotalMemory();
        } catch (Throwable e) {
            report(e);
        }

        return UNKNOWN;
    }

    /**
     * Get total size of system in bytes.
     *
     * @return String
     */
    public String totalSystem() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cd72b9d36a8b3151cac11368deab2f8e",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "cd72b9d36a8b3151cac11368deab2f8e");
        }
        if (!mStore.getTotalSystem().isEmpty()) {
            return mStore.getTotalSystem();
        }
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            long totalBlocks = stat.getBlockCount();
            // Total bytes of the data partition: block size times block count, cached on first
            // success.
            mStore.setTotalSystem(StringUtils.toString(blockSize * totalBlocks));
            return mStore.getTotalSystem();
        } catch (Throwable e) {
            report(e);
        }
        return UNKNOWN;
    }

    /**
     * Get system volume between 0 ~ 100.
     *
     * @return String
     */
    public String systemVolume() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "efc7f23016e102b88ee36f8b7fcd0fa6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "efc7f23016e102b88ee36f8b7fcd0fa6");
        }
        // Queried on every call with no caching and no try block, so any failure here reaches the
        // caller.
        AudioManager am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_SYSTEM);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM);
        // Integer math scales to 0 to 100 and truncates, for example volume 5 of a maximum 7 gives
        // 500 / 7 = 71.
        return StringUtils.toString(currentVolume * 100 / maxVolume);
    }

    /**
     * Get number of CPU core.
     *
     * @return String
     */
    public String cpu_core() {

        // This method has no redirect check; a non-empty cached core count, including "0", is
        // returned directly.
        if (!mStore.getCpu_core().isEmpty()) {
            return mStore.getCpu_core();
        }

        String cpuCore = "0";

        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/cpuinfo")));
            int cpuNum = 0;
            String line = null;
            while ((line = reader.readLine()) != null) {
                // Counts lines that begin with "processor", for example eight such lines give "8".
                if (line.startsWith("processor")) {
                    cpuNum++;
                }
                // Updated after every line, so when the loop ends it holds the final count; an
                // empty file leaves "0".
                cpuCore = StringUtils.toString(cpuNum);
            }
            // Cached only after the whole file was read; after a failure "0" is returned but not
            // stored.
            mStore.setCpu_core(cpuCore);
        } catch (Throwable e) {
            MTGuardLog.error(e);
            cpuCore = "0";
        } finally {
            // Closes the reader whether reading succeeded or failed.
            MtguardUtils.safeClose(reader);
        }

        return cpuCore;
    }

    /**
     * Returns the system build.prop file last modified time.
     *
     * @return Last modified time of build.prop on success, UNKNOWN on failures.
     */
    public String prop() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1bede0949af1ac78d66f673b2aae27d1",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "1bede0949af1ac78d66f673b2aae27d1");
        }
        if (!mStore.getProp().isEmpty()) {
            return mStore.getProp();
        }


        try {
            // The result is the last-modified time of build.prop in milliseconds, cached on first
            // success.
            File prop = new File("/system/build.prop");
            if (prop.exists()) {
                mStore.setProp(String.valueOf(prop.lastModified()));
            } else {
                // A missing file returns UNKNOWN without caching, so a later call checks again.
                return UNKNOWN;
            }
        } catch (Throwable e) {
            MTGuardLog.error(e);
            return UNKNOWN;
        }
        return mStore.getProp();
    }

    /**
     * Check if the voltage_now file exists under /sys/class/power_supply/battery/.
     *
     * @return String
     */
    public String voltage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b60566d900c2797d7a6b771d80aefc34",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "b60566d900c2797d7a6b771d80aefc34");
        }
        String file = "/sys/class/power_supply/battery/voltage_now";
        // Reports only whether the file exists, turned to text by StringUtils.bool2String, with no
        // caching.
        return StringUtils.bool2String(FileUtils.fileExist(file));
    }

    /**
     * Check if the temperature file exists under /sys/class/power_supply/battery/.
     *
     * @return String
     */
    public String temp() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "59a119f4c51471e910b9bed94ed4f2eb",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "59a119f4c51471e910b9bed94ed4f2eb");
        }
        String file = "/sys/class/power_supply/battery/temp";
        // Same existence check as voltage, for the battery temperature file.
        return StringUtils.bool2String(FileUtils.fileExist(file));
    }

    /**
     * Check if the device has WiFi capacity.
     *
     * @return String
     */
    public String wifi() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fa8dc3e8d34b98c6b068efb344ec2caa",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "fa8dc3e8d34b98c6b068efb344ec2caa");
        }
        // Asks the package manager whether the device declares the Wi-Fi feature; evaluated on
        // every call.
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(PackageManager.FEATURE_WIFI));
    }

    /**
     * Check if the device has BLUETOOTH_LE capacity.
     *
     * @return String
     */
    public String bluetooth_le() {
        // Below Android 4.3 (API 18) the feature query is skipped and false is reported.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            return StringUtils.bool2String(false);
        }

        // The feature constant is copied into a local so the deprecation suppression applies only
        // to this one line.
        @SuppressWarnings("deprecation")
        String feature = PackageManager.FEATURE_BLUETOOTH_LE;
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(feature));
    }

    /**
     * Check if the device has BLUETOOTH capacity.
     *
     * @return String
     */
    public String bluetooth_support() {
        // Reports whether classic Bluetooth is declared, independent of the adapter state used by
        // bluetooth().
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH));
    }

    /**
     * Check if the device has telephony capacity.
     *
     * @return String
     */
    public String telephony() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ca8dff67d1c83fce4849ac1fb76e0cc9",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "ca8dff67d1c83fce4849ac1fb76e0cc9");
        }
        // True when the device declares telephony hardware.
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(PackageManager.FEATURE_TELEPHONY));
    }

    /**
     * Check if the device has USB accessory capacity.
     *
     * @return String
     */
    public String usb_access() {
        // True when the device declares USB accessory mode support.
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(PackageManager.FEATURE_USB_ACCESSORY));
    }

    /**
     * Check if the device has GPS capacity.
     *
     * @return String
     */
    public String gps_location() {
        // Checks the GPS feature specifically, not location in general.
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS));
    }

    /**
     * Check if the device has NFC capacity.
     *
     * @return String
     */
    public String nfc() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "e40f04fb1f928d10f7b6285e6eaf5a60",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "e40f04fb1f928d10f7b6285e6eaf5a60");
        }
        // True when the device declares NFC hardware.
        return StringUtils.bool2String(mPKGmgr.hasSystemFeature(PackageManager.FEATURE_NFC));
    }

    /**
     * Get current usage of CPU.
     *
     * @return String
     */
    public String getCpuUsage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c6bce6c4ed24427d668f775225aa6460",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c6bce6c4ed24427d668f775225aa6460");
        }

        // On Android 8.0 (API 26) and higher no counters are read and UNKNOWN is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return UNKNOWN;
        }
        // Refreshes the shared snapshots first; the ratio below then uses the window between the
        // two newest accepted readings.
        updateCpuTime();
        double usedCpu = usedCpuAfter - usedCpuBefore;
        double totalCpu = totalCpuAfter - totalCpuBefore;

        String usage = "0";
        // Needs more than 100 ticks in the window, for example total 1000 to 1500 and used 400 to
        // 650 give 250 / 500 = "0.5"; smaller windows give "0".
        if (totalCpu > MIN_CPU_DIFF) {
            usage = Double.toString(usedCpu / totalCpu);
        }
        return usage;
    }

    /**
     * Reads the aggregate CPU line of /proc/stat and moves the After snapshot into Before when
     * enough time has passed.
     */
    private static void updateCpuTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "f376ab1ebda4deb8277ab7fa5364dc46",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "f376ab1ebda4deb8277ab7fa5364dc46");
            return;
        }
        // Repeats the API level check so that direct calls also skip reading /proc/stat on Android
        // 8.0 and higher.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return;
        }
        BufferedReader brCpu = null;
        try {
            brCpu = new BufferedReader(new FileReader("/proc/stat"));

            String line = brCpu.readLine();
            // The aggregate line starts with "cpu" and two spaces, so splitting on a single space
            // leaves an empty item at index 1 and the user time at index 2.
            String[] cpuInfo = line.split(" ");

            long user = Long.parseLong(cpuInfo[2]);
            long nice = Long.parseLong(cpuInfo[3]);
            long system = Long.parseLong(cpuInfo[4]);
            long idle = Long.parseLong(cpuInfo[5]);
            long iowait = Long.parseLong(cpuInfo[6]);
            long irq = Long.parseLong(cpuInfo[7]);
            long softirq = Long.parseLong(cpuInfo[8]);

            // Sums user, nice, system, idle, iowait, irq and softirq; used time is that sum
            // without idle.
            long cpuTotal = user + nice + system + idle + iowait + irq + softirq;
            long cpuUsed = cpuTotal - idle;

            // Snapshots roll only when both total and used time grew by more than 100 ticks;
            // otherwise the previous window stays in place for the next ratio.
            if (cpuTotal - totalCpuAfter > MIN_CPU_DIFF && cpuUsed - usedCpuAfter > MIN_CPU_DIFF) {
                totalCpuBefore = totalCpuAfter;
                usedCpuBefore = usedCpuAfter;
                totalCpuAfter = cpuTotal;
                usedCpuAfter = cpuUsed;
            }
            // Closing here and again in the finally block is harmless, because closing an already
            // closed BufferedReader has no effect.
            brCpu.close();
        } catch (Throwable e) {
            MTGuardLog.error(e);
        } finally {
            if (brCpu != null) {
                try {
                    brCpu.close();
                } catch (IOException e) {
                    MTGuardLog.error(e);
                }
            }
        }
    }
}
