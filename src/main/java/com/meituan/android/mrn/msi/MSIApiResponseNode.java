// Stand-in for MRN's MSIApiResponseNode (com.meituan.android.mrn.msi, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.msi;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;

/**
 * Response of an MSI API call, as MsiJsonHelper reads it: the JSON keys callbackId, invokeType,
 * code, data and statusMsg. T is the type the data object is read as.
 */
@Keep
public class MSIApiResponseNode<T> {
    public String callbackId;
    public String invokeType;
    @SerializedName("code")
    public int statusCode;
    @SerializedName("data")
    public T responseBody;
    public String statusMsg;
}
