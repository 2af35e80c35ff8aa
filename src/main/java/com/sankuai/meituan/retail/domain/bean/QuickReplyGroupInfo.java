/*
 * Summarizes one set of quick-reply groups: a display type, the group count, the total script
 * count and the QuickReplyGroup list itself, as plain public fields.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class QuickReplyGroupInfo implements Serializable {

    static {
        Paladin.record(4741367476977591429L);
    }

    public int showType;

    public int replyGroupNum;

    public int replyScriptSum;

    public List<QuickReplyGroup> replyGroupList;

    public static ChangeQuickRedirect changeQuickRedirect;
}
