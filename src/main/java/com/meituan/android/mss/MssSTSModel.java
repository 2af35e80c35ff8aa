package com.meituan.android.mss;

/**
 * Temporary (STS) credentials for MSS: access key, secret key and the session token sent as
 * x-amz-security-token.
 */
public class MssSTSModel {

    public final String ak;
    public final String sk;
    public final String token;

    public MssSTSModel(String ak, String sk, String token) {
        this.ak = ak;
        this.sk = sk;
        this.token = token;
    }

    /** The secret key is left out. */
    @Override
    public String toString() {
        return "MssSTSModel{ak='" + ak + "', token='" + token + "'}";
    }
}
