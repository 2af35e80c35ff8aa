/*
 * Represents one quick-reply phrase, built from plain text, from text plus a recommendation flag
 * and id, or from a QuickReply whose phraseContext becomes the text. creatQuickReplyStrs turns a
 * list of items into JSON, keeping only non-recommended items that wrap a QuickReply. QuickReply
 * pairs each phrase with an operation code and a type code. Items are copied through BaseBean's
 * clone path.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.user.base.BaseBean;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.GsonUtil2;

import java.util.ArrayList;
import java.util.List;

@Keep
public class IMQuickReplyItem extends BaseBean<IMQuickReplyItem> implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imQuickReplyMsg;
    /**
     * Starts false; among these constructors only the three-argument one can set it, and true
     * excludes the item from creatQuickReplyStrs.
     */
    public boolean mIsRecommend;
    public long mRecommendId;
    /**
     * Null after either text constructor, so those items never reach the JSON built by
     * creatQuickReplyStrs.
     */
    public QuickReply mQuickReply;

    static {
        Paladin.record(-4664848082086743719L);
    }

    public IMQuickReplyItem(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "82618545c489c84a4eea407f641ad16b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "82618545c489c84a4eea407f641ad16b");
            return;
        }
        imQuickReplyMsg = text;
        mIsRecommend = false;
    }

    /**
     * PatchProxy receives the boolean boxed as a Byte of 1 or 0 and the id boxed as a Long.
     */
    public IMQuickReplyItem(String text, boolean isRecommend, long recommendId) {
        if (PatchProxy.isSupport(new Object[]{text, new Byte(isRecommend ? (byte) 1 : (byte) 0), new Long(recommendId)}, this, changeQuickRedirect, false, "3f3201ebc9abb5c62a5e484853257490", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{text, new Byte(isRecommend ? (byte) 1 : (byte) 0), new Long(recommendId)}, this, changeQuickRedirect, false, "3f3201ebc9abb5c62a5e484853257490");
            return;
        }
        this.imQuickReplyMsg = text;
        this.mIsRecommend = isRecommend;
        mRecommendId = recommendId;
    }

    /**
     * quickReply is dereferenced at once, so null throws NullPointerException; mIsRecommend stays
     * false, so creatQuickReplyStrs includes this item.
     */
    public IMQuickReplyItem(@NonNull QuickReply quickReply) {
        if (PatchProxy.isSupport(new Object[]{quickReply}, this, changeQuickRedirect, false, "f62073d7f65cc27a478cf5adf99a6907", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{quickReply}, this, changeQuickRedirect, false, "f62073d7f65cc27a478cf5adf99a6907");
            return;
        }
        mQuickReply = quickReply;
        imQuickReplyMsg = quickReply.phraseContext;
    }

    @Override
    public Object clone() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "506e5f08ee7a5733c2ec9107aca25e1b", 4611686018427387904L)) {
            return PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "506e5f08ee7a5733c2ec9107aca25e1b");
        }
        IMQuickReplyItem iMQuickReplyItem = null;
        try {
            iMQuickReplyItem = (IMQuickReplyItem) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return iMQuickReplyItem;
    }

    /**
     * Example: items A (built from a QuickReply), B (text only) and C (holding a QuickReply,
     * mIsRecommend true) give GsonUtil2.toJson of a list holding only A's QuickReply. If nothing
     * passes the filter, the empty list still goes to toJson, unlike an input
     * CollectionUtil.isEmpty reports empty, which returns "". Each element is dereferenced, so
     * none may be null.
     */
    public static String creatQuickReplyStrs(List<IMQuickReplyItem> quickReplyList) {
        if (PatchProxy.isSupport(new Object[]{quickReplyList}, null, changeQuickRedirect, true, "551d91af958223e831929cf3f0516db2", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{quickReplyList}, null, changeQuickRedirect, true, "551d91af958223e831929cf3f0516db2");
        }
        if (CollectionUtil.isEmpty(quickReplyList)) {
            return "";
        }
        List<QuickReply> list = new ArrayList<>();
        for (IMQuickReplyItem child :
                quickReplyList) {
            QuickReply reply = child.mQuickReply;
            if (reply != null && !child.mIsRecommend) {
                list.add(reply);
            }

        }
        return GsonUtil2.toJson(list);
    }

    @Keep
    public static class QuickReply {
        /**
         * NO, ADD and DELETE are operateType codes and SYS and CUS are type codes; the constructor
         * stores whatever ints it is given.
         */
        public static final int NO_OPERATE = 0;
        public static final int ADD_OPERATE = 1;
        public static final int DELETE_OPERATE = 2;
        public static final int SYS_TYPE = 1;
        public static final int CUS_TYPE = 2;
        public static ChangeQuickRedirect changeQuickRedirect;
        public String phraseContext;
        public int id;
        public int operateType;
        public int type;

        /**
         * id is not a parameter, so it stays 0 unless assigned afterwards.
         */
        public QuickReply(int operateType, String text, int type) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(operateType), text, Integer.valueOf(type)}, this, changeQuickRedirect, false, "eb8e1e3f00723f1af6891b438feb1fd9", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(operateType), text, Integer.valueOf(type)}, this, changeQuickRedirect, false, "eb8e1e3f00723f1af6891b438feb1fd9");
                return;
            }
            this.operateType = NO_OPERATE;
            this.operateType = operateType;
            this.phraseContext = text;
            this.type = type;
        }
    }
}
