// Stand-in for com.dianping.sdk.pike.message.PikeSendMessage: a message to send through Pike (not the original).
package com.dianping.sdk.pike.message;

/**
 * Payload bytes, the alias of the receiver, and how long to wait for the server's answer in
 * milliseconds.
 */
public class PikeSendMessage extends PikeMessage {
    public byte[] message;
    public String alias;
    public long timeout;

    public byte[] getMessage() {
        return message;
    }

    public void setMessage(byte[] message) {
        this.message = message;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
