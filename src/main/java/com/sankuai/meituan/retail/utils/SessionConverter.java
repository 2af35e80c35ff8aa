/*
 * Converts IM SDK Session objects into the retail IMSession bean: it copies the session message's
 * fields, substitutes a sub chat id when the peer uid is zero for one category combination, and
 * builds a one-line content summary by message type. convertSessions maps a list in order through
 * toIMSession, which calls summarizeContent only after msgType and body are set, because the
 * summary reads both. A null list gives an empty list and a null session gives an IMSession with
 * default fields.
 */
package com.sankuai.meituan.retail.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.xm.im.message.bean.EmotionMessage;
import com.sankuai.xm.im.message.bean.EventMessage;
import com.sankuai.xm.im.message.bean.NoticeMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;

import java.util.ArrayList;
import java.util.List;

/**
 * im session转换工具类
 */
public final class SessionConverter {
    /**
     * Hook shared by the methods here: when PatchProxy.isSupport matches a method's key,
     * accessDispatch's result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6485208057875355376L);
    }


    /**
     * Keeps the input order and size; a null element becomes a default IMSession rather than being
     * dropped.
     */
    private static List<IMSession> convertSessions(List<Session> sessions) {
        Object[] objArr = {sessions};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "66ebf9e1ee29eb1d21081bb215462889", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "66ebf9e1ee29eb1d21081bb215462889");
        }
        List<IMSession> retailSessions = new ArrayList<>();
        if (sessions == null) {
            return retailSessions;
        }
        for (Session session : sessions) {
            retailSessions.add(toIMSession(session));
        }
        return retailSessions;
    }

    public static IMSession toIMSession(Session session) {
        Object[] objArr = {session};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "724e81133015c7a5997ecf9a684c892b", 4611686018427387904L)) {
            return (IMSession) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "724e81133015c7a5997ecf9a684c892b");
        }
        IMSession retailSession = new IMSession();
        if (session == null) {
            return retailSession;
        }
        // Every field below reads session.getIMMessage() again, so the session must carry a
        // message.
        retailSession.chatFormat = session.getIMMessage().getCategory();
        retailSession.msgType = session.getIMMessage().getMsgType();
        retailSession.msgStatus = session.getIMMessage().getMsgStatus();
        retailSession.unread = session.getUnRead();
        retailSession.body = session.getIMMessage();
        retailSession.fromNick = session.getIMMessage().getFromName();
        retailSession.msgUuid = session.getIMMessage().getMsgUuid();
        retailSession.chatId = session.getIMMessage().getChatId();
        retailSession.sender = session.getIMMessage().getFromUid();
        retailSession.stamp = session.getIMMessage().getSts();
        retailSession.groupName = session.getIMMessage().getGroupName();
        retailSession.peerAppid = session.getIMMessage().getPeerAppId();
        retailSession.pub_kf_uid = session.getIMMessage().getPeerUid(); // 服务号
        // When the message has category 3, pub category 5 and a peer uid of 0, the uid is taken
        // from the sub chat id of the SessionId built from that message; otherwise the peer uid
        // stays.
        if (session.getIMMessage().getCategory() == 3 && session.getIMMessage().getPubCategory() == 5 && retailSession.pub_kf_uid == 0L) { // 客服
            retailSession.pub_kf_uid = SessionId.obtain(session.getIMMessage()).getSubChatId(); // 客服
        }
        retailSession.extension = session.getIMMessage().getExtension();
        // Must follow the msgType and body assignments, since summarizeContent switches on msgType
        // and casts body.
        retailSession.contentSummary = summarizeContent(retailSession);
        // channel is not read by summarizeContent, so setting it after the summary changes nothing
        // there.
        retailSession.channel = session.getIMMessage().getChannel();
        return retailSession;
    }

    /**
     * Writes the summary onto the given bean and also returns it, so toIMSession's assignment
     * stores the same value. A null bean returns null.
     */
    private static String summarizeContent(IMSession retailSession) {
        Object[] objArr = {retailSession};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "db42084096fc27197e9709be23a39444", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "db42084096fc27197e9709be23a39444");
        }
        if (retailSession == null) {
            return null;
        }
        // The casts in cases 1, 11, 12 and 14 rely on body's concrete class matching msgType; a
        // mismatch throws ClassCastException. Codes 6 and 7 share the link label, and any code not
        // listed, such as 15 or 16, falls to the upgrade prompt.
        switch (retailSession.msgType) {
            case 1:
                retailSession.contentSummary = ((TextMessage) retailSession.body).getText();
                break;
            case 2:
                retailSession.contentSummary = "[语音]";
                break;
            case 3:
                retailSession.contentSummary = "[视频]";
                break;
            case 4:
                retailSession.contentSummary = "[图片]";
                break;
            case 5:
                retailSession.contentSummary = "[日历事件]";
                break;
            case 6:
                retailSession.contentSummary = "[链接]";
                break;
            case 7:
                retailSession.contentSummary = "[链接]";
                break;
            case 8:
                retailSession.contentSummary = "[文件]";
                break;
            case 9:
                retailSession.contentSummary = "[位置]";
                break;
            case 10:
                retailSession.contentSummary = "[名片]";
                break;
            case 11:
                retailSession.contentSummary = '[' + ((EmotionMessage) retailSession.body).getName() + ']';
                break;
            case 12:
                retailSession.contentSummary = ((EventMessage) retailSession.body).getText();
                break;
            case 13:
                retailSession.contentSummary = "[模板消息]";
                break;
            case 14:
                retailSession.contentSummary = "[公告]" + ((NoticeMessage) retailSession.body).getTitle();
                break;
            case 17:
                retailSession.contentSummary = "[自定义消息]";
                break;
            default:
                retailSession.contentSummary = "低版本不支持，请升级高版本查看";
                break;

        }
        return retailSession.contentSummary;
    }
}
