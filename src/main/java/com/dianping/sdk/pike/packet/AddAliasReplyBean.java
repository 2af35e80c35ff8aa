/*
 * Reply bean for command 8 reporting the outcome of adding aliases, with status, biz id and alias
 * collection mapped to JSON keys s, b and al.
 */
package com.dianping.sdk.pike.packet;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collection;

public class AddAliasReplyBean extends BaseReplyBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Expose
    @SerializedName("s")
    public int status;//0表示过多，添加失败，1表示添加成功
    @Expose
    @SerializedName("b")
    public String bizId;
    @Expose
    @SerializedName("al")
    public Collection<String> alias;

    /**
     * Status 0 means too many aliases; any value other than 1, including a missing s key, makes
     * isStatusOk false.
     */
    public static final int TO_MANY_ALIAS = 0;
    public static final int SUCCESS = 1;

    static {
        Paladin.record(1343677576311492633L);
    }

    @Override
    public int command() {
        return 8;
    }

    @Override
    public boolean isStatusOk() {
        return status == SUCCESS;
    }
}
