package com.meituan.passport.pojo.response;

/**
 * Answer to a request for an SMS login code: the request code (value) to send back with the
 * code the user types, what the server did (action) and its type (1 marks a special flow).
 */
public class SmsRequestCode {
    public String value;
    public int action;
    public int type;
}
