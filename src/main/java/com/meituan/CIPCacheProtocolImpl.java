/*
 * Takes cache maps through CIPCacheProtocol and stores their type and version in the
 * HornCacheManager singleton.
 */
package com.meituan;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.CIPCacheProtocol;
import com.meituan.metrics.HornCacheManager;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Map;

public class CIPCacheProtocolImpl implements CIPCacheProtocol {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6025848428520517750L);
    }

    @Override
    public final void updateCache(Map<String, String> cacheMap) {
        Object[] args = {cacheMap};
        // When isSupport returns true, accessDispatch handles the call and the body below is
        // skipped.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6eaf2dc7f63e4dcdb56e4d26c0575637", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6eaf2dc7f63e4dcdb56e4d26c0575637");
            return;
        }

        try {
            // A null map, or one missing type or version, leaves the cache untouched; any
            // Throwable is swallowed.
            if (cacheMap != null) {
                String type = cacheMap.get("type");
                String version = cacheMap.get("version");
                if (type != null && version != null) {
                    XLog.d("HornCacheSDK", type, ":", version);
                    HornCacheManager.getInstance().putCache(type, version);
                }

            }
        } catch (Throwable throwable) {
            // failures while recording the cache version are ignored
        }
    }
}
