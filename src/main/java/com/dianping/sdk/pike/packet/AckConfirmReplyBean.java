/*
 * Reply bean for command 44 whose JSON fields map to the short keys b, m and s, with the status
 * alone deciding success.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class AckConfirmReplyBean extends BaseReplyBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("b")
    public String bzid;
    @Expose
    @SerializedName("m")
    public String messageId;
    @Expose
    @SerializedName("s")
    public int status;

    /**
     * Status codes read from key s; isStatusOk accepts only SUCCESS, so CACHED, FAIL, UNSUPPORT
     * and a missing key (left as 0) all count as not ok.
     */
    public static final int UNSUPPORT = -1;
    public static final int FAIL = 0;
    public static final int SUCCESS = 1;
    public static final int CACHED = 2;

    static {
        Paladin.record(-4554670325673571130L);
    }

    @Override
    public int command() {
        return 44;
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS;
    }
}
