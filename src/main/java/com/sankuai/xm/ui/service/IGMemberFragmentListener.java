/*
 * Receives results of group-member operations for a session: removal and addition results with a
 * status code and the affected member IDs, plus member query results.
 */
package com.sankuai.xm.ui.service;

import com.sankuai.xm.ui.entity.UIGMemberInfo;

import java.util.ArrayList;

public interface IGMemberFragmentListener {
    //移除群成员
    void onGroupMembersRemoveRes(int code, long sessionId, ArrayList<Long> members);

    //添加群成员
    void onGroupMembersAddRes(int code, long sessionId, ArrayList<Long> members);

    //查询群成员,([UIGMemberInfo])
    void onQueryGrpMembersRes(long sessinonId, ArrayList<UIGMemberInfo> res);
}
