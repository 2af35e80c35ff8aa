/*
 * Serializable holder for three long IDs of a chat, userId, chatId and userUid, each with a getter
 * and a setter.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

@Keep
public class IMChatInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fixes the serialization version. Changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException.
     */
    public static final long serialVersionUID = 4808970784451305031L;
    public long userId;

    public long chatId;
    public long userUid;

    static {
        Paladin.record(295792662053880188L);
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getChatId() {
        return chatId;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public long getUserUid() {
        return userUid;
    }

    public void setUserUid(long userUid) {
        // Unlike the other two setters, this one boxes the value and asks PatchProxy first. The
        // field is assigned only when no redirect is reported.
        if (PatchProxy.isSupport(new Object[]{new Long(userUid)}, this, changeQuickRedirect, false, "e3403f79f1acd522789472d476968bcd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Long(userUid)}, this, changeQuickRedirect, false, "e3403f79f1acd522789472d476968bcd");
        } else {
            this.userUid = userUid;
        }
    }
}
