/*
 * Carries the outcome of one upload as a response code and message, both fixed at construction,
 * and classifies the code by its hundreds.
 */
package com.dianping.imagemanager.utils.uploadfile;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 上传结果的封装
 */
public class MSSUploadResult {
    static {
        b.a("e567aef54816913cc20fcadda83c9afc");
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 when the no-arg constructor is used, and isSuccess reports 0 as failure.
     */
    private int responseCode;
    private String responseMsg;

    public MSSUploadResult() {

    }

    public MSSUploadResult(int responseCode, String responseMsg) {
        if (PatchProxy.isSupport(new Object[]{new Integer(responseCode), responseMsg}, this, changeQuickRedirect, false, "f1ddd63bcce1696037247bf4784939c6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(responseCode), responseMsg}, this, changeQuickRedirect, false, "f1ddd63bcce1696037247bf4784939c6");
            return;
        }
        this.responseCode = responseCode;
        this.responseMsg = responseMsg;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    /**
     * 用2xx这个系列来判断是否成功
     */
    public boolean isSuccess() {
        // Integer division keeps only the hundreds: 200/100 and 299/100 both give 2, so they are
        // true. 199/100 gives 1 and 300/100 gives 3, so they are false, and 0 is false too.
        return this.responseCode / 100 == 2;
    }
}
