/*
 * Looks up prefetched data by prefetch id and key, either by handing it to a callback or by
 * returning it directly. Each public method first checks its own changeQuickRedirect, then checks
 * that the id and key are non-empty. It then runs the PrefetchManager2 singleton's lookup inline,
 * including that manager's own redirect check. The manager's managerMap maps a prefetch id to a
 * collection manager, which serves the data for the key. A missing collection manager is logged
 * and gives null.
 */
package com.meituan.android.knb.prefetch;

import android.text.TextUtils;

import com.meituan.android.data.prefetch.PrefetchLog;
import com.meituan.android.data.prefetch.PrefetchManager2;
import com.meituan.android.data.prefetch.base.PrefetchDataCollectionManager;
import com.meituan.android.data.prefetch.protocol.PrefetchData;
import com.meituan.android.data.prefetch.protocol.ResponseListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PrefetchHelper {
    static {
        Paladin.record(8424539036386915083L);
    }
    /**
     * Static redirect handed to PatchProxy.isSupport with each method's argument array; when that
     * reports support, accessDispatch handles the call and the method body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Also receives null when the lookup fails, because the failure paths call the adapting
     * listener with null.
     */
    public interface PrefetchCallback2 {
        void onReceivedSuccess(final PrefetchData prefetchData);
    }

    /**
     * If the id or key is empty here, the method returns without ever calling the callback, unlike
     * the later failures, which report null.
     */
    public static void prefetchAsync(String prefetchId, String key, PrefetchCallback2 callback) {
        Object[] objArr = {prefetchId, key, callback};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "87a25780e83089cdd1fd854d8c703dbb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "87a25780e83089cdd1fd854d8c703dbb");
        } else if (!TextUtils.isEmpty(prefetchId) && !TextUtils.isEmpty(key)) {
            PrefetchManager2 manager = PrefetchManager2.getInstance();
            // The method reference adapts the callback to ResponseListener, so each response the
            // manager delivers is forwarded to onReceivedSuccess.
            ResponseListener listener = callback::onReceivedSuccess;
            Object[] managerArgs = {prefetchId, key, listener};
            ChangeQuickRedirect managerRedirect = PrefetchManager2.changeQuickRedirect;
            // Second redirect check, made against the manager instance and its own redirect field
            // rather than this class's.
            if (PatchProxy.isSupport(managerArgs, manager, managerRedirect, false, "0fe74e2a3de44bc1a2f5586d4046a13e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(managerArgs, manager, managerRedirect, false, "0fe74e2a3de44bc1a2f5586d4046a13e");
            } else if (listener != null) {
                // Looks up the collection manager for this prefetch id and hands the data to the listener
                if (!TextUtils.isEmpty(prefetchId) && !TextUtils.isEmpty(key)) {
                    PrefetchDataCollectionManager collectionManager = manager.managerMap.get(prefetchId);
                    if (collectionManager == null) {
                        // The prefetch id is appended to the log text, and the listener still gets
                        // null so the caller is not left waiting.
                        PrefetchLog.logError("prefetchSDK", "PrefetchManager", "async:prefetchDataCollectionManager is null" + prefetchId);
                        listener.onResponseReceived(null);
                    } else {
                        // Delivery from here on is up to the collection manager, which receives
                        // the key and the listener.
                        collectionManager.getPrefetchDataAsync(key, listener);
                    }
                } else {
                    PrefetchLog.logError("prefetchSDK", "PrefetchManager", "async:prefetchId or key is empty");
                    listener.onResponseReceived(null);
                }
            }
        }
    }

    /**
     * Returns the data for the id and key, or null when either is empty, no collection manager is
     * registered for the id, or the collection manager itself returns null.
     */
    public static PrefetchData prefetchSync(String prefetchId, String key) {
        Object[] objArr = {prefetchId, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Starting at null means every path that assigns nothing falls through to return null.
        PrefetchData prefetchData = null;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ed7d90305cf60f134ed6835be7ff48e9", 4611686018427387904L)) {
            return (PrefetchData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ed7d90305cf60f134ed6835be7ff48e9");
        } else if (TextUtils.isEmpty(prefetchId) || TextUtils.isEmpty(key)) {
            return null;
        } else {
            PrefetchManager2 manager = PrefetchManager2.getInstance();
            Object[] managerArgs = {prefetchId, key};
            ChangeQuickRedirect managerRedirect = PrefetchManager2.changeQuickRedirect;
            if (PatchProxy.isSupport(managerArgs, manager, managerRedirect, false, "547d388e17bb5497433658ceec968cdf", 4611686018427387904L)) {
                prefetchData = (PrefetchData) PatchProxy.accessDispatch(managerArgs, manager, managerRedirect, false, "547d388e17bb5497433658ceec968cdf");
            } else if (!TextUtils.isEmpty(prefetchId) && !TextUtils.isEmpty(key)) {
                PrefetchDataCollectionManager collectionManager = manager.managerMap.get(prefetchId);
                if (collectionManager == null) {
                    PrefetchLog.logError("prefetchSDK", "PrefetchManager", "sync:prefetchDataCollectionManager is null" + prefetchId);
                } else {
                    // The collection manager's synchronous getter supplies the result for the key.
                    prefetchData = collectionManager.getPrefetchData(key);
                }
            } else {
                PrefetchLog.logError("prefetchSDK", "PrefetchManager", "sync:prefetchId or key is empty");
            }
            return prefetchData;
        }
    }
}
