/*
 * Abstract SharedPreferences that forwards every read and every listener call to a wrapped prefs
 * instance, which subclasses supply by implementing init(Context). Until prefs is set, each method
 * falls back instead of failing: getters return fixed values, edit returns null and listener calls
 * do nothing. There are no put methods here, so writing goes through edit() and then the static
 * apply helper. Each method first checks PatchProxy for a redirect and, if one exists, returns its
 * result instead.
 */
package com.sankuai.xm.base;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;
import java.util.Set;

public abstract class BaseElephantSharedPreference implements SharedPreferences {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until a subclass's init assigns it, and every method below checks for null before using
     * it.
     */
    protected SharedPreferences prefs;

    /**
     * This class never assigns prefs itself, so until an implementation does, every getter takes
     * its fallback.
     */
    public abstract void init(Context context);

    /**
     * Pairs with edit(), which returns null while prefs is unset; a null editor is simply ignored.
     * Editor.apply updates memory at once and persists asynchronously, so it reports neither
     * success nor failure.
     */
    public static void apply(SharedPreferences.Editor editor) {
        Object[] objArr = {editor};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "96d61f376985a66567fe1369416a9963", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "96d61f376985a66567fe1369416a9963");
        } else if (editor != null) {
            editor.apply();
        }
    }

    @Override // android.content.SharedPreferences
    public Map<String, ?> getAll() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a009b143c7462e1d7b807a3d234fb680", 6917529027641081856L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a009b143c7462e1d7b807a3d234fb680");
        } else if (this.prefs == null) {
            // Returns null, not an empty map, while prefs is unset, so callers iterating the
            // result must check for null.
            return null;
        } else {
            return this.prefs.getAll();
        }
    }

    @Override // android.content.SharedPreferences
    public String getString(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ae2381083e57311ed068dbd8801c7c38", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ae2381083e57311ed068dbd8801c7c38");
        } else if (this.prefs == null) {
            return null;
        } else {
            return this.prefs.getString(str, str2);
        }
    }

    @Override // android.content.SharedPreferences
    @TargetApi(11)
    public Set<String> getStringSet(String str, Set<String> set) {
        Object[] objArr = {str, set};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "be9b651fdabf7bb6960af1eb1ac77289", 6917529027641081856L)) {
            return (Set) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "be9b651fdabf7bb6960af1eb1ac77289");
        } else if (this.prefs == null) {
            return null;
        } else {
            return this.prefs.getStringSet(str, set);
        }
    }

    @Override // android.content.SharedPreferences
    public int getInt(String str, int i) {
        Object[] objArr = {str, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "60ac53f71e02a85778645f939099c523", 6917529027641081856L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "60ac53f71e02a85778645f939099c523")).intValue();
        } else if (this.prefs == null) {
            return -1;
        } else {
            return this.prefs.getInt(str, i);
        }
    }

    @Override // android.content.SharedPreferences
    public long getLong(String str, long j) {
        Object[] objArr = {str, Long.valueOf(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "35a2d80c7fdd1cc6a815f6c51bb1f1c8", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "35a2d80c7fdd1cc6a815f6c51bb1f1c8")).longValue();
        } else if (this.prefs == null) {
            return -1L;
        } else {
            return this.prefs.getLong(str, j);
        }
    }

    @Override // android.content.SharedPreferences
    public float getFloat(String str, float f) {
        Object[] objArr = {str, Float.valueOf(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a944def0afcb6034a3e467a8edc972f", 6917529027641081856L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a944def0afcb6034a3e467a8edc972f")).floatValue();
        } else if (this.prefs == null) {
            return -1.0f;
        } else {
            return this.prefs.getFloat(str, f);
        }
    }

    @Override // android.content.SharedPreferences
    public boolean getBoolean(String str, boolean z) {
        // The boolean is boxed as a byte, 1 or 0, in the redirect argument array.
        Object[] objArr = {str, Byte.valueOf(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac40a316e0bffceca3bd048e6b2c0373", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac40a316e0bffceca3bd048e6b2c0373")).booleanValue();
        } else if (this.prefs == null) {
            return false;
        } else {
            return this.prefs.getBoolean(str, z);
        }
    }

    @Override // android.content.SharedPreferences
    public boolean contains(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "98e7c3fd47b330fecb2d7c553961f5aa", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "98e7c3fd47b330fecb2d7c553961f5aa")).booleanValue();
        } else if (this.prefs == null) {
            return false;
        } else {
            return this.prefs.contains(str);
        }
    }

    @Override // android.content.SharedPreferences
    public SharedPreferences.Editor edit() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bb7772d01a8b0f67a13bab87c2c9d8e9", 6917529027641081856L)) {
            return (SharedPreferences.Editor) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bb7772d01a8b0f67a13bab87c2c9d8e9");
        } else if (this.prefs == null) {
            return null;
        } else {
            return this.prefs.edit();
        }
    }

    @Override // android.content.SharedPreferences
    public void registerOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        Object[] objArr = {onSharedPreferenceChangeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "495206c3ab111913e199e44a3ed7d9d8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "495206c3ab111913e199e44a3ed7d9d8");
        } else if (this.prefs == null) {
        } else {
            this.prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }

    @Override // android.content.SharedPreferences
    public void unregisterOnSharedPreferenceChangeListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        Object[] objArr = {onSharedPreferenceChangeListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "53607a98ed15d61d680d7b26e5b54402", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "53607a98ed15d61d680d7b26e5b54402");
        } else if (this.prefs == null) {
        } else {
            this.prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
        }
    }
}
