/*
 * Forwards group queries to the IM kit's GroupService, passing the session id and refresh flag
 * straight through. The caller's callback receives the result. Each method runs its lookup inside
 * a try block, so an exception thrown while getting the service or starting the request is only
 * logged through AppLogger, and the callback may then never be called.
 */
package com.sankuai.meituan.retail.im.manager;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.group.GroupService;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.ui.IMKit;

import java.util.List;

/**
 * 通过IM接口查询群相关信息
 */

public final class GroupQueryManager {

    public GroupQueryManager() {

    }

    /**
     * Returns a new instance on every call; the class holds no fields, so any two instances behave
     * the same.
     */
    public static GroupQueryManager getInstance() {
        return new GroupQueryManager();
    }

    /**
     * 查询群成员信息
     */
    public final void queryGroupMembers(SessionId id, boolean refresh, Callback<List<GroupMember>> callback) {
        try {
            RetailIMManager.a();
            IMKit.getInstance().getService(GroupService.class).getGroupMemberList(id, refresh, callback);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    public final void queryGroupPermits(SessionId id, boolean refresh, Callback<List<GroupPermit>> callback) {
        try {
            RetailIMManager.a();
            IMKit.getInstance().getService(GroupService.class).getGroupPermits(id, refresh, callback);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    private void queryGroupAnnouncement(final SessionId id, final Callback<GroupAnnouncement> callback) {
        try {
            RetailIMManager.a();
            // Always requests with refresh set to true, while the public queries take the flag
            // from the caller.
            IMKit.getInstance().getService(GroupService.class).getGroupAnnouncement(id, true, callback);
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }


}
