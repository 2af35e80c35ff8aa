package com.dianping.nvnetwork;

import org.json.JSONObject;

/**
 * One response read from a shark (TN) tunnel: the stream id, status code, headers and body, the
 * frame type, flag and zip bytes, the ack state, and timing of its receipt and decoding.
 */
public class TNResponse {
    public String id;
    public int statusCode;
    public JSONObject headers;
    public byte[] body;
    public byte type;
    public byte flag;
    public byte zip;
    public boolean isAck;
    public int ackCode;
    public long receivedTimestamp;
    public long decryptElapse;
    public long decompressElapse;
}
