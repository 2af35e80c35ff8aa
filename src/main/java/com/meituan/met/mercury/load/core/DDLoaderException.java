package com.meituan.met.mercury.load.core;

import com.meituan.met.mercury.load.bean.DDLoadPhaseData;

/**
 * A failed load, with its error code and, when known, the resource it was for.
 */
public class DDLoaderException extends Exception {
    private final short errCode;
    private String resourceName;
    private String version;
    private DDLoadPhaseData loadPhaseData;

    public DDLoaderException(short errCode, String message) {
        super(message);
        this.errCode = errCode;
    }

    public short getErrCode() {
        return errCode;
    }

    public String getResourceName() {
        return resourceName;
    }

    public String getVersion() {
        return version;
    }

    public void setLoadPhaseData(DDLoadPhaseData loadPhaseData) {
        this.loadPhaseData = loadPhaseData;
    }
}
