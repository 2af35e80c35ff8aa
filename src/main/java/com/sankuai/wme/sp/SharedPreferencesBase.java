/*
 * Defines a key-value preference store. Its typed reads, writes, removals and clears are abstract
 * operations that take an explicit file name, and final convenience methods fill that name in from
 * getFileName(). Subclasses supply the storage, and overriding getFileName() redirects every
 * key-only helper to another file. A separate registry maps "fileName:key" strings to Observable
 * instances, so listeners can be attached per key and fired through notifyObservers. init(Context)
 * must run first because it creates that registry; until then every observer method silently does
 * nothing.
 */
package com.sankuai.wme.sp;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

public abstract class SharedPreferencesBase {

    public static final String TAG = "ISharedPreferences";

    public static final boolean DEBUG = false;


    /**
     * Final and set to DEFAULT_FILE_NAME, so the base getFileName() returns "default_sp". Using
     * another default file therefore means overriding getFileName(), not changing this field.
     */
    public final String fileName = DEFAULT_FILE_NAME;


    public static final String DEFAULT_FILE_NAME = "default_sp";
    public Context context;



    public abstract boolean getBooleanValue(@NonNull String fileName, @NonNull String key, boolean defaultValue);

    public abstract float getFloatValue(@NonNull String fileName, @NonNull String key, float defaultValue);

    public abstract int getIntValue(@NonNull String fileName, @NonNull String key, int defaultValue);

    public abstract long getLongValue(@NonNull String fileName, @NonNull String key, long defaultValue);

    public abstract Object getObjectValue(@NonNull String fileName, @NonNull String key, Object defaultValue);

    public abstract String getStringValue(@NonNull String fileName, @NonNull String key, String value);

    public abstract SharedPreferencesBase putBooleanValue(@NonNull String fileName, @NonNull String key, boolean value);

    public abstract SharedPreferencesBase putFloatValue(@NonNull String fileName, @NonNull String key, float value);

    public abstract boolean putIntValue(@NonNull String fileName, @NonNull String key, int value);

    public abstract boolean putLongValue(@NonNull String fileName, @NonNull String key, long value);

    public abstract SharedPreferencesBase putObjectValue(@NonNull String fileName, @NonNull String key, Object value);

    public abstract SharedPreferencesBase putStringValue(@NonNull String fileName, @NonNull String key, String value);

    public abstract boolean containsKey(@NonNull String fileName, @NonNull String key);

    public abstract boolean commitString(@NonNull String fileName, @NonNull String key, String value);

    public abstract SharedPreferencesBase removeKey(@NonNull String fileName, @NonNull String key);

    public abstract SharedPreferencesBase clearFile(@NonNull String fileName);

    /**
     * Empty hook for subclasses to override; nothing in this class calls it.
     */
    public void onValueChanged(String fileName, String key) {

    }

    public void onValueRemoved(String fileName, String key) {

    }



    private Object getObject(@NonNull String key, Object defaultValue) {
        return this.getObjectValue(getFileName(), key, defaultValue);
    }

    private SharedPreferencesBase putObject(@NonNull String key, Object value) {
        return this.putObjectValue(getFileName(), key, value);
    }

    public final String getString(@NonNull String key, String defaultValue) {
        return getStringValue(getFileName(), key, defaultValue);
    }

    public final String getStringDefault(@NonNull String key) {
        return getString(key, null);
    }

    public final int getInt(@NonNull String key, int defaultValue) {
        return getIntValue(getFileName(), key, defaultValue);
    }

    public final long getLong(@NonNull String key, long defaultValue) {
        return getLongValue(getFileName(), key, defaultValue);
    }

    public final float getFloat(@NonNull String key, float defaultValue) {
        return getFloatValue(getFileName(), key, defaultValue);
    }

