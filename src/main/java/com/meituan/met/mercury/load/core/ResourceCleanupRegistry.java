/*
 * Keeps a static registry from business name to cleanup listeners and builds clean records that
 * describe deleted resources. Callers register listeners per business through registerCallback.
 * Cleanup code then builds records with createCleanData or createCleanDataFromFile and passes the
 * batch to notifyCallbacks. notifyCallbacks delivers the batch to that business's listeners only
 * when DDLoadConfig.resourceCleanCallbackEnabled is set. A concurrent map plus copy-on-write lists
 * lets registration run while a notification is iterating.
 */
package com.meituan.met.mercury.load.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.DDResourceCleanData;
import com.meituan.met.mercury.load.utils.DDLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ResourceCleanupRegistry {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each list is created lazily on first registration for a business and is never removed. The
     * copy-on-write list lets notifyCallbacks iterate a snapshot while registerCallback adds to
     * it.
     */
    public static final Map<String, CopyOnWriteArrayList<ResourceCleanupCallback>> callbacksByBusiness;

    static {
        Paladin.record(520125485181797790L);
        callbacksByBusiness = new ConcurrentHashMap<>();
    }

    public static void registerCallback(String businessName, ResourceCleanupCallback callback) {
        Object[] objArr = new Object[]{businessName, callback};
        ChangeQuickRedirect changeQuickRedirect = ResourceCleanupRegistry.changeQuickRedirect;
        // When the patch dispatcher claims this call, the dispatched code runs instead and the
        // body below is skipped. Every method in this class follows the same pattern.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "c2a8f45087c4ba60817cdc169c8b0010", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "c2a8f45087c4ba60817cdc169c8b0010");
            return;
        }
        // Null arguments are logged and dropped; a ConcurrentHashMap would reject a null key
        // anyway.
        if (businessName == null || callback == null) {
            DDLogger.log("registerResourceCleanupCallback failed, business or callback is null");
            return;
        }
        CopyOnWriteArrayList<ResourceCleanupCallback> list = callbacksByBusiness.get(businessName);
        DDLogger.log("registerResourceCleanupCallback business: " + businessName);
        // This is double-checked creation. The second get under the lock stops two threads from
        // each putting a fresh list, which would discard callbacks already added to the first one.
        if (list == null) {
            synchronized (callbacksByBusiness) {
                list = callbacksByBusiness.get(businessName);
                if (list == null) {
                    list = new CopyOnWriteArrayList<>();
                    callbacksByBusiness.put(businessName, list);
                }
            }
        }
        // Duplicates are not checked, so registering the same callback twice makes it fire twice
        // per notification.
        list.add(callback);
    }

    /**
     * The record is stamped with the current wall-clock time. Name and version are read from
     * resource, so it must not be null.
     */
    public static DDResourceCleanData createCleanData(DDResource resource, int cleanStrategy) {
        Object[] objArr = {resource, Integer.valueOf(cleanStrategy)};
        ChangeQuickRedirect changeQuickRedirect = ResourceCleanupRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "401260d19d864ab025a3486fd759b500", 4611686018427387904L)) {
            return (DDResourceCleanData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "401260d19d864ab025a3486fd759b500");
        }
        DDResourceCleanData cleanData = new DDResourceCleanData();
        cleanData.setDelTimestamp(System.currentTimeMillis());
        cleanData.setCleanStrategy(cleanStrategy);
        cleanData.setResourceName(resource.getName());
        cleanData.setResourceVersion(resource.getVersion());
        return cleanData;
    }

    public static DDResourceCleanData createCleanDataFromFile(File file, int cleanStrategy, String businessName) {
        Object[] objArr = {file, Integer.valueOf(cleanStrategy), businessName};
        ChangeQuickRedirect changeQuickRedirect = ResourceCleanupRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "33f90e126c4333cbf5d4fd2b6403b8b4", 4611686018427387904L)) {
            return (DDResourceCleanData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "33f90e126c4333cbf5d4fd2b6403b8b4");
        }
        DDResourceCleanData cleanData = new DDResourceCleanData();
        cleanData.setDelTimestamp(System.currentTimeMillis());
        cleanData.setCleanStrategy(cleanStrategy);

        // Path layout: .../<business>/<resourceName>/<version>/...
        String filePath = file.getPath();
        // Only the first match of "<business>/" is used, and '/' is assumed as the separator. For
        // business "biz" and path "/data/biz/res/1.2/a.js": the match is at 6 and nameStart is 10.
        // The next slash gives nameEnd 13, so the name is "res". The slash at 17 then gives
        // version "1.2". If there is no slash after the name, name and version stay unset. If
        // there is no slash after the version, the version becomes "unknown".
        int index = filePath.indexOf(businessName + "/");
        if (index != -1) {
            int nameStart = index + (businessName + "/").length();
            int nameEnd = filePath.indexOf('/', nameStart);
            if (nameEnd != -1) {
                cleanData.setResourceName(filePath.substring(nameStart, nameEnd));
                int versionEnd = filePath.indexOf('/', nameEnd + 1);
                String version = versionEnd != -1 ?
                        filePath.substring(nameEnd + 1, versionEnd) : "unknown";
                cleanData.setResourceVersion(version);
            }
        }
        return cleanData;
    }

    public static void notifyCallbacks(String business, List<DDResourceCleanData> cleanDataList) {
        Object[] objArr = {business, cleanDataList};
        ChangeQuickRedirect changeQuickRedirect = ResourceCleanupRegistry.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "663c054741a379b7f71888b4a2e81863", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "663c054741a379b7f71888b4a2e81863");
            return;
        }
        // The flag is read on every call, so switching it affects the next batch. While it is off,
        // batches are dropped rather than queued.
        if (!DDLoadConfig.resourceCleanCallbackEnabled) {
            return; // 如果回调功能未启用直接返回
        }
        // An unknown business has no list, so nothing is delivered. Callbacks run synchronously on
        // the caller's thread in registration order, and an exception thrown by one stops the
        // remaining ones.
        List<ResourceCleanupCallback> callbackList = callbacksByBusiness.get(business);
        if (callbackList != null) {
            DDLogger.log("notifyDDResourceCleanCallback business: " + business + " callback size:" + callbackList.size());
            for (ResourceCleanupCallback cb : callbackList) {
                cb.onResourcesCleaned(cleanDataList);
            }
        }
    }
}
