/*
 * Holds a change to to-do counters: several counts, refund and reminder detail strings, a message
 * id and an id string.
 */
package com.sankuai.meituan.meituanwaimaibusiness.sharkpush.command;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class WmToDoCommandChanged {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8458381447486798948L);
    }
    public String msgUnionID;

    /**
     * Each count starts at -1, so a count that nobody set stays distinct from a real zero.
     */
    public int cansunCount = -1;
    public int unreadMessageCount = -1;
    public int refundCount = -1;
    public int reminderCount = -1;
    public int responsibleCount = -1;

    public String refundDetails;
    public String reminderDetails;

    public String wmPoiId;
}
