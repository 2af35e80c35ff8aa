/*
 * Push callback that passes each received message unchanged to
 * PushMessageManager.dispatchPushMessage and subscribes to the tags returned by
 * PushResourceDao.toStringArray. It reports itself as disabled.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.db;

import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushMessageManager;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.PushResourceDao;
import com.sankuai.wme.push.PushCallback;
import com.sankuai.wme.push.PushMessage;

import org.json.JSONObject;

public final class PushCommonFilter implements PushCallback {
    @Override
    public final void onMessage(PushMessage pushMessage, String innerExt, JSONObject orderExt, String note) {
        // All four arguments are forwarded as received; nothing is filtered or changed here.
        PushMessageManager.dispatchPushMessage(pushMessage, innerExt, orderExt, note);
    }

    @Override
    public final boolean isEnabled() {
        return false;// 目前屏蔽该filter
    }

    @Override
    public final String[] getTags() {
        return PushResourceDao.toStringArray();
    }

}
