/*
 * Reply bean for command 24 carrying a logout status and biz id under JSON keys s and b.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LogoutBizIdReplyBean extends BaseReplyBean {
    /**
     * isStatusOk is true only for SUCCESS; FAIL, any other value, or a missing s key (left as 0)
     * count as failure.
     */
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("s")
    public int status;
    @Expose
    @SerializedName("b")
    public String bizId;

    static {
        Paladin.record(-7671761304884390519L);
    }

    @Override
    public int command() {
        return 24;
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS;
    }
}
