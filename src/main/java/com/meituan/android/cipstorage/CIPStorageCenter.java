package com.meituan.android.cipstorage;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Key-value storage and file locations of one channel. Values live in Android SharedPreferences,
 * one file per channel and StorageConfig, named cips_&lt;channel&gt;_&lt;scope&gt;_&lt;level&gt;.
 * Files live under &lt;files or cache dir&gt;/cips/&lt;scope&gt;/&lt;channel&gt;; temp files
 * under &lt;cache dir&gt;/cips/temp/&lt;channel&gt;.
 * <p>
 * Mode 2 opens the preferences with Context.MODE_MULTI_PROCESS so that values written by another
 * process are read again; any other mode is private to the process. Methods without a config use
 * StorageConfig.DEFAULT. Setters write synchronously and return whether the write was committed.
 */
public class CIPStorageCenter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int MODE_SINGLE_PROCESS = 1;

    public static final int MODE_MULTI_PROCESS = 2;

    public static final String PREFS_PREFIX = "cips_";

    public static final String TEMP_DIR = "temp";

    /**
     * Keeps each channel's version apart from its values, so getAll never shows it.
     */
    public static final String VERSION_PREFS = "cips_meta_version";

    public static final StorageConfig[] KV_CONFIGS = {StorageConfig.DEFAULT, StorageConfig.CACHE,
            StorageConfig.TEMP, StorageConfig.USER_STORAGE, StorageConfig.USER_CACHE};

    public static final Map<String, CIPStorageCenter> instances = new ConcurrentHashMap<>();

    public static volatile ExecutorService asyncExecutor;

    public final String channel;

    public volatile int mode;

    /**
     * May be null when the center was made before init; AppContextHolder.context is used then.
     */
    public final Context context;

    public final CopyOnWriteArrayList<StorageChangeListener> listeners = new CopyOnWriteArrayList<>();

    public CIPStorageCenter(Context context, String channel, int mode) {
        this.context = context == null ? null : appContextOf(context);
        this.channel = channel;
        this.mode = mode;
    }

    /**
     * Editor over a center. Each call writes through at once and returns the editor for chaining.
     */
    public interface Callback2 {

        Callback2 putBoolean(String key, boolean value);

        Callback2 putBoolean(String key, boolean value, StorageConfig config);

        Callback2 putInteger(String key, int value);

        Callback2 putInteger(String key, int value, StorageConfig config);

        Callback2 putLong(String key, long value);

        Callback2 putLong(String key, long value, StorageConfig config);

        Callback2 putFloat(String key, float value);

        Callback2 putFloat(String key, float value, StorageConfig config);

        Callback2 putDouble(String key, double value);

        Callback2 putDouble(String key, double value, StorageConfig config);

        Callback2 putString(String key, String value);

        Callback2 putString(String key, String value, StorageConfig config);

        Callback2 putStringSet(String key, Set<String> set);

        Callback2 putStringSet(String key, Set<String> set, StorageConfig config);

        Callback2 remove(String key);

        Callback2 remove(String key, StorageConfig config);

        Callback2 clearByDefaultConfig();

        Callback2 clearByConfig(StorageConfig config);

        Callback2 removeStorageObject();

        Callback2 removeCacheObject();

        Callback2 removeUserData();

        Callback2 removeNonUserObject();

        Callback2 removeChannelObject();
    }

    // ---------------------------------------------------------------- set-up

    /**
     * Remembers the application context, so that centers and paths asked for without a context
     * can be served.
     */
    public static void init(Context context) {
        if (context != null) {
            AppContextHolder.context = appContextOf(context);
        }
    }

    /**
     * Remembers the application and, when one is given, hands the environment (reporter, task
     * executor, cleaning config) to AppContextHolder.
     */
    public static void initWithEnvironment(Application application, StorageEnvironment environment) {
        init(application);
        if (environment != null) {
            AppContextHolder.init(application, environment);
        }
    }

    public static CIPStorageCenter instance(Context context, String channel) {
        return instance(context, channel, MODE_SINGLE_PROCESS);
    }

    /**
     * One center per channel. A later call with mode 2 turns an existing center multi-process;
     * a later call with another mode leaves the mode as it is.
     */
    public static CIPStorageCenter instance(Context context, String channel, int mode) {
        if (TextUtils.isEmpty(channel)) {
            throw new IllegalArgumentException("CIPStorageCenter channel must not be empty");
        }
        if (context != null && AppContextHolder.context == null) {
            init(context);
        }
        CIPStorageCenter center = instances.get(channel);
        if (center == null) {
            synchronized (instances) {
                center = instances.get(channel);
                if (center == null) {
                    center = new CIPStorageCenter(context, channel, mode);
                    instances.put(channel, center);
                }
            }
        }
        if (mode == MODE_MULTI_PROCESS) {
            center.mode = MODE_MULTI_PROCESS;
        }
        return center;
    }

    /**
     * Opens the channel and compares version with the one stored by an earlier run. The listener
     * hears of an upgrade or a downgrade; a channel opened with a version for the first time has
     * neither.
     */
    public static CIPStorageCenter instance(Context context, String channel, int mode, int version,
                                            StorageUpgradeListener listener) {
        CIPStorageCenter center = instance(context, channel, mode);
        SharedPreferences meta = center.context().getSharedPreferences(VERSION_PREFS, prefsMode(mode));
        synchronized (CIPStorageCenter.class) {
            if (meta.contains(channel)) {
                int oldVersion = meta.getInt(channel, version);
                if (listener != null && oldVersion < version) {
                    listener.onUpgrade(center, oldVersion, version);
                } else if (listener != null && oldVersion > version) {
                    listener.onDowngrade(center, oldVersion, version);
                }
            }
            meta.edit().putInt(channel, version).commit();
        }
        return center;
    }

    /**
     * The center of the app's own default channel, named after its package.
     */
    public static CIPStorageCenter getDefaultStorageCenter(Context context) {
        return instance(context, appContextOf(context).getPackageName());
    }

    // ---------------------------------------------------------------- files

    public static File requestFilePath(Context context, String channel, String name) {
        return requestFilePath(context, channel, name, StorageConfig.DEFAULT);
    }

    /**
     * The file or directory called name in the channel's directory for config; with no name, the
     * channel's directory itself. The directory (and the parent of a nested name) is created;
     * the file itself is left to the caller.
     */
    public static File requestFilePath(Context context, String channel, String name, StorageConfig config) {
        Context ctx = context != null ? context : AppContextHolder.context;
        File base = isCacheLevel(config) ? ctx.getCacheDir() : ctx.getFilesDir();
        return childOf(channelDir(base, channel, config), name);
    }

    public static File requestExternalFilePath(Context context, String channel, String name) {
        return requestExternalFilePath(context, channel, name, StorageConfig.DEFAULT);
    }

    /**
     * Like requestFilePath, under the app's external files or cache directory. When there is no
     * external storage the internal path is given instead.
     */
    public static File requestExternalFilePath(Context context, String channel, String name, StorageConfig config) {
        Context ctx = context != null ? context : AppContextHolder.context;
        File base = isCacheLevel(config) ? ctx.getExternalCacheDir() : ctx.getExternalFilesDir(null);
        if (base == null) {
            return requestFilePath(ctx, channel, name, config);
        }
        return childOf(channelDir(base, channel, config), name);
    }

    public static boolean isCacheLevel(StorageConfig config) {
        return config != null && !config.isStorageLevel();
    }

    public static File channelDir(File base, String channel, StorageConfig config) {
        StorageConfig c = config != null ? config : StorageConfig.DEFAULT;
        File root = new File(base, CipsConstants.CIPS_DIR);
        if (StorageConfig.LEVEL_TEMP.equals(c.level)) {
            return new File(new File(root, TEMP_DIR), channel);
        }
        return new File(new File(root, c.scopeName()), channel);
    }

    public static File childOf(File dir, String name) {
        if (TextUtils.isEmpty(name)) {
            dir.mkdirs();
            return dir;
        }
        File file = new File(dir, name);
        File parent = file.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        return file;
    }

    // ---------------------------------------------------------------- usage

    /**
     * Every channel found on disk, with what it takes. Without measureFiles only the key-value
     * sizes are filled; includeExternal adds the external directories to otherSize.
     */
    public static Map<String, ChannelUsage> scanChannelUsage(Context context, boolean measureFiles, boolean includeExternal) {
        Context ctx = appContextOf(context != null ? context : AppContextHolder.context);
        Set<String> channels = new HashSet<>();
        File prefsDir = new File(ctx.getApplicationInfo().dataDir, "shared_prefs");
        String[] prefsFiles = prefsDir.list();
        if (prefsFiles != null) {
            for (String fileName : prefsFiles) {
                String ch = channelOfPrefsFile(fileName);
                if (ch != null) {
                    channels.add(ch);
                }
            }
        }
        for (File base : new File[]{ctx.getFilesDir(), ctx.getCacheDir()}) {
            addChildNames(new File(new File(base, CipsConstants.CIPS_DIR), CipsConstants.COMMON_SCOPE), channels);
            addChildNames(new File(new File(base, CipsConstants.CIPS_DIR), CipsConstants.USER_SCOPE), channels);
        }
        addChildNames(new File(new File(ctx.getCacheDir(), CipsConstants.CIPS_DIR), TEMP_DIR), channels);
        Map<String, ChannelUsage> result = new HashMap<>();
        for (String ch : channels) {
            result.put(ch, measure(ctx, ch, measureFiles, includeExternal));
        }
        return result;
    }

    /**
     * What one channel takes, files included.
     */
    public static ChannelUsage scanChannelUsage(Context context, String channel) {
        Context ctx = appContextOf(context != null ? context : AppContextHolder.context);
        return measure(ctx, channel, true, true);
    }

    public static ChannelUsage measure(Context ctx, String channel, boolean measureFiles, boolean includeExternal) {
        ChannelUsage usage = new ChannelUsage();
        for (StorageConfig config : KV_CONFIGS) {
            long size = prefsFile(ctx, channel, config).length();
            usage.kvSize += size;
            if (config.isStorageLevel()) {
                usage.storageSize += size;
            } else {
                usage.cacheSize += size;
            }
        }
        if (!measureFiles) {
            return usage;
        }
        for (String scope : new String[]{CipsConstants.COMMON_SCOPE, CipsConstants.USER_SCOPE}) {
            usage.fileStorageSize += sizeOf(new File(new File(new File(ctx.getFilesDir(), CipsConstants.CIPS_DIR), scope), channel));
            usage.fileCacheSize += sizeOf(new File(new File(new File(ctx.getCacheDir(), CipsConstants.CIPS_DIR), scope), channel));
        }
        usage.otherSize += sizeOf(new File(new File(new File(ctx.getCacheDir(), CipsConstants.CIPS_DIR), TEMP_DIR), channel));
        if (includeExternal) {
            for (File base : new File[]{ctx.getExternalFilesDir(null), ctx.getExternalCacheDir()}) {
                if (base != null) {
                    for (String scope : new String[]{CipsConstants.COMMON_SCOPE, CipsConstants.USER_SCOPE, TEMP_DIR}) {
                        usage.otherSize += sizeOf(new File(new File(new File(base, CipsConstants.CIPS_DIR), scope), channel));
                    }
                }
            }
        }
        return usage;
    }

    public static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                total += sizeOf(child);
            }
        }
        return total;
    }

    public static void addChildNames(File dir, Set<String> names) {
        String[] children = dir.list();
        if (children != null) {
            for (String child : children) {
                names.add(child);
            }
        }
    }

    /**
     * The channel a SharedPreferences file belongs to, or null for a file of no channel.
     */
    public static String channelOfPrefsFile(String fileName) {
        if (!fileName.startsWith(PREFS_PREFIX) || !fileName.endsWith(".xml")) {
            return null;
        }
        String base = fileName.substring(0, fileName.length() - ".xml".length());
        for (StorageConfig config : KV_CONFIGS) {
            String suffix = "_" + config.toString();
            if (base.endsWith(suffix) && base.length() > PREFS_PREFIX.length() + suffix.length()) {
                return base.substring(PREFS_PREFIX.length(), base.length() - suffix.length());
            }
        }
        return null;
    }

    public static File prefsFile(Context ctx, String channel, StorageConfig config) {
        return new File(new File(ctx.getApplicationInfo().dataDir, "shared_prefs"), prefsName(channel, config) + ".xml");
    }

    /**
     * Bytes the key-value file of config takes on disk.
     */
    public long getKVFileUsedSize(StorageConfig config) {
        return prefsFile(context(), channel, orDefault(config)).length();
    }

    /**
     * SharedPreferences rewrites its whole file on every commit, so a file never holds space
     * beyond its values; what remains to do is to finish pending writes.
     */
    public void trim(StorageConfig config) {
        sync();
    }

    // ---------------------------------------------------------------- values

    public String getString(String key, String defaultValue) {
        return getString(key, defaultValue, StorageConfig.DEFAULT);
    }

    public String getString(String key, String defaultValue, StorageConfig config) {
        Object value = read(key, config);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean setString(String key, String value) {
        return setString(key, value, StorageConfig.DEFAULT);
    }

    public boolean setString(String key, String value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putString(key, value));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return getBoolean(key, defaultValue, StorageConfig.DEFAULT);
    }

    public boolean getBoolean(String key, boolean defaultValue, StorageConfig config) {
        Object value = read(key, config);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public boolean setBoolean(String key, boolean value) {
        return setBoolean(key, value, StorageConfig.DEFAULT);
    }

    public boolean setBoolean(String key, boolean value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putBoolean(key, value));
    }

    public int getInteger(String key, int defaultValue) {
        return getInteger(key, defaultValue, StorageConfig.DEFAULT);
    }

    public int getInteger(String key, int defaultValue, StorageConfig config) {
        Object value = read(key, config);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean setInteger(String key, int value) {
        return setInteger(key, value, StorageConfig.DEFAULT);
    }

    public boolean setInteger(String key, int value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putInt(key, value));
    }

    /**
     * A value stored as an int is read as a long too.
     */
    public long getLong(String key, long defaultValue) {
        return getLong(key, defaultValue, StorageConfig.DEFAULT);
    }

    public long getLong(String key, long defaultValue, StorageConfig config) {
        Object value = read(key, config);
        if (value instanceof Long || value instanceof Integer) {
            return ((Number) value).longValue();
        }
        return defaultValue;
    }

    public boolean setLong(String key, long value) {
        return setLong(key, value, StorageConfig.DEFAULT);
    }

    public boolean setLong(String key, long value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putLong(key, value));
    }

    public float getFloat(String key, float defaultValue) {
        return getFloat(key, defaultValue, StorageConfig.DEFAULT);
    }

    public float getFloat(String key, float defaultValue, StorageConfig config) {
        Object value = read(key, config);
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public boolean setFloat(String key, float value) {
        return setFloat(key, value, StorageConfig.DEFAULT);
    }

    public boolean setFloat(String key, float value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putFloat(key, value));
    }

    /**
     * SharedPreferences has no double, so a double is kept as its decimal string.
     */
    public double getDouble(String key, double defaultValue) {
        return getDouble(key, defaultValue, StorageConfig.DEFAULT);
    }

    public double getDouble(String key, double defaultValue, StorageConfig config) {
        Object value = read(key, config);
        if (value instanceof String) {
            try {
                return Double.parseDouble((String) value);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return value instanceof Float ? (Float) value : defaultValue;
    }

    public boolean setDouble(String key, double value) {
        return setDouble(key, value, StorageConfig.DEFAULT);
    }

    public boolean setDouble(String key, double value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putString(key, Double.toString(value)));
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return getStringSet(key, defaultValue, StorageConfig.DEFAULT);
    }

    /**
     * A copy: changing the set returned does not change what is stored.
     */
    @SuppressWarnings("unchecked")
    public Set<String> getStringSet(String key, Set<String> defaultValue, StorageConfig config) {
        Object value = read(key, config);
        return value instanceof Set ? new HashSet<>((Set<String>) value) : defaultValue;
    }

    public boolean setStringSet(String key, Set<String> value) {
        return setStringSet(key, value, StorageConfig.DEFAULT);
    }

    public boolean setStringSet(String key, Set<String> value, StorageConfig config) {
        return write(key, config, prefs(config).edit().putStringSet(key, value == null ? null : new HashSet<>(value)));
    }

    /**
     * Bytes are kept as Base64 text.
     */
    public byte[] getBytes(String key, byte[] defaultValue) {
        return getBytes(key, defaultValue, StorageConfig.DEFAULT);
    }

    public byte[] getBytes(String key, byte[] defaultValue, StorageConfig config) {
        Object value = read(key, config);
        if (value instanceof String) {
            try {
                return Base64.decode((String) value, Base64.NO_WRAP);
            } catch (IllegalArgumentException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    public boolean setBytes(String key, byte[] value) {
        return setBytes(key, value, StorageConfig.DEFAULT);
    }

    public boolean setBytes(String key, byte[] value, StorageConfig config) {
        String text = value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP);
        return write(key, config, prefs(config).edit().putString(key, text));
    }

    /**
     * A parcelable is kept as its marshalled parcel, so it reads back only in a build whose class
     * writes the same fields.
     */
    public <T extends Parcelable> boolean setParcelable(String key, T value) {
        if (value == null) {
            return remove(key);
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return setBytes(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public <T extends Parcelable> T getParcelable(String key, Parcelable.Creator<T> creator) {
        byte[] bytes = getBytes(key, null);
        if (bytes == null || creator == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } catch (RuntimeException e) {
            return null;
        } finally {
            parcel.recycle();
        }
    }

    public <T> T getObject(String key, ObjectStringConverter<T> converter) {
        return getObject(key, converter, StorageConfig.DEFAULT, null);
    }

    public <T> T getObject(String key, ObjectStringConverter<T> converter, T defaultValue) {
        return getObject(key, converter, StorageConfig.DEFAULT, defaultValue);
    }

    /**
     * The default is given when the key is absent or its text does not convert.
     */
    public <T> T getObject(String key, ObjectStringConverter<T> converter, StorageConfig config, T defaultValue) {
        String text = getString(key, null, config);
        if (text == null || converter == null) {
            return defaultValue;
        }
        try {
            T value = converter.deserializeFromString(text);
            return value != null ? value : defaultValue;
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public <T> boolean setObject(String key, T value, ObjectStringConverter<T> converter) {
        return setObject(key, value, converter, StorageConfig.DEFAULT);
    }

    public <T> boolean setObject(String key, T value, ObjectStringConverter<T> converter, StorageConfig config) {
        if (converter == null) {
            return false;
        }
        return setString(key, value == null ? null : converter.serializeAsString(value), config);
    }

    /**
     * Converts and writes on a background thread, then tells callback (which may be null).
     */
    public <T> void setObjectAsync(final String key, final T value, final ObjectStringConverter<T> converter,
                                   final at<String, T> callback) {
        executor().execute(new Runnable() {
            @Override
            public void run() {
                boolean ok;
                String message = null;
                try {
                    ok = setObject(key, value, converter);
                    if (!ok) {
                        message = "write not committed";
                    }
                } catch (RuntimeException e) {
                    ok = false;
                    message = String.valueOf(e);
                }
                if (callback != null) {
                    callback.a(ok, key, StorageConfig.DEFAULT, message);
                }
            }
        });
    }

    public boolean isExist(String key) {
        return isExist(key, StorageConfig.DEFAULT);
    }

    public boolean isExist(String key, StorageConfig config) {
        return prefs(config).contains(key);
    }

    public Map<String, ?> getAll() {
        return getAll(StorageConfig.DEFAULT);
    }

    public Map<String, ?> getAll(StorageConfig config) {
        return prefs(config).getAll();
    }

    public boolean remove(String key) {
        return remove(key, StorageConfig.DEFAULT);
    }

    public boolean remove(String key, StorageConfig config) {
        return write(key, config, prefs(config).edit().remove(key));
    }

    public boolean clearByDefaultConfig() {
        return clearByConfig(StorageConfig.DEFAULT);
    }

    public boolean clearByConfig(StorageConfig config) {
        boolean ok = prefs(config).edit().clear().commit();
        for (StorageChangeListener listener : listeners) {
            listener.onAllRemoved(channel, orDefault(config));
        }
        return ok;
    }

    // ---------------------------------------------------------------- bulk removal

    /**
     * Key-value data and files at the storage level, in both scopes.
     */
    public boolean removeStorageObject() {
        return removeWhere(null, true);
    }

    /**
     * Key-value data and files at the cache and temp levels, in both scopes.
     */
    public boolean removeCacheObject() {
        return removeWhere(null, false);
    }

    /**
     * Everything in the user scope.
     */
    public boolean removeUserData() {
        return removeWhere(Boolean.TRUE, null);
    }

    /**
     * Everything in the common scope, temp included.
     */
    public boolean removeNonUserObject() {
        return removeWhere(Boolean.FALSE, null);
    }

    /**
     * Everything the channel holds.
     */
    public boolean removeChannelObject() {
        return removeWhere(null, null);
    }

    /**
     * Clears each key-value config and deletes each directory that matches: userScoped and
     * storageLevel are filters, null matching both.
     */
    public boolean removeWhere(Boolean userScoped, Boolean storageLevel) {
        boolean ok = true;
        Context ctx = context();
        for (StorageConfig config : KV_CONFIGS) {
            if ((userScoped == null || userScoped == config.userScoped)
                    && (storageLevel == null || storageLevel == config.isStorageLevel())) {
                ok &= clearByConfig(config);
                File internal = channelDir(isCacheLevel(config) ? ctx.getCacheDir() : ctx.getFilesDir(), channel, config);
                ok &= deleteRecursively(internal);
                File externalBase = isCacheLevel(config) ? ctx.getExternalCacheDir() : ctx.getExternalFilesDir(null);
                if (externalBase != null) {
                    ok &= deleteRecursively(channelDir(externalBase, channel, config));
                }
            }
        }
        return ok;
    }

    public static boolean deleteRecursively(File file) {
        if (!file.exists()) {
            return true;
        }
        boolean ok = true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                ok &= deleteRecursively(child);
            }
        }
        return file.delete() && ok;
    }

    // ---------------------------------------------------------------- listeners and views

    public void registerCIPStorageChangeListener(StorageChangeListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void unregisterCIPStorageChangeListener(StorageChangeListener listener) {
        listeners.remove(listener);
    }

    /**
     * The SharedPreferences behind the default config. Changes made through it are not told to
     * this center's listeners.
     */
    public SharedPreferences asSharedPreferences() {
        return prefs(StorageConfig.DEFAULT);
    }

    /**
     * Setters already commit synchronously; this waits for any asynchronous write queued before.
     */
    public void sync() {
        ExecutorService executor = asyncExecutor;
        if (executor == null) {
            return;
        }
        try {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                }
            }).get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (java.util.concurrent.ExecutionException e) {
            // the queued writes have run; a failure of theirs was told to their callback
        }
    }

    // ---------------------------------------------------------------- internals

    public Context context() {
        Context ctx = context != null ? context : AppContextHolder.context;
        if (ctx == null) {
            throw new IllegalStateException("CIPStorageCenter channel " + channel
                    + " used before any context was given (CIPStorageCenter.init)");
        }
        return ctx;
    }

    public SharedPreferences prefs(StorageConfig config) {
        return context().getSharedPreferences(prefsName(channel, orDefault(config)), prefsMode(mode));
    }

    public static String prefsName(String channel, StorageConfig config) {
        return PREFS_PREFIX + channel + "_" + config.toString();
    }

    @SuppressWarnings("deprecation")
    public static int prefsMode(int mode) {
        return mode == MODE_MULTI_PROCESS ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

    public static StorageConfig orDefault(StorageConfig config) {
        return config != null ? config : StorageConfig.DEFAULT;
    }

    /**
     * The stored value, or null when it is absent.
     */
    public Object read(String key, StorageConfig config) {
        if (key == null) {
            return null;
        }
        return prefs(config).getAll().get(key);
    }

    public boolean write(String key, StorageConfig config, SharedPreferences.Editor editor) {
        boolean ok = editor.commit();
        if (ok) {
            for (StorageChangeListener listener : listeners) {
                listener.onStorageChanged(channel, orDefault(config), key);
            }
        }
        return ok;
    }

    public static Context appContextOf(Context context) {
        if (context == null) {
            return null;
        }
        Context app = context.getApplicationContext();
        return app != null ? app : context;
    }

    public static ExecutorService executor() {
        if (asyncExecutor == null) {
            synchronized (CIPStorageCenter.class) {
                if (asyncExecutor == null) {
                    asyncExecutor = Executors.newSingleThreadExecutor(new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "cips-async");
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
                }
            }
        }
        return asyncExecutor;
    }
}
