/*
 * Keeps one raw location fix together with a fused location and the time the fix was recorded.
 * init stores the input fix and stamps the time, but never touches fusionLocation, so a fused
 * value left from an earlier use stays until clear resets all three fields.
 */
package com.sankuai.meituan.location.core.algorithm.fusionlocation.bean;

import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.location.core.InnerMTLocation;

public class MtFusionBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3453318112151516718L);
    }

    public InnerMTLocation originalLocation;
    public InnerMTLocation fusionLocation;
    public long timestamp;

    /**
     * 初始化
     */
    public void init(InnerMTLocation location) {

        Object[] objArr = {location};
        ChangeQuickRedirect changeQuickRedirect = MtFusionBean.changeQuickRedirect;
        // If a patch redirect is registered for this method, the call is handed to it and the body
        // below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fb49c906b5ce31f0f1b7567d1fe5d9f6",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fb49c906b5ce31f0f1b7567d1fe5d9f6");
            return;
        }

        // Milliseconds since boot, including sleep, so gaps between timestamps are unaffected by
        // wall-clock changes.
        timestamp = SystemClock.elapsedRealtime();
        originalLocation = location;
    }

    /**
     * 清空数据
     */
    public void clear() {
        originalLocation = null;
        fusionLocation = null;
        timestamp = 0;
    }
}
