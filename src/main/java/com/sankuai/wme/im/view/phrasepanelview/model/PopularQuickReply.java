/*
 * Holds a named list of frequently used reply scripts and can turn itself into a QuickReplyGroup
 * flagged as popular. hasData reports whether the list holds at least one script.
 * toQuickReplyGroup fills in a default name when none is set, puts the group at order number zero
 * and hands over the script list by reference, so later edits to that list also show in the built
 * group.
 */
package com.sankuai.wme.im.view.phrasepanelview.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * 常用回复内容实体
 */
@Keep
public class PopularQuickReply {

    /**
     * Robust 热修复重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6983024990966084424L);
    }

    /**
     * 常用回复分组名称
     */
    public String replyGroupName;

    /**
     * 常用回复脚本列表
     */
    public List<QuickReplyScript> replyScriptList;

    /**
     * Leaves both fields null; hasData then returns false and toQuickReplyGroup falls back to the
     * default name.
     */
    public PopularQuickReply() {
    }

    public PopularQuickReply(String replyGroupName, List<QuickReplyScript> replyScriptList) {
        Object[] args = {replyGroupName, replyScriptList};
        // When a hot-fix redirect replaces this constructor body, it returns before either field
        // is assigned here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b0d13453f213d8065e267fcdff38216d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b0d13453f213d8065e267fcdff38216d");
            return;
        }
        this.replyGroupName = replyGroupName;
        this.replyScriptList = replyScriptList;
    }

    public String getReplyGroupName() {
        return replyGroupName;
    }

    public void setReplyGroupName(String replyGroupName) {
        this.replyGroupName = replyGroupName;
    }

    public List<QuickReplyScript> getReplyScriptList() {
        return replyScriptList;
    }

    public void setReplyScriptList(List<QuickReplyScript> replyScriptList) {
        this.replyScriptList = replyScriptList;
    }

    /**
     * 检查是否有有效数据
     * @return true 如果包含至少一个脚本
     */
    public boolean hasData() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6a06b2470c2910e5c8bd69103b70559c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "6a06b2470c2910e5c8bd69103b70559c");
        }
        // Null and empty lists both mean no data; a list of one script is enough for true.
        return replyScriptList != null && !replyScriptList.isEmpty();
    }

    /**
     * 转换为 QuickReplyGroup
     * @return 转换后的 QuickReplyGroup 对象
     */
    public QuickReplyGroup toQuickReplyGroup() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a96f3ec266ab275ac37369b099add38e",
                4611686018427387904L)) {
            return (QuickReplyGroup) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "a96f3ec266ab275ac37369b099add38e");
        }
        QuickReplyGroup group = new QuickReplyGroup();
        // Only null triggers the fixed label 常用回复; an empty string name is kept as it is.
        group.setReplyGroupName(replyGroupName != null ? replyGroupName : "常用回复");
        // QuickReplyGroup.setReplyScriptList swaps a null list for a new empty ArrayList, so a
        // null list here ends up as an empty list in the group, while a non-null list is shared
        // with this object rather than copied.
        group.setReplyScriptList(replyScriptList);
        // Marks the group as popular and gives it order number 0;
        // QuickReplyTab.getFirstNonEmptyGroup passes over a popular group that has no scripts.
        group.setPopularReply(true);
        group.setOrderNum(0);
        return group;
    }

    @Override
    public String toString() {
        // Prints only the list size, 0 when the list is null, not the scripts themselves.
        return "PopularQuickReply{" +
                "replyGroupName='" + replyGroupName + '\'' +
                ", replyScriptList size=" + (replyScriptList != null ? replyScriptList.size() : 0) +
                '}';
    }
}
