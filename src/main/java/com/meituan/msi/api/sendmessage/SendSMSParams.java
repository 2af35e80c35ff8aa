package com.meituan.msi.api.sendmessage;

import com.meituan.msi.annotations.MsiSupport;

/**
 * sendSMS 入参: the message text and the number it is addressed to; both may be empty.
 */
@MsiSupport
public class SendSMSParams {
    public String content;
    public String phoneNumber;
}
