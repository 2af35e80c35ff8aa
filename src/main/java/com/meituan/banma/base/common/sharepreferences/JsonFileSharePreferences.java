/*
 * Keeps string key-value pairs in a JSON object file under the app's shared_prefs directory,
 * reading and rewriting the whole file on each access. Each public accessor is synchronized on the
 * instance. Before calling loadFromFile, and writeToFile for changes, it takes an exclusive
 * FileLock on a separate lock file, through getValue, putValue or directly, and releases that lock
 * in a finally block. All values are stored as text, and the typed getters parse that text,
 * falling back to the default when parsing fails. writeToFile moves the old file to a .bak copy
 * before writing, and loadFromFile puts that copy back when it finds one, so an interrupted write
 * falls back to the last complete content.
 */
package com.meituan.banma.base.common.sharepreferences;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonFileSharePreferences implements PreferenceStore {
    public static final String LOG_TAG = "JsonFileSharePreferences";
    public static final String PREFS_DIR = "shared_prefs";
    public static final String LOCK_DIR = "file_locks";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Sits as <name>.bak beside the data file; if it exists, the last write did not finish, and
     * loadFromFile makes it the data file again.
     */
    public File backupFile;
    /**
     * Used only to prefix log lines in logError.
     */
    public String fileName;
    /**
     * Holds one JSON object; a missing or blank file is read as having no entries.
     */
    public File dataFile;
    /**
     * Write channel on the lock file, opened once and kept open for the instance's life because
     * every FileLock is taken on it; null if opening failed, and operations then run with no file
     * lock.
     */
    public FileChannel lockChannel;

    static {
        Paladin.record(-1048365976999179534L);
    }

    /**
     * Both file paths are set before the dispatch check, so dataFile and backupFile exist
     * whichever branch runs; Context.getDir creates the directory if it is missing.
     */
    public JsonFileSharePreferences(Context context, String name) {
        this.fileName = name;
        this.dataFile = new File(context.getDir("shared_prefs", 0), name);
        this.backupFile = new File(context.getDir("shared_prefs", 0), name + ".bak");
        Object[] objArr = new Object[]{context, name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bb42553be4292bc1425585c43ff3ffa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bb42553be4292bc1425585c43ff3ffa");
        } else {
            // The lock file lives in its own file_locks directory, so locking never touches the
            // data or backup file.
            File lockFile = new File(context.getDir(LOCK_DIR, 0), name + ".lock");
            if (!lockFile.exists()) {
                try {
                    lockFile.createNewFile();
                } catch (IOException ex) {
                    Logger2.logError(LOG_TAG, "create lock file error:" + ex.toString());
                }
            }
            try {
                // Opening a FileOutputStream truncates the lock file, which does no harm because
                // only its lock is used, never its content.
                this.lockChannel = new FileOutputStream(lockFile).getChannel();
            } catch (FileNotFoundException ex2) {
                Logger2.logError(LOG_TAG, "create lock file error:" + ex2.toString());
            }
        }
    }

    /**
     * Repeats the constructor's lock setup: it creates <name>.lock in file_locks if needed and
     * stores a channel on it in lockChannel.
     */
    private void createLockChannel(Context context, String name) {
        Object[] objArr = new Object[]{context, name};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3bb42553be4292bc1425585c43ff3ffa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3bb42553be4292bc1425585c43ff3ffa");
            return;
        }
        File lockFile = new File(context.getDir(LOCK_DIR, 0), name + ".lock");
        if (!lockFile.exists()) {
            try {
                lockFile.createNewFile();
            } catch (IOException ex) {
                Logger2.logError(LOG_TAG, "create lock file error:" + ex.toString());
            }
        }
        try {
            this.lockChannel = new FileOutputStream(lockFile).getChannel();
        } catch (FileNotFoundException ex2) {
            Logger2.logError(LOG_TAG, "create lock file error:" + ex2.toString());
        }
    }

    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized void putString(String key, String value) {
        putValue(key, value);
    }

    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized String getString(String key, String defValue) {
        return getValue(key, defValue);
    }

    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized void putInt(String key, int value) {
        putValue(key, Integer.valueOf(value));
    }

    /**
     * The default makes a round trip through text: with no entry, getInt("n", 5) gets "5" from
     * getValue and returns 5; a stored "abc" fails to parse, is logged, and also yields 5.
     */
    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized int getInt(String key, int defValue) {
        String value;
        value = getValue(key, Integer.valueOf(defValue));
        try {
            return Integer.valueOf(value).intValue();
        } catch (NumberFormatException ex) {
            logError(key, "getInt cast failed: " + ex.toString());
            return defValue;
        }
    }

    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized void putLong(String key, long value) {
        putValue(key, Long.valueOf(value));
    }

    /**
     * Works like getInt but parses as a long, so a stored "3000000000" is read here, while getInt
     * falls back to its default because the text is outside int range.
     */
    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized long getLong(String key, long defValue) {
        String value;
        value = getValue(key, Long.valueOf(defValue));
        try {
            return Long.valueOf(value).longValue();
        } catch (NumberFormatException ex) {
            logError(key, "getLong cast failed: " + ex.toString());
            return defValue;
        }
    }

    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized void putBoolean(String key, boolean value) {
        synchronized (this) {
            putValue(key, Boolean.valueOf(value));
        }
    }

    /**
     * Boolean.valueOf gives true only for "true" in any letter case, so any other stored text,
     * such as "1", yields false rather than defValue.
     */
    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized boolean getBoolean(String key, boolean defValue) {
        boolean result;
        synchronized (this) {
            String value = getValue(key, Boolean.valueOf(defValue));
            try {
                result = Boolean.valueOf(value).booleanValue();
            } catch (NumberFormatException ex) {
                logError(key, "getBoolean cast failed: " + ex.toString());
                result = defValue;
            }
        }
        return result;
    }

    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized void putFloat(String key, float value) {
        synchronized (this) {
            putValue(key, Float.valueOf(value));
        }
    }

    /**
     * The parameter named value is the default; stored text such as "1.5" parses to 1.5f.
     */
    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized float getFloat(String key, float value) {
        float result;
        synchronized (this) {
            String stringValue = getValue(key, Float.valueOf(value));
            try {
                result = Float.valueOf(stringValue).floatValue();
            } catch (NumberFormatException ex) {
                logError(key, "getFloat cast failed: " + ex.toString());
                result = value;
            }
        }
        return result;
    }

    /**
     * Returns a fresh map of every entry, or an empty map when the file is missing, blank or
     * unreadable, or when loading throws.
     */
    private Map<String, String> getAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2fd25dfa1b21694adb3842e54e897c26", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2fd25dfa1b21694adb3842e54e897c26");
        }
        synchronized (this) {
            // The monitor is taken before the file lock, the same order remove and contains use.
            FileLock lock = acquireLock();
            try {
                Map<String, String> map = loadFromFile("");
                if (map == null) {
                    map = new HashMap<>();
                }
                return map;
            } catch (Exception ex) {
                logError("", "getAll failed: " + ex.toString());
                return new HashMap();
            } finally {
                releaseLock(lock);
            }
        }
    }

    /**
     * Rewrites the file only when the key is present, so removing an absent key, or removing from
     * a missing file, leaves the disk untouched.
     */
    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized void remove(String key) {
        synchronized (this) {
            FileLock lock = acquireLock();
            try {
                Map<String, String> map = loadFromFile(key);
                if (map != null) {
                    if (map.containsKey(key)) {
                        map.remove(key);
                        writeToFile(key, map);
                    }
                }
            } catch (Exception ex) {
                logError(key, "remove failed: " + ex.toString());
            } finally {
                releaseLock(lock);
            }
        }
    }

    /**
     * Returns false for a missing, blank or unparsable file and on any exception, so false does
     * not prove the key is absent on disk.
     */
    @Override // com.meituan.banma.base.common.sharepreferences.PreferenceStore
    public synchronized boolean contains(String key) {
        synchronized (this) {
            boolean z = false;
            FileLock lock = acquireLock();
            try {
                Map<String, String> map = loadFromFile(key);
                if (map != null) {
                    z = map.containsKey(key);
                }
                return z;
            } catch (Exception ex) {
                logError(key, "contains failed: " + ex.toString());
                return false;
            } finally {
                releaseLock(lock);
            }
        }
    }

    /**
     * Does a read-modify-write of the whole file under the file lock: it loads every entry, sets
     * one, and writes them all back. It is not synchronized itself, so the synchronized callers
     * keep threads apart; for example, putInt("n", 7) stores the text "7".
     */
    private void putValue(String key, Object value) {
        Object obj;
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "99bc8144c819cade1ec88ceeb29b99c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "99bc8144c819cade1ec88ceeb29b99c3");
            return;
        }
        FileLock lock = acquireLock();
        try {
            Map<String, String> map = loadFromFile(key);
            if (map == null) {
                map = new HashMap<>();
            }
            if (value == null) {
                obj = null;
            } else {
                obj = String.valueOf(value);
            }
            // A null value is kept as null in the map, and writeToFile then writes it out as JSON
            // null.
            map.put(key, obj == null ? null : obj.toString());
            writeToFile(key, map);
        } catch (Exception ex) {
            logError(key, "put value error: " + ex.toString());
        } finally {
            releaseLock(lock);
        }
    }

    /**
     * Returns the stored text, or the default turned into text by String.valueOf. A missing key
     * and any exception while reading both lead to the default, so the typed getters get no
     * exception from here.
     */
    private String getValue(String key, Object defValue) {
        Object[] objArr = {key, defValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "37c22085af7d6d6d1654d257e12aa603", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "37c22085af7d6d6d1654d257e12aa603");
        }
        FileLock lock = acquireLock();
        try {
            Map<String, String> map = loadFromFile(key);
            if (map != null && map.containsKey(key)) {
                return map.get(key);
            }
            logError(key, "not found target key");
            return defValue == null ? null : String.valueOf(defValue);
        } catch (Exception ex) {
            logError(key, "getValue error: " + ex.toString());
            return defValue != null ? String.valueOf(defValue) : null;
        } finally {
            releaseLock(lock);
        }
    }

    /**
     * Takes no file lock itself; every caller already holds it. Returns null rather than an empty
     * map when there is nothing to read, and callers treat null as no entries.
     */
    private Map<String, String> loadFromFile(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ce0083a533b348d4a7be6e5604c599a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ce0083a533b348d4a7be6e5604c599a");
        }
        FileInputStream inputStream = null;
        try {
            // A leftover backup means writeToFile stopped after moving the old content aside, so
            // the possibly partial data file is discarded and the backup renamed into its place
            // before reading.
            if (this.backupFile.exists()) {
                this.dataFile.delete();
                logError(key, "backupFile exists, rename succeed ?" + this.backupFile.renameTo(this.dataFile));
            }
            if (!this.dataFile.exists()) {
                logError(key, "file not exists");
                return null;
            }
            inputStream = new FileInputStream(this.dataFile);
            // The buffer is sized from the file length and filled by one read. The bytes are
            // decoded with the platform default charset, the same charset writeToFile uses with
            // getBytes.
            byte[] buffer = new byte[(int) this.dataFile.length()];
            inputStream.read(buffer);
            String dataString = new String(buffer);
            if (TextUtils.isEmpty(dataString.trim())) {
                logError(key, "file content is empty");
                return null;
            }
            Map<String, String> map = new HashMap<>();
            JsonObject dataMap = new JsonParser().parse(dataString).getAsJsonObject();
            Set<Map.Entry<String, JsonElement>> entrys = dataMap.entrySet();
            for (Map.Entry<String, JsonElement> info : entrys) {
                // Each member is converted with getAsString, so numbers and booleans held as JSON
                // primitives come back as their text.
                map.put(info.getKey(), info.getValue().getAsString());
            }
            return map;
        } catch (JsonParseException ex2) {
            logError(key, "loadFromFile json error: " + ex2.toString());
            writeToFile(key, new HashMap<>());
            return null;
        } catch (IOException ex4) {
            logError(key, "loadFromFile io error: " + ex4.toString());
            return null;
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex6) {
                    Logger2.logException(LOG_TAG, ex6);
                }
            }
        }
    }

    /**
     * Serializes the whole map as one JSON object and replaces the data file, turning null and
     * empty-string values into JSON null. An IOException is only logged, so callers cannot tell
     * whether the write landed.
     */
    private void writeToFile(String key, Map<String, String> map) {
        Object[] objArr = {key, map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3c077acd9cf62d09afbc224662e8786", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3c077acd9cf62d09afbc224662e8786");
            return;
        }
        JsonObject resp = new JsonObject();
        Set<Map.Entry<String, String>> entries = map.entrySet();
        for (Map.Entry<String, String> entry : entries) {
            JsonElement element = JsonNull.INSTANCE;
            String value = entry.getValue();
            if (!TextUtils.isEmpty(value)) {
                element = new JsonPrimitive(value);
            }
            resp.add(entry.getKey(), element);
        }
        // For a map holding a -> "1", the bytes are the text {"a":"1"}.
        byte[] data = new Gson().toJson(resp).getBytes();
        FileOutputStream outputStream = null;
        try {
            // keep the old content as a backup until the new content is written
            if (this.dataFile.exists() && !this.dataFile.renameTo(this.backupFile)) {
                // When the rename fails, this write has no backup, and the old file is deleted so
                // that createNewFile starts from an empty file.
                this.dataFile.delete();
            }
            this.dataFile.createNewFile();
            outputStream = new FileOutputStream(this.dataFile);
            outputStream.write(data);
            // The backup is deleted only after write returns; if write throws, the .bak stays and
            // the next loadFromFile restores it.
            this.backupFile.delete();
        } catch (IOException ex) {
            logError(key, "writeToFile io error: " + ex.toString());
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ex3) {
                    Logger2.logException(LOG_TAG, ex3);
                }
            }
        }
    }

    /**
     * Blocks until an exclusive lock on the whole lock file is granted, which serializes access
     * among processes that share the file. Returns null when there is no channel or locking
     * throws, and callers then carry on without a lock.
     */
    private FileLock acquireLock() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "17ebd6ae1812177647ef252940214783", 4611686018427387904L)) {
            return (FileLock) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "17ebd6ae1812177647ef252940214783");
        }
        FileChannel fileChannel = this.lockChannel;
        if (fileChannel != null) {
            try {
                return fileChannel.lock();
            } catch (IOException ex) {
                Logger2.logError(LOG_TAG, "acquire file clock error:" + ex.toString());
                return null;
            }
        }
        return null;
    }

    /**
     * Accepts the null that acquireLock may return; release errors are logged, not rethrown, so
     * they cannot replace the result of the operation running this from a finally block.
     */
    private void releaseLock(FileLock lock) {
        Object[] objArr = {lock};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e372aad4ba2b3e54fc81188c53b92dbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e372aad4ba2b3e54fc81188c53b92dbb");
            return;
        }
        if (lock != null) {
            try {
                lock.release();
            } catch (IOException ex) {
                Logger2.logError(LOG_TAG, "release file clock error:" + ex.toString());
            }
        }
    }

    /**
     * Logs at debug level as fileName-key-msg, for example prefs-count-not found target key; an
     * empty or null name or key becomes an empty part.
     */
    private void logError(String key, String msg) {
        String file = TextUtils.isEmpty(this.fileName) ? "" : this.fileName;
        String key2 = TextUtils.isEmpty(key) ? "" : key;
        Logger2.logDebug(LOG_TAG, file + "-" + key2 + "-" + msg);
    }
}
