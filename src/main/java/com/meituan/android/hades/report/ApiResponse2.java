/*
 * Gson-mapped response envelope with a status code, message, typed payload and two extra server
 * fields.
 */
package com.meituan.android.hades.report;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public final class ApiResponse2<T> {

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String msg;
    @SerializedName("data")
    public T data;

    @SerializedName("cfgResult")
    public String cfgResult;
    @SerializedName("silentUntil")
    public long silentUntil;

    static {
        Paladin.record(-8952936431995110595L);
    }

    /**
     * Success needs both code 0 and a non-null payload, so code 0 with null data still counts as
     * failure.
     */
    public boolean isSuccess() {
        return this.code == 0 && this.data != null;
    }
}
