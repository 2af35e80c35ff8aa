/*
 * Keeps a single shared set of built-in CSS snippets read from app assets. styleClassMap fixes
 * which keys exist and which asset each one names. loadStyle reads a key's asset once and caches
 * the text in resolvedStyles, loadAll does this for every key, and getCss joins the cached texts.
 * getCss therefore returns only what an earlier loadAll or loadStyle has read, and an empty string
 * before any load.
 */
package com.meituan.msc.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.utils.StreamUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Iterator;

public final class CssBuiltinStyleHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final CssBuiltinStyleHelper INSTANCE;
    public static final String TAG = "CssBuiltinStyleHelper";
    /**
     * Caches asset text per style key; a key present here is never read again.
     */
    public final HashMap<String, String> resolvedStyles;
    public final HashMap<String, String> styleClassMap;

    static {
        Paladin.record(-4918279888526794604L);
        INSTANCE = new CssBuiltinStyleHelper();
    }

    public CssBuiltinStyleHelper() {
        HashMap<String, String> hashMap = new HashMap<>();
        this.resolvedStyles = hashMap;
        HashMap<String, String> hashMap2 = new HashMap<>();
        this.styleClassMap = hashMap2;
        // style key -> name of the built-in style resource to load
        hashMap2.put("author", "author-style");
        hashMap2.put("mt-page-container", "mt-page-container");
    }

    public static CssBuiltinStyleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns false for a null context or key, or for a key not in styleClassMap, and true when
     * the text is already cached or was just read.
     */
    private boolean loadStyle(Context context, String str) {
        Object[] objArr = {context, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de70f2748963d033f4a939a1b9106302", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de70f2748963d033f4a939a1b9106302")).booleanValue();
        }
        if (context == null || str == null) {
            return false;
        }
        if (this.resolvedStyles.containsKey(str)) {
            return true;
        }
        if (!this.styleClassMap.containsKey(str)) {
            return false;
        }
        // The asset name comes from styleClassMap, so the key "author" reads the asset
        // "author-style".
        this.resolvedStyles.put(str, StreamUtils.readAssetText(context, this.styleClassMap.get(str)));
        return true;
    }

    public final boolean loadAll(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9377e2a8e711aae844d64944200b73ba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9377e2a8e711aae844d64944200b73ba")).booleanValue();
        }
        // Returns false only when no keys are configured; the results of the individual loadStyle
        // calls are not checked, so true does not mean every asset was read.
        if (this.styleClassMap.isEmpty()) {
            return false;
        }
        Iterator<String> it = this.styleClassMap.keySet().iterator();
        while (it.hasNext()) {
            loadStyle(context, it.next());
        }
        return true;
    }

    public final String getCss() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ada35f3b7d0c28070bf0b1b9d342fbea", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ada35f3b7d0c28070bf0b1b9d342fbea");
        }
        if (this.resolvedStyles.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Values come out in HashMap order, not the order the keys were added, and are joined with
        // no separator.
        for (String str : this.resolvedStyles.values()) {
            sb.append(str);
        }
        return sb.toString();
    }
}
