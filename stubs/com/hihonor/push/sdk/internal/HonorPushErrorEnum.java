// Stand-in for the Honor push SDK's status codes (the SDK is not served by any registry; not the original): only SUCCESS and the code this stand-in reports.
package com.hihonor.push.sdk.internal;

public enum HonorPushErrorEnum {
    SUCCESS(0),
    ERROR_NOT_SUPPORTED(-1);

    public final int statusCode;

    HonorPushErrorEnum(int statusCode) {
        this.statusCode = statusCode;
    }
}
