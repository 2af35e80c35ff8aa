/*
 * Reply to a logout-user-id request. Gson fills status from the "s" key, and isStatusOk reports
 * success only when status equals 1. command ties the reply to packet code 10.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LogoutUserIdReplyBean extends BaseReplyBean {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Expose
    @SerializedName("s")
    public int status;


    public static final int SUCCESS = 1;

    static {
        Paladin.record(7299149684448548529L);
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS;
    }

    @Override
    public int command() {
        return Packet.CMD_LOGOUT_USER_ID_REPLY;
    }
}
