/*
 * Bundles three QuickReplyGroupInfo sets, held as systemScript, ownScript and acctScript, with a
 * separate flat list of frequently used QuickReplyScript entries; it has fields only.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class QuickReplyMsgInfo implements Serializable {
    static {
        Paladin.record(7902080919495426717L);
    }

    public QuickReplyGroupInfo systemScript;

    public QuickReplyGroupInfo ownScript;

    public QuickReplyGroupInfo acctScript;

    public List<QuickReplyScript> frequentScript;
    public static ChangeQuickRedirect changeQuickRedirect;
}
