/*
 * Routes typed key-value reads and writes to a CIPStorageCenter chosen by file name, and turns
 * accessor failures into a default or false result plus a report. The mode picked at construction
 * selects both the default file name and the mode passed to CIPStorageCenter.instance. The default
 * file's center is created once and cached, while any other file's center is requested again on
 * every call. Each accessor calls getStorageCenter, then the matching center method inside
 * try/catch, and sends failures to reportFailure, which in debug builds throws instead of letting
 * the fallback value through.
 */
package com.sankuai.wme.sp.cips;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.Log;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.sp.WaimaiSharedPreferences;

import java.util.Map;

/**
 * 支持多进程，多SP的SP读写封装类。
 * 默认 CipsWrapper 实现了 {@link CipsStorage} 接口
 * GetXXX系列方法，传入sp文件名及key，读取失败时返回默认值。
 * SetXXX系列方法，传入sp文件名及key，返回boolean类型是否写入成功。
 * <p>
 * 分为默认模式和多进程模式。{@link #CipsWrapper()} 使用多进程模式创建，{@link #CipsWrapper(int)} 创建时
 * 选择 {@link #MODE_DEFAULT} 或者 {@link #MODE_PROCESS} 进行选择
 */
public final class CipsWrapper implements CipsStorage {
    public static final String TAG = "CIPSWrapper";
    /**
     * default mode of the wrapper
     */
    public static final int MODE_DEFAULT = 1;

    /**
     * used to get a wrapper which supports multi processes
     */
    public static final int MODE_PROCESS = 2;
    /**
     * Fixed once when the class loads; it gates error logging and decides whether reportFailure
     * throws.
     */
    public static final boolean DEBUG = AppEnv.isDebugMode();
    /**
     * Center for the default file, set in initStorage; getStorageCenter hands it back without
     * another instance call whenever fileName equals getFileName().
     */
    public CIPStorageCenter storageCenter;
    /**
     * The field initializer runs before the constructor body, so initStorage always overwrites
     * this value; it is also the mode used for non-default files and is included in failure
     * reports.
     */
    public int mode = MODE_DEFAULT;

    /**
     * 使用多进程模式创建默认文件的 CipsWrapper 对象
     */
    public CipsWrapper() {
        // The no-arg constructor uses MODE_PROCESS, so its default file is
        // WaimaiSharedPreferences.PREFERENCES_NAME.
        initStorage(MODE_PROCESS);
    }

    /**
     * 使用指定模式创建默认文件的 CipsWrapper 对象
     *
     * @param mode
     */
    public CipsWrapper(int mode) {
        initStorage(mode);
    }

    private void initStorage(int mode) {
        // Must be assigned before getFileName() is called below, because the file name is derived
        // from mode; assigning it afterwards would open SpManager.preferencesName even in
        // MODE_PROCESS.
        this.mode = mode;
        switch (mode) {
            case MODE_PROCESS: {
                storageCenter = CIPStorageCenter.instance(AppEnv.getAppContext(), getFileName(), MODE_PROCESS);
            }
            break;
            case MODE_DEFAULT:
            // Any value other than MODE_PROCESS, for example 7, lands here: the default file is
            // opened with MODE_DEFAULT, but this.mode keeps 7, so other files are later requested
            // with instance(context, name, 7).
            default: {
                storageCenter = CIPStorageCenter.instance(AppEnv.getAppContext(), getFileName(), MODE_DEFAULT);
            }
            break;
        }
    }

    /**
     * Non-default files get a fresh instance call each time with the current mode. The result is
     * null when the app context is null or instance returns null; after the report, a release
     * build returns null, the calling accessor's dereference throws NullPointerException, and its
     * own catch reports a second time and returns the fallback.
     */
    private CIPStorageCenter getStorageCenter(@NonNull String fileName) {
        CIPStorageCenter finalKVStorage = null;
        if (getFileName().equals(fileName)) {
            finalKVStorage = storageCenter;
        } else {
            Context context = AppEnv.getAppContext();
            if (context != null) {
                finalKVStorage = CIPStorageCenter.instance(context, fileName, mode);
            }
        }
        if (finalKVStorage == null) {
            reportFailure(null, "modules_cips_get", fileName);
        }
        return finalKVStorage;
    }

