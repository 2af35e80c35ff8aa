/*
 * Registered by PushRetailOrderSceneAdapter next to RetailTypePushHandler. The two handlers differ
 * only in where their tags come from and which dispatcher receives the message.
 */
package com.sankuai.meituan.retail.order.modules.order.push;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;

import org.json.JSONObject;

/**
 * Push callback that subscribes to the tags from PushResourceDao and hands each message,
 * unchanged, to RetailPushDispatcher.
 */
public final class RetailResourcePushHandler implements PushCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final boolean isEnabled() {
        // Always returns false, whatever message or state is involved.
        return false;
    }

    @Override
    public final void onMessage(PushMessage pushMessage, String tag, JSONObject json, String extra) {
        RetailPushDispatcher.dispatchPushMessage(pushMessage, tag, json, extra);
    }

    @Override
    public final String[] getTags() {
        // Calls PushResourceDao.toStringArray on every invocation; no tag array is cached in this
        // class.
        return PushResourceDao.toStringArray();
    }

    static {
        Paladin.record(-4072158694665403728L);
    }
}
