// Stand-in for com.dianping.sdk.pike.message.PikeRecvMessage: a message delivered by Pike (not the original).
package com.dianping.sdk.pike.message;

/**
 * Payload bytes, the topic it came on, and the RRPC id to reply to (null for plain messages).
 */
public class PikeRecvMessage extends PikeMessage {
    public byte[] message;
    public String topic;
    public String rrpcId;

    public byte[] getMessage() {
        return message;
    }

    public String getTopic() {
        return topic;
    }

    public String getRrpcId() {
        return rrpcId;
    }
}
