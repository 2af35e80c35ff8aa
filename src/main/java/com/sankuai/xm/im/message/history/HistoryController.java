package com.sankuai.xm.im.message.history;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

import java.util.List;

/**
 * The history queries of the IM SDK. Only the callback its callers use is written here.
 */
public class HistoryController {

    /**
     * The result of a history query: the messages of the session found, and whether more history
     * exists before them; or the failure's code and reason.
     */
    public interface HistoryMessageCallback {

        void onSuccess(SessionId sessionId, List<IMMessage> messages, boolean hasMoreHistory);

        void onFailure(int code, String reason);
    }
}
