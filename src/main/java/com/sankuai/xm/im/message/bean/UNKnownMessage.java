package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A message of a type this client cannot show ({@link IMConstant.Message#TYPE_UNKNOWN}): the
 * common fields of the original message, shown as an "unsupported message" notice.
 */
public class UNKnownMessage extends IMMessage {

    public UNKnownMessage() {
        super(IMConstant.Message.TYPE_UNKNOWN);
    }

    /**
     * Takes the common fields (sender, session, state, stamps) of the message; the type stays
     * unknown.
     */
    public void copyFrom(IMMessage message) {
        if (message != null) {
            message.copyTo(this);
            setMsgType(IMConstant.Message.TYPE_UNKNOWN);
        }
    }
}
