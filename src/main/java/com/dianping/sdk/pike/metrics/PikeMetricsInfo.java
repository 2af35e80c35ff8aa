/*
 * Carries one metrics record: a PikeMetricsType, a business id and a data length, each a public
 * field also reachable through plain getters and setters, with no checks on the values.
 */
package com.dianping.sdk.pike.metrics;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PikeMetricsInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setType is called, since nothing here assigns a default; dataLength likewise
     * stays 0 until set.
     */
    public PikeMetricsType type;
    public String BizId;//业务Id
    public int dataLength;//数据长度

    static {
        Paladin.record(7637537936065962565L);
    }

    public PikeMetricsType getType() {
        return type;
    }

    public void setType(PikeMetricsType type) {
        this.type = type;
    }

    public String getBizId() {
        return BizId;
    }

    public void setBizId(String bizId) {
        BizId = bizId;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

}
