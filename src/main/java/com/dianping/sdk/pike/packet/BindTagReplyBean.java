/*
 * Reply bean for command 12 carrying the result of binding tags: status, biz id and tag collection
 * under JSON keys s, b and t.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;

public class BindTagReplyBean extends BaseReplyBean {
    /**
     * Status 0 means too many tags; isStatusOk is true only for 1, so a missing s key also fails.
     */
    public static final int TO_MANY_TAGS = 0;
    public static final int SUCCESS = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("s")
    public int status;
    @Expose
    @SerializedName("b")
    public String bizId;
    @Expose
    @SerializedName("t")
    public Collection<String> tags;

    static {
        Paladin.record(5701153583939651674L);
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS;
    }

    @Override
    public int command() {
        return 12;
    }
}
