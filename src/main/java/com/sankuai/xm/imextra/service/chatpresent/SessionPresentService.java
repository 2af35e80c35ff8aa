package com.sankuai.xm.imextra.service.chatpresent;

import android.support.annotation.NonNull;

import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.session.entry.Session;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Looks up special-tag messages by session, channel type or tag value, and lets listeners and
 * parsers be added at runtime. Query results are keyed by SessionId, while getByTag returns
 * Session objects.
 */
public interface SessionPresentService {

    /**
     * 根据会话 id 查询扩展消息标签。
     *
     * @param sessionId 会话 id。
     * @return 返回该会话 Id 下所有的特殊扩展类型消息。
     */
    List<SessionMsgSpecialTag<SessionId>> getInSession(@NonNull SessionId sessionId);

    /**
     * 根据类型 type 列表批量查询该用户所有会话下的扩展消息标签。
     *
     * @param uid  用户 id。
     * @param type 消息类型列表。
     * @return 返回会话 Id 和多个类型的特殊扩展类型消息之间的映射。
     */
    Map<SessionId, List<SessionMsgSpecialTag<SessionId>>> getByChannel(long uid, List<Short> type);

    /**
     * 根据会话 Id 批量查询扩展消息标签。
     *
     * @param uid        用户 id。
     * @param sessionIds 特定会话 Id 列表。
     * @return 返回特定会话 Id 列表下的扩展消息标签。
     */
    Map<SessionId, List<SessionMsgSpecialTag<SessionId>>> getBySession(long uid, List<SessionId> sessionIds);

    /**
     * 根据消息标签查询会话。
     *
     * @param uid      用户 Id。
     * @param tagId    标签 Id。
     * @param tagValue 标签值。
     * @return 返回用户 uid 下基于 tagId 和 tagValue 的会话列表。
     */
    List<Session> getByTag(long uid, short tagId, Set<String> tagValue);

    /**
     * 注册分区消息监听器。
     *
     * @param type     关注的消息类型。
     * @param listener 监听器。
     */
    void registerListener(short type, Listener listener);

    /**
     * 解注册分区消息监听器。
     *
     * @param type     关注的消息类型。
     * @param listener 监听器。
     */
    void unregisterListener(short type, Listener listener);

    /**
     * 动态注册分区消息处理逻辑。
     *
     * @param parser 消息处理逻辑的具体解析器。
     */
    void registerParser(Parser parser);

    /**
     * 动态解注册分区消息处理逻辑。
     *
     * @param parser 消息处理逻辑的具体解析器。
     */
    void unregisterParser(Parser parser);

    /**
     * Listeners are registered per message type, so one watching several types is registered once
     * per type and unregistered with the same type and listener pair. Callbacks key tags by full
     * Session objects, not by SessionId.
     */
    interface Listener {
        /**
         * 当监听到消息接收。
         *
         * @param msgSpecTagMap 收到的消息。
         */
        void onReceived(Map<Session, List<SessionMsgSpecialTag<Session>>> msgSpecTagMap);

        /**
         * 当监听到消息删除。
         *
         * @param msgSpecTagMap 被删除的消息。
         */
        void onDeleted(Map<Session, List<SessionMsgSpecialTag<Session>>> msgSpecTagMap);
    }

    /**
     * 消息处理逻辑抽象接口，动态自定义消息解析逻辑。
     */
    interface Parser {
        /**
         * 如果需要对消息进行自动加标签。
         *
         * @param msg 消息主体。
         * @return 经过处理后的标签信息。
         */
        SessionMsgSpecialTag<SessionId> parseIfNeed(IMMessage msg);
    }
}
