/*
 * Connects the IM client's history query to the sync. Results go to insertSyncMessages with the
 * group id, and failures go straight to the SessionOpenCallback and the log.
 */
package com.sankuai.wme.im.utils;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

class ThreeHistoryCallback extends IMClient.OperationCallback<List<IMMessage>> {

    private final SessionOpenUtil.SessionOpenCallback callback;

    private final long groupId;

    ThreeHistoryCallback(long groupId, SessionOpenUtil.SessionOpenCallback callback) {
        this.groupId = groupId;
        this.callback = callback;
    }

    @Override
    public void onResult(List<IMMessage> messages) {
        // A null or empty list is treated by insertSyncMessages as an immediate success with no
        // flag set.
        SessionOpenUtil.insertSyncMessages(groupId, messages, callback);
    }

    @Override
    public void onFailure(int code, String msg) {
        // The base class handles the failure first. The callback then ends the open chain through
        // onFailure, so no session opens.
        super.onFailure(code, msg);
        if (callback != null) {
            callback.onFailure();
        }
        AppLogger.logError("IMOpenSessionUtil", "getMessagesByTimeRange:" + code + msg);
    }
}
