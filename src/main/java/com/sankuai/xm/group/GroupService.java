/*
 * Declares the asynchronous operations on groups: create, dismiss, edit info, exit, permits,
 * members, roles, announcements and role checks. Most methods return void and hand their outcome
 * to a Callback; a Void callback signals completion with no data. updateGroupAnnouncementRead is
 * the only operation without a callback. Listener registration and removal are paired per
 * groupType, so a listener should be removed with the same groupType it was registered under.
 */
package com.sankuai.xm.group;

import android.support.annotation.NonNull;

import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.vcard.db.VCard;
import com.sankuai.xm.imui.controller.group.OnGroupAnnouncementChangeListener;
import com.sankuai.xm.imui.controller.group.OnGroupMemberChangeListener;
import com.sankuai.xm.imui.controller.group.OnGroupPermitsChangeListener;
import com.sankuai.xm.imui.controller.group.OnGroupStatusChangeListener;
import com.sankuai.xm.imui.controller.group.OnGroupVCardChangeListener;
import com.sankuai.xm.imui.controller.group.bean.CreateGroupReq;
import com.sankuai.xm.imui.controller.group.bean.CreateGroupRes;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.imui.controller.group.bean.MemberChangeReq;
import com.sankuai.xm.imui.controller.group.bean.MemberChangeRes;
import com.sankuai.xm.imui.controller.group.bean.ModifyGroupPermitsReq;

import java.util.List;

public interface GroupService {


    /**
     * The result of a create arrives as a CreateGroupRes through the callback, not as a return
     * value.
     */
    void createGroup(@NonNull CreateGroupReq req, Callback<CreateGroupRes> cb);


    /**
     * The argument order here is gid then groupType, while transferGroupManager takes groupType
     * first. Both are integral types, so swapping them can still compile.
     */
    void destroyGroup(long gid, short groupType, Callback<Void> cb);


    /**
     * 修改群信息
     *
     * @param vCard 群名称,群描述,群头像信息
     */
    void modifyGroupInformation(short groupType, VCard vCard, Callback<Void> cb);


    /**
     * This takes the same gid, groupType order as destroyGroup.
     */
    void exitGroup(long gid, short groupType, Callback<Void> cb);


    /**
     * 修改群成员权限信息
     */
    void modifyGroupPermits(@NonNull ModifyGroupPermitsReq req, Callback<Void> cb);


    /**
     * Kicking and adding members share MemberChangeReq and MemberChangeRes, so one request shape
     * serves both directions.
     */
    void kickGroupMembers(@NonNull MemberChangeReq req, Callback<MemberChangeRes> cb);


    void addGroupMembers(@NonNull MemberChangeReq req, Callback<MemberChangeRes> cb);


    /**
     * 转让群主
     */
    void transferGroupManager(short groupType, long gid, long uid, Callback<Void> cb);


    /**
     * 设置群成员角色
     */
    void changeGroupMemberRole(short groupType, GroupMember groupMember, Callback<Void> cb);


    /**
     * The group is named by a SessionId here, whereas destroyGroup and exitGroup take a raw gid
     * plus groupType.
     */
    void getGroupMemberList(SessionId sessionId, boolean fromServer, Callback<List<GroupMember>> cb);


    /**
     * This is the filtered counterpart of getGroupMemberList, taking the same first two arguments
     * plus the list of role strings to match.
     */
    void getGroupMemberListByRole(SessionId sessionId, boolean fromServer, List<String> roleList, Callback<List<GroupMember>> cb);


    /**
     * The SessionId parameter is named groupIdentity here but plays the same group-identifying
     * part as sessionId elsewhere.
     */
    void notifyGroupMembersWithSysNoticeMsg(SessionId groupIdentity, String title, String text, Callback<Void> cb);


    /**
     * The flag is named isLocal, opposite in wording to fromServer in the member queries. Passing
     * a value meant for one to the other can invert the intended source.
     */
    void getGroupPermits(SessionId sessionId, boolean isLocal, Callback<List<GroupPermit>> cb);


    void addGroupAnnouncement(SessionId sessionId, String content, Callback<Void> cb);


    /**
     * The whole announcement object is passed, and the result is a list of Long values.
     */
    void getGroupAnnouncementUnreadUserList(SessionId sessionId, GroupAnnouncement announcement, Callback<List<Long>> cb);

    /**
     * The announcement is named by its gaId here, not by an announcement object.
     */
    void removeGroupAnnouncement(SessionId sessionId, long gaId, Callback<Void> cb);


    /**
     * isLoadMore selects paging, yet each call delivers a single GroupAnnouncement through the
     * callback.
     */
    void getGroupAnnouncement(SessionId sessionId, boolean isLoadMore, Callback<GroupAnnouncement> cb);

    /**
     * This has no callback, so the caller gets no completion or failure signal.
     */
    void updateGroupAnnouncementRead(SessionId sessionId, GroupAnnouncement ga);


    /**
     * 检查用户在群中是否具有指定角色
     */
    void checkRole(SessionId sessionId, long uid, List<String> roles, boolean fromServer, Callback<Boolean> cbr);

    /**
     * The Boolean result arrives through a parameter named cbr, as in checkRole.
     */
    void checkCreateGroupAnnouncementPermit(SessionId sessionId, Callback<Boolean> cbr);


    /**
     * 注册群状态变更监听器
     *
     * @param groupType 群类型
     */
    void registerGSChangeListener(short groupType, OnGroupStatusChangeListener onGroupStatusChangeLsn);

    /**
     * 注销群状态变更监听器
     *
     * @param groupType 群类型
     */
    void unregisterGSChangeListener(short groupType, OnGroupStatusChangeListener onGroupStatusChangeLsn);

    /**
     * 注册群基本信息变更监听器
     *
     * @param groupType 群类型
     */
    void registerGVChangeListener(short groupType, OnGroupVCardChangeListener onVcardChgLsn);

    /**
     * 注销群基本信息变更监听器
     *
     * @param groupType 群类型
     */
    void unregisterGVChangeListener(short groupType, OnGroupVCardChangeListener onVcardChgLsn);

    /**
     * 注册群成员变更监听器
     *
     * @param groupType 群类型
     */
    void registerGMChangeListener(short groupType, OnGroupMemberChangeListener onMemChgLsn);


    /**
     * 注销群成员变更监听器
     *
     * @param groupType 群类型
     */
    void unregisterGMChangeListener(short groupType, OnGroupMemberChangeListener onMemChgLsn);

    /**
     * 注册群公告变更监听器
     *
     * @param groupType 群类型
     */
    void registerGAChangeListener(short groupType, OnGroupAnnouncementChangeListener onGroupNoticeChangeListener);

    /**
     * 注销群公告变更监听器
     *
     * @param groupType 群类型
     */
    void unregisterGAChangeListener(short groupType, OnGroupAnnouncementChangeListener onGroupNoticeChangeListener);

    /**
     * 注册群权限变更监听器
     *
     * @param groupType 群类型
     */
    void registerGPermitsChangeListener(short groupType, OnGroupPermitsChangeListener onGroupPermitsChangeListener);

    /**
     * 注销群权限变更监听器
     *
     * @param groupType 群类型
     */
    void unregisterGPermitsChangeListener(short groupType, OnGroupPermitsChangeListener onGroupPermitsChangeListener);

}
