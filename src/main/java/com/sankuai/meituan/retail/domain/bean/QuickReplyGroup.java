/*
 * Holds one named quick-reply group with its id, display order, script count and list of
 * QuickReplyScript entries, as plain public fields with no logic.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class QuickReplyGroup implements Serializable {
    static {
        Paladin.record(7870188467169047885L);
    }

    public long replyGroupId;

    public String replyGroupName;

    public int replyGroupOrder;

    public List<QuickReplyScript> replyScriptList;

    public int replyScriptNum;

    public static ChangeQuickRedirect changeQuickRedirect;
}