    public final boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return getBooleanValue(getFileName(), key, defaultValue);
    }

    public final SharedPreferencesBase putString(@NonNull String key, String value) {
        return putStringValue(getFileName(), key, value);
    }

    public final boolean putInt(@NonNull String key, int value) {
        return putIntValue(getFileName(), key, value);
    }

    /**
     * 存储到指定fileName文件中
     */
    public boolean putIntInFile(@NonNull String fileName, @NonNull String key, int value) {
        // Returns what putIntValue reported.
        return putIntValue(fileName, key, value);
    }

    /**
     * 批量存储到指定fileName文件中, keys与values长度不一致时不存储并返回false
     */
    public boolean putIntBatch(@NonNull String fileName, @NonNull String[] keys, @NonNull int[] values) {
        // Keys and values pair up by index. With 2 keys and 3 values nothing is written and the
        // method returns DEBUG, which is false.
        if (keys.length == values.length) {
            for (int i = 0; i < keys.length; i++) {
                putIntValue(fileName, keys[i], values[i]);
            }
            // Reports true once every pair has been handed to putIntValue, ignoring the boolean
            // each of those calls returned.
            return true;
        }
        return DEBUG;
    }
    public final boolean putLong(@NonNull String key, long value) {
        return putLongValue(getFileName(), key, value);
    }
    /**
     * 存储到指定fileName文件中
     */
    public boolean putLongInFile(@NonNull String fileName, @NonNull String key, long value) {
        return putLongValue(fileName, key, value);
    }


    public final SharedPreferencesBase putFloat(@NonNull String key, float value) {
        return putFloatValue(getFileName(), key, value);
    }

    public final SharedPreferencesBase putBoolean(@NonNull String key, boolean value) {
        return putBooleanValue(getFileName(), key, value);
    }

    public final boolean contains(@NonNull String key) {
        return containsKey(getFileName(), key);
    }

    /**
     * Not final, unlike the typed getters and putters, so a subclass may override remove and
     * clear.
     */
    public SharedPreferencesBase remove(@NonNull String key) {
        return removeKey(getFileName(), key);
    }

    public SharedPreferencesBase clear() {
        return clearFile(getFileName());
    }

    /**
     * Logs on each call, and the key-only helpers call it once per operation to choose their file.
     */
    public String getFileName() {
        AppLogger.logDebug(TAG, "mFileName: " + fileName);
        return fileName;
    }

    /**
     * Keeps the application context rather than the one passed in. It replaces the registry with a
     * new empty map, so calling init again drops every observer registered before.
     */
    public synchronized void init(Context context) {
        this.context = context.getApplicationContext();
        observers = new HashMap<>();
    }

    public Map<String, Observable> observers;

    /**
     * Detaches observers from each Observable before emptying the map, so an Observable still
     * referenced elsewhere stops delivering to them as well.
     */
    private synchronized void clearObservers() {
        if (observers != null) {
            for (Map.Entry<String, Observable> entry : observers.entrySet()) {
                if (entry != null && entry.getValue() != null)
                    entry.getValue().deleteObservers();
            }
            observers.clear();
        }
    }

    private Context getContext() {
        return context;
    }

    /** 取消当前文件中key的观察者 */
    private synchronized void unregisterCurrentFileObserver(@NonNull String key, Observer observer) {
        this.unregisterObserver(getFileName(), key, observer);
    }

    /**
     * An unknown file and key pair is ignored. Once the last observer is removed the entry is
     * dropped, so a later addObserver for the same pair starts with a fresh ChangeNotifier.
     */
    public final synchronized void unregisterObserver(@NonNull String fileName, @NonNull String key, Observer observer) {
        if (observers != null) {
            String storingKey = this.buildKey(fileName, key);
            Observable observable = observers.get(storingKey);
            if (observable == null) return;
            observable.deleteObserver(observer);
            if (observable.countObservers() < 1) observers.remove(storingKey);
        }
    }

    /** 注册当前文件中key的观察者 */
    public final synchronized void registerObserver(@NonNull String key, Observer observer) {
        this.addObserver(getFileName(), key, observer);
    }

    /**
     * Creates the ChangeNotifier on the first registration for a pair.
     * java.util.Observable.addObserver skips an observer that is already registered and throws on
     * null.
     */
    public final synchronized void addObserver(@NonNull String fileName, @NonNull String key, Observer observer) {
        if (observers != null) {
            String storingKey = this.buildKey(fileName, key);
            Observable observable = observers.get(storingKey);
            if (observable == null) {
                observable = new ChangeNotifier();
                observers.put(storingKey, observable);
            }
            observable.addObserver(observer);
        }
    }

    /**
     * For example, fileName "default_sp" and key "token" give "default_sp:token".
     */
    private String buildKey(@NonNull String fileName, @NonNull String key) {
        return fileName + ":" + key;
    }

    /**
     * setChanged must come first because Observable.notifyObservers delivers nothing unless the
     * changed flag is set, and it clears the flag afterwards. Entries that are not ChangeNotifier
     * instances, which only direct writes to the public map could add, are skipped.
     */
    public final synchronized void notifyObservers(@NonNull String fileName, @NonNull String key, Object object) {
        if (observers != null) {
            String storingKey = this.buildKey(fileName, key);
            Observable observable = observers.get(storingKey);
            if (observable instanceof ChangeNotifier) {
                ChangeNotifier changeNotifier = (ChangeNotifier) observable;
                changeNotifier.setChanged();
                changeNotifier.notifyObservers(object);
            }
        }
    }

    /**
     * Widens setChanged() from protected to public so that notifyObservers in the enclosing class
     * can set the flag before delivering.
     */
    private static final class ChangeNotifier extends Observable {
        @Override
        public final void setChanged() {
            super.setChanged();
        }
    }

    /**
     * True just for "default_sp". Calling equals on the constant keeps a null argument from
     * throwing.
     */
    private boolean isDefaultFile(@NonNull String fileName) {
        return DEFAULT_FILE_NAME.equals(fileName);
    }


}
