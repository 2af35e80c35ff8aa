// Stand-in for com.dianping.sdk.pike.message.MessageReceiver: receives batches of Pike messages (not the original).
package com.dianping.sdk.pike.message;

import java.util.List;

public interface MessageReceiver {
    void onMessageReceived(List<PikeRecvMessage> messages);
}
