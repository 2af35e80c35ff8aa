/*
 * Models a reply-rate response: average rate, target rate and a declaration, all kept as strings,
 * plus a history list in which each ReplyRate pairs a time string with a rate string.
 */
package com.sankuai.wme.im.right.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class IMReplyRateResponse {

    public static ChangeQuickRedirect changeQuickRedirect;

    public String averageRate;
    public String messageRightDeclare;
    public String targetRate;
    public List<ReplyRate> messageRespRateHistory;

    static {
        Paladin.record(9126254087423386932L);
    }

    @Keep
    public static class ReplyRate {

        public static ChangeQuickRedirect changeQuickRedirect;

        public String time;
        public String rate;
    }
}
