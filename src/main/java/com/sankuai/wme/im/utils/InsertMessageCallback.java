/*
 * Receives the outcome of inserting synced history messages into local storage and passes it on to
 * a SessionOpenCallback. On success it also records the group's sync flag under the given key.
 */
package com.sankuai.wme.im.utils;

import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.IMClient;

class InsertMessageCallback extends IMClient.OperationCallback<Integer> {

    private final String key;

    private final SessionOpenUtil.SessionOpenCallback callback;

    InsertMessageCallback(String key, SessionOpenUtil.SessionOpenCallback callback) {
        this.key = key;
        this.callback = callback;
    }

    @Override
    public void onResult(Integer result) {
        // Only a result of exactly 0 sets the flag, but callback.onSuccess runs for any result. A
        // non-zero result therefore still opens the session, and the next open fetches the history
        // again.
        if (result != null && result == 0) {
            SpManager.getInstance().putBoolean(key, true);
        }
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        super.onFailure(code, msg);
        if (callback != null) {
            callback.onFailure();
        }
        AppLogger.logError("IMOpenSessionUtil", "insertUserChat2ThreeSeesion error:" + code + msg);

    }
}
