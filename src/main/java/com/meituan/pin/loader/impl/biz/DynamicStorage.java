/*
 * Keeps per-pid loader state in two tiers. String values are persisted in a CIPStorageCenter, each
 * under a fixed prefix with the pid appended. In-memory ConcurrentHashMaps last only as long as
 * the process and hold paths, byte arrays and string pairs. The store is one static reference set
 * through setStorageCenter; until it is set, every persisted getter returns null and every
 * persisted setter does nothing, while the maps work regardless. The delete helpers use both
 * tiers, removing the file named by the cached path and then the file named by the persisted path.
 */
package com.meituan.pin.loader.impl.biz;

import android.text.TextUtils;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.FileUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DynamicStorage {

    static {
        Paladin.record(-9107370289495840800L);
    }

    /**
     * Passed to every PatchProxy guard below, so each method checks it before running its own
     * body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = DynamicStorage.class.getSimpleName();

    /**
     * Shared by all persisted accessors and null until setStorageCenter runs. A later call
     * replaces it, and from then on reads and writes go to the new store.
     */
    public static CIPStorageCenter storageCenter;

    /**
     * Each persisted key is one of these strings with the pid appended directly and no separator,
     * so setPath("a1", p) writes under "enc_path_a1".
     */
    public static final String ENC_ALIAS_PREFIX = "enc_a_";
    /**
     * This key itself begins with ENC_ALIAS_PREFIX, so its composed keys fall in the same key
     * space: getAliasNext("x") reads "enc_a_nextx", which is also the key getAlias("nextx") reads.
     */
    public static final String ENC_ALIAS_NEXT_KEY = "enc_a_next";
    public static final String ENC_R_PB_KEY = "enc_r_pb";
    public static final String ENC_RPB_NEXT_KEY = "enc_rpb_next";
    public static final String ENC_PATH_PREFIX = "enc_path_";
    public static final String SO_VERSION_PREFIX = "so_version_";
    public static final String SO_UFID_PREFIX = "so_ufid_";

    /**
     * Filled only by putCachedPath and read by getCachedPath, and never persisted.
     * ConcurrentHashMap rejects null keys and values, so a null pid or path throws
     * NullPointerException here.
     */
    public static Map<String, String> pathCache = new ConcurrentHashMap<>();
    /**
     * Holds each array reference as passed to putCachedBytes until removeCachedBytes takes it out.
     */
    public static Map<String, byte[]> bytesCache = new ConcurrentHashMap<>();
    /**
     * Read without removal through getMemoryValue, so a value stays until it is overwritten.
     */
    public static final Map<String, String> memoryCache = new ConcurrentHashMap<>();
    /**
     * Read only through removeRuntimeValue, which deletes the entry, so each stored value can be
     * taken once.
     */
    public static final Map<String, String> runtimeCache = new ConcurrentHashMap<>();

    /**
     * Has no PatchProxy guard, unlike every other method. Call it before any persisted get or set,
     * because while the reference is null those quietly return null or write nothing.
     */
    public static void setStorageCenter(CIPStorageCenter mStorageCenter) {
        storageCenter = mStorageCenter;
    }

    /**
     * Returns the path stored under "enc_path_" plus pid, or null when no store is set or no value
     * is present.
     */
    public static String getPath(String pid) {
        // When PatchProxy reports a redirect, the dispatched result is returned and the body is
        // skipped. The same guard opens every method that follows.
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "bab2f87b920d88fb37c71c28a39639fb", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "bab2f87b920d88fb37c71c28a39639fb");
        }
        // Same guard as in every persisted accessor: with no store, getters return null and
        // setters return without writing.
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(ENC_PATH_PREFIX + pid, null);
    }

    /**
     * Persists the path that getPath and deletePath later read for this pid.
     */
    public static void setPath(String pid, String path) {
        if (PatchProxy.isSupport(new Object[]{pid, path}, null, changeQuickRedirect, true, "ced4fff162c534ef14c33a638db21686", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, path}, null, changeQuickRedirect, true, "ced4fff162c534ef14c33a638db21686");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(ENC_PATH_PREFIX + pid, path);
    }

    /**
     * Writes under "enc_a_" plus pid and replaces any earlier value.
     */
    public static void setAlias(String pid, String alias) {
        if (PatchProxy.isSupport(new Object[]{pid, alias}, null, changeQuickRedirect, true, "202cb7553d0bcd1d9af77acb099b411a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, alias}, null, changeQuickRedirect, true, "202cb7553d0bcd1d9af77acb099b411a");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(ENC_ALIAS_PREFIX + pid, alias);
    }

    /**
     * Returns null when no store is set or nothing is stored for this pid.
     */
    public static String getAlias(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "60641cb23f12d63e6b65ef6f96df9316", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "60641cb23f12d63e6b65ef6f96df9316");
        }
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(ENC_ALIAS_PREFIX + pid, null);
    }

    /**
     * Writes under "enc_a_next" plus pid.
     */
    public static void setAliasNext(String pid, String aliasNext) {
        if (PatchProxy.isSupport(new Object[]{pid, aliasNext}, null, changeQuickRedirect, true, "4809e139a0f1b026be88a827b113d46f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, aliasNext}, null, changeQuickRedirect, true, "4809e139a0f1b026be88a827b113d46f");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(ENC_ALIAS_NEXT_KEY + pid, aliasNext);
    }

    /**
     * Reads the key written by setAliasNext, with null as the default.
     */
    public static String getAliasNext(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "6eb496c4193290c61acb1aad543e80e9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "6eb496c4193290c61acb1aad543e80e9");
        }
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(ENC_ALIAS_NEXT_KEY + pid, null);
    }

    /**
     * Stores the second argument as is under "enc_r_pb" plus pid, even though the parameter is
     * named alias.
     */
    public static void setRPb(String pid, String alias) {
        if (PatchProxy.isSupport(new Object[]{pid, alias}, null, changeQuickRedirect, true, "ee551f06751e32534450f59785492180", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, alias}, null, changeQuickRedirect, true, "ee551f06751e32534450f59785492180");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(ENC_R_PB_KEY + pid, alias);
    }

    /**
     * Returns null when no store is set or nothing is stored for this pid.
     */
    public static String getRPb(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "13e0a241de9f2fb742f861f882de320a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "13e0a241de9f2fb742f861f882de320a");
        }
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(ENC_R_PB_KEY + pid, null);
    }

    /**
     * Writes under "enc_rpb_next" plus pid.
     */
    public static void setRpbNext(String pid, String next) {
        if (PatchProxy.isSupport(new Object[]{pid, next}, null, changeQuickRedirect, true, "08f9a0a166fd08253d4f5e38b5cb3c3b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, next}, null, changeQuickRedirect, true, "08f9a0a166fd08253d4f5e38b5cb3c3b");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(ENC_RPB_NEXT_KEY + pid, next);
    }

    /**
     * Reads the key written by setRpbNext, with null as the default.
     */
    public static String getRpbNext(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "89e686fa0624e3fb3f0fe7d3d7fe9342", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "89e686fa0624e3fb3f0fe7d3d7fe9342");
        }
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(ENC_RPB_NEXT_KEY + pid, null);
    }

    /**
     * Reads only the in-memory map, so it returns null in a new process even if setPath stored a
     * path there. A null pid throws from the map.
     */
    private static String getCachedPath(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "45bbfe46fb846e101846f3c648e42fc8", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "45bbfe46fb846e101846f3c648e42fc8");
        }
        return pathCache.get(pid);
    }

    /**
     * Overwrites any earlier cached path for the pid. deleteCachedFile later removes the file this
     * path names.
     */
    public static void putCachedPath(String pid, String cachedPath) {
        if (PatchProxy.isSupport(new Object[]{pid, cachedPath}, null, changeQuickRedirect, true, "deea47d45bf05ddaa9cecb4d507b6772", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, cachedPath}, null, changeQuickRedirect, true, "deea47d45bf05ddaa9cecb4d507b6772");
        } else {
            pathCache.put(pid, cachedPath);
        }
    }

    /**
     * Returns and removes the entry in one step, so a second call for the same pid returns null.
     */
    public static byte[] removeCachedBytes(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "9d4d57a184b6c679a7dfe91a24ca3dcd", 4611686018427387904L)) {
            return (byte[]) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "9d4d57a184b6c679a7dfe91a24ca3dcd");
        }
        return bytesCache.remove(pid);
    }

    /**
     * Replaces any array already held for the pid.
     */
    public static void putCachedBytes(String pid, byte[] value) {
        if (PatchProxy.isSupport(new Object[]{pid, value}, null, changeQuickRedirect, true, "df37098b2b5fa3330708a72274ee7ddf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, value}, null, changeQuickRedirect, true, "df37098b2b5fa3330708a72274ee7ddf");
        } else {
            bytesCache.put(pid, value);
        }
    }

    /**
     * Writes under "so_version_" plus pid. These are the keys listSoVersionKeys scans.
     */
    public static void setSoVersion(String pid, String version) {
        if (PatchProxy.isSupport(new Object[]{pid, version}, null, changeQuickRedirect, true, "72f60175a38f37d48b99b137ccb687ad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, version}, null, changeQuickRedirect, true, "72f60175a38f37d48b99b137ccb687ad");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(SO_VERSION_PREFIX + pid, version);
    }

    /**
     * Unlike the other getters, a store with no version yields "-1" rather than null, while a
     * missing store still yields null, so callers must handle both results.
     */
    public static String getSoVersion(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "ec1ce15803ea91d3cbd26748625c8848", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "ec1ce15803ea91d3cbd26748625c8848");
        }
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(SO_VERSION_PREFIX + pid, "-1");
    }


    /**
     * Writes under "so_ufid_" plus pid.
     */
    public static void setSoUfid(String pid, String ufid) {
        if (PatchProxy.isSupport(new Object[]{pid, ufid}, null, changeQuickRedirect, true, "4b18a6625ff3f2c55e4426c3db27ede0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid, ufid}, null, changeQuickRedirect, true, "4b18a6625ff3f2c55e4426c3db27ede0");
            return;
        }
        if (storageCenter == null) {
            return;
        }
        storageCenter.setString(SO_UFID_PREFIX + pid, ufid);
    }

    /**
     * Returns null both when no store is set and when nothing is stored.
     */
    public static String getSoUfid(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "5951234e5d452407c34e85cf1ddd3f53", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "5951234e5d452407c34e85cf1ddd3f53");
        }
        if (storageCenter == null) {
            return null;
        }
        return storageCenter.getString(SO_UFID_PREFIX + pid, null);
    }

    /**
     * Null keys or values throw, because the backing map is a ConcurrentHashMap.
     */
    public static void putMemoryValue(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "81c8c94024e2c35f25b476230c20b8c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "81c8c94024e2c35f25b476230c20b8c5");
        } else {
            memoryCache.put(key, value);
        }
    }

    /**
     * Returns null for an absent key, and the entry stays in the map.
     */
    public static String getMemoryValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "c82a4b2e894fdae59c9900e8eb46e3a3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "c82a4b2e894fdae59c9900e8eb46e3a3");
        }
        return memoryCache.get(key);
    }

    /**
     * Overwrites any value not yet taken by removeRuntimeValue.
     */
    public static void putRuntimeValue(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, null, changeQuickRedirect, true, "aa51ae6fe0894bdcc02e72c5c7183855", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{key, value}, null, changeQuickRedirect, true, "aa51ae6fe0894bdcc02e72c5c7183855");
        } else {
            runtimeCache.put(key, value);
        }
    }

    /**
     * Returns the value and deletes it in one atomic step, so concurrent callers never both
     * receive it.
     */
    public static String removeRuntimeValue(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, null, changeQuickRedirect, true, "b90b8cb475bf0397220cceba1abc9fd6", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, null, changeQuickRedirect, true, "b90b8cb475bf0397220cceba1abc9fd6");
        }
        return runtimeCache.remove(key);
    }

    /**
     * Scans every key in the store and returns the pid part of each version key. If reading the
     * store throws, the Throwable is caught and an empty list is returned instead.
     */
    private static List<String> listSoVersionKeys() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4155c2b29907e13066295d23de9c3153", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4155c2b29907e13066295d23de9c3153");
        }
        try {
            List<String> keyPrefixList = new ArrayList<>();
            if (storageCenter == null) {
                return keyPrefixList;
            }
            // Loads every entry just to read its key names.
            Map<String, ?> keys = storageCenter.getAll();
            if (keys == null) {
                return keyPrefixList;
            }
            Set<String> set = keys.keySet();
            if (set == null) {
                return keyPrefixList;
            }
            for (String key : set) {
                if (!TextUtils.isEmpty(key)) {
                    // Keys containing a hyphen are skipped even when they have the right prefix,
                    // so "so_version_a-b" is left out.
                    if (key.startsWith(SO_VERSION_PREFIX) && !key.contains("-")) {
                        // replaceAll treats the prefix as a regular expression and removes every
                        // occurrence, not only the leading one: "so_version_abc" becomes "abc".
                        keyPrefixList.add(key.replaceAll(SO_VERSION_PREFIX, ""));
                    }
                }
            }
            return keyPrefixList;
        } catch (Throwable ignored) {
        }
        // Reached only after a Throwable was caught above.
        return new ArrayList<>();
    }

    /**
     * Deletes the file at the in-memory path. The pathCache entry is kept, so a later call targets
     * the same path again.
     */
    private static void deleteCachedFile(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "1211ec70d2d1906ff7b2d86339d9b345", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "1211ec70d2d1906ff7b2d86339d9b345");
            return;
        }
        String path = getCachedPath(pid);
        // A missing or empty cached path skips deletion.
        if (!TextUtils.isEmpty(path)) {
            FileUtils2.deleteFile(path);
        }
    }

    /**
     * Deletes the file at the persisted path. The stored enc_path_ entry is left as is, so getPath
     * keeps returning it afterwards.
     */
    public static void deletePath(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "2270502d233b0bccfd6307c57497c2ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "2270502d233b0bccfd6307c57497c2ea");
            return;
        }
        String path = getPath(pid);
        // A null path, which is also what a missing store yields, skips deletion.
        if (!TextUtils.isEmpty(path)) {
            FileUtils2.deleteFile(path);
        }
    }

    /**
     * Removes the cached-path file first, then the persisted-path file. Each step checks its own
     * path, so either one is skipped on its own when its path is empty.
     */
    public static void deleteFileAndPath(String pid) {
        if (PatchProxy.isSupport(new Object[]{pid}, null, changeQuickRedirect, true, "bf7877a86f6d7e358b35d651e4462b87", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pid}, null, changeQuickRedirect, true, "bf7877a86f6d7e358b35d651e4462b87");
            return;
        }
        deleteCachedFile(pid);
        deletePath(pid);
    }
}
