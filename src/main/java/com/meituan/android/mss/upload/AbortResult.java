/*
 * Holds the HTTP response from aborting a multipart upload and is handed to the abort callback.
 */
package com.meituan.android.mss.upload;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retrofit2.Response;

public final class AbortResult {

    public Response response;

    static {
        Paladin.record(2075309359000251515L);
    }

    public AbortResult(Response response) {
        this.response = response;
    }

}
