/*
 * A callback that receives a list of IMMessage for one short channel id, plus a hasMore flag.
 */
package com.sankuai.meituan.retail.im;

import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

public interface IMMessageListener {
    void onMessagesReceived(short channel, List<IMMessage> messages, boolean hasMore);
}
