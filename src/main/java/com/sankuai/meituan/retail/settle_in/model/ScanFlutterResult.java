/*
 * Scan result holder whose url and tempUrl start empty; resultCode is -1 from the no-argument
 * constructor and otherwise the value passed in.
 */
package com.sankuai.meituan.retail.settle_in.model;

import android.support.annotation.Keep;

/**
 * 扫码相关结果
 */
@Keep
public class ScanFlutterResult {
    public String url = "";
    public String tempUrl = "";
    public int resultCode;
    public Object resultInfo;

    public ScanFlutterResult() {
        resultCode = -1;
    }

    public ScanFlutterResult(int resultCode) {
        this.resultCode = resultCode;
    }

}
