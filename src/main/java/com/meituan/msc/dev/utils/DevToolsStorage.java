/*
 * Wraps a CIPStorageCenter named msc_dev_tools with plain boolean access plus versioned values. A
 * versioned value is saved as a JSON string that holds a version tag and the Gson tree of the
 * data. On read, a tag that differs from the current one causes the stored entry to be deleted and
 * the default to be returned, so entries written under another tag are discarded. The storage
 * instance is created when the class initialises, using AppContextProvider.getAppContext(), so
 * that context must be obtainable by then.
 */
package com.meituan.msc.dev.utils;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.jse.bridge.ConversionUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class DevToolsStorage {

  static {Paladin.record(5560374729378617614L);}

  public static final String storageName = "msc_dev_tools";
  public static final String versionKey = "version";
  public static final String dataKey = "data";
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final CIPStorageCenter storage =
      CIPStorageCenter.instance(AppContextProvider.getAppContext(), storageName);

  private static boolean hasKey(String key) {
    return storage.isExist(key);
  }

  public static boolean getBoolean(String key, boolean defaultValue) {
    return storage.getBoolean(key, defaultValue);
  }

  public static void setBoolean(String key, boolean value) {
    storage.setBoolean(key, value);
  }

  /**
   * 存一个版本化的对象，版本变化之后读取时会清除storage内之前存储的旧值
   * @param key 存储的key
   * @param value 存储的数值
   */
  public static void putVersioned(String key, Object value) {
    if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "df320279c0c7b546c659ffea9f3bc94e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "df320279c0c7b546c659ffea9f3bc94e");
      return;
    }
    saveVersioned(key, value, true);
  }

  private static void saveVersioned(String key, Object value, boolean overwrite) {
    if (PatchProxy.isSupport(new Object[]{key, value, new Byte(overwrite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d71d35933b41bcc7d64fe2c424733672", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{key, value, new Byte(overwrite ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "d71d35933b41bcc7d64fe2c424733672");
      return;
    }
    JsonObject obj = new JsonObject();
    // The stored form is a JSON object, for example putVersioned(k, true) writes
    // {"version":<current tag>,"data":true} as a string under k, replacing any earlier value.
    obj.addProperty(versionKey, getVersion());
    obj.add(dataKey, ConversionUtil.getGson().toJsonTree(value));
    storage.setString(key, obj.toString());
  }

  /**
   * 取一个版本化的对象，版本变化之后会清除旧值并返回默认值
   * @param key 存储的key
   * @param type token type
   * @param defaultValue 默认值
   */
  public static <T> T getVersioned(String key, Type type, T defaultValue) {
    if (PatchProxy.isSupport(new Object[]{key, type, defaultValue}, null, changeQuickRedirect, true, "e7e1a0a862dcd6ef4e7b9841c33b8934", 4611686018427387904L)) {
      return (T) PatchProxy.accessDispatch(new Object[]{key, type, defaultValue}, null, changeQuickRedirect, true, "e7e1a0a862dcd6ef4e7b9841c33b8934");
    }
    // A missing key returns the default without any parsing.
    if (!storage.isExist(key)) {
      return defaultValue;
    }
    // If the key exists but getString still yields null, the method returns null rather than
    // defaultValue.
    String json = storage.getString(key, null);
    if (json != null) {
      JsonElement jsonElement = new JsonParser().parse(json);
      JsonObject jsonObject = jsonElement.getAsJsonObject();
      // A stored value that is not a JSON object, or that lacks a version primitive, throws here
      // instead of falling back to the default.
      String version = jsonObject.getAsJsonPrimitive(versionKey).getAsString();
      // TextUtils.equals treats two nulls as equal. On a mismatch the entry is removed, so the
      // next read takes the missing-key path.
      if (!TextUtils.equals(getVersion(), version)) {
        remove(key);
        return defaultValue;
      }
      // Only the data member is deserialised, using the caller's Type, for example a TypeToken
      // type for List<String>.
      return ConversionUtil.getGson().fromJson(jsonObject.get(dataKey), type);
    }
    return null;
  }

  public static void remove(String key) {
    storage.remove(key);
  }

  private static String getVersion() {
    if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "eb8dd443c7f1c0ccdf33eca3c01b7aba", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "eb8dd443c7f1c0ccdf33eca3c01b7aba");
    }
    // This is the current version tag compared by getVersioned. Changing this string invalidates
    // every versioned entry on its next read.
    return "1.71.3.2-wmsj";
  }
}
