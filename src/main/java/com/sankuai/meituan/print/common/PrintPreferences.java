/*
 * Wraps one private SharedPreferences file, default_wm_print_sp, behind a single process-wide
 * instance with typed getters and setters. The instance is built during class initialization from
 * the context in PrintSDK's config, so that config must already be set when PrintPreferences is
 * first used. Writes use apply(), which updates the in-memory values at once and saves them to
 * disk in the background.
 */
package com.sankuai.meituan.print.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.PrintSDK;

public final class PrintPreferences {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5068069821940246857L);
    }

    /**
     * Created eagerly during static initialization. prefsName is a compile-time constant, so the
     * constructor can already use it even though it is declared further down.
     */
    public static PrintPreferences instance = new PrintPreferences();

    public static PrintPreferences getInstance() {
        return instance;
    }

    public PrintPreferences() {
        // Requires PrintSDK's config to return a non-null context at this point. A null context
        // makes the next line throw, and class initialization fails.
        context = PrintSDK.getInstance().getConfig().getContext();
        preferences = context.getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static final String prefsName = "default_wm_print_sp";

    public Context context;
    public SharedPreferences preferences;

    /**
     * Returns defaultValue when the key is absent. Reading a key that was stored with another type
     * throws ClassCastException, so each key must keep one type across all get and put calls.
     */
    public final String getString(final String key, final String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
    /**
     * apply() returns before the disk write finishes, but a getString right after it sees the new
     * value because the in-memory map is updated first.
     */
    public final void putString(final String key, final String value) {
        preferences.edit().putString(key, value).apply();
    }
    private void putInt(final String key, final int value) {
        preferences.edit().putInt(key, value).apply();
    }
    private int getInt(final String key, final int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }
    public final void putLong(final String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
    public final long getLong(final String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
    private void putFloat(final String key, float value) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false, "92248d7be0d4662a1bb42b36b375f5b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, new Float(value)}, this, changeQuickRedirect, false, "92248d7be0d4662a1bb42b36b375f5b0");
            return;
        }
        preferences.edit().putFloat(key, value).apply();
    }
    private float getFloat(final String key, float defaultValue) {
        if (PatchProxy.isSupport(new Object[]{key, new Float(defaultValue)}, this, changeQuickRedirect, false, "9a3bc9166ec9b9bc6a0bd7915b09cfa7", 4611686018427387904L)) {
            return ((Float)PatchProxy.accessDispatch(new Object[]{key, new Float(defaultValue)}, this, changeQuickRedirect, false, "9a3bc9166ec9b9bc6a0bd7915b09cfa7")).floatValue();
        }
        return preferences.getFloat(key, defaultValue);
    }
    private void putBoolean(final String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
    private boolean getBoolean(final String key, boolean defaultValue) {
        // The boolean default is packed into the argument array for PatchProxy as a byte, 1 or 0.
        if (PatchProxy.isSupport(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c5f75e3d32e6c13bf1a11a8661ccf6e", 4611686018427387904L)) {
            return ((Boolean)PatchProxy.accessDispatch(new Object[]{key, new Byte(defaultValue ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "6c5f75e3d32e6c13bf1a11a8661ccf6e")).booleanValue();
        }
        return preferences.getBoolean(key, defaultValue);
    }
}
