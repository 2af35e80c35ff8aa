/*
 * Gson-mapped message made of a description string, read from msgDesc, and an integer type code,
 * read from msgType.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MessageInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1669082070421897350L);
    }

    /**
     * 消息描述
     */
    @SerializedName("msgDesc")
    public String msgDesc;

    /**
     * 消息类型
     */
    @SerializedName("msgType")
    public int msgType;

    /**
     * These accessors are private, so code outside this class can reach msgDesc and msgType only
     * through the public fields.
     */
    private String getMsgDesc() {
        return msgDesc;
    }

    private void setMsgDesc(String msgDesc) {
        this.msgDesc = msgDesc;
    }

    private int getMsgType() {
        return msgType;
    }

    private void setMsgType(int msgType) {
        this.msgType = msgType;
    }
}
