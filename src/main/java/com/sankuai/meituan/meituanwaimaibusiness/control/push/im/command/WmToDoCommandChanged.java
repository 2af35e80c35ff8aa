/*
 * Holds one to-do change message as five int counts that start at -1 and four strings that start
 * as null; the class has no methods, only public fields that callers read and assign.
 */
package com.sankuai.meituan.meituanwaimaibusiness.control.push.im.command;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class WmToDoCommandChanged {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each count starts at -1 rather than 0, so any count that is never assigned keeps -1.
     */
    public int cansunCount = -1;
    public int unreadMessageCount = -1;
    public int refundCount = -1;
    public int reminderCount = -1;
    public int responsibleCount = -1;
    public String reminderDetails;
    public String refundDetails;
    public String msgUnionID;
    public String wmPoiId;

    static {
        Paladin.record(-3228670568235798141L);
    }
}
