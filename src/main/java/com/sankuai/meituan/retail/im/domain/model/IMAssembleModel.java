/*
 * Gathers what the IM layer needs about one conversation into a single serializable holder: the
 * chat id, the converted session, the latest message, its channel, and extension data parsed from
 * that message. Two factories fill it from different SDK sources. createBySession keeps the raw
 * Session as well as its converted form. createByMessage has only a message, so session and
 * mOrigin stay null in the models it builds. Both take chatId from the SessionId and parse the
 * message's JSON extension into extend only when that text is non-empty.
 */
package com.sankuai.meituan.retail.im.domain.model;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.JsonUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.bean.IMSessionExtend;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.meituan.retail.utils.SessionConverter;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;

import java.io.Serializable;

/**
 * 聚合IM会话、消息及其扩展信息的model
 */
public class IMAssembleModel implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long chatId;
    public IMSession session;
    public IMMessage message;
    public short channel;
    public IMSession.GroupExtend groupExtend;
    public IMSessionExtend extend;
    public SessionId sessionId;
    /**
     * Raw SDK session, set only by createBySession or setOriginSession; it is null for models
     * built from a message.
     */
    public Session mOrigin;

    static {
        Paladin.record(3179475656724463681L);
    }

    public long getChatId() {
        return chatId;
    }

    public IMSession getSession() {
        return session;
    }

    public IMMessage getMessage() {
        return message;
    }

    public short getChannel() {
        return channel;
    }

    public IMSession.GroupExtend getGroupExtend() {
        return groupExtend;
    }

    public IMSessionExtend getExtend() {
        return extend;
    }

    public SessionId getSessionId() {
        return sessionId;
    }

    public Session getOriginSession() {
        return mOrigin;
    }

    public void setChannel(short channel) {
        this.channel = channel;
    }

    public void setChatId(long chatId) {
        this.chatId = chatId;
    }

    public void setSession(IMSession session) {
        this.session = session;
    }

    public void setMessage(IMMessage message) {
        this.message = message;
    }

    public void setGroupExtend(IMSession.GroupExtend groupExtend) {
        this.groupExtend = groupExtend;
    }

    public void setExtend(IMSessionExtend extend) {
        this.extend = extend;
    }

    public void setSessionId(SessionId sessionId) {
        this.sessionId = sessionId;
    }

    public void setOriginSession(Session originSession) {
        this.mOrigin = originSession;
    }

    /**
     * 通过IM SDK中的{@link Session}重新构建一个新的Model
     */
    public static IMAssembleModel createBySession(Session session) {
        // Static form of the dispatch guard: a dispatched call returns the redirected result
        // instead of building a model here.
        if (PatchProxy.isSupport(new Object[]{session}, null, changeQuickRedirect, true, "7f6f15df4bfbda3f03c474d477b3fa44", 4611686018427387904L)) {
            return (IMAssembleModel) PatchProxy.accessDispatch(new Object[]{session}, null, changeQuickRedirect, true, "7f6f15df4bfbda3f03c474d477b3fa44");
        }
        IMAssembleModel assembleModel = new IMAssembleModel();
        assembleModel.mOrigin = session;
        // session and its SessionId must be non-null, since getChatId is called on the id without
        // a check.
        assembleModel.sessionId = session.getSessionId();
        assembleModel.session = SessionConverter.toIMSession(session);
        assembleModel.chatId = assembleModel.sessionId.getChatId();
        // Channel falls back to 0 when SessionConverter returns null, because the converted
        // session is the only channel source in this factory.
        assembleModel.channel = assembleModel.session != null ? assembleModel.session.channel : 0;
        assembleModel.message = session.getIMMessage();
        // extend stays null when there is no message or its extension is empty; non-empty text is
        // handed to JsonUtils2 as IMSessionExtend.
        if (assembleModel.message != null && !TextUtils.isEmpty(assembleModel.message.getExtension())) {
            assembleModel.extend = JsonUtils2.fromJson(assembleModel.message.getExtension(), IMSessionExtend.class);
        }
        if (assembleModel.message != null) {
            // groupExtend is parsed from any non-null message, whether or not extend was filled.
            assembleModel.groupExtend = ImMessageUtils.parseGroupExtend(assembleModel.message);
        }
        return assembleModel;
    }

    /**
     * 通过IM SDK中的{@link IMMessage}重新构建一个新的Model
     */
    public static IMAssembleModel createByMessage(IMMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, null, changeQuickRedirect, true, "f8f4218573adadb9c1bedf9a8fa99d6f", 4611686018427387904L)) {
            return (IMAssembleModel) PatchProxy.accessDispatch(new Object[]{message}, null, changeQuickRedirect, true, "f8f4218573adadb9c1bedf9a8fa99d6f");
        }
        IMAssembleModel assembleModel = new IMAssembleModel();
        // The SessionId is derived from the message itself; message must be non-null, because it
        // is dereferenced throughout.
        assembleModel.sessionId = SessionId.obtain(message);
        assembleModel.chatId = assembleModel.sessionId.getChatId();
        // Channel comes straight from the message, with no converted session involved.
        assembleModel.channel = message.getChannel();
        assembleModel.message = message;
        if (!TextUtils.isEmpty(assembleModel.message.getExtension())) {
            assembleModel.extend = JsonUtils2.fromJson(assembleModel.message.getExtension(), IMSessionExtend.class);
        }
        assembleModel.groupExtend = ImMessageUtils.parseGroupExtend(message);
        return assembleModel;
    }
}
