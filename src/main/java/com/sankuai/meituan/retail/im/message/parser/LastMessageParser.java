/*
 * Returns the last element of a list of IM messages as the parse result, or null when the list is
 * null or empty.
 */
package com.sankuai.meituan.retail.im.message.parser;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.im.message.parser.MessageParser;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.List;

public final class LastMessageParser implements MessageParser<List<IMMessage>, IMMessage> {
    static {
        Paladin.record(7439853951545712307L);
    }

    private IMMessage lastMessageOf(List<IMMessage> msgList) {
        if (CollectionUtils2.isEmpty(msgList))
            return null;
        // The guard above ensures the size is at least one, so index size minus one is in range.
        return msgList.get(msgList.size() - 1);
    }

    @Override
    public final IMMessage parse(List<IMMessage> input) {
        return lastMessageOf(input);
    }
}
