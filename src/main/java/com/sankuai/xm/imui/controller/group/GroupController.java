/*
 * Keeps a local database cache of group members, announcements, permissions, the group list and
 * group cards in step with a remote service, and passes group changes to listeners registered per
 * channel. Getters serve the cache while a per-group request timestamp in IMSharedPreference is
 * under a day old; otherwise they query the server, sending any stored version, and either reuse
 * the cache or replace it. Mutating calls post a request and write the database only on success.
 * Category-2 notices from onReceived are dispatched by type to handlers that write the database
 * and then notify listeners for the notice's channel and for channel -1.
 */
package com.sankuai.xm.imui.controller.group;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.xm.base.ElephantAuthRequest;
import com.sankuai.xm.base.callback.Callback;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.JSONObjectWrapper;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.controller.db.CommonDBProxy;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.notice.bean.IMNotice;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.im.utils.IMLog;
import com.sankuai.xm.im.utils.IMSharedPreference;
import com.sankuai.xm.im.vcard.db.VCard;
import com.sankuai.xm.imui.common.util.IMUILog;
import com.sankuai.xm.imui.controller.URLConst;
import com.sankuai.xm.imui.controller.db.PersonalDBProxy;
import com.sankuai.xm.imui.controller.group.bean.AddGroupMembersReq;
import com.sankuai.xm.imui.controller.group.bean.AddGroupMembersRes;
import com.sankuai.xm.imui.controller.group.bean.AtMeInfo;
import com.sankuai.xm.imui.controller.group.bean.CreateGroupReq;
import com.sankuai.xm.imui.controller.group.bean.CreateGroupRes;
import com.sankuai.xm.imui.controller.group.bean.GroupAnnouncement;
import com.sankuai.xm.imui.controller.group.bean.GroupListItem;
import com.sankuai.xm.imui.controller.group.bean.GroupMember;
import com.sankuai.xm.imui.controller.group.bean.GroupPermit;
import com.sankuai.xm.imui.controller.group.bean.KickGroupMembersReq;
import com.sankuai.xm.imui.controller.group.bean.KickGroupMembersRes;
import com.sankuai.xm.imui.controller.group.bean.MemberChangeReq;
import com.sankuai.xm.imui.controller.group.bean.ModifyGroupPermitsReq;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.monitor.statistics.ExceptionStatisticsContext;
import com.sankuai.xm.network.httpurlconnection.HttpJsonCallback;
import com.sankuai.xm.network.httpurlconnection.HttpScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地业务逻辑处理核心类
 */

public class GroupController implements IMClient.ReceiveNoticeListener {

    /**
     * 1000 * 60 * 60 * 24 = 86,400,000 ms, one day; the L suffix makes the product a long. A
     * stored request time t counts as fresh while t + this value >= now, so a fetch at 10:00 lets
     * non-forced calls read the cache until 10:00 the next day.
     */
    private static final long GROUP_REQUEST_INTERVAL = 1000 * 60 * 60 * 24L;    //请求间隔时间
    /**
     * Each key prefix gets the group id appended, so "gmember_request_last_time_" with group 123
     * becomes the key for that group alone; clearInValidGroup removes the member, announcement and
     * permit keys built this way.
     */
    private static final String GROUP_MEMBER_REQUEST_TIME = "gmember_request_last_time_";//群成员请求时间
    private static final String GROUP_ANNOUNCEMENT_REQUEST_TIME = "gannouncement_request_last_time_";//群公告请求时间
    private static final String GROUP_PERMIT_REQUEST_TIME = "gpermit_request_last_time_";//群权限请求时间
    /**
     * Unlike the other prefixes, this key and GROUP_LIST_VERSION are used without a group id, so
     * the whole group list shares one request time and one version, and clearInValidGroup never
     * removes them.
     */
    private static final String GROUP_LIST_REQUEST_TIME = "glist_request_last_time_";//群列表请求时间
    /**
     * Holds the last permit version per group; it is written only after the permit rows for that
     * version have been stored successfully.
     */
    private static final String GROUP_PERMIT_VERSION = "gpermit_request_version_";//群权限版本
    private static final String GROUP_LIST_VERSION = "glist_request_version_";//群列表版本
    private static final String GROUP_MEMBER_REQUEST_VERSION = "gmember_request_version_";//群成员版本

    /**
     * Guards all six listener maps; registerListener, unregisterListener and getCopyListener
     * synchronize on it, and notifications iterate over a copy taken under it, so callbacks run
     * without the lock held.
     */
    private Object mLock = new Object();

    /**
     * Each map links a channel to its listener set. Every notify method except
     * notifyReceiveAtMeMsg fires a channel's listeners and then those under channel -1, so
     * registering under -1 receives events from all supported channels.
     */
    private Map<Short, Set<OnGroupAnnouncementChangeListener>> mGAChangeListenerSet;
    private Map<Short, Set<OnGroupMemberChangeListener>> mGMChangeListenerSet;
    private Map<Short, Set<OnGroupStatusChangeListener>> mGSChangeListenerSet;
    private Map<Short, Set<OnGroupVCardChangeListener>> mGVChangeListenerSet;
    private Map<Short, Set<OnGroupPermitsChangeListener>> mGPermitsListenerSet;
    private Map<Short, Set<OnReceiveAtMeMsgListener>> mAtMeListeners;

    /**
     * The maps are plain HashMaps; thread safety comes only from mLock in the register, unregister
     * and copy helpers.
     */
    public GroupController() {
        mGAChangeListenerSet = new HashMap();
        mGMChangeListenerSet = new HashMap();
        mGSChangeListenerSet = new HashMap();
        mGVChangeListenerSet = new HashMap();
        mGPermitsListenerSet = new HashMap();
        mAtMeListeners = new HashMap<>();
    }

    /**
     * The JVM initializes HOLDER on the first getInstance call, so the shared instance is created
     * lazily and once; the constructor stays public, so other instances with their own listener
     * maps can still be made.
     */
    private static class HOLDER {
        public static final GroupController GROUP_CONTROLLER = new GroupController();
    }

    /**
     * Returns the shared instance whose listener maps all register and notify calls use.
     */
    public static GroupController getInstance() {
        return HOLDER.GROUP_CONTROLLER;
    }

    /**
     * Called with incoming notices; a null list is ignored and each notice is filtered by category
     * before parsing.
     */
    @Override
    public void onReceived(List<IMNotice> messageList) {
        if (null == messageList) {
            return;
        }
        //接收im通知消息
        for (IMNotice message : messageList) {
            // Only category 2 reaches parseGroupNotice; notices of every other category are
            // dropped.
            if (message.getCategory() == 2) {
                //解析通知消息
                parseGroupNotice(message);
            }
        }
    }

    public void registerGVChangeListener(short channel, OnGroupVCardChangeListener listener) {
        registerListener(mGVChangeListenerSet, channel, listener);
    }

    /**
     * Creates a channel's set on its first registration; because the set is a HashSet, adding the
     * same listener twice keeps one entry.
     */
    private <T> void registerListener(Map<Short, Set<T>> container, short channel, T listener) {
        synchronized (mLock) {
            if (container.get(channel) == null) {
                container.put(channel, new HashSet<T>());
            }
            // Runs inside the lock, so the get after the put always sees the set just created.
            container.get(channel).add(listener);
        }
    }

    /**
     * Removing an unknown listener or using an unregistered channel does nothing.
     */
    private <T> void unregisterListener(Map<Short, Set<T>> container, short channel, T listener) {
        synchronized (mLock) {
            Set<T> listenerSet = container.get(channel);
            if (listenerSet != null) {
                listenerSet.remove(listener);
                // Drops the channel entry once its last listener leaves, so getCopyListener then
                // returns null for that channel rather than an empty set.
                if (listenerSet.isEmpty()) {
                    container.remove(channel);
                }
            }
        }
    }

    /**
     * 注销群信息监听回调
     */
    public void unregisterGVChangeListener(short channel, OnGroupVCardChangeListener listener) {
        unregisterListener(mGVChangeListenerSet, channel, listener);
    }

    /**
     * 注册群公告的监听回调
     */
    public void registerGAChangeListener(short channel, OnGroupAnnouncementChangeListener listener) {
        registerListener(mGAChangeListenerSet, channel, listener);
    }

    /**
     * 注销群公告的监听回调
     */
    public void unregisterGAChangeListener(short channel, OnGroupAnnouncementChangeListener listener) {
        unregisterListener(mGAChangeListenerSet, channel, listener);
    }

    /**
     * 注册群成员的监听回调
     */
    public void registerGMChangeListener(short channel, OnGroupMemberChangeListener listener) {
        registerListener(mGMChangeListenerSet, channel, listener);
    }

    /**
     * 注销群成员的监听回调
     */
    public void unregisterGMChangeListener(short channel, OnGroupMemberChangeListener listener) {
        unregisterListener(mGMChangeListenerSet, channel, listener);
    }

    /**
     * 注册群状态的监听回调
     */
    public void registerGSChangeListener(short channel, OnGroupStatusChangeListener listener) {
        registerListener(mGSChangeListenerSet, channel, listener);
    }

