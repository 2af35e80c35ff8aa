/*
 * Gson model for a sensitive-word review reply: an allowed word length, a link, and a list of
 * per-word review records, each with an id, a status code and a rejection reason.
 */
package com.sankuai.wme.decoration.specialdecorate.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class HotWordBean {
    public static ChangeQuickRedirect changeQuickRedirect;
    //敏感词审核字符长度
    @SerializedName("wordLength")
    public int wordLength;
    @SerializedName("buyKangraooUrl")
    public String buyKangraooUrl;
    //敏感词审核数组
    @SerializedName("hotWord")
    public ArrayList<HotWordItem> hotWord;

    static {
        b.a("bee965015e55f3051c45c46acd9c08b2");
    }

    @Keep
    public static class HotWordItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        //敏感词审核记录id
        @SerializedName("id")
        public long id;
        @SerializedName("status")
        public int status;
        //敏感词审核未通过的驳回理由
        @SerializedName("rejectReason")
        public String rejectReason;
    }
}
