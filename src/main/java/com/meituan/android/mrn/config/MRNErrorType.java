// Stand-in for MRN's MRNErrorType (com.meituan.android.mrn.config, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.config;

/**
 * Why loading an MRN page or bundle failed, with the numeric code reported to callers.
 */
public enum MRNErrorType {
    BUNDLE_NOT_FOUND(1),
    BUNDLE_LOAD_FAILED(2),
    ENGINE_NOT_READY(3),
    UNKNOWN(-1);

    private final int errorCode;

    MRNErrorType(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