    /**
     * 注销群状态的监听回调
     */
    public void unregisterGSChangeListener(short channel, OnGroupStatusChangeListener listener) {
        unregisterListener(mGSChangeListenerSet, channel, listener);
    }

    public void registerGPermitsChangeListener(short channel, OnGroupPermitsChangeListener listener) {
        registerListener(mGPermitsListenerSet, channel, listener);
    }

    public void unregisterGPermitsChangeListener(short channel, OnGroupPermitsChangeListener listener) {
        unregisterListener(mGPermitsListenerSet, channel, listener);
    }

    public void registerReceiveAtMeMsgListener(short channel, OnReceiveAtMeMsgListener listener) {
        registerListener(mAtMeListeners, channel, listener);
    }

    public void unregisterReceiveAtMeMsgListener(short channel, OnReceiveAtMeMsgListener listener) {
        unregisterListener(mAtMeListeners, channel, listener);
    }

    /**
     * Delivers messages only to the given channel's listeners: unlike the other notify methods it
     * neither checks supportChannel nor repeats the call for channel -1.
     */
    public void notifyReceiveAtMeMsg(short channel, List<IMMessage> messages) {
        // A copy is used so a listener may unregister itself inside onAtMe; the copy is null when
        // nobody listens, which the isEmpty check covers.
        Set<OnReceiveAtMeMsgListener> listeners = getCopyListener(mAtMeListeners, channel);
        if (!CollectionUtils.isEmpty(listeners)) {
            for (OnReceiveAtMeMsgListener listener : listeners) {
                listener.onAtMe(messages);
            }
        }
    }

    /**
     * 获取群成员
     */
    public void getGroupMemberList(SessionId sessionId, boolean isForce, Callback<List<GroupMember>> cb) {
        //校验参数合法性
        if (sessionId == null || sessionId.getChatId() <= 0 || sessionId.getCategory() != 2) {
            // The session must be present, have a positive chat id and category 2; anything else
            // fails with code 10011 before touching cache or network.
            if (cb != null) {
                cb.onFailure(10011, "群信息异常");
            }
            return;
        }

        //若不是强制更新，则判断是否已发起请求
        if (!isForce) {
            // Reads the last successful fetch time for this group; 0 means never fetched or
            // cleared by clearInValidGroup, and always leads to a network query.
            long lastRequestTime = IMSharedPreference.getInstance().getLong(GROUP_MEMBER_REQUEST_TIME + sessionId.getChatId(), 0);
            // Example: stored time 1,000,000 and now 50,000,000; 1,000,000 + 86,400,000 =
            // 87,400,000 >= 50,000,000, so the cached rows are returned without a request.
            if (lastRequestTime > 0 && (lastRequestTime + GROUP_REQUEST_INTERVAL) >= System.currentTimeMillis()) {
                getGroupMembersFromCache(sessionId, cb);
                return;
            }
        }
        //数据更新
        queryGroupMembers(sessionId, cb);
    }

