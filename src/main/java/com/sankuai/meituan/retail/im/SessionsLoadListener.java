/*
 * A callback with a single method that takes a list of Session entries.
 */
package com.sankuai.meituan.retail.im;

import com.sankuai.xm.im.session.entry.Session;

import java.util.List;

public interface SessionsLoadListener {
    void onSessionsLoaded(List<Session> sessions);
}
