package com.meituan.android.mercury.msc.adaptor.core;

import com.meituan.met.mercury.load.bean.DDLoadPhaseData;

/**
 * A failed load of an MSC package or its meta info, with its error code and, when known, the
 * timing of the load phases.
 */
public class MSCLoadExeption extends Exception {
    private final int errCode;
    private final DDLoadPhaseData loadPhaseData;

    public MSCLoadExeption(int errCode, String message, DDLoadPhaseData loadPhaseData) {
        super(message);
        this.errCode = errCode;
        this.loadPhaseData = loadPhaseData;
    }

    public int getErrCode() {
        return errCode;
    }

    /**
     * Null when the load phases were not recorded.
     */
    public DDLoadPhaseData getLoadPhaseData() {
        return loadPhaseData;
    }

    @Override
    public String toString() {
        return "MSCLoadExeption{errCode=" + errCode + ", message=" + getMessage() + "}";
    }
}
