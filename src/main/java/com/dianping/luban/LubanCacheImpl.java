/*
 * Two-level cache of module info: a small in-memory LRU sits in front of a SecurePreferences
 * store, where each module is saved as Gson JSON under its own key. A separate JSON array under
 * MODULE_NAMES_KEY records which keys exist, and getAll walks that list through get. Objects are
 * deep-copied on the way into and out of memory, so callers can change what they receive without
 * touching cached entries. put, get and remove keep the name list, the stored values and memory in
 * step. Stored JSON that cannot be parsed is cleared rather than rethrown.
 */
package com.dianping.luban;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * present module data info in local
 */
public class LubanCacheImpl implements LubanCache {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("02164a013a37d9d71b8695d89c1f59f4");
    }

    /**
     * Preferences key holding the JSON array of stored module keys; it lives in the same store as
     * the modules themselves.
     */
    private static final String MODULE_NAMES_KEY = "luban_modules2";
    private LruCache<String, LubanModuleInfo> memoryCache;
    private SecurePreferences preferences;

    public LubanCacheImpl(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "36da064db5c5b8783ae9220663a2c6c2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "36da064db5c5b8783ae9220663a2c6c2");
            return;
        }
        // Holds at most 5 modules, because LruCache counts each entry as one unless sizeOf is
        // overridden; evicted entries are reloaded from preferences by get.
        memoryCache = new LruCache<>(5);
        //存在情况相同包名app的不同进程中持有同一key,既能access同一数据
        preferences = SecurePreferences.getInstance(context, context.getPackageName() + "__luban2");
    }

    @Override
    public void put(@NonNull String moduleKey, @NonNull LubanModuleInfo info) {
        if (PatchProxy.isSupport(new Object[]{moduleKey, info}, this, changeQuickRedirect, false, "c30f9c36e1d2f3a6359d010c937d218e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{moduleKey, info}, this, changeQuickRedirect, false, "c30f9c36e1d2f3a6359d010c937d218e");
            return;
        }
        Gson gson = new Gson();
        String infoStr = gson.toJson(info);
        // Only a key not yet in preferences is appended to the name list, so overwriting an
        // existing module leaves the list unchanged and the list never gains duplicates.
        if (!preferences.containsKey(moduleKey)) {
            List<String> moduleNames = moduleNames();
            if (moduleNames != null && !moduleNames.contains(moduleKey)) {
                moduleNames.add(moduleKey);
                preferences.putString(MODULE_NAMES_KEY, gson.toJson(moduleNames));
            }
        }

        // A copy goes to memory so that later changes the caller makes to info don't reach the
        // cache; the JSON written below was taken from the same object just before.
        memoryCache.put(moduleKey, info.deepCopy());
        preferences.putString(moduleKey, infoStr);
    }

    /**
     * read module name array from local
     *
     * @return module names, empty if module names haven't been stored in local.
     */
    private List<String> moduleNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "df433cf2746c8a3a3498f9924212212c", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "df433cf2746c8a3a3498f9924212212c");
        }
        try {
            Gson gson = new Gson();
            // A missing list reads as "[]" and yields an empty list; each call parses the list
            // fresh, so callers may change it before writing it back.
            return gson.fromJson(preferences.getString(MODULE_NAMES_KEY, "[]"), new TypeToken<List<String>>() {
            }.getType());
        } catch (Exception e) {
            Log.d("luban", "本地数据有误，无法解析json" + preferences.getString(MODULE_NAMES_KEY, "[]"));
            preferences.putString(MODULE_NAMES_KEY, "[]");
            //如果解析异常就重置模块名列表
            return new ArrayList<>();
        }
    }

    /**
     * get module data from memory cache
     *
     * @param moduleKey module key
     * @return null if not in memory cache
     */
    private LubanModuleInfo getFromMemoryCache(@NonNull String moduleKey) {
        if (PatchProxy.isSupport(new Object[]{moduleKey}, this, changeQuickRedirect, false, "53df3d59c7a4a1a7dabc06bcf0117a84", 4611686018427387904L)) {
            return (LubanModuleInfo) PatchProxy.accessDispatch(new Object[]{moduleKey}, this, changeQuickRedirect, false, "53df3d59c7a4a1a7dabc06bcf0117a84");
        }
        if (moduleKey == null) {
            return null;
        }
        // Returns a copy, leaving the cached instance unshared.
        LubanModuleInfo infoStored = memoryCache.get(moduleKey);
        return infoStored != null ? infoStored.deepCopy() : null;
    }

    @Nullable
    @Override
    public LubanModuleInfo get(@NonNull String moduleKey) {
        if (PatchProxy.isSupport(new Object[]{moduleKey}, this, changeQuickRedirect, false, "ac614d33b711f774431996cbe57ea7cf", 4611686018427387904L)) {
            return (LubanModuleInfo) PatchProxy.accessDispatch(new Object[]{moduleKey}, this, changeQuickRedirect, false, "ac614d33b711f774431996cbe57ea7cf");
        }
        LubanModuleInfo info = getFromMemoryCache(moduleKey);

        // if not in memory, collect data from preference
        if (info == null) {
            String infoStr = preferences.getString(moduleKey, null);
            // A missing or empty entry leaves info null, which get returns as a cache miss.
            if (!TextUtils.isEmpty(infoStr)) {
                try {
                    Gson gson = new Gson();
                    info = gson.fromJson(infoStr, LubanModuleInfo.class);
                    if (info != null) {
                        // The caller gets the parsed object and memory keeps a separate copy,
                        // matching what put stores.
                        memoryCache.put(moduleKey, info.deepCopy());
                    }
                } catch (Throwable t) {
                    // An entry that fails to parse is dropped from the name list, preferences and
                    // memory, so the same failure does not repeat on every read.
                    remove(moduleKey);
                    t.printStackTrace();
                }
            }
        }

        return info;
    }

    @Override
    public void remove(String moduleKey) {
        if (PatchProxy.isSupport(new Object[]{moduleKey}, this, changeQuickRedirect, false, "43dfa4825f26d5bbd0bb17ea378fcc92", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{moduleKey}, this, changeQuickRedirect, false, "43dfa4825f26d5bbd0bb17ea378fcc92");
            return;
        }
        List<String> moduleNames = moduleNames();
        // The list is rewritten only when the key was in it; the stored value and the memory entry
        // are removed either way.
        if (moduleNames != null && moduleNames.contains(moduleKey)) {
            moduleNames.remove(moduleKey);
            Gson gson = new Gson();
            preferences.putString(MODULE_NAMES_KEY, gson.toJson(moduleNames));
        }

        preferences.removeValue(moduleKey);
        memoryCache.remove(moduleKey);
    }

    @Override
    @NonNull
    public List<LubanModuleInfo> getAll() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "04381b590e4f5353ceb70e81305ba752", 4611686018427387904L)) {
            return (List<LubanModuleInfo>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "04381b590e4f5353ceb70e81305ba752");
        }
        List<String> moduleKeys = moduleNames();
        List<LubanModuleInfo> moduleInfoList = new ArrayList<>();
        if (moduleKeys != null) {
            for (String moduleKey : moduleKeys) {
                // Reading through get loads each entry into memory, which can evict others from
                // the 5-slot cache; keys whose data is missing or unreadable are skipped.
                LubanModuleInfo info = get(moduleKey);
                if (info != null) {
                    moduleInfoList.add(info);
                }
            }
        }

        return moduleInfoList;
    }
}
