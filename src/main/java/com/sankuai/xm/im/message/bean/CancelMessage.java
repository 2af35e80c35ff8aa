package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A recall of an earlier message ({@link IMConstant.Message#TYPE_FORCE_CANCEL}): it stands in the
 * conversation in place of the recalled message, with the time the recall was made.
 */
public class CancelMessage extends IMMessage {

    private long actionSts;

    public CancelMessage() {
        super(IMConstant.Message.TYPE_FORCE_CANCEL);
    }

    /**
     * Server time of the recall, in milliseconds.
     */
    public long getActionSts() {
        return actionSts;
    }

    public void setActionSts(long actionSts) {
        this.actionSts = actionSts;
    }
}
