package com.meituan.passport.pojo.response;

/**
 * Answer of a face-login application: the Yoda request code to confirm, and the ticket that the
 * face login sends once it is confirmed.
 */
public class FaceLoginApplyResult {
    public String requestCode;
    public String ticket;
}
