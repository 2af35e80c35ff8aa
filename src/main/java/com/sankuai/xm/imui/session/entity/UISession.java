/*
 * Extends Session with state for the UI: pin and mute flags, a summary string, a contact card and
 * a list of mention entries. Building from a Session or calling copyFrom copies the base fields
 * through the parent. It then derives the summary from the source session's message, using the IM
 * client's context. The card, flags and mention list change only through their setters.
 * getTimeStamp reads the sts of the held message, or gives 0 when there is none.
 */
package com.sankuai.xm.imui.session.entity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.im.vcard.entity.VCardInfo;
import com.sankuai.xm.imui.common.util.IMUIMsgUtils;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;

import java.util.List;

@Deprecated
public class UISession extends Session {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1983198271420879244L);
    }

    public boolean mTopStick;
    public boolean mDisableNotify;
    public String mSummary;
    public VCardInfo mVCardInfo;
    public List<AtMeInfo> mAtMeInfoList;

    /**
     * Every added field keeps its default here: false for both flags, null for the summary, card
     * and list.
     */
    public UISession() {
    }

    public UISession(Session session) {
        // Runs the overridable copyFrom, so a null session leaves this object as if built empty.
        copyFrom(session);
    }

    @Override
    public void copyFrom(Session session) {
        Object[] os = {session};
        ChangeQuickRedirect changeQuickRedirect = UISession.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e3cbd2748eeac3af3962fedaa62b2b96",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "e3cbd2748eeac3af3962fedaa62b2b96");
            return;
        }
        // A null source is ignored, so fields from an earlier copy or setter are kept rather than
        // cleared.
        if (session == null) {
            return;
        }
        super.copyFrom(session);
        // The summary comes from the source session's message and replaces any summary set before.
        setSummary(IMUIMsgUtils.getMsgSummary(session.getIMMessage(), IMClient.getInstance().getContext()));
    }

    public boolean isTopStick() {
        return mTopStick;
    }

    public void setTopStick(boolean topStick) {
        mTopStick = topStick;
    }

    public boolean isDisableNotify() {
        return mDisableNotify;
    }

    public void setDisableNotify(boolean disableNotify) {
        mDisableNotify = disableNotify;
    }

    public String getSummary() {
        return mSummary;
    }

    public void setSummary(String summary) {
        mSummary = summary;
    }

    public VCardInfo getVCardInfo() {
        return mVCardInfo;
    }

    public void setVCardInfo(VCardInfo vCardInfo) {
        mVCardInfo = vCardInfo;
    }

    public List<AtMeInfo> getAtMeInfoList() {
        return mAtMeInfoList;
    }

    public void setAtMeInfoList(List<AtMeInfo> atInfo) {
        mAtMeInfoList = atInfo;
    }

    public long getTimeStamp() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = UISession.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7f684766147c97d08cf9541577704619",
                6917529027641081856L)) {
            // The dispatched result is cast to Long and unboxed to the long return type.
            return (Long) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7f684766147c97d08cf9541577704619");
        }
        // Returns 0 when no message is held, for example on a UISession built with the empty
        // constructor.
        return getIMMessage() == null ? 0 : getIMMessage().getSts();
    }
}
