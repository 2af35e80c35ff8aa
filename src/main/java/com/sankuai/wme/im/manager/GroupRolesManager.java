package com.sankuai.wme.im.manager;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.imui.controller.group.GroupController;
import com.sankuai.xm.login.ConnectionClient;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * IM access of the older chat pages: the IM client and its group controllers, the IM uid, and the
 * roles of the group chats (the titles of a three-party chat among them). Connecting and the role
 * cache of the message list go through {@link IMManager}.
 */
public class GroupRolesManager {

    private static final GroupRolesManager INSTANCE = new GroupRolesManager();

    /** The customer title of the three-party chat last loaded. */
    public static String customerTitle;
    /** The rider name of the three-party chat last loaded. */
    public static String riderName;

    private final Map<Long, com.sankuai.wme.im.manager.bean.GroupRoles> memberRoles = new ConcurrentHashMap<>();

    public static GroupRolesManager getInstance() {
        return INSTANCE;
    }

    public IMClient getIMClient() {
        return IMManager.getInstance().getIMClient();
    }

    public GroupController getGroupController() {
        return GroupController.getInstance();
    }

    /** The IM client keeps the group opposite (read) listeners. */
    public IMClient getOppositeController() {
        return getIMClient();
    }

    public long getUid() {
        return IMManager.getInstance().uid;
    }

    public void reconnect() {
        IMManager.getInstance().connect();
    }

    /** Connects again when the IM connection exists but is not authenticated. */
    public void prepare() {
        ConnectionClient connectionClient = getIMClient().getConnectionClient();
        if (connectionClient != null && !connectionClient.isAuthed()) {
            reconnect();
        }
    }

    public void init() {
        prepare();
    }

    public void putGroupRoles(long chatId, com.sankuai.wme.im.chat.bean.GroupRoles roles) {
        IMManager.getInstance().cacheGroupRoles(chatId, roles);
    }

    public void putGroupRoles(long chatId, com.sankuai.wme.im.manager.bean.GroupRoles roles) {
        if (roles == null) {
            memberRoles.remove(chatId);
        } else {
            memberRoles.put(chatId, roles);
        }
    }

    public com.sankuai.wme.im.manager.bean.GroupRoles getGroupRoles(long chatId) {
        return memberRoles.get(chatId);
    }
}
