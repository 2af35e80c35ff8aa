package com.meituan.epassport.libcore.modules.model;

import java.io.Serializable;

/**
 * Reply of WeChat's cgi-bin/ticket/getticket (type=2): the sdk ticket that is signed for the
 * QR-code authorisation.
 */
public class ScanSdkTicketBean implements Serializable {

    private int errcode;
    private String errmsg;
    private String ticket;
    private int expires_in;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public String getTicket() {
        return ticket;
    }

    public int getExpires_in() {
        return expires_in;
    }
}
