/*
 * Declares two ways to send an IM message to a session, over HTTP or over the socket. Each returns
 * an int status code.
 */
package com.sankuai.xm.im.message.api;

import com.sankuai.xm.base.service.IService;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;

public interface SendMsgService extends IService {

    int sendMessageWithHttp(IMMessage body, Sender sender, SessionId sid, IMClient.SendMessageCallback callback);

    int sendMessageWithSocket(IMMessage body, Sender sender, SessionId sid, boolean sync, IMClient.SendMessageCallback callback);

    /**
     * The implementation copies both fields onto the outgoing message.
     */
    class Sender{
        public long senderUid;
        public String senderName;
    }

}
