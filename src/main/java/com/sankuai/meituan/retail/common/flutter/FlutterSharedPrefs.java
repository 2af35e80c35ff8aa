/*
 * Reads and writes typed values in the private SharedPreferences file "FlutterSharedPreferences",
 * and puts "flutter." in front of every key so that all accessors work on the same prefixed
 * entries. Booleans and longs use the native preference types. Doubles and string lists are stored
 * as strings tagged with a fixed marker prefix, and the readers check for that marker before
 * decoding. Lists pass through Java serialization and Base64 in encodeList and decodeList. One
 * shared instance is created lazily through SingletonHolder, and several methods first offer the
 * call to PatchProxy, returning the dispatched result when it is accepted.
 */
package com.sankuai.meituan.retail.common.flutter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.List;

@Deprecated
public final class FlutterSharedPrefs {

    /**
     * Marker put in front of an encoded list; getList decodes only strings that begin with it, so
     * a plain string under the same key reads as the default.
     */
    public static final String listPrefix = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBhIGxpc3Qu";
    /**
     * Marker put in front of a stored double; getDouble parses only strings that begin with it, so
     * an untagged string under the same key reads as the default.
     */
    public static final String doublePrefix = "VGhpcyBpcyB0aGUgcHJlZml4IGZvciBEb3VibGUu";
    /**
     * Passed to every PatchProxy check in this class; when PatchProxy.isSupport accepts it, the
     * method returns the dispatched result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8496675832645095176L);
    }

    public final SharedPreferences prefs;

    //单例模式
    private FlutterSharedPrefs() {
        // Runs once, on the first getInstance call through SingletonHolder, so the application
        // context from AppEnv is read at that moment.
        prefs = AppEnv.getAppContext()
                      .getSharedPreferences("FlutterSharedPreferences", Context.MODE_PRIVATE);
    }

    //key前缀
    private String prefixKey(String key) {
        // Every accessor goes through this, so getString("token", null) reads the entry
        // "flutter.token"; callers pass bare keys.
        return "flutter." + key;
    }

    //字符串读取
    public final String getString(String key, String defaultValue) {
        return prefs.getString(prefixKey(key), defaultValue);
    }

    //字符串存储
    private void putString(String key, String value) {
        // apply updates the in-memory map at once and writes to disk in the background, so a
        // following get already sees the new value.
        prefs.edit().putString(prefixKey(key), value).apply();
    }

    //bool值读取
    public final boolean getBoolean(String key, boolean defaultValue) {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d56b838d98cafde5a115855936aa8dc4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d56b838d98cafde5a115855936aa8dc4");
        }
        return prefs.getBoolean(prefixKey(key), defaultValue);
    }

    //bool值存储
    public final void putBoolean(String key, boolean value) {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8832998e5810bb296dbc262cf0db429b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8832998e5810bb296dbc262cf0db429b");
        } else {
            prefs.edit().putBoolean(prefixKey(key), value).apply();
        }
    }

    //double值读取
    private double getDouble(String key, double defaultValue) {
        // A missing entry reads as "" here, which fails the emptiness check and falls through to
        // the default.
        String str = prefs.getString(prefixKey(key), "");
        if (!TextUtils.isEmpty(str) && str.startsWith(doublePrefix)) {
            // Example: a stored doublePrefix + "1.5" leaves "1.5", which parses to 1.5; a tagged
            // but malformed number reaches the catch and returns the default.
            str = str.substring(doublePrefix.length());
            try {
                return Double.parseDouble(str);
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    //double存储
    private void putDouble(String key, double value) {
        // Concatenation uses Double.toString, so 2 is stored as doublePrefix + "2.0", which
        // getDouble parses back to the same value.
        String str = doublePrefix + value;
        prefs.edit().putString(prefixKey(key), str).apply();
    }

    //long值读取
    private long getLong(String key, long defaultValue) {
        return prefs.getLong(prefixKey(key), defaultValue);
    }

    //long值存储
    private void putLong(String key, long value) {
        prefs.edit().putLong(prefixKey(key), value).apply();
    }

    //数组存储
    private void putList(String key, List<String> value) {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "07861d9f2316d322cd62f8af84f56ec2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "07861d9f2316d322cd62f8af84f56ec2");
            return;
        }
        try {
            // The list is stored under the prefixed key as listPrefix followed by Base64 text,
            // replacing any earlier value of that key.
            prefs.edit()
                 .putString(prefixKey(key), listPrefix + encodeList(value))
                 .apply();
        } catch (IOException e) {
            // On an encoding failure the error is only logged and nothing is written, so the key
            // keeps its previous value.
            AppLogger.logThrowableWithTag(e);
        }
    }

    // 数组读取
    private List<String> getList(String key, List<String> defaultValue) {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "e750c129b2b277275b047ec8c7ff41b8", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, "e750c129b2b277275b047ec8c7ff41b8");
        }
        String str = prefs.getString(prefixKey(key), "");
        // Only strings carrying listPrefix are decoded; an absent key, an empty string or an
        // untagged string returns defaultValue unchanged.
        if (!TextUtils.isEmpty(str) && str.startsWith(listPrefix)) {
            str = str.substring(listPrefix.length());
            try {
                return decodeList(str);
            } catch (IOException e) {
                // Decode errors, including an unknown class that decodeList wraps, also yield
                // defaultValue.
                return defaultValue;
            }
        }
        return defaultValue;
    }

    // 移除
    public final void remove(String key) {
        // Removes the prefixed entry whatever type it was stored as, so doubles and lists are
        // cleared as well.
        prefs.edit()
             .remove(prefixKey(key))
             .apply();
    }

    public static FlutterSharedPrefs getInstance() {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bf57e93aa6b01817be7bde83e9a2a9e3", 4611686018427387904L)) {
            return (FlutterSharedPrefs) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bf57e93aa6b01817be7bde83e9a2a9e3");
        }
        // The first call loads SingletonHolder, which builds INSTANCE; JVM class initialisation
        // runs once, so concurrent first callers share one object.
        return SingletonHolder.getInstance();
    }

    private List<String> decodeList(String str) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "a24425341dfe4757df1ade79c3a6d569", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "a24425341dfe4757df1ade79c3a6d569");
        }
        ObjectInputStream objectInputStream = null;
        try {
            objectInputStream =
                    new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str, Base64.DEFAULT)));
            return (List<String>) objectInputStream.readObject();
        } catch (ClassNotFoundException e) {
            // Wrapped so that callers deal with a single IOException type.
            throw new IOException(e);
        } finally {
            // Closing in finally releases the stream whether readObject returns or throws; the
            // variable stays null if the stream constructor itself failed.
            if (objectInputStream != null) {
                objectInputStream.close();
            }
        }
    }

    private String encodeList(List<String> list) throws IOException {
        ChangeQuickRedirect changeQuickRedirect = FlutterSharedPrefs.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "4c3a9ebddb3242d54e00345cb92cc19a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "4c3a9ebddb3242d54e00345cb92cc19a");
        }
        ObjectOutputStream objectOutputStream = null;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // The list is written as one Java object, so decodeList gets back the same List class;
            // an element or list that is not Serializable makes writeObject throw an IOException.
            objectOutputStream.writeObject(list);
            // Flushing before toByteArray pushes buffered block data into the byte array; without
            // it the Base64 text could be cut short.
            objectOutputStream.flush();
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } finally {
            if (objectOutputStream != null) {
                objectOutputStream.close();
            }
        }
    }

    //单例持有对象
    private static final class SingletonHolder {
        /**
         * Built when SingletonHolder is first loaded, which happens in getInstance, not when
         * FlutterSharedPrefs itself is loaded.
         */
        public static final FlutterSharedPrefs        INSTANCE = new FlutterSharedPrefs();

        public static ChangeQuickRedirect changeQuickRedirect;

        public SingletonHolder() {}

        public static FlutterSharedPrefs getInstance() {
            return INSTANCE;
        }
    }

}
