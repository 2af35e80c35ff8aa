// Stand-in for com.dianping.sdk.pike.message.PikeRrpcMessage: reply to an RRPC message (not the original).
package com.dianping.sdk.pike.message;

public class PikeRrpcMessage extends PikeMessage {
    public final String rrpcId;
    public byte[] message;

    public PikeRrpcMessage(String rrpcId) {
        this.rrpcId = rrpcId;
    }

    public String getRrpcId() {
        return rrpcId;
    }

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }
}
