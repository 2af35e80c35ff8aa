package com.dianping.nvnetwork;

import java.util.HashMap;

/**
 * One request sent through a shark (TN) tunnel: its stream id, method, url, headers, body and
 * timeout, plus the frame type, flag and zip (compression) bytes the packers write.
 */
public class TNRequest {
    public String id;
    public String method;
    public String url;
    public HashMap<String, String> headers;
    public byte[] buffer;
    public int timeout;
    /**
     * True for an http request carried by the tunnel.
     */
    public boolean isHttp;
    public byte type;
    public byte flag;
    /**
     * Compression type of the frame; -1 means not decided / no compression.
     */
    public byte zip;
}
