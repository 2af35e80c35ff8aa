/*
 * Keeps each chat group's notification switches in an in-memory map keyed by group id, filled from
 * ImSpStore the first time any method needs it. Reads and writes call ensureLoaded first, so
 * stored entries are in place before anything is looked up or merged. Every change writes the
 * whole map back through ImSpStore and then sends a group-status-change broadcast. Lookups fall
 * back to defaults for unknown groups: the @me switch on, the all-messages switch off, state 0.
 * shouldNotify and shouldNotifyAtMe combine these switches into the decision to notify.
 */
package com.sankuai.meituan.retail.utils;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.ImAllGroupMsgNotifyStatusVO;
import com.sankuai.meituan.retail.flutter.ImBroadcastSender;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * IM 群消息通知设置状态的内存存储类
 * <p>
 * 首次访问时从 {@link ImSpStore} 加载，修改后写回 {@link ImSpStore}。
 */
public final class ImAllGroupMsgStore {

    /**
     * Each entry is the same status object that was loaded, passed to replaceAll or created here.
     * A later entry with the same groupId overwrites the earlier one.
     */
    public Map<Long, ImAllGroupMsgNotifyStatusVO> groupStatusMap = new HashMap<>();
    /**
     * Set after the first load; once true, storage is not read again for the life of the single
     * instance.
     */
    public boolean loaded = false;

    private ImAllGroupMsgStore() {}

    /**
     * The instance is created when SingletonHolder is first initialised, so every caller shares
     * one map and one loaded flag.
     */
    public static ImAllGroupMsgStore getInstance() {
        return ImAllGroupMsgStore.SingletonHolder.getInstance();
    }

    /**
     * 静态内部类方式持有唯一对象实例
     */
    public static final class SingletonHolder {
        public static ImAllGroupMsgStore instance = new ImAllGroupMsgStore();

        public static ImAllGroupMsgStore getInstance() {
            return instance;
        }
    }

    /**
     * 将传入的群通知状态合并到内存中并保存
     */
    public final void replaceAll(List<ImAllGroupMsgNotifyStatusVO> list) {
        // Loading before merging keeps stored groups that are absent from the list, so they are
        // written back too.
        ensureLoaded();
        // An empty list returns before any save, so neither storage nor listeners see a change.
        if (CollectionUtils2.isEmpty(list)) {
            return;
        }
        // This merges rather than replaces: with groups 1 and 2 stored and a list holding a new 2
        // and a 3, the map ends as 1, the new 2, and 3. Null items are skipped.
        for (ImAllGroupMsgNotifyStatusVO status : list) {
            if (status != null)
                groupStatusMap.put(status.groupId, status);
        }
        saveToStorage();
    }

    private void saveToStorage() {
        // A snapshot of the whole map is saved, so storage always holds every known group, not
        // only the one just changed.
        List<ImAllGroupMsgNotifyStatusVO> list = new ArrayList<>(groupStatusMap.values());
        ImSpStore.getInstance().saveNotifyStatus(list);
        // 通知目标更新
        ImBroadcastSender.sendGroupStatusChangeBroadcast();
    }

    /**
     * 首次访问时从本地存储加载
     */
    private void ensureLoaded() {
        // loadFromStorage only adds to the map and never clears it, so entries put in before the
        // first load would be overwritten by stored ones.
        if (!loaded) {
            loadFromStorage();
            loaded = true;
        }
    }

    private void loadFromStorage() {
        List<ImAllGroupMsgNotifyStatusVO> list = ImSpStore.getInstance().loadNotifyStatus();
        if (CollectionUtil.isEmpty(list)) {
            return;
        }
        for (ImAllGroupMsgNotifyStatusVO status : list) {
            if (status != null)
                groupStatusMap.put(status.groupId, status);
        }
    }

    /**
     * 未设置时 @我 的通知默认是开着的
     */
    private boolean isAtMeEnabled(long id) {
        // An unknown group counts as @me enabled.
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        if (status == null) {
            return true;
        }
        return status.isAtMeSwitchOpen();
    }

    public final void setAtMeSwitch(long id, boolean enable) {
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        if (status == null) {
            status = new ImAllGroupMsgNotifyStatusVO();
            status.groupId = id;
            status.setAtMeSwitchOpen(enable);
            groupStatusMap.put(id, status);
        } else {
            status.setAtMeSwitchOpen(enable);
        }
        saveToStorage();
    }

    /**
     * A groupType of -1 keeps the object's default groupType. The type is only set when a new
     * entry is created; an existing entry keeps its own.
     */
    private void setAtMeSwitch(long id, boolean enable, int groupType) {
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        if (status == null) {
            status = new ImAllGroupMsgNotifyStatusVO();
            status.groupId = id;
            if (groupType != -1) {
                status.groupType = groupType;
            }
            status.setAtMeSwitchOpen(enable);
            groupStatusMap.put(id, status);
        } else {
            status.setAtMeSwitchOpen(enable);
        }
        saveToStorage();
    }

    /**
     * 未设置时全部消息通知默认是关的
     */
    private boolean isAllMsgEnabled(long id) {
        // An unknown group counts as all-messages disabled.
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        if (status == null) {
            return false;
        }
        return status.isAllMsgSwitchOpen();
    }

    public final int getState(long id) {
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        // 0 is returned for a group with no entry.
        if (status == null) return 0;
        return status.state;
    }

    public final void setAllMsgSwitch(long id, boolean enable) {
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        if (status == null) {
            status = new ImAllGroupMsgNotifyStatusVO();
            status.groupId = id;
            status.setAllMsgSwitchOpen(enable);
            groupStatusMap.put(id, status);
        } else {
            status.setAllMsgSwitchOpen(enable);
        }
        saveToStorage();
    }

    private void setAllMsgSwitch(long id, boolean enable, int groupType) {
        ensureLoaded();
        ImAllGroupMsgNotifyStatusVO status = groupStatusMap.get(id);
        if (status == null) {
            status = new ImAllGroupMsgNotifyStatusVO();
            status.groupId = id;
            if (groupType != -1) {
                status.groupType = groupType;
            }
            status.setAllMsgSwitchOpen(enable);
            groupStatusMap.put(id, status);
        } else {
            status.setAllMsgSwitchOpen(enable);
        }
        saveToStorage();
    }

    /**
     * Worked example for a group with no entry: with isAtMe true the result is false || (true &&
     * true) = true; with isAtMe false it is false.
     */
    public final boolean shouldNotify(long id, boolean isAtMe) {
        return isAllMsgEnabled(id) || (isAtMe && isAtMeEnabled(id));
    }

    public final boolean shouldNotifyAtMe(long id, boolean isAtMe) {
        return isAtMe && isAtMeEnabled(id);
    }
}
