package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A call record ({@link IMConstant.Message#TYPE_CALL}): who called, how the call ended (0x01 to 0x05) and how long it lasted (ms).
 */
public class CallMessage extends IMMessage {

    private long callUid;
    private int callStatus;
    private long callDur;
    /** Whether the missed call was called back. */
    private boolean hasCallback;

    public CallMessage() {
        super(IMConstant.Message.TYPE_CALL);
    }

    public long getCallUid() {
        return callUid;
    }

    public void setCallUid(long callUid) {
        this.callUid = callUid;
    }

    public int getCallStatus() {
        return callStatus;
    }

    public void setCallStatus(int callStatus) {
        this.callStatus = callStatus;
    }

    public long getCallDur() {
        return callDur;
    }

    public void setCallDur(long callDur) {
        this.callDur = callDur;
    }

    public boolean isHasCallback() {
        return hasCallback;
    }

    public void setHasCallback(boolean hasCallback) {
        this.hasCallback = hasCallback;
    }
}
