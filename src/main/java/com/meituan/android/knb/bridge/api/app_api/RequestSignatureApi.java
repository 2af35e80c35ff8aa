package com.meituan.android.knb.bridge.api.app_api;

/**
 * App-scope bridge entry for "addRequestSignature". The signing itself is done by the MSI api the
 * call is forwarded to; this entry keeps the base hooks (usable, result passed on unchanged).
 */
public class RequestSignatureApi extends AppApiBridge {

    public RequestSignatureApi() {
    }
}
