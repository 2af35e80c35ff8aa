/*
 * Holds one quick-reply entry for IM input, either a plain preset text or a smart reply copied
 * from IMSmartReplyInfo.
 */
package com.sankuai.meituan.retail.im.domain.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;

import java.io.Serializable;

@Keep
public class RetailIMQuickReplyModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String imQuickReplyMsg;
    public boolean isSmartReply = false;
    public int scene;
    public int source;

    static {
        Paladin.record(-4470155971527102964L);
    }

    public RetailIMQuickReplyModel(IMSmartReplyInfo it) {
        if (PatchProxy.isSupport(new Object[]{it}, this, changeQuickRedirect, false, "7088cfa681a822017c30e24681d848f1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{it}, this, changeQuickRedirect, false, "7088cfa681a822017c30e24681d848f1");
            return;
        }
        // Copies the reply text, scene and source and marks the entry as smart; the String
        // constructor leaves scene and source at 0 and isSmartReply false, and that flag is what
        // tells the two kinds apart.
        imQuickReplyMsg = it.reply;
        scene = it.scene;
        source = it.source;
        isSmartReply = true;
    }

    public RetailIMQuickReplyModel(String content) {
        imQuickReplyMsg = content;
    }

    @Override
    public String toString() {
        return "RetailIMQuickReplyModel{" +
                "imQuickReplyMsg='" + imQuickReplyMsg + '\'' +
                ", isSmartReply=" + isSmartReply +
                ", scene=" + scene +
                ", source=" + source +
                '}';
    }
}
