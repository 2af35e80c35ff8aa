/*
 * Keeps two independent string-to-string maps in a lazily created singleton and reads or writes
 * each through its own accessor pair. Each getter turns a null, empty or absent key into an empty
 * string. Every accessor first offers the call to PatchProxy, and a supported patch's result
 * replaces the body.
 */
package com.meituan.android.base.util;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

/**
 * 保存字符串, 提供读写操作
 */
public final class StringStore {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8066685027923361327L);
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialized, which the JVM does
     * only once, so no StringStore exists before getInstance is first called.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final StringStore INSTANCE = new StringStore();

        public InstanceHolder() {
        }
    }

    private StringStore() {
    }

    private static StringStore getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Both maps are public and can also be written directly. Puts follow HashMap rules, so a later
     * put under the same key replaces the earlier value, and null values are stored as given.
     */
    public HashMap<String, String> primaryCache = new HashMap<>();
    public HashMap<String, String> secondaryCache = new HashMap<>();

    private String getValue(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1c4a1a551250a6f5266544cf39cddd5", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1c4a1a551250a6f5266544cf39cddd5");
        } else if (TextUtils.isEmpty(key) || !this.primaryCache.containsKey(key)) {
            return "";
        } else {
            return this.primaryCache.get(key);
        }
    }

    private void putValue(String key, String value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eea6a0ab5d715646d96624791f1b7dd0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eea6a0ab5d715646d96624791f1b7dd0");
            return;
        }
        this.primaryCache.put(key, value);
    }

    private String getSecondaryValue(String key) {
        Object[] objArr = {key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d40c84ee6f0c1922e96798c526207017", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d40c84ee6f0c1922e96798c526207017");
        } else if (TextUtils.isEmpty(key) || !this.secondaryCache.containsKey(key)) {
            return "";
        } else {
            return this.secondaryCache.get(key);
        }
    }

    private void putSecondaryValue(String key, String value) {
        Object[] objArr = {key, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4b673150a9e6e634be7d0acd5fe3fe3c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4b673150a9e6e634be7d0acd5fe3fe3c");
            return;
        }
        this.secondaryCache.put(key, value);
    }
}
