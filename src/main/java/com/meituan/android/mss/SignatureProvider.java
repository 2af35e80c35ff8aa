package com.meituan.android.mss;

/**
 * Signs MSS requests for the app: given the string to sign, returns the signature (usually from the
 * app's own server). Runs on a worker thread and may block.
 */
public interface SignatureProvider {

    String sign(String contentToSign);
}
