/*
 * Clears the test meta-info URL on a meta info request while the update-check mock is enabled;
 * otherwise the request is left as it is.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.mercury.msc.adaptor.bean.MSCMetaInfoRequest;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.performance.checkupdatemock.CheckUpdateMockManager;

public final class MetaInfoRequestAop {
    static {
        Paladin.record(3517108318249369457L);
    }

    public static void clearTestMetaUrl(Object call, MSCMetaInfoRequest request) {
        if (CheckUpdateMockManager.getInstance().enabled) {
            request.metaInfoTestUrl = null;
        }
    }
}
