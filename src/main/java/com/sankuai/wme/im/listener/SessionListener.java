/*
 * Callback through which updated IM sessions are delivered together with a short type value.
 */
package com.sankuai.wme.im.listener;

import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

public interface SessionListener {

    /**
     * @param sessList 会话实体列表
     */
    void onSessionsUpdated(short type, List<Session> sessList);

}