    /**
     * 按key读取String类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    @Override
    public String getString(@NonNull String fileName, @NonNull String key, String defValues) {
        try {
            // A throwing center and a null center both end in the catch, so the caller receives
            // defValues either way and cannot tell a failed read from an absent key.
            return getStorageCenter(fileName).getString(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_get_string", fileName);
            return defValues;
        }
    }

    /**
     * 按key写入String类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    @Override
    public boolean setString(@NonNull String fileName,@NonNull String key, String defValues) {
        try {
            // False covers both a center that returned false and a failure caught below.
            return getStorageCenter(fileName).setString(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_set_string", fileName);
            return false;
        }
    }

    /**
     * 按key读取int类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    @Override
    public int getInt(@NonNull String fileName,@NonNull String key, int defValues) {
        try {
            // Maps to the center's getInteger/setInteger pair; the int methods below use the same
            // names.
            return getStorageCenter(fileName).getInteger(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_get_int", fileName);
            return defValues;
        }
    }

    /**
     * 按key写入int类性的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    @Override
    public boolean setInt(@NonNull String fileName,@NonNull String key, int defValues) {
        try {
            return getStorageCenter(fileName).setInteger(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_set_int", fileName);
            return false;
        }
    }

    /**
     * 按key读取float类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    @Override
    public float getFloat(@NonNull String fileName,@NonNull String key, float defValues) {
        try {
            return getStorageCenter(fileName).getFloat(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_get_float", fileName);
            return defValues;
        }
    }

    /**
     * 按key写入float类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    @Override
    public boolean setFloat(@NonNull String fileName,@NonNull String key, float defValues) {
        try {
            return getStorageCenter(fileName).setFloat(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_set_float", fileName);
            return false;
        }
    }

    /**
     * 按key读取long类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    @Override
    public long getLong(@NonNull String fileName,@NonNull String key, long defValues) {
        try {
            return getStorageCenter(fileName).getLong(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_get_long", fileName);
            return defValues;
        }
    }

    /**
     * 按key写入long类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    @Override
    public boolean setLong(@NonNull String fileName, @NonNull String key, long defValues) {
        try {
            return getStorageCenter(fileName).setLong(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_set_long", fileName);
            return false;
        }
    }

    /**
     * 按key读取boolean类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 默认的返回值
     */
    @Override
    public boolean getBoolean(@NonNull String fileName,@NonNull String key, boolean defValues) {
        try {
            return getStorageCenter(fileName).getBoolean(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_get_boolean", fileName);
            return defValues;
        }
    }

    /**
     * 按key写入boolean类型的value
     *
     * @param key       SP的key名
     * @param fileName  SP文件的名
     * @param defValues 写入的值
     */
    @Override
    public boolean setBoolean(@NonNull String fileName, @NonNull String key, boolean defValues) {
        try {
            return getStorageCenter(fileName).setBoolean(key, defValues);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_set_boolean", fileName);
            return false;
        }
    }

    /**
     * 读取文件中所有的键值对
     *
     * @param fileName SP文件的名
     * @param ignore   未使用
     */
    @Override
    public Map<String, ?> getAll(@NonNull String fileName, String ignore) {
        try {
            // On failure this returns null rather than an empty map, so callers must null-check;
            // the ignore parameter is not read.
            return getStorageCenter(fileName).getAll();
        } catch (Exception e) {
            reportFailure(e, "modules_cips_get_all", fileName);
        }
        return null;
    }

    /**
     * 检查文件中是否包含此key
     *
     * @param key      SP的key名
     * @param fileName SP文件的名
     */
    @Override
    public boolean contains(@NonNull String fileName, String key) {
        try {
            // A caught failure also yields false, which looks the same as an absent key.
            return getStorageCenter(fileName).isExist(key);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_contains", fileName);
        }
        return false;
    }

    /**
     * 删除某个key
     *
     * @param key      SP的key名
     * @param fileName SP文件的名
     */
    @Override
    public boolean remove(@NonNull String fileName, String key) {
        try {
            // False covers both a center that returned false and a caught failure.
            return getStorageCenter(fileName).remove(key);
        } catch (Exception e) {
            reportFailure(e, "modules_cips_remove", fileName);
        }
        return false;
    }

    @Override
    public String getFileName() {
        // The default file name depends only on mode: MODE_PROCESS gives
        // WaimaiSharedPreferences.PREFERENCES_NAME, and every other value gives
        // SpManager.preferencesName.
        if (mode == MODE_PROCESS) {
            return WaimaiSharedPreferences.PREFERENCES_NAME;
        } else {
            return SpManager.preferencesName;
        }
    }

    @Override
    public boolean isDefaultFile(@NonNull String fileName) {
        // Uses the same comparison as getStorageCenter, so true means calls for this name go to
        // the cached storageCenter; a null fileName yields false, not an exception.
        return getFileName().equals(fileName);
    }

    /**
     * 清除整个文件的内容
     *
     * @param fileName SP文件的名
     */
    @Override
    public boolean clear(@NonNull String fileName) {
        try {
            // Returns whatever clearByDefaultConfig reports, or false after a caught failure.
            return getStorageCenter(fileName).clearByDefaultConfig();
        } catch (Exception e) {
            reportFailure(e, "modules_cips_clear", fileName);
        }
        return false;
    }

    private void logDebug(String tag, String msg) {
        if (DEBUG) Log.d(tag, msg);
    }

    private void logError(String tag, String msg) {
        if (DEBUG) Log.e(tag, msg);
    }

    private void logInfo(String fileName, String key) {
        if (DEBUG) Log.i(TAG, "FileName: " + fileName + " -- " + "Key: " + key);
    }

    /**
     * Every call sends a chain-monitor report tagged sp_get_fail with the file name and mode,
     * including for set, remove and clear failures. With an exception it also prints the stack
     * trace, logs it and sends it to the crash reporter; e is null only when called from
     * getStorageCenter, and then just the message is logged.
     */
    private void reportFailure(Exception e, String msg, String fileName) {
        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_cips", msg,
                "sp_get_fail", "fileName:" + fileName + "- mode:" + mode));
        if (e != null) {
            e.printStackTrace();
            logError(TAG, e.getLocalizedMessage() + "");
            com.meituan.crashreporter.CrashReporter.reportException(e, 1, "CIPSWrapper" + mode + "fileName:" + fileName, true);
        } else {
            logError(TAG, msg + ", fileName:" + fileName);
        }
        // In debug builds a storage failure is surfaced as a crash
        if (DEBUG) throw new RuntimeException(msg + " error, fileName:" + fileName);
    }
}
