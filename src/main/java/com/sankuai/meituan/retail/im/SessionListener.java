/*
 * A callback that receives a changed list of Session entries for one short channel id.
 */
package com.sankuai.meituan.retail.im;

import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

public interface SessionListener {
    void onSessionsChanged(short channel, List<Session> sessions);
}