    /**
     * 根据角色获取群成员
     */
    public void getGroupMemberListByRole(SessionId sessionId, boolean isForce, List<String> roles, Callback<List<GroupMember>> cb) {
        // With no callback the method returns at once and sends no request, since the filtered
        // result would have nowhere to go.
        if (cb == null) {
            return;
        }
        getGroupMemberList(sessionId, isForce, new Callback<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                List<GroupMember> groupMemberList = new ArrayList<>();
                // If either the fetched members or the role list is empty, the caller gets success
                // with an empty list, not a failure.
                if (!CollectionUtils.isAnyEmpty(groupMembers, roles)) {
                    for (GroupMember member : groupMembers) {
                        if (member != null && roles.contains(member.getRole())) {
                            groupMemberList.add(member);
                        }
                    }
                }
                // Example: roles ["moderator"] and members with roles moderator and participant
                // yield a one-element list holding the moderator.
                cb.onSuccess(groupMemberList);
            }

            @Override
            public void onFailure(int code, String msg) {
                cb.onFailure(code, msg);
            }
        });
    }

    /**
     * 获取群公告
     */
    public void getGroupAnnouncement(SessionId sessionId, boolean isForce, Callback<GroupAnnouncement> cb) {
        //校验参数合法性
        if (sessionId == null || sessionId.getChatId() <= 0 || sessionId.getCategory() != 2) {
            if (cb != null) {
                cb.onFailure(10011, "群信息异常");
            }
            return;
        }
        //若不是强制更新，则判断是否已发起请求
        if (!isForce) {
            // Same one-day rule as members, keyed per group; the cached path may deliver success
            // with a null announcement when none is stored.
            long lastRequestTime = IMSharedPreference.getInstance().getLong(GROUP_ANNOUNCEMENT_REQUEST_TIME + sessionId.getChatId(), 0);
            if (lastRequestTime > 0 && (lastRequestTime + GROUP_REQUEST_INTERVAL) >= System.currentTimeMillis()) {
                getGroupAnnouncementFromCache(sessionId, cb);
                return;
            }
        }
        //数据更新
        queryGroupAnnouncement(sessionId, cb);
    }

    /**
     * 标记群公告已读取
     */
    public void updateGroupAnnouncementRead(SessionId sessionId) {
        //校验参数合法性
        if (sessionId == null || sessionId.getChatId() < 0) {
            return;
        }
        //构造公告
        GroupAnnouncement announcement = new GroupAnnouncement();
        // Only a negative chat id is rejected here, so chat id 0 still writes a row; the getters
        // require a positive id.
        announcement.setGid(sessionId.getChatId());
        announcement.setRead((short) 1);
        //更新公告已读取状态
        PersonalDBProxy.getInstance().getGAnnouncementDBProxy().add(announcement, new String[]{"read"});
    }

    /**
     * 创建群
     *
     * @param req 创建群请求参数
     * @param cb
     */
    public void createGroup(@NonNull CreateGroupReq req, Callback<CreateGroupRes> cb) {
        // An empty or null member list fails with code -1 before any JSON is built; req itself
        // must be non-null because it is dereferenced at once.
        if (req.getMembers() == null || req.getMembers().isEmpty()) {
            if (cb != null) {
                cb.onFailure(-1, "群成员不足");
            }
            return;
        }
        // createGroupPrepare returns null only when JSON building throws, which is reported to the
        // caller as code -1.
        JSONObject obj = createGroupPrepare(req);
        if (obj == null) {
            if (cb != null) {
                cb.onFailure(-1, "请求构建错误");
            }
            return;
        }

        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/reg"), obj, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                // The response carries the new group id under data.guid and any uids the server
                // could not add under data.failedlist.
                JSONObjectWrapper wrapper = new JSONObjectWrapper(object).getJsonObjectWrapper("data");
                long gid = wrapper.getLong("guid");
                List<Long> failedlist = new ArrayList<>();
                JSONArray arr = wrapper.getJsonArray("failedlist");
                if (arr != null && arr.length() > 0) {
                    for (int i = 0; i < arr.length(); i++) {
                        long uid = arr.getLong(i);
                        failedlist.add(uid);
                        // Long.valueOf selects List.remove(Object), removing by value, so the
                        // caller's own member list is reduced to the uids that joined. Example:
                        // members [1, 2, 3] and failedlist [2] give members [1, 3] and failed [2].
                        req.getMembers().remove(Long.valueOf(uid));
                    }
                }

                // No database write happens here; the new group's members are stored only when
                // they are later fetched or announced by notices.
                if (cb != null) {
                    CreateGroupRes res = new CreateGroupRes(gid, req.getMembers(), failedlist);
                    cb.onSuccess(res);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        // Every request in this class sends the channel in the "cnl" header; the cast makes the
        // short print as a plain number.
        request.addHeader("cnl", "" + (int) req.getChannel());
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 解散群
     */
    public void destroyGroup(final long gid, final short channelId, final Callback<Void> cb) {
        // Sends the group and the current user's uid; on success clearInValidGroup runs with
        // destroy=true, so the group card is also marked with status 3, while exitGroup passes
        // false and leaves the card untouched.
        Map<String, Object> params = new HashMap<>();
        params.put("g", gid);
        params.put("u", AccountManager.getInstance().getUid());
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/del"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                //清理本地数据库的群状态信息
                clearInValidGroup(gid, true);
                // The local wipe is started before the caller is told of success.
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channelId + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 退出群
     */
    public void exitGroup(final long gid, final short channelId, final Callback<Void> cb) {
        // Same request shape as destroyGroup but a different endpoint; only local member,
        // announcement, permit and list data are cleared on success.
        Map<String, Object> params = new HashMap<>();
        params.put("g", gid);
        params.put("u", AccountManager.getInstance().getUid());
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/exit"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                //清理本地数据库的群状态信息
                clearInValidGroup(gid, false);
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channelId + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 增加群成员
     * 仅群主/管理员有权限
     */
    public void addGroupMembers(@NonNull AddGroupMembersReq req, final Callback<AddGroupMembersRes> cb) {
        // Only a negative group id is refused; 0 passes this check.
        if (req.getGid() < 0) {
            if (cb != null) {
                cb.onFailure(-1, "该群不合法");
            }
            return;
        }
        // The cast to Long makes this remove(Object), deleting the first element equal to 0 rather
        // than the element at index 0.
        req.getMembers().remove((Long) 0L);
        // If nothing remains after dropping 0, the call reports success with the empty list and a
        // null failed list, without a request.
        if (req.getMembers().isEmpty()) {
            if (cb != null) {
                cb.onSuccess(new AddGroupMembersRes(req.getGid(), req.getMembers(), null));
            }
            return;
        }

        // Builds {"g": gid, "ul": [uids]}; a null result means JSON building threw.
        JSONObject obj = memberChangeReqPrepare(req);
        if (obj == null) {
            if (cb != null) {
                cb.onFailure(-1, "请求构建错误");
            }
            return;
        }

        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/add"), obj, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                //解析返回结果
                List<Long> retainedList = parseMemberChangeResponse(object, req);
                // parseMemberChangeResponse has already dropped failed uids from req.getMembers(),
                // so only accepted uids are upserted here as participants, with all columns
                // written. retainedList holds the uids the server listed in failedlist.
                List<GroupMember> groupMembers = new ArrayList<>();
                for (Long member : req.getMembers()) {
                    groupMembers.add(new GroupMember(req.getGid(), member, "participant"));
                }
                PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(groupMembers, null);
                if (cb != null) {
                    AddGroupMembersRes res = new AddGroupMembersRes(req.getGid(), req.getMembers(), retainedList);
                    cb.onSuccess(res);
                }
            }

            // Codes 4 and 15 make handleGroupActionCommonError wipe the group and mark it
            // destroyed before the caller hears of the failure.
            @Override
            public void onFailure(int code, String msg) {
                //处理成员变化接口的错误信息
                handleGroupActionCommonError(code, req.getGid());

                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", "" + (int) req.getChannel());
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 踢人
     * 仅群主/管理员有权限
     */
    public void kickGroupMembers(@NonNull KickGroupMembersReq req, final Callback<KickGroupMembersRes> cb) {
        // Same validation, zero-uid removal and empty short-cut as addGroupMembers.
        if (req.getGid() < 0) {
            if (cb != null) {
                cb.onFailure(-1, "该群不合法");
            }
            return;
        }
        // The Long cast again picks removal by value, not by index.
        req.getMembers().remove((Long) 0L);
        if (req.getMembers().isEmpty()) {
            if (cb != null) {
                cb.onSuccess(new KickGroupMembersRes(req.getGid(), req.getMembers(), null));
            }
            return;
        }

        JSONObject obj = memberChangeReqPrepare(req);
        if (obj == null) {
            if (cb != null) {
                cb.onFailure(-1, "请求构建错误");
            }
            return;
        }
        // The request body has the same {"g", "ul"} shape as the add request, sent to the removal
        // endpoint.
        ElephantAuthRequest aclRequest = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/remove"), obj, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                //解析返回结果
                List<Long> kickedList = parseMemberChangeResponse(object, req);
                // After parseMemberChangeResponse, req.getMembers() holds only uids the server
                // removed, so only those rows are deleted locally; kickedList holds the uids from
                // failedlist.
                List<GroupMember> groupMembers = new ArrayList<>();
                for (Long member : req.getMembers()) {
                    groupMembers.add(new GroupMember(req.getGid(), member, "moderator"));
                }
                PersonalDBProxy.getInstance().getGMemberDBProxy().remove(groupMembers);
                if (cb != null) {
                    KickGroupMembersRes res = new KickGroupMembersRes(req.getGid(), req.getMembers(), kickedList);
                    cb.onSuccess(res);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //处理成员变化接口的错误信息
                handleGroupActionCommonError(code, req.getGid());

                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        aclRequest.addHeader("cnl", "" + (int) req.getChannel());
        HttpScheduler.getInstance().post(aclRequest, 0);
    }

    /**
     * 群主修改群成员角色
     * 仅群主有权限
     */
    public void changeGroupMemberRole(short channelId, final GroupMember member, final Callback<Void> cb) {
        // A null member or one whose isValid is false fails with code -1 and no request.
        if (member == null || !member.isValid()) {
            if (cb != null) {
                cb.onFailure(-1, "群成员信息错误");
            }
            return;
        }
        // Sends group, uid and the new role string as given; the local row is changed only after
        // the server accepts it.
        Map<String, Object> params = new HashMap();
        params.put("g", member.getGid());
        params.put("u", member.getUid());
        params.put("role", member.getRole());
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/setrole"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Only the role column is written, so other cached fields of the member row are
                // kept.
                PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(member, new String[]{"role"});
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channelId + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 判断群成员是否为给定角色
     */
    public void checkRole(SessionId sessionId, final long uid, final List<String> roles, boolean isForce, final Callback<Boolean> cb) {
        // With no callback nothing is fetched.
        if (cb == null) {
            return;
        }
        // The check reuses the role filter, so a failed member fetch passes its code straight to
        // cb.
        getGroupMemberListByRole(sessionId, isForce, roles, new Callback<List<GroupMember>>() {
            @Override
            public void onSuccess(List<GroupMember> groupMembers) {
                // Reports true only if uid is among members whose role is in roles. Example: roles
                // ["moderator"] and uid 7 holding "participant" gives false.
                boolean find = false;
                if (!CollectionUtils.isEmpty(groupMembers)) {
                    for (GroupMember member : groupMembers) {
                        if (member != null && member.getUid() == uid) {
                            find = true;
                            break;
                        }
                    }
                }
                cb.onSuccess(find);
            }

            @Override
            public void onFailure(int code, String msg) {
                cb.onFailure(code, msg);
            }
        });
    }

    /**
     * 群主转让
     */
    public void transferGroupManager(short channelId, final long gid, long desUid, final Callback<Void> cb) {
        // Sends the group and the target uid; the current user is not in the request and is read
        // only when the response succeeds.
        Map<String, Object> params = new HashMap<>();
        params.put("g", gid);
        params.put("u", desUid);
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/setowner"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                //更新群成员的群角色
                GroupMember selfMember = new GroupMember(gid, AccountManager.getInstance().getUid(), "participant");
                // After the transfer the caller is stored as participant and the target as
                // moderator, and only the role column of these two rows is written.
                GroupMember otherMember = new GroupMember(gid, desUid, "moderator");
                List<GroupMember> groupMemberList = new ArrayList<>();
                groupMemberList.add(selfMember);
                groupMemberList.add(otherMember);
                PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(groupMemberList, new String[]{"role"});

                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                //处理成员变化接口的错误信息
                handleGroupActionCommonError(code, gid);

                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channelId + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 更改群权限
     * 仅群主/管理员有权限
     */
    public void modifyGroupPermits(@NonNull ModifyGroupPermitsReq req, final Callback<Void> cb) {
        // Builds {"g": gid, "perm": {name: {"val": value}}}. Example: one permit named X with
        // value "1" gives perm {"X": {"val": "1"}}; a repeated name overwrites the earlier entry
        // in the JSONObject.
        JSONObject obj = new JSONObject();
        try {
            JSONObject items = new JSONObject();
            // req.getList() must be non-null; an empty list still sends an empty perm object.
            for (GroupPermit permit : req.getList()) {
                JSONObject item = new JSONObject();
                item.put("val", permit.getStringValue());
                items.put(permit.getName(), item);
            }
            obj.put("g", req.getGid());
            obj.put("perm", items);
        } catch (JSONException e) {
            if (cb != null) {
                cb.onFailure(-1, "请求构建错误");
            }
            ExceptionStatisticsContext.reportDaily("imui", "GroupController::modifyGroupPermits", e);
            IMUILog.e(e);
            return;
        }
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/setperm"), obj, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // The permits are upserted exactly as sent; permits not in the request keep their
                // cached values.
                PersonalDBProxy.getInstance().getGPermitDBProxy().addOrUpdate(req.getList(), null);
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 4 and 15 wipe the group locally before the failure is passed on.
                handleGroupActionCommonError(code, req.getGid());
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", "" + (int) req.getChannelId());
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 获取群权限列表
     */
    public void getGroupPermits(SessionId sessionId, boolean isForce, Callback<List<GroupPermit>> cb) {
        //校验参数合法性
        if (sessionId == null || sessionId.getChatId() <= 0 || sessionId.getCategory() != 2) {
            if (cb != null) {
                cb.onFailure(10011, "群信息异常");
            }
            return;
        }

        //若不是强制更新，则判断是否已发起请求
        if (!isForce) {
            // Same one-day rule keyed by group; the session's channel is forwarded so the request
            // carries the right "cnl" header.
            long lastRequestTime = IMSharedPreference.getInstance().getLong(GROUP_PERMIT_REQUEST_TIME + sessionId.getChatId(), 0);
            if (lastRequestTime > 0 && (lastRequestTime + GROUP_REQUEST_INTERVAL) >= System.currentTimeMillis()) {
                getGroupPermitFromCache(sessionId.getChatId(), cb);
                return;
            }
        }
        //数据更新
        queryGroupPermits(sessionId.getChannel(), sessionId.getChatId(), cb);
    }

    /**
     * 获取群列表
     *
     * @param isForce 是否强制更新数据
     * @param cb      回调
     */
    public void getGroupList(boolean isForce, short channel, Callback<List<GroupListItem>> cb) {
        //若不是强制更新，则判断是否已发起请求
        if (!isForce) {
            // One shared timestamp covers the list for every channel, and the cache read takes no
            // channel argument, so channel only affects the network request.
            long lastRequestTime = IMSharedPreference.getInstance().getLong(GROUP_LIST_REQUEST_TIME, 0);
            if (lastRequestTime > 0 && (lastRequestTime + GROUP_REQUEST_INTERVAL) >= System.currentTimeMillis()) {
                getGroupListFromCache(cb);
                return;
            }
        }
        //数据更新
        queryGroupList(channel, cb);
    }

    /**
     * 将群聊加入群列表
     */
    public void addGroupToList(final short channel, final GroupListItem item, final Callback<Void> cb) {
        // A null item fails with code -1; the item's group id is sent with the current uid and app
        // id.
        if (item == null) {
            if (cb != null) {
                cb.onFailure(-1, "群参数错误");
            }
            return;
        }
        // On success the whole item is upserted into the cached group list.
        Map<String, Object> params = new HashMap<>();
        params.put("g", item.getGid());
        params.put("u", AccountManager.getInstance().getUid());
        params.put("ai", AccountManager.getInstance().getAppId());
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/addroom"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                PersonalDBProxy.getInstance().getGListDBProxy().addOrUpdate(item);
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Code 10 clears the group's local data without marking its card destroyed, then
                // the failure is still forwarded.
                if (code == 10) {
                    //清理本地群数据，更新群文件夹
                    clearInValidGroup(item.getGid(), false);
                }

                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channel + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 将群从群列表删除
     */
    public void removeGroupFromList(final short channel, final long gid, final Callback<Void> cb) {
        // Group ids of 0 or below fail with code -1 and no request.
        if (gid <= 0) {
            if (cb != null) {
                cb.onFailure(-1, "群参数错误");
            }
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("g", gid);
        params.put("u", AccountManager.getInstance().getUid());
        params.put("ai", AccountManager.getInstance().getAppId());
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/removeroom"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Only the group-list row is deleted; cached members, announcement and permits for
                // the group stay.
                PersonalDBProxy.getInstance().getGListDBProxy().delete(gid);
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channel + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 修改群信息（名称、简介、头像）
     * 仅群主/管理员有权限
     */
    public void modifyGroupInformation(final short channel, final VCard vCard, final Callback<Void> cb) {
        // Requires a card with a positive id and type 2; anything else fails with code -1.
        if (vCard == null || vCard.getInfoId() <= 0 || vCard.getType() != 2) {
            if (cb != null) {
                cb.onFailure(-1, "请求参数错误");
            }
            return;
        }
        // Tracks which cached columns to overwrite; it is final so the success callback can turn
        // it into the column array.
        final List<String> updateColums = new ArrayList<>();
        Map<String, Object> params = new HashMap<>();
        //数据库与服务器的协议约定
        params.put("g", vCard.getInfoId());
        // Only non-empty fields are sent, mapped as n to name, in to description and a to
        // avatar_url; an empty string therefore cannot clear a field through this method.
        if (!TextUtils.isEmpty(vCard.getName())) {
            params.put("n", vCard.getName());
            updateColums.add("name");
        }
        if (!TextUtils.isEmpty(vCard.getDescription())) {
            params.put("in", vCard.getDescription());
            updateColums.add("description");
        }
        if (!TextUtils.isEmpty(vCard.getAvatarUrl())) {
            params.put("a", vCard.getAvatarUrl());
            updateColums.add("avatar_url");
        }
        // When no field has a value the call succeeds immediately without a request.
        if (updateColums.isEmpty()) {
            if (cb != null) {
                cb.onSuccess(null);
            }
            return;
        }
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/set"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) {
                // Writes only the columns that were sent, so other cached card fields survive.
                String[] array = new String[updateColums.size()];
                updateColums.toArray(array);
                CommonDBProxy.getInstance().getVCardDBProxy().add(vCard, array, null);
                if (cb != null) {
                    cb.onSuccess(null);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", channel + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 插入AtMeInfo @我
     */
    public void insertAtMeInfo(AtMeInfo info) {
        // Stores one at-me record as given; no validation happens here.
        PersonalDBProxy.getInstance().getAtMeInfoDBProxy().insert(info);
    }

    /**
     * 根据 atMeId 删除AtMeInfo
     *
     * @param atMeId
     */
    public void deleteAtMeInfo(String atMeId) {
        // A null or empty id is ignored instead of reaching the database.
        if (!TextUtils.isEmpty(atMeId)) {
            PersonalDBProxy.getInstance().getAtMeInfoDBProxy().remove(atMeId);
        }
    }

    /**
     * 根据 sessionId 删除所有的AtMeInfo
     *
     * @param sessionId
     */
    public void deleteAtMeInfo(SessionId sessionId) {
        // sessionId is dereferenced directly, so it must be non-null; all records for its chat id
        // are removed.
        PersonalDBProxy.getInstance().getAtMeInfoDBProxy().remove(sessionId.getChatId());
    }

    /**
     * 查询@我列表，sessionId为空时查询全部
     *
     * @param sessionId
     * @param callback
     */
    public void queryAtMeInfoList(SessionId sessionId, Callback<List<AtMeInfo>> callback) {
        // A null session queries every record; otherwise only records for that chat id, with
        // results delivered through callback.
        if (sessionId == null) {
            PersonalDBProxy.getInstance().getAtMeInfoDBProxy().queryAll(callback);
        } else {
            PersonalDBProxy.getInstance().getAtMeInfoDBProxy().query(sessionId.getChatId(), callback);
        }
    }


    /**
     * 启动群列表更新请求
     */
    @SuppressWarnings("unchecked")
    private void queryGroupList(final short channel, final Callback<List<GroupListItem>> callback) {
        // The stored list version may be null, and is then sent as the "ver" value.
        final String ver = IMSharedPreference.getInstance().getString(GROUP_LIST_VERSION, null);
        Map<String, Object> params = new HashMap<>();
        params.put("u", AccountManager.getInstance().getUid());
        params.put("ver", ver);
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/rooms"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                JSONObjectWrapper wrapper = new JSONObjectWrapper(object).getJsonObjectWrapper("data");
                final JSONObject rooms = wrapper.getJsonObject("rooms");
                final String localVer = wrapper.getString("ver");
                // Reuses the cache only when the server returns the same non-empty version; an
                // empty version never counts as a match, so the first fetch always rebuilds the
                // list.
                if (TextUtils.equals(localVer, ver) && !TextUtils.isEmpty(localVer)) {
                    getGroupListFromCache(callback);
                } else {
                    // The new version is saved only after the database write succeeds, so a failed
                    // write keeps the old version and the next query rebuilds again. The raw
                    // Callback type is why the method suppresses unchecked warnings.
                    final Callback versionCallback = new Callback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            IMSharedPreference.apply(IMSharedPreference.getInstance().putString(GROUP_LIST_VERSION, localVer));
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            IMUILog.e("queryGroupList, db error");
                        }
                    };
                    List<GroupListItem> list = null;
                    // A missing rooms object empties the cached list, and the callback then
                    // receives null rather than an empty list.
                    if (rooms == null) {
                        PersonalDBProxy.getInstance().getGListDBProxy().remove(versionCallback);
                    } else {
                        list = new ArrayList<>();
                        // Each key of rooms is a group id string parsed with Long.valueOf; values
                        // that are not JSON objects are skipped.
                        Iterator<String> it = rooms.keys();
                        while (it.hasNext()) {
                            String key = it.next();
                            JSONObject item = rooms.optJSONObject(key);
                            if (item != null) {
                                GroupListItem listItem = new GroupListItem();
                                listItem.setGid(Long.valueOf(key));
                                listItem.setName(item.optString("name"));
                                // Type defaults to 1 when absent, uts is the local time of parsing
                                // and channel is the channel this request was sent on.
                                listItem.setType(item.optInt("type", 1));
                                listItem.setUts(System.currentTimeMillis());
                                listItem.setChannel(channel);
                                list.add(listItem);
                            }
                        }
                        PersonalDBProxy.getInstance().getGListDBProxy().replace(list, versionCallback);
                    }
                    // The parsed list is handed back without waiting for the database replace to
                    // report.
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }
                // The request time is saved after both branches, so even a version match restarts
                // the one-day window; on failure nothing is saved and the next non-forced call
                // retries.
                IMSharedPreference.apply(IMSharedPreference.getInstance().putLong(GROUP_LIST_REQUEST_TIME, System.currentTimeMillis()));
            }

            @Override
            public void onFailure(int code, String msg) {
                if (callback != null) {
                    callback.onFailure(code, msg);
                }

            }
        });
        request.addHeader("cnl", channel + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 启动群权限更新请求
     */
    private void queryGroupPermits(short channel, final long gid, final Callback<List<GroupPermit>> callback) {
        // Same version scheme as the group list but keyed per group, with the group id also sent
        // as "g".
        final String ver = IMSharedPreference.getInstance().getString(GROUP_PERMIT_VERSION + gid, null);
        Map<String, Object> params = new HashMap<>();
        params.put("u", AccountManager.getInstance().getUid());
        params.put("ver", ver);
        params.put("g", gid);
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl("/ginfo/api/v1/occupant/getperm"), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                JSONObjectWrapper wrapper = new JSONObjectWrapper(object).getJsonObjectWrapper("data");
                final JSONObject perm = wrapper.getJsonObject("perm");
                final String localVer = wrapper.getString("ver");
                // A matching non-empty version serves the cached permits for this group.
                if (TextUtils.equals(localVer, ver) && !TextUtils.isEmpty(localVer)) {
                    getGroupPermitFromCache(gid, callback);
                } else {
                    final Callback versionCallback = new Callback<Void>() {
                        @Override
                        public void onSuccess(Void result) {
                            IMSharedPreference.apply(IMSharedPreference.getInstance().putString(GROUP_PERMIT_VERSION + gid, localVer));
                        }

                        @Override
                        public void onFailure(int code, String msg) {
                            IMUILog.e("queryGroupPermits, db error");
                        }
                    };
                    List<GroupPermit> list = null;
                    // A missing perm object deletes the group's cached permits and returns a null
                    // list.
                    if (perm == null) {
                        PersonalDBProxy.getInstance().getGPermitDBProxy().remove(gid, versionCallback);
                    } else {
                        // The parsed list replaces, rather than merges with, the group's cached
                        // permits.
                        list = parsePermissions(perm, gid);
                        PersonalDBProxy.getInstance().getGPermitDBProxy().replace(gid, list, versionCallback);
                    }
                    if (callback != null) {
                        callback.onSuccess(list);
                    }
                }
                // Saved in both branches, restarting this group's one-day window.
                IMSharedPreference.apply(IMSharedPreference.getInstance().putLong(GROUP_PERMIT_REQUEST_TIME + gid, System.currentTimeMillis()));
            }

            @Override
            public void onFailure(int code, String msg) {
                // Codes 4 and 15 wipe the group locally; other failure codes only reach the
                // callback.
                handleGroupActionCommonError(code, gid);
                if (callback != null) {
                    callback.onFailure(code, msg);
                }

            }
        });
        request.addHeader("cnl", channel + "");
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 组装群成员变化请求对象
     *
     * @param req
     */
    private JSONObject memberChangeReqPrepare(@NonNull MemberChangeReq req) {
        // Returns null when a JSONException occurs, which each caller turns into failure code -1.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            JSONArray arr = new JSONArray();
            for (Long uid : req.getMembers()) {
                arr.put(uid);
            }
            obj.put("g", req.getGid());
            obj.put("ul", arr);
        } catch (JSONException e) {
            ExceptionStatisticsContext.reportDaily("imui", "GroupController::memberChangeReqPrepare", e);
            IMUILog.e(e);
            obj = null;
        }
        return obj;
    }

    /**
     * 创建群请求
     *
     * @param req
     */
    private JSONObject createGroupPrepare(CreateGroupReq req) {
        // Builds {"u": creator, "ul": [...]} plus optional fields; returns null on JSONException.
        JSONObject obj = null;
        try {
            obj = new JSONObject();
            JSONArray arr = new JSONArray();
            for (Long uid : req.getMembers()) {
                arr.put(uid);
            }
            obj.put("u", req.getCreator());
            obj.put("ul", arr);
            // 群类型字段，类型为0时不传
            if (req.getGroupType() != 0) {
                // Group type 0 is left out of the request entirely.
                obj.put("category", req.getGroupType());
            }
            // 群名称字段
            if (!TextUtils.isEmpty(req.getGroupName())) {
                obj.put("name", req.getGroupName());
            }
            // The organization id is sent only for group types 3 and 4. Example: type 3 with name
            // "A" sends category 3, name "A" and orgid.
            if (req.getGroupType() == 4 || req.getGroupType() == 3) {
                obj.put("orgid", req.getOrgId());
            }
        } catch (JSONException e) {
            ExceptionStatisticsContext.reportDaily("imui", "GroupController::createGroupPrepare", e);
            IMUILog.e(e);
            obj = null;
        }
        return obj;
    }

    /**
     * 解析群成员变化接口返回
     *
     * @param object
     * @return 操作失败的成员列表
     * @throws JSONException
     */
    private List<Long> parseMemberChangeResponse(JSONObject object, MemberChangeReq req) throws JSONException {
        // Reads data.failedlist; a missing array yields an empty list and leaves req unchanged.
        JSONObjectWrapper wrapper = new JSONObjectWrapper(object);
        List<Long> failedlist = new ArrayList<>();
        JSONArray arr = wrapper.getJsonObject("data").optJSONArray("failedlist");
        if (arr != null && arr.length() > 0) {
            for (int i = 0; i < arr.length(); i++) {
                long uid = arr.getLong(i);
                failedlist.add(uid);
                // Removes each failed uid from the request by value, so callers can build their
                // local rows from req.getMembers() afterwards.
                req.getMembers().remove(Long.valueOf(uid));
            }
        }
        return failedlist;
    }

    /**
     * 启动群成员更新请求
     */
    private void queryGroupMembers(final SessionId sessionId, final Callback<List<GroupMember>> cb) {
        // Defaults to an empty version string here, unlike the null used for list and permit
        // versions; an empty value never counts as a match below.
        final String version = IMSharedPreference.getInstance().getString(GROUP_MEMBER_REQUEST_VERSION + sessionId.getChatId(), "");
        Map<String, Object> params = new HashMap<>();
        params.put("g", sessionId.getChatId());
        params.put("ver", version);
        // URLConst resolves the endpoint from the numeric id 21.
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl(21), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                JSONObjectWrapper wrapper = new JSONObjectWrapper(object).getJsonObjectWrapper("data");
                // The request time is saved only when data is present, so a response without data
                // triggers another query on the next call.
                if (wrapper != null) {
                    //更新本地时间
                    IMSharedPreference.apply(IMSharedPreference.getInstance()
                            .putLong(GROUP_MEMBER_REQUEST_TIME + sessionId.getChatId(), System.currentTimeMillis()));
                    String localVer = wrapper.getString("ver");
                    // A matching non-empty version reads the member list from the database instead
                    // of parsing the response.
                    if (TextUtils.equals(version, localVer) && !TextUtils.isEmpty(localVer)) {
                        getGroupMembersFromCache(sessionId, cb);
                    } else {
                        // parseGroupMembers returns an empty list when the current user is absent,
                        // so replaceList then empties this group's cached members.
                        List<GroupMember> members = parseGroupMembers(wrapper, sessionId);
                        // The version is stored only after the replace succeeds, so a failed write
                        // forces a full fetch next time.
                        PersonalDBProxy.getInstance().getGMemberDBProxy().replaceList(sessionId.getChatId(), members, new Callback<Void>() {
                            @Override
                            public void onSuccess(Void result) {
                                //更新群成员版本信息
                                IMSharedPreference.apply(IMSharedPreference.getInstance()
                                        .putString(GROUP_MEMBER_REQUEST_VERSION + sessionId.getChatId(), localVer));
                            }

                            @Override
                            public void onFailure(int code, String msg) {
                                IMUILog.e("queryGroupMembers, db error");
                            }
                        });
                        // The caller gets the parsed members without waiting for the database
                        // replace.
                        if (cb != null) {
                            cb.onSuccess(members);
                        }
                    }
                } else if (cb != null) {
                    // A response without data is reported as code 10100.
                    cb.onFailure(10100, "结果解析异常");// 解析异常
                }
            }

            // Codes 4 and 15 wipe and mark the group destroyed via handleGroupActionCommonError;
            // code 10 wipes it without the mark. The codes do not overlap, so at most one wipe
            // runs.
            @Override
            public void onFailure(int code, String msg) {
                handleGroupActionCommonError(code, sessionId.getChatId());
                if (code == 10) {
                    //清理本地群数据，更新群文件夹
                    clearInValidGroup(sessionId.getChatId(), false);
                }

                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", "" + (int) sessionId.getChannel());
        HttpScheduler.getInstance().post(request, 0);
    }

    /**
     * 统一处理该错误，若需要做其他操作，则需要在调用方继续处理
     */
    private void handleGroupActionCommonError(int code, final long gid) {
        // Callers still forward the failure themselves after this returns; every code other than 4
        // and 15 is ignored here.
        switch (code) {
            case 4:
            case 15:
                clearInValidGroup(gid, true);
                break;
            default:
                break;
        }
    }


    /**
     * 启动群公告更新请求
     */
    private void queryGroupAnnouncement(final SessionId sessionId, final Callback<GroupAnnouncement> cb) {
        // Announcements carry no version; the request sends the id under "gid" and freshness is
        // judged by comparing announcement ids.
        Map<String, Object> params = new HashMap<>();
        params.put("gid", sessionId.getChatId());
        ElephantAuthRequest request = new ElephantAuthRequest(URLConst.getUrl(22), params, new HttpJsonCallback() {
            @Override
            public void onSuccess(JSONObject object) throws Exception {
                // URLConst resolves the endpoint from the numeric id 22.
                JSONObject wrapper = new JSONObjectWrapper(object).getJsonObject("data");
                if (wrapper != null) {
                    //更新本地时间
                    IMSharedPreference.apply(IMSharedPreference.getInstance()
                            .putLong(GROUP_ANNOUNCEMENT_REQUEST_TIME + sessionId.getChatId(), System.currentTimeMillis()));
                    // An empty data object means the group has no announcement: the cached one is
                    // removed and success is reported with null.
                    if (wrapper.length() > 0) {
                        GroupAnnouncement localInfo = PersonalDBProxy.getInstance().getGAnnouncementDBProxy().get(sessionId.getChatId());
                        // A missing local row counts as id 0. Example: local id 5 and server gaid
                        // 5 return the cached row; server gaid 6 parses, stores and returns the
                        // new one.
                        if (wrapper.optInt("gaid") == (localInfo == null ? 0 : localInfo.getAnnouncementId())) {
                            if (cb != null) {
                                cb.onSuccess(localInfo);
                            }
                        } else {
                            GroupAnnouncement info = parseGroupAnnouncement(wrapper, sessionId);
                            PersonalDBProxy.getInstance().getGAnnouncementDBProxy().add(info, null);
                            if (cb != null) {
                                cb.onSuccess(info);
                            }
                        }
                    } else {
                        // Removal runs before the callback, so the caller never sees the stale
                        // announcement afterwards.
                        PersonalDBProxy.getInstance().getGAnnouncementDBProxy().remove(sessionId.getChatId());
                        if (cb != null) {
                            cb.onSuccess(null);
                        }
                    }
                } else if (cb != null) {
                    cb.onFailure(10100, "结果解析异常");// 解析异常
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Here code 10 wipes without the destroy mark and 401 wipes with it; codes 4 and
                // 15 are not handled, unlike the other queries.
                switch (code) {
                    case 10:
                        clearInValidGroup(sessionId.getChatId(), false);
                        break;
                    case 401:
                        clearInValidGroup(sessionId.getChatId(), true);
                        break;
                    default:
                        break;
                }
                if (cb != null) {
                    cb.onFailure(code, msg);
                }
            }
        });
        request.addHeader("cnl", "" + (int) sessionId.getChannel());
        HttpScheduler.getInstance().post(request, 0);
    }

    @NonNull
    private List<GroupMember> parseGroupMembers(JSONObjectWrapper wrapper, SessionId sessionId) throws JSONException {
        // data.members maps uid strings to objects holding "role" and the join time "jts";
        // non-object values are skipped.
        JSONObject map = wrapper.getJsonObject("members");
        List<GroupMember> members = new ArrayList<>();
        //标记自己是否在群成员中
        boolean inGroup = false;
        if (map != null) {
            Iterator<String> it = map.keys();
            while (it.hasNext()) {
                String key = it.next();
                JSONObject item = map.optJSONObject(key);
                if (item != null) {
                    GroupMember member = new GroupMember();
                    member.setGid(sessionId.getChatId());
                    member.setUid(Long.valueOf(key));
                    member.setRole(item.optString("role"));
                    member.setJoinTime(item.optLong("jts"));
                    members.add(member);
                    // Tracks whether the current user's uid appears among the members.
                    inGroup = inGroup || member.getUid() == IMClient.getInstance().getUid();
                }
            }
        }
        // If the current user is not a member, every parsed member is dropped. Example: members
        // "7" and "8" with own uid 9 give an empty list.
        if (!inGroup) {
            members.clear();
        }
        return members;
    }

    /**
     * Returns null for null input; absent fields default to 0 or an empty string through the opt
     * getters.
     */
    private GroupAnnouncement parseGroupAnnouncement(JSONObject wrapper, SessionId sessionId) {
        GroupAnnouncement info = null;
        if (wrapper != null) {
            info = new GroupAnnouncement();
            info.setGid(sessionId.getChatId());
            info.setAnnouncementId(wrapper.optInt("gaid"));
            info.setContent(wrapper.optString("content"));
            info.setEditor(wrapper.optString("editor"));
            info.setEditorTime(wrapper.optLong("editorTime"));
            info.setEditorUid(wrapper.optLong("editorUid"));
        }
        return info;
    }

    /**
     * Repeats the getter validation so a direct cache read fails with 10011 just as a request
     * would.
     */
    private void getGroupMembersFromCache(SessionId sessionId, Callback<List<GroupMember>> cb) {
        //校验参数合法性
        if (sessionId == null || sessionId.getChatId() <= 0 || sessionId.getCategory() != 2) {
            if (cb != null) {
                cb.onFailure(10011, "群信息异常");
            }
            return;
        }
        // The member rows are delivered through cb by the database proxy.
        PersonalDBProxy.getInstance().getGMemberDBProxy().getList(sessionId.getChatId(), cb);
    }

    private void getGroupAnnouncementFromCache(SessionId sessionId, Callback<GroupAnnouncement> cb) {
        //校验参数合法性
        if (sessionId == null || sessionId.getChatId() <= 0 || sessionId.getCategory() != 2) {
            if (cb != null) {
                cb.onFailure(10011, "群信息异常");
            }
            return;
        }
        // The announcement is read directly and may be null when none is cached.
        GroupAnnouncement cacheAnnouncement = PersonalDBProxy.getInstance().getGAnnouncementDBProxy().get(sessionId.getChatId());
        if (cb != null) {
            cb.onSuccess(cacheAnnouncement);
        }
        return;
    }

    private void getGroupListFromCache(Callback<List<GroupListItem>> cb) {
        // The whole cached group list is read at once, for every channel.
        List<GroupListItem> listItems = PersonalDBProxy.getInstance().getGListDBProxy().get();
        if (cb != null) {
            cb.onSuccess(listItems);
        }
    }

    private void getGroupPermitFromCache(long gid, Callback<List<GroupPermit>> cb) {
        // Only the group id is checked here, since the caller passes a bare id.
        if (gid <= 0) {
            if (cb != null) {
                cb.onFailure(10011, "群信息异常");
            }
            return;
        }
        List<GroupPermit> list = PersonalDBProxy.getInstance().getGPermitDBProxy().get(gid);
        if (cb != null) {
            cb.onSuccess(list);
        }
    }

    /* 解析并处理通知消息
     */
    private void parseGroupNotice(@NonNull IMNotice message) {
        // The SessionId is built from the notice's chat id, category, channel and the current app
        // id, and is shared by the handlers below.
        SessionId sessionId = SessionId.obtain(message.getChatId(), 0, message.getCategory(), AccountManager.getInstance().getAppId(), message.getChannel());
        try {
            // Only JSONException from the handlers is caught and reported; other exceptions
            // propagate to onReceived. Unknown types do nothing.
            switch (message.getType()) {
                case 1:  //群信息变更通知
                    handleGVCardChangeNotice(message);
                    break;
                case 2:  //群创建通知
                    handleGroupCreateNotice(sessionId);
                    break;
                case 3:  //群解散通知
                    handleGroupDestroyNotice(message.getChannel(), message.getChatId());
                    break;
                case 4:  //群成员增加通知
                    handleMemberAddNotice(message, sessionId);
                    break;
                case 5: //群成员被踢出通知
                    handleMemberDeleteNotice(message, sessionId);
                    break;
                case 6:  //群成员被更改角色通知
                    handleMemberRoleChangeNotice(message);
                    break;
                case 13:  //群公告更新通知
                    handleGAUpdateNotice(message, sessionId);
                    break;
                case 18:  //群公告已读通知
                    // Marks the announcement read in the database, then notifies announcement
                    // listeners.
                    updateGroupAnnouncementRead(sessionId);
                    notifyGAChange(message.getChannel(), sessionId.getChatId());
                    break;
                case 19:  //群公告删除通知
                    handleGroupAnnouncementRemoveNotice(message);
                    break;
                case 14:  //群权限变更通知
                    handlePermissionChangeNotice(message);
                    break;
                default:
                    break;
            }
        } catch (JSONException e) {
            // A malformed notice is reported and logged, and the rest of the batch in onReceived
            // continues.
            ExceptionStatisticsContext.reportDaily("imui", "GroupController::parseGroupNotice", e);
            IMUILog.e(e);
        }
    }

    /**
     * 处理群权限变更通知，保存最新权限
     */
    private void handlePermissionChangeNotice(@NonNull IMNotice message) throws JSONException {
        // The notice data has the same name-to-{"val"} shape as the permit response.
        JSONObject data = new JSONObject(message.getData());
        List<GroupPermit> permits = parsePermissions(data, message.getChatId());
        // Permits are upserted, not replaced, so permits absent from the notice keep their cached
        // values.
        PersonalDBProxy.getInstance().getGPermitDBProxy().addOrUpdate(permits, null);
        notifyGroupPermitsChange(message.getChannel(), message.getChatId(), permits);
    }

    /**
     * Builds one permit per key whose value is a JSON object, in key iteration order; other values
     * are skipped.
     */
    private List<GroupPermit> parsePermissions(JSONObject json, long gid) {
        List<GroupPermit> permits = new ArrayList<>();
        Iterator<String> it = json.keys();
        while (it.hasNext()) {
            String key = it.next();
            // A key whose value is not an object yields null here and is skipped.
            JSONObject item = json.optJSONObject(key);
            if (item != null) {
                GroupPermit permit = new GroupPermit();
                permit.setGid(gid);
                permit.setName(key);
                permit.setStringValue(item.optString("val"));
                permits.add(permit);
            }
        }
        return permits;
    }

    private void handleGroupAnnouncementRemoveNotice(@NonNull IMNotice message) {
        IMLog.d("data:" + message.toString());
        // Deletes the cached announcement before listeners are told, so they read the removed
        // state.
        PersonalDBProxy.getInstance().getGAnnouncementDBProxy().remove(message.getChatId());
        notifyGAChange(message.getChannel(), message.getChatId());
    }

    /*
     * 处理群解散通知
     *
     * @param channel
     * @param gid
     */
    private void handleGroupDestroyNotice(short channel, long gid) {
        //本地群状态信息变更
        clearInValidGroup(gid, true);
        //更新ui界面
        notifyGroupDestroy(channel, gid);
    }

    /**
     * 处理群创建通知
     *
     * @param sessionId
     */
    private void handleGroupCreateNotice(SessionId sessionId) {
        //更新群成员
        queryGroupMembers(sessionId, null);
        //更新ui群组界面
        notifyGroupCreate(sessionId.getChannel(), sessionId.getChatId());
    }

    /*
     * 处理群公告更新消息
     *
     * @param message
     */
    private void handleGAUpdateNotice(@NonNull IMNotice message, SessionId sessionId) throws JSONException {
        // Logs the full notice before parsing its data.
        IMLog.d("data:" + message.toString());
        JSONObject json = new JSONObject(message.getData());
        GroupAnnouncement localInfo = PersonalDBProxy.getInstance().getGAnnouncementDBProxy().get(sessionId.getChatId());
        // A missing local row counts as announcement id 0.
        long gaid = localInfo == null ? 0 : localInfo.getAnnouncementId();
        GroupAnnouncement info = parseGroupAnnouncement(json, sessionId);
        // Only a differing id is stored and announced. Example: local id 4 and notice id 4 change
        // nothing and fire no listener; notice id 5 stores and notifies.
        if (info != null && gaid != info.getAnnouncementId()) {
            PersonalDBProxy.getInstance().getGAnnouncementDBProxy().add(info, null);
            notifyGAChange(message.getChannel(), message.getChatId());
        }
    }

    /*
     * 处理群成员角色变更消息
     *
     * @param message
     */
    private void handleMemberRoleChangeNotice(@NonNull IMNotice message) throws JSONException {
        // The data may hold arrays under four role keys; each non-empty array upserts only the
        // role column. No listener is notified for role changes.
        List<GroupMember> owners = parseUpdateGMemberRole(message.getChatId(), message.getData(), "moderator");
        if (owners != null && !owners.isEmpty()) {
            PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(owners, new String[]{"role"});
        }

        List<GroupMember> admins = parseUpdateGMemberRole(message.getChatId(), message.getData(), "administrator");
        if (admins != null && !admins.isEmpty()) {
            PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(admins, new String[]{"role"});
        }

        List<GroupMember> members = parseUpdateGMemberRole(message.getChatId(), message.getData(), "participant");
        if (members != null && !members.isEmpty()) {
            PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(members, new String[]{"role"});
        }

        List<GroupMember> employees = parseUpdateGMemberRole(message.getChatId(), message.getData(), "employee");
        if (employees != null && !employees.isEmpty()) {
            PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(employees, new String[]{"role"});
        }
    }

    /*
     * 处理群成员剔除通知
     *
     * @param message
     */
    private void handleMemberDeleteNotice(@NonNull IMNotice message, SessionId sessionId) throws JSONException {
        //本地版本与通知不一致时需先查询群成员，再根据结果进行判断
        if (shouldQueryGMemberList(message.getData(), message.getChatId())) {
            // When the notice's versionBefore differs from the stored member version, the full
            // list is fetched again; queryGroupMembers' own failure handling has already wiped
            // local data before this callback runs.
            queryGroupMembers(sessionId, new Callback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> list) {
                    //更新ui界面
                    notifyGMChange(message.getChannel(), message.getChatId());
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Code 4 is reported to status listeners as a destroyed group and code 10 to
                    // member listeners as a kick; other codes notify nobody.
                    switch (code) {
                        case 4:
                            //更新ui群组界面
                            notifyGroupDestroy(message.getChannel(), message.getChatId());
                            break;
                        case 10:
                            //更新ui群组界面
                            notifyKickFromGroup(message.getChannel(), message.getChatId());
                            break;
                        default:
                            break;
                    }
                }
            });
        } else {
            //版本一致，删除本地群成员数据
            List<GroupMember> members = parseGMemberList(message.getData(), message.getChatId());
            // The parse also stores the notice's versionAfter as the new local version; isKicked
            // becomes true if the current user is among the removed uids.
            boolean isKicked = false;
            for (GroupMember member : members) {
                isKicked = isKicked || member.getUid() == IMClient.getInstance().getUid();
            }
            // When the current user is removed, the whole group is wiped without the destroy mark,
            // and member and announcement listeners are notified instead of deleting single rows.
            if (isKicked) {
                //本地群状态变更
                clearInValidGroup(message.getChatId(), false);
                //更新ui群组界面
                notifyKickFromGroup(message.getChannel(), message.getChatId());
                notifyGAChange(message.getChannel(), message.getChatId());
            } else {
                // Otherwise only the removed members' rows are deleted.
                PersonalDBProxy.getInstance().getGMemberDBProxy().remove(members);
                //更新ui界面
                notifyGMChange(message.getChannel(), message.getChatId());
            }
        }
    }

    /*
     * 处理群信息变更
     *
     * @param message
     */
    private void handleGVCardChangeNotice(@NonNull IMNotice message) throws JSONException {
        // The card is keyed by the chat id with type 2, matching the validation in
        // modifyGroupInformation.
        VCard vCard = new VCard();
        vCard.setInfoId(message.getChatId());
        vCard.setType(2);
        // Only fields present in the notice are set; null means nothing to store.
        String[] updateColumns = parseUpdateGVCardNotice(message.getData(), vCard);
        if (updateColumns != null && updateColumns.length > 0) {
            CommonDBProxy.getInstance().getVCardDBProxy().add(vCard, updateColumns, null);
        }
        // Listeners are notified even when no column changed.
        notifyGroupVCardChange(message.getChannel(), message.getChatId());
    }

    /*
     * 处理群成员增加通知消息
     *
     * @param message
     */
    private void handleMemberAddNotice(@NonNull IMNotice message, SessionId sessionId) throws JSONException {
        //本地版本与通知不一致时需先查询群成员，再根据结果进行判断
        if (shouldQueryGMemberList(message.getData(), message.getChatId())) {
            // A version mismatch triggers a full fetch; on success member listeners are notified.
            queryGroupMembers(sessionId, new Callback<List<GroupMember>>() {
                @Override
                public void onSuccess(List<GroupMember> list) {
                    //更新ui界面
                    notifyGMChange(message.getChannel(), message.getChatId());
                }

                // Failures of the refetch are ignored here, although queryGroupMembers' own
                // failure path may still wipe the group.
                @Override
                public void onFailure(int code, String msg) {

                }
            });
        } else {
            // The new members are upserted with only group and uid set, and parsing has already
            // advanced the stored version to versionAfter.
            List<GroupMember> newAddedMembers = parseGMemberList(message.getData(), message.getChatId());
            PersonalDBProxy.getInstance().getGMemberDBProxy().addOrUpdate(newAddedMembers, null);
            //更新ui界面
            notifyGMChange(message.getChannel(), message.getChatId());
        }
    }

    /**
     * Compares the notice's versionBefore with the stored member version for this group; a stored
     * value of null always mismatches.
     */
    private boolean shouldQueryGMemberList(String data, long chatId) throws JSONException {
        JSONObjectWrapper wrapper = new JSONObjectWrapper(data);
        String cacheVersion = wrapper.getString("versionBefore");
        String currentVersion = IMSharedPreference.getInstance().getString(GROUP_MEMBER_REQUEST_VERSION + chatId, null);
        // Example: stored "v3" and versionBefore "v3" apply the notice incrementally;
        // versionBefore "v2" forces a full fetch.
        return !cacheVersion.equals(currentVersion);
    }

    /*
     * 解析群信息更新通知，要获取的字段值
     *
     * @param data json数据
     * @return 本次更新的字段
     */
    private String[] parseUpdateGVCardNotice(String data, VCard vCard) throws JSONException {
        // Maps notice keys to card columns: name to name, info to description, uts to uts and
        // avatar_url to avatar_url.
        JSONObject json = new JSONObject(data);
        List<String> needUpdate = new ArrayList<>();
        if (json.has("name")) {
            vCard.setName(json.getString("name"));
            needUpdate.add("name");
        }
        if (json.has("info")) {
            vCard.setDescription(json.getString("info"));
            needUpdate.add("description");
        }
        if (json.has("uts")) {
            vCard.setUpdateStamp(json.getLong("uts"));
            needUpdate.add("uts");
        }
        if (json.has("avatar_url")) {
            vCard.setAvatarUrl(json.getString("avatar_url"));
            needUpdate.add("avatar_url");
        }
        // Stays null rather than empty when no known key is present, which the caller checks.
        String[] updateColumns = null;
        if (!needUpdate.isEmpty()) {
            updateColumns = new String[needUpdate.size()];
            needUpdate.toArray(updateColumns);
        }
        return updateColumns;
    }

    /*
     * 解析服务器返回的通知消息data字段，即变更的群成员数据
     * @param data
     * @param gid
     * @return
     */
    private List<GroupMember> parseGMemberList(String data, long gid) throws JSONException {
        // Reads the changed uids from "ul" and the post-change version from "versionAfter".
        List<GroupMember> list = new ArrayList<>();
        JSONObjectWrapper wrapper = new JSONObjectWrapper(data);
        String latestVersion = wrapper.getString("versionAfter");
        JSONArray array = wrapper.getJsonArray("ul");
        if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                long uid = array.getLong(i);
                // Uid 0 entries are skipped.
                if (uid != 0) {
                    GroupMember member = new GroupMember();
                    member.setGid(gid);
                    member.setUid(uid);
                    list.add(member);
                }
            }
        }
        // 更新版本
        IMSharedPreference.apply(IMSharedPreference.getInstance().putString(GROUP_MEMBER_REQUEST_VERSION + gid, latestVersion));
        return list;
    }

    /*
     * 解析返回的data字段，即群主、群管理、群成员数据
     * @param gid
     * @param data
     * @param role
     * @return
     */
    private List<GroupMember> parseUpdateGMemberRole(long gid, String data, String role) throws JSONException {
        // Returns null when the role key is absent or its array is empty, and otherwise one member
        // per uid carrying that role.
        JSONObject json = new JSONObject(data);
        if (json.has(role)) {
            JSONArray array = json.getJSONArray(role);
            if (array.length() > 0) {
                List<GroupMember> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    GroupMember member = new GroupMember();
                    member.setGid(gid);
                    member.setUid(array.getLong(i));
                    member.setRole(role);
                    list.add(member);
                }
                return list;
            }
        }
        // Callers check for null before writing.
        return null;
    }

    /*
     * 处理被踢出群聊或者群已不存在，删除群列表数据、群成员、群公告、群权限
     *
     * @param gid
     */
    private void clearInValidGroup(long gid, boolean destroy) {
        // With destroy=true the card is first given status 3 in the status column only; this step
        // runs on the calling thread.
        if (destroy) {
            //标记群信息为已解散
            VCard vCard = new VCard();
            vCard.setInfoId(gid);
            vCard.setStatus((short) 3);
            // Passing only "status" keeps the card's other cached fields.
            CommonDBProxy.getInstance().getVCardDBProxy().add(vCard, new String[]{"status"}, null);
        }

        //更新群成员、群公告、群权限
        PersonalDBProxy.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // The database deletions and preference removals run together through
                // PersonalDBProxy.execute.
                PersonalDBProxy.getInstance().getGMemberDBProxy().deleteList(gid);
                PersonalDBProxy.getInstance().getGAnnouncementDBProxy().remove(gid);
                PersonalDBProxy.getInstance().getGPermitDBProxy().remove(gid, null);
                PersonalDBProxy.getInstance().getGListDBProxy().delete(gid);
                // Removing the time and version keys makes the next non-forced member,
                // announcement and permit getters query the server; the group-list keys are left
                // untouched.
                IMSharedPreference.apply(IMSharedPreference.getInstance().remove(GROUP_MEMBER_REQUEST_TIME + gid));
                IMSharedPreference.apply(IMSharedPreference.getInstance().remove(GROUP_MEMBER_REQUEST_VERSION + gid));
                IMSharedPreference.apply(IMSharedPreference.getInstance().remove(GROUP_ANNOUNCEMENT_REQUEST_TIME + gid));
                IMSharedPreference.apply(IMSharedPreference.getInstance().remove(GROUP_PERMIT_REQUEST_TIME + gid));
                IMSharedPreference.apply(IMSharedPreference.getInstance().remove(GROUP_PERMIT_VERSION + gid));
            }
        }, null);
    }

    /**
     * Nothing is delivered for channels IMClient does not support; otherwise the channel's
     * listeners and then channel -1's are called.
     */
    private void notifyGAChange(short channel, long gid) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyGAC(channel, gid);
            // Channel -1 listeners receive every supported channel's events.
            notifyGAC((short) -1, gid);
        }
    }

    private void notifyGAC(short channel, long gid) {
        Set<OnGroupAnnouncementChangeListener> listenerSet = getCopyListener(mGAChangeListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupAnnouncementChangeListener l : listenerSet) {
                l.onChanged(gid);
            }
        }
    }

    /**
     * Returns a copy taken under mLock, or null when the channel has no listeners, so callers
     * iterate without holding the lock.
     */
    private <T> Set<T> getCopyListener(Map<Short, Set<T>> container, short channel) {
        Set<T> dst = null;
        synchronized (mLock) {
            // The isEmpty checks mean an empty set yields null, the same as a missing channel.
            if (!container.isEmpty() && container.get(channel) != null && !container.get(channel).isEmpty()) {
                dst = new HashSet<>(container.get(channel));
            }
        }
        return dst;
    }

    /**
     * Member-change listeners get the group id only; they must read the cache to see what changed.
     */
    private void notifyGMChange(short channel, long gid) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyGMC(channel, gid);
            notifyGMC((short) -1, gid);
        }
    }

    private void notifyGMC(short channel, long gid) {
        Set<OnGroupMemberChangeListener> listenerSet = getCopyListener(mGMChangeListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupMemberChangeListener l : listenerSet) {
                l.onChanged(gid);
            }
        }
    }

    /**
     * Being removed from a group is delivered through the same member-change listeners and
     * onChanged call as ordinary member changes.
     */
    private void notifyKickFromGroup(short channel, long gid) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyKFG(channel, gid);
            notifyKFG((short) -1, gid);
        }
    }

    /**
     * Uses the member-change listener map, not a separate kick listener map.
     */
    private void notifyKFG(short channel, long gid) {
        Set<OnGroupMemberChangeListener> listenerSet = getCopyListener(mGMChangeListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupMemberChangeListener l : listenerSet) {
                l.onChanged(gid);
            }
        }
    }

    /**
     * Status listeners receive onCreate for the channel and then for channel -1.
     */
    private void notifyGroupCreate(short channel, long gid) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyGC(channel, gid);
            notifyGC((short) -1, gid);
        }
    }

    /**
     * Called after handleGroupCreateNotice has started a member fetch, so the members may not be
     * cached yet.
     */
    private void notifyGC(short channel, long gid) {
        Set<OnGroupStatusChangeListener> listenerSet = getCopyListener(mGSChangeListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupStatusChangeListener l : listenerSet) {
                l.onCreate(gid);
            }
        }
    }

    /**
     * Status listeners receive onDestroy; the data wipe is done by the caller.
     */
    private void notifyGroupDestroy(short channel, long gid) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyGD(channel, gid);
            notifyGD((short) -1, gid);
        }
    }

    /**
     * Fires for the given channel only; notifyGroupDestroy supplies the -1 repeat.
     */
    private void notifyGD(short channel, long gid) {
        Set<OnGroupStatusChangeListener> listenerSet = getCopyListener(mGSChangeListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupStatusChangeListener l : listenerSet) {
                l.onDestroy(gid);
            }
        }
    }

    /**
     * Called after the card columns are stored, so listeners can read the new values.
     */
    private void notifyGroupVCardChange(short channel, long gid) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyGVCC(channel, gid);
            notifyGVCC((short) -1, gid);
        }
    }

    private void notifyGVCC(short channel, long gid) {
        Set<OnGroupVCardChangeListener> listenerSet = getCopyListener(mGVChangeListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupVCardChangeListener l : listenerSet) {
                l.onGVCardChange(gid);
            }
        }
    }

    /**
     * Passes the parsed permit list to every listener as the same list object.
     */
    private void notifyGroupPermitsChange(short channel, long gid, List<GroupPermit> permits) {
        if (IMClient.getInstance().supportChannel(channel)) {
            notifyGPC(channel, gid, permits);
            notifyGPC((short) -1, gid, permits);
        }
    }

    /**
     * Each listener gets the group id with the permits taken from the notice.
     */
    private void notifyGPC(short channel, long gid, List<GroupPermit> permits) {
        Set<OnGroupPermitsChangeListener> listenerSet = getCopyListener(mGPermitsListenerSet, channel);
        if (listenerSet != null) {
            for (OnGroupPermitsChangeListener l : listenerSet) {
                l.onChanged(gid, permits);
            }
        }
    }

}
