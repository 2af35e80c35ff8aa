/*
 * A key-value preferences layer that forwards each read and write to a CipsWrapper held in the
 * storage field, addressing data by a file name plus a key. Typed getters catch any storage
 * exception, report it through ChainMonitorManager2 and hand back the caller's default. Writes and
 * removals then call notifyChange, which passes the file, key and new value (null for removals) to
 * notifyObservers from the base class. The storage field is not assigned here, so it must be set
 * before any read or write; init marks the instance initialized, and getContext reports that flag.
 */
package com.sankuai.wme.sp;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.sp.cips.CipsWrapper;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SharedPreferencesWrapper extends SharedPreferencesBase {
    /**
     * Backing store for every read, write and removal below; it is public and not assigned in this
     * class.
     */
    public CipsWrapper storage;
    public String               logTag = "PreferencesPut";
    /**
     * Set only by init, and read back under the same lock by getContext.
     */
    public boolean              initialized;

    public SharedPreferencesWrapper() {
        initialized = false;
    }

    /**
     * The flag is raised only after the base class has finished its own init, so getContext cannot
     * report true before that.
     */
    @Override
    public synchronized void init(Context context) {
        super.init(context);
        initialized = true;
        AppLogger.logDebug("ISharedPreferences", "init context:" + context + " this:" + this);
    }

    @Override
    public final SharedPreferencesBase putFloatValue(@NonNull String fileName, String key, float value) {
        return putFloatInternal(fileName, key, value);
    }

    @Override
    public final SharedPreferencesBase putBooleanValue(@NonNull String fileName, String key, boolean value) {
        return putBooleanInternal(fileName, key, value);
    }

    @Override
    @Deprecated
    public final SharedPreferencesBase putObjectValue(@NonNull String fileName, String key, Object value) {
        return putObjectAndCommit(fileName, key, value);
    }

    /**
     * Passes Object's class name, so getObjectWithClass never takes its typed branches here and
     * reads the raw value from the map; a ClassCastException is reported and the default returned.
     */
    @Override
    @Deprecated
    public final Object getObjectValue(@NonNull String fileName, String key, Object defaultValue) {
        Object result = defaultValue;
        try {
            result = getObjectWithClass(fileName, key, defaultValue, Object.class.getName());
        } catch (ClassCastException e) {
            //不打印堆栈信息
            AppLogger.logError("ISharedPreferences", "ClassCastException fileName:" + fileName + " key:" + key + " defValue:" + defaultValue);
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_get_fail"
                    ,"getObject ExceptionfileName:" + fileName + " key:" + key + " defValue:" + defaultValue + "exception:" + AppLogger.getStackTraceString(e)));
            return result;
        }
        return result;
    }

    /**
     * When defaultValue is non-null and clazz names a boxed type, the typed getter is used, so a
     * stored 7 with clazz "java.lang.Integer" and default 0 returns 7 from getIntValue. A null
     * default or any other class name falls through to a lookup in the map from storage.getAll,
     * returning whatever object is stored, or the default if the lookup throws.
     */
    @Deprecated
    public final <T> T getObjectWithClass (@NonNull String fileName, @NonNull String key, T defaultValue,
                                      String clazz) {
        AppLogger.logDebug("ISharedPreferences", "inner getObject fileName:" + fileName + " key:" + key + " defaultValue:" + defaultValue + " clazz:" + clazz);
        if (defaultValue != null) {
            if (Long.class.getName().equals(clazz)) {
                return (T) (Long)getLongValue(fileName, key, (Long)defaultValue);
            }
            else if (String.class.getName().equals(clazz)) {
                return (T) getStringValue(fileName, key, (String)defaultValue);
            }
            else if (Boolean.class.getName().equals(clazz)) {
                return (T) (Boolean)getBooleanValue(fileName, key, (Boolean)defaultValue);
            }
            else if (Float.class.getName().equals(clazz)) {
                return (T) (Float)getFloatValue(fileName, key, (Float)defaultValue);
            }
            else if (Integer.class.getName().equals(clazz)) {
                return (T) (Integer)getIntValue(fileName, key, (Integer)defaultValue);
            }
        }
        // A missing key yields null here rather than the default, because only an exception leads
        // to the default-returning path.
        Object obj;
        try{
            obj = storage.getAll(fileName, key).get(key);
        }catch (Exception e){
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_save_fail", "getObjectWithClass Exception"
                    ,"fileName:" + fileName + " key:" + key + " defaultValue:" + defaultValue + " clazz:" + clazz + "exception:" + AppLogger.getStackTraceString(e)));
            return defaultValue;
        }
        return (T) obj;
    }

    @Deprecated
    public final SharedPreferencesWrapper putObjectAndCommit(@NonNull String fileName, String key, Object value) {
        return putObjectInternal(fileName, key, value, true);
    }

    /**
     * A null value is treated as a removal through buildKey, so observers are told of a removal
     * instead of a write. Otherwise the value is written by runtime type and observers are told.
     */
    @Deprecated
    public final SharedPreferencesWrapper putObjectInternal(@NonNull String fileName, String key, Object value, boolean notify) {
        if (value == null) {
            buildKey(fileName, key);
            return this;
        }
        putValue(fileName, key, value);
        notifyChange(fileName, key, value, notify);
        return this;
    }

    /**
     * Values that are not Integer, Boolean, Float, Long or String are stored as the string from
     * toString, so a later typed read of that key sees a string.
     */
    private void putValue(@NonNull String fileName, @NonNull String key, @NonNull Object value) {
        if (value instanceof Integer) {
            storage.setInt(fileName, key, (Integer) value);
        } else if (value instanceof Boolean) {
            storage.setBoolean(fileName, key, (Boolean) value);
        } else if (value instanceof Float) {
            storage.setFloat(fileName, key, (Float) value);
        } else if (value instanceof Long) {
            storage.setLong(fileName, key, (Long) value);
        }  else if (value instanceof String) {
            storage.setString(fileName, key, (String)value);
        }  else {
            storage.setString(fileName, key, value.toString());
        }
    }

    @Override
    public final String getStringValue(@NonNull String fileName, String key, String defValue) {
        String result;
        try{
            result = storage.getString(fileName, key, defValue);
            AppLogger.logDebug("ISharedPreferences", "result: " + result);
        }catch (Exception e){
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_save_fail", "getString Exception"
                    ,"fileName:" + fileName + "key:" + key + "defValue:" + defValue + "exception:" + AppLogger.getStackTraceString(e)));
            e.printStackTrace();
            return defValue;
        }
        return result;
    }

    @Override
    public final SharedPreferencesBase putStringValue(@NonNull String fileName, @NonNull String key, String value) {
        return putStringAndCommit(fileName, key, value);
    }

    /**
     * Always notifies observers after the write; the returned wrapper allows chaining but drops
     * the storage result.
     */
    public final SharedPreferencesWrapper putStringAndCommit(@NonNull String fileName, @NonNull String key, String value) {
        return putStringInternal(fileName, key, value, true, false);
    }

    /**
     * Same write and notification as putStringAndCommit, but returns whether storage.setString
     * succeeded.
     */
    @Override
    public final boolean commitString(@NonNull String fileName, @NonNull String key, String value) {
        return commitStringInternal(fileName, key, value, true, false);
    }

    /**
     * Unlike the int, long, float and boolean helpers, here the notify flag decides whether
     * notifyChange runs at all; isSocialPriority is just passed on.
     */
    public final SharedPreferencesWrapper putStringInternal(@NonNull String fileName, String key, String value, boolean notify, boolean isSocialPriority) {
        boolean result = storage.setString(fileName, key, value);
        AppLogger.logDebug("ISharedPreferences", "putString result: " + result);
        if(notify) notifyChange(fileName, key, value, isSocialPriority);
        return this;
    }

    private boolean commitStringInternal(@NonNull String fileName, String key, String value, boolean notify, boolean isSocialPriority) {
        boolean result = storage.setString(fileName, key, value);
        if (notify) notifyChange(fileName, key, value, isSocialPriority);
        return result;
    }

    @Override
    public final int getIntValue(@NonNull String fileName, String key, int defValue) {
        int result;
        try{
            result = storage.getInt(fileName, key, defValue);
        }catch (Exception e){
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_save_fail", "getInt Exception"
                    ,"fileName:" + fileName + "key:" + key + "defValue:" + defValue + "exception:" + AppLogger.getStackTraceString(e)));
            result = defValue;
        }
        return result;
    }

    @Override
    public final boolean putIntValue(@NonNull String fileName, String key, int value) {
        return putIntInternal(fileName, key, value, false);
    }

    /**
     * The notify argument is handed to notifyChange as its last parameter, which notifyChange
     * ignores, so observers are told of every write, whatever the flag.
     */
    private boolean putIntInternal (@NonNull String fileName, String key, int value, boolean notify) {
        boolean result = storage.setInt(fileName, key, value);
        notifyChange(fileName, key, value, notify);
        return result;
    }

    /**
     * Observers hear of the change only when the storage write reports success.
     */
    @Override
    @Deprecated
    public final boolean putIntInFile(@NonNull String fileName, @NonNull String key, int value) {
        boolean result = storage.setInt(fileName, key, value);
        if (result) notifyChange(fileName, key, value, true);
        return result;
    }

    //顺序添加数据到储存里
    @Override
    public final boolean putIntBatch(@NonNull String fileName, @NonNull String[] keys, @NonNull int[] values) {
        boolean result = true;
        // Mismatched array lengths write nothing and return false.
        if (keys.length != values.length) {
            return false;
        }
        // Keys are written in array order and a failed write does not stop the loop; the result is
        // false if any write failed. Each key is notified even when its own write failed.
        for (int i = 0; i < keys.length; i++) {
            if (!storage.setInt(fileName, keys[i], values[i])) {
                result = false;
            }
            notifyChange(fileName, keys[i], values[i], true);
        }
        return result;
    }

    @Override
    public final long getLongValue(@NonNull String fileName, String key, long defValue) {
        long result;
        try{
            result = storage.getLong(fileName, key, defValue);
        }catch (Exception e){
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_save_fail", "getLong Exception"
                    ,"fileName:" + fileName + "key:" + key + "defValue:" + defValue + "exception:" + AppLogger.describeThrowable(e)));
            result = defValue;
        }
        return result;
    }

    /**
     * As with putIntInFile, observers are notified only when the write succeeded.
     */
    @Override
    @Deprecated
    public final boolean putLongInFile(@NonNull String fileName, @NonNull String key, long value) {
        boolean result = storage.setLong(fileName, key, value);
        if (result) notifyChange(fileName, key, value, true);
        return result;
    }

    @Override
    public final boolean putLongValue(@NonNull String fileName, String key, long value) {
        return putLongInternal(fileName, key, value, false);
    }

    private boolean putLongInternal(@NonNull String fileName, String key, long value, boolean notify) {
        boolean result = storage.setLong(fileName, key, value);
        notifyChange(fileName, key, value, notify);
        return result;
    }

    @Override
    public final float getFloatValue(@NonNull String fileName, String key, float defValue) {
        float result;
        try{
            result = storage.getFloat(fileName, key, defValue);
        }catch (Exception e){
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_save_fail", "getFloat Exception"
                    ,"fileName:" + fileName +"key:" + key + "defValue:" + defValue + "exception: " + AppLogger.describeThrowable(e)));
            result = defValue;
        }
        return result;
    }

    private SharedPreferencesWrapper putFloatInternal(@NonNull String fileName, String key, float value) {
        return putFloatInternal(fileName, key, value, false);
    }

    /**
     * The result of setFloat is discarded, so callers cannot tell whether the write succeeded.
     */
    private SharedPreferencesWrapper putFloatInternal(@NonNull String fileName, String key, float value, boolean notify) {
        storage.setFloat(fileName, key, value);
        notifyChange(fileName, key, value, notify);
        return this;
    }

    @Override
    public final boolean getBooleanValue(@NonNull String fileName, String key, boolean defValue) {
        boolean result;
        try{
            result = storage.getBoolean(fileName, key, defValue);
        }catch (Exception e){
            ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_basic_function", "modules_sp_get", "sp_save_fail"
                    ,"getBoolean ExceptionfileName:" + fileName + "key:" + key + "defValue:" + defValue + "exception:" + AppLogger.describeThrowable(e)));
            result = defValue;
        }
        return result;
    }

    public final SharedPreferencesWrapper putBooleanInternal(@NonNull String fileName, String key, boolean value) {
        return putBooleanInternal(fileName, key, value, false);
    }

    /**
     * The result of setBoolean is discarded; the notify flag reaches notifyChange, which ignores
     * it.
     */
    private SharedPreferencesWrapper putBooleanInternal(@NonNull String fileName, String key, boolean value, boolean notify) {
        storage.setBoolean(fileName, key, value);
        notifyChange(fileName, key, value, notify);
        return this;
    }

    @Override
    public final boolean containsKey(@NonNull String fileName, String key) {
        return storage.contains(fileName, key);
    }

    @Override
    public final SharedPreferencesBase removeKey(@NonNull String fileName, String key) {
        return buildKey(fileName, key);
    }

    /**
     * Despite its name this removes data: a non-empty key removes that key, and a null or empty
     * key clears the whole file through removeInternal.
     */
    public final SharedPreferencesWrapper buildKey(@NonNull String fileName, String key) {
        return SharedPreferencesWrapper.this.removeInternal(fileName, key, true);
    }

    // An empty key clears the whole file and notifies every key it held
    public final SharedPreferencesWrapper removeInternal(@NonNull String fileName, String key, boolean isSocialPriority) {
        // TextUtils.isEmpty treats both null and "" as empty, so clearFile's null key reaches this
        // branch.
        if (TextUtils.isEmpty(key)) {
            Set<String> keyList = null;
            // Keys are copied into a new set before storage.clear runs, so the notification loop
            // still has every key the file held before clearing. A null map means nothing is
            // notified.
            Map<String,?> map = storage.getAll(fileName, key);
            if(map != null) keyList = new HashSet<>(map.keySet());
            storage.clear(fileName);
            if (keyList != null) {
                for (String qeyObj : keyList) {
                    // Each removed key is reported with a null value, the same form a single-key
                    // removal uses.
                    notifyChange(fileName, qeyObj, null, isSocialPriority);
                }
            }
        } else {
            storage.remove(fileName, key);
            notifyChange(fileName, key, null, isSocialPriority);
        }
        return this;
    }

    /**
     * Clears the entire file but notifies observers only for the given key, so observers of other
     * keys in that file hear nothing.
     */
    public final void clearKey(@NonNull String fileName, String key) {
        storage.clear(fileName);
        notifyChange(fileName, key, null, false);
    }

    @Override
    public final SharedPreferencesBase clearFile(@NonNull String fileName) {
        return buildKey(fileName, null);
    }

    /**
     * isSocialPriority is not used; every call reaches notifyObservers with the same file, key and
     * value.
     */
    public final void notifyChange(@NonNull String fileName, String key, Object value, boolean isSocialPriority) {
        notifyObservers(fileName, key, value);
    }

    /**
     * Returns the initialized flag, not a Context; it is false until init has run.
     */
    public final synchronized boolean getContext() {
        return initialized;
    }
}
