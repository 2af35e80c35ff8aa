/*
 * Holds one comment record for an IM message: an int type plus a Comment whose public fields carry
 * ids, text, scores, times, tag lists and image lists. Both classes are @Keep, so their member
 * names survive code shrinking and any name-based JSON mapping still lines up.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;

@Keep
public class IMCommentItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;
    public Comment data;

    static {
        Paladin.record(-1382588360185607607L);
    }

    /**
     * If PatchProxy takes the call, the assignments are skipped and type stays 0, data null.
     */
    public IMCommentItem(int type, Comment data) {
        if (PatchProxy.isSupport(new Object[]{type, data}, this, changeQuickRedirect, false, "df56f34d63ca2b0cd9fbe1c29c9125d1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{type, data}, this, changeQuickRedirect, false, "df56f34d63ca2b0cd9fbe1c29c9125d1");
            return;
        }
        this.type = type;
        this.data = data;
    }

    @Keep
    public static class Comment {
        public static ChangeQuickRedirect changeQuickRedirect;
        public long id;
        public String detail;
        public String ctime;
        public long unixCTime;
        /**
         * logisticScore is a double while the other scores are ints, so only this score can hold a
         * fractional value.
         */
        public double logisticScore;
        public int foodScore;
        public int pkgScore;
        public String shipTimeHm;
        public int score;
        public ArrayList<String> imgUrls;
        public ArrayList<String> badTag;
        public ArrayList<String> goodTag;
        public ArrayList<String> badSpus;
        public ArrayList<String> goodSpus;
        public long orderId;
        public String cleanComment;
    }


}
