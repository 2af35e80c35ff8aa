/*
 * Keeps, per request id, the offline file entries registered for it and answers lookups on them.
 * register adds an entry unless one with the same version and businessId is already listed. find
 * returns the first entry whose path, resolved with a Context, equals the given file, and
 * getAvailable copies out the entries that report isAvailable. unregister drops the entries of one
 * version from an id's list, while removeAll drops the id itself. All of this state lives in the
 * static registry map that these methods share.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.RestrictTo;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Process-wide registry of offline files grouped by request id. Every method locks on the
 * class. A list is created on the first register for an id and stays in the map even
 * after it empties.
 */
public final class OfflineCache {

    /**
     * Read at the start of each patched method; when PatchProxy.isSupport accepts the arguments,
     * the call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4984308598195449153L);
    }

    /**
     * Maps a request id to its entries in registration order, so find returns the earliest
     * matching entry and register keeps the first of any duplicates.
     */
    public static final HashMap<String, List<RecceOfflineFileDiva>> registry = new HashMap<>();

    public static synchronized void register(String requestId, RecceOfflineFileDiva offlineFile) {
        Object[] objArr = {requestId, offlineFile};
        ChangeQuickRedirect changeQuickRedirect = OfflineCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c49a49acec6c24f315d25a15c85b1a1e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c49a49acec6c24f315d25a15c85b1a1e");
            return;
        }
        // An empty or null id, or a null entry, is ignored without creating a list.
        if (TextUtils.isEmpty(requestId) || offlineFile == null) {
            return;
        }
        List<RecceOfflineFileDiva> offlineFiles = registry.get(requestId);
        if (offlineFiles == null) {
            offlineFiles = new ArrayList<>();
            registry.put(requestId, offlineFiles);
        }

        // Two entries count as duplicates when both version and businessId are equal, with null
        // equal to null. For example, once version 2 of business a is registered, a second version
        // 2 of a is dropped, while version 2 of b is added.
        boolean isContains = false;
        for (RecceOfflineFileDiva offlineFileDiva : offlineFiles) {
            if (offlineFileDiva != null && TextUtils.equals(offlineFileDiva.version, offlineFile.version) && TextUtils.equals(offlineFileDiva.businessId, offlineFile.businessId)) {
                isContains = true;
                break;
            }
        }

        if (!isContains) {
            offlineFiles.add(offlineFile);
        }
    }

    /**
     * Resolves each entry's path through getPath(context) on every call and compares it to file.
     * Returns null for an empty id, an unknown id, an empty list or no match.
     */
    public static synchronized RecceOfflineFileDiva find(Context context, String requestId, String file) {
        Object[] objArr = {context, requestId, file};
        ChangeQuickRedirect changeQuickRedirect = OfflineCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "71c38e86b2610a926277288cc4c149b6", 4611686018427387904L)) {
            return (RecceOfflineFileDiva) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "71c38e86b2610a926277288cc4c149b6");
        }
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        final List<RecceOfflineFileDiva> offlineFiles = registry.get(requestId);
        if (offlineFiles == null || offlineFiles.size() == 0) {
            return null;
        }
        for (RecceOfflineFileDiva offlineFileDiva : offlineFiles) {
            if (offlineFileDiva != null && TextUtils.equals(offlineFileDiva.getPath(context), file)) {
                return offlineFileDiva;
            }
        }
        return null;
    }

    /**
     * Builds a new list, so changes to the result don't touch the registry. Returns null when the
     * id is empty, unknown or has no entries, but an empty list when entries exist and none is
     * available, so callers must handle both cases.
     */
    public static synchronized List<RecceOfflineFileDiva> getAvailable(String requestId) {
        Object[] objArr = {requestId};
        ChangeQuickRedirect changeQuickRedirect = OfflineCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5f0df50c6658be4c9212d26b906fa9c4", 4611686018427387904L)) {
            return (List<RecceOfflineFileDiva>) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5f0df50c6658be4c9212d26b906fa9c4");
        }
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        final List<RecceOfflineFileDiva> offlineFiles = registry.get(requestId);
        if (offlineFiles == null || offlineFiles.size() == 0) {
            return null;
        }
        List<RecceOfflineFileDiva> availableFiles = new ArrayList<>();
        for (RecceOfflineFileDiva cachedOfflineFile : offlineFiles) {
            if (cachedOfflineFile != null && cachedOfflineFile.isAvailable()) {
                availableFiles.add(cachedOfflineFile);
            }
        }
        return availableFiles;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static synchronized void removeAll(String requestId) {
        // Deletes the id's whole list, whatever it holds; a later register for the id starts a
        // fresh list.
        registry.remove(requestId);
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public static synchronized void unregister(String requestName, String version) {
        Object[] objArr = {requestName, version};
        ChangeQuickRedirect changeQuickRedirect = OfflineCache.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "5c979f334cbf5574d485eb9bf922cbd5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "5c979f334cbf5574d485eb9bf922cbd5");
            return;
        }
        // Only this id's list is scanned; unknown ids and empty lists return at once.
        final List<RecceOfflineFileDiva> cachedOfflineFiles = registry.get(requestName);
        if (cachedOfflineFiles == null || cachedOfflineFiles.size() == 0) {
            return;
        }
        // Removing through the iterator keeps the loop valid while the list shrinks. Every entry
        // with the given version goes, whatever its businessId, and the list stays in the map even
        // if this empties it.
        for (Iterator<RecceOfflineFileDiva> iterator = cachedOfflineFiles.iterator(); iterator.hasNext(); ) {
            RecceOfflineFileDiva cachedOfflineFile = iterator.next();
            if (TextUtils.equals(cachedOfflineFile.version, version)) {
                iterator.remove();
            }
        }
    }
}
