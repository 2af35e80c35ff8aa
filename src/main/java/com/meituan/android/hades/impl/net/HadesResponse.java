/*
 * Generic envelope for server replies that maps the JSON code, msg and data fields; the private
 * check counts a reply as successful only when code is 0 and data is non-null.
 */
package com.meituan.android.hades.impl.net;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

public final class HadesResponse<T> {
    static {
        Paladin.record(-4147706643405801075L);
    }

    @SerializedName("code")
    public int code;
    @SerializedName("msg")
    public String message;
    @SerializedName("data")
    public T data;

    private boolean isSuccess() {
        return code == 0 && data != null;
    }
}
