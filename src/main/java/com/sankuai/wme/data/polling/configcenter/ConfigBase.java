/*
 * Typed key-value access to one named preference file, scoped by configName, over the
 * WaimaiSharedPreferences singleton that getStorage returns. Subclasses pass their file name to
 * the string constructor, and each setter and getter forwards configName and the key to storage
 * with a fixed default of false, 0, 0L, an empty string or null. The JSON readers parse a stored
 * string with Gson into a class or a generic type, returning null when nothing usable is stored.
 */
package com.sankuai.wme.data.polling.configcenter;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.sp.SharedPreferencesBase;
import com.sankuai.wme.sp.WaimaiSharedPreferences;

import java.lang.reflect.Type;

public abstract class ConfigBase {
    /**
     * Public and read directly by PollingSettings; stays null when the no-argument constructor is
     * used, yet every storage call passes it.
     */
    public String configName;

    public static ChangeQuickRedirect changeQuickRedirect;


    /**
     * Leaves configName null; PollingConfig's no-argument constructor instead chains to the named
     * one, which ConfigManager2 reaches through newInstance.
     */
    public ConfigBase() {
    }


    public ConfigBase(String configName) {
        this.configName = configName;
    }

    public final void saveBoolean(String configKey, boolean configValue) {
        getStorage().putBooleanValue(configName, configKey, configValue);
    }

    public final void saveInt(String configKey, int configValue) {
        getStorage().putIntValue(configName, configKey, configValue);
    }

    /**
     * Writes exactly as storeLong does; PollingConfig seeds its longs through storeLong.
     */
    public final void saveLong(String configKey, long configValue) {
        getStorage().putLongValue(configName, configKey, configValue);
    }

    private void saveString(String configKey, String configValue) {
        getStorage().putStringValue(configName, configKey, configValue);
    }

    private void clearAll() {
        getStorage().clearFile(configName);
    }

    /**
     * A missing key reads as false, which PollingConfig uses to spot a file that has not been
     * seeded.
     */
    public final boolean getBoolean(String configKey) {
        if (PatchProxy.isSupport(new Object[]{configKey}, this, changeQuickRedirect, false, "60cae79d5f8d141b8dd7cecdb945e535", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{configKey}, this, changeQuickRedirect, false, "60cae79d5f8d141b8dd7cecdb945e535");
        }
        return getStorage().getBooleanValue(configName, configKey, false);
    }

    public final int getInt(String configKey) {
        if (PatchProxy.isSupport(new Object[]{configKey}, this, changeQuickRedirect, false, "b974c6f25b1f25ea57ee0db6880c5a16", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{configKey}, this, changeQuickRedirect, false, "b974c6f25b1f25ea57ee0db6880c5a16");
        }
        return getStorage().getIntValue(configName, configKey, 0);
    }

    /**
     * Same read as readLong but without the patch guard, and not final, so subclasses may override
     * it.
     */
    public long getLong(String configKey) {
        return getStorage().getLongValue(configName, configKey, 0L);
    }

    public final void storeLong(String configKey, long configValue) {
        getStorage().putLongValue(configName, configKey, configValue);
    }

    public final long readLong(String configKey) {
        if (PatchProxy.isSupport(new Object[]{configKey}, this, changeQuickRedirect, false, "e6eb76961b492cfc5af494d1cc36ad3e", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[]{configKey}, this, changeQuickRedirect, false, "e6eb76961b492cfc5af494d1cc36ad3e");
        }
        return getStorage().getLongValue(configName, configKey, 0L);
    }

    private void storeString(String configKey, String configValue) {
        getStorage().putStringValue(configName, configKey, configValue);
    }

    /**
     * PollingSettings.getServerUrl repeats this body, including the same patch key, instead of
     * calling it.
     */
    private String getString(String configKey) {
        if (PatchProxy.isSupport(new Object[]{configKey}, this, changeQuickRedirect, false, "8b4cda3191c95bafb67393a30fd47420", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{configKey}, this, changeQuickRedirect, false, "8b4cda3191c95bafb67393a30fd47420");
        }
        return getStorage().getStringValue(configName, configKey, "");
    }

    private String readString(String configKey) {
        // Uses null as the default, unlike getString; the JSON readers treat null and an empty
        // string alike through TextUtils.isEmpty.
        return getStorage().getStringValue(configName, configKey, (String) null);
    }

    private <T> T readJson(String configKey, Class<T> clazz) {
        String json = readString(configKey);
        // Text that is not valid JSON for clazz makes Gson throw JsonSyntaxException, which is not
        // caught here.
        if (!TextUtils.isEmpty(json))
            return new Gson().fromJson(json, clazz);
        else
            return null;
    }

    /**
     * Type form of readJson for generic targets such as a list of some class, whose element type a
     * Class object cannot carry; the result is cast to T unchecked.
     */
    private <T> T readJsonType(String configKey, Type type) {
        if (PatchProxy.isSupport(new Object[]{configKey, type}, this, changeQuickRedirect, false, "0c6655f002dd66c1fd1290938fa20162", 4611686018427387904L)) {
            return (T) PatchProxy.accessDispatch(new Object[]{configKey, type}, this, changeQuickRedirect, false, "0c6655f002dd66c1fd1290938fa20162");
        }
        String json = readString(configKey);
        if (!TextUtils.isEmpty(json))
            return new Gson().fromJson(json, type);
        else
            return null;
    }

    public final SharedPreferencesBase getStorage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ff0da092c55ac27d1ec6810525c54729", 4611686018427387904L)) {
            return (SharedPreferencesBase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ff0da092c55ac27d1ec6810525c54729");
        }
        // Every instance shares this one singleton, so two configs differ only by the configName
        // they pass.
        return WaimaiSharedPreferences.getInstance();
    }
}
