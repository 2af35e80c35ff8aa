package com.meituan.msc.modules.engine.dataprefetch.msi;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * The answer of an MSI API call as its JSON reads: status code and message, the call's data (the
 * response of a request call) and, on failure, the error number.
 */
@Keep
public class MSIApiResponse<T> {
    @SerializedName("code")
    public int code;
    @SerializedName("statusMsg")
    public String statusMsg;
    @SerializedName("data")
    public T responseBody;
    @SerializedName("errno")
    public int errno;
}
