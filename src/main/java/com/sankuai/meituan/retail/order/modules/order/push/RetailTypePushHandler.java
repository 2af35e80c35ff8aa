/*
 * Push callback that subscribes to the tags listed by RetailPushMessageType. Each message it
 * receives is passed, together with its tag, JSON payload and extra string, to
 * RetailPushDispatcher2.dispatchPush. isEnabled is constant false.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;

import org.json.JSONObject;

public final class RetailTypePushHandler implements PushCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isEnabled() {
        return false;
    }

    @Override
    public final void onMessage(PushMessage pushMessage, String tag, JSONObject json, String extra) {
        RetailPushDispatcher2.dispatchPush(pushMessage, tag, json, extra);
    }

    @Override
    public final String[] getTags() {
        // Queried afresh on each call; nothing is cached here.
        return RetailPushMessageType.toStringArray();
    }

    static {
        Paladin.record(6350835121982143606L);
    }
}
