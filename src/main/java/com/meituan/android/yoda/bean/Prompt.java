package com.meituan.android.yoda.bean;

import java.io.Serializable;

/**
 * The "prompt" part of a verification step's info reply, as the pages read it: the masked name or
 * phone to complete, the message shown with it, the payment details of the trade-number check, the
 * address choices, and the third-party auth ids.
 */
public class Prompt implements Serializable {
    public String message;
    public String name;
    public String mobile;
    public String paytype;
    public String paydate;
    public String payno;
    public int remaincount;
    public Geolocation geolocation;
    public String orgId;
    public String appId;
    public String customHint;
}
