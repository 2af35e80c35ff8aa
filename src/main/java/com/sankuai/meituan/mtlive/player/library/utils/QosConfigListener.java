/*
 * Adapts the config-provider callback to QosConfig by forwarding each result, with its success
 * flag, to the static onHornResult for the owning instance.
 */
package com.sankuai.meituan.mtlive.player.library.utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mtliveqos.common.ConfigCallback;

public final class QosConfigListener implements ConfigCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final QosConfig owner;

    public QosConfigListener(QosConfig owner) {
        this.owner = owner;
    }

    @Override
    public final void onResult(boolean success, String result) {
        QosConfig.onHornResult(this.owner, success, result);
    }
}
