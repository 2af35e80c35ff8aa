/*
 * Check-update callback that sets Callback2.checkUpdateStatus to 1 and forwards the response to
 * the AlitaBundleManager singleton. The force flag is false for a normal update and true for a
 * forced one. A purge id is only stored on that manager and leaves the status unchanged.
 */
package com.sankuai.waimai.alita.platform;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.alita.bundle.checkupdate.AlitaCheckUpdateResponse;

public final class Callback2$3 implements com.sankuai.waimai.alita.bundle.checkupdate.CheckUpdateManager.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onUpdateResponse(AlitaCheckUpdateResponse response) {
        // The status is set before handleCheckUpdateResponse starts, so it already reads 1 while
        // the response is still being handled.
        Callback2.checkUpdateStatus.setValue(1);
        com.sankuai.waimai.alita.bundle.AlitaBundleManager.getInstance().handleCheckUpdateResponse(response, false);
    }

    @Override
    public final void onForceUpdateResponse(AlitaCheckUpdateResponse response) {
        Callback2.checkUpdateStatus.setValue(1);
        com.sankuai.waimai.alita.bundle.AlitaBundleManager.getInstance().handleCheckUpdateResponse(response, true);
    }

    @Override
    public final void onPurgeIdUpdate(int purgeId) {
        com.sankuai.waimai.alita.bundle.AlitaBundleManager.getInstance().purgeId = purgeId;
    }
}
