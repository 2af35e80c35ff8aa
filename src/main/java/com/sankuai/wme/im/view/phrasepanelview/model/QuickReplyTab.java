/*
 * Represents one tab of the quick-reply panel: an id, a String held in the field quickReplyTab, a
 * type code and the ordered list of groups under the tab. The first two constructors,
 * setQuickReplyGroupList and addGroup keep the list non-null, but the three-argument constructor
 * stores whatever list it is given, so the readers still check for null. getFirstNonEmptyGroup
 * chooses the group to show first by walking the list in order and passing over popular groups
 * that hold no scripts.
 */
package com.sankuai.wme.im.view.phrasepanelview.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

@Keep
public class QuickReplyTab {

    /**
     * Robust 热修复重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2429174939421739206L);
    }

    public String tabId;
    
    public String quickReplyTab;
    
    public int quickReplyType;
    
    public List<QuickReplyGroup> quickReplyGroupList;

    public QuickReplyTab() {
        this.quickReplyGroupList = new ArrayList<>();
    }

    public QuickReplyTab(String quickReplyTab) {
        this.quickReplyTab = quickReplyTab;
        this.quickReplyGroupList = new ArrayList<>();
    }
    
    /**
     * Stores the given list as it is, so a null list stays null here, unlike
     * setQuickReplyGroupList, which replaces null with an empty list; a redirect can bypass all
     * three assignments.
     */
    public QuickReplyTab(String quickReplyTab, int quickReplyType, List<QuickReplyGroup> quickReplyGroupList) {
        Object[] args = {quickReplyTab, new Integer(quickReplyType), quickReplyGroupList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "50d0d9423574a763989eb9370e187867",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "50d0d9423574a763989eb9370e187867");
            return;
        }
        this.quickReplyTab = quickReplyTab;
        this.quickReplyType = quickReplyType;
        this.quickReplyGroupList = quickReplyGroupList;
    }

    public String getTabId() {
        return tabId;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public String getQuickReplyTab() {
        return quickReplyTab;
    }

    public void setQuickReplyTab(String quickReplyTab) {
        this.quickReplyTab = quickReplyTab;
    }

    public int getQuickReplyType() {
        return quickReplyType;
    }

    public void setQuickReplyType(int quickReplyType) {
        this.quickReplyType = quickReplyType;
    }

    public List<QuickReplyGroup> getQuickReplyGroupList() {
        return quickReplyGroupList;
    }

    public void setQuickReplyGroupList(List<QuickReplyGroup> quickReplyGroupList) {
        Object[] args = {quickReplyGroupList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "591e5ef59e78b6a2758662dbac70f2ec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "591e5ef59e78b6a2758662dbac70f2ec");
            return;
        }
        // A null argument becomes a new empty list; a non-null list is kept by reference, not
        // copied.
        this.quickReplyGroupList = quickReplyGroupList != null ? quickReplyGroupList : new ArrayList<>();
    }

    /**
     * 添加分组
     */
    public void addGroup(QuickReplyGroup group) {
        Object[] args = {group};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "a18e86457d84f6307b4283850540c36b",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "a18e86457d84f6307b4283850540c36b");
            return;
        }
        // Recreates the list when it is null, which can follow the three-argument constructor
        // being passed null; the group is appended even if it is null or already present.
        if (quickReplyGroupList == null) {
            quickReplyGroupList = new ArrayList<>();
        }
        quickReplyGroupList.add(group);
    }

    /**
     * 检查是否有分组
     */
    public boolean hasGroups() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cd1b9e4451d1eb4f9e322818626eab7e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "cd1b9e4451d1eb4f9e322818626eab7e");
        }
        // Null and empty lists both give false.
        return quickReplyGroupList != null && !quickReplyGroupList.isEmpty();
    }

    /**
     * 获取分组数量
     */
    public int getGroupCount() {
        // Returns 0 for a null list; unlike hasGroups, this method has no redirect check.
        return quickReplyGroupList != null ? quickReplyGroupList.size() : 0;
    }

    /**
     * 获取第一个可用分组：跳过没有脚本的常用回复分组，都被跳过时返回第一个分组
     */
    public QuickReplyGroup getFirstNonEmptyGroup() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "c4dcc51a80eb54135a009c580204d3da",
                4611686018427387904L)) {
            return (QuickReplyGroup) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "c4dcc51a80eb54135a009c580204d3da");
        }
        // A null or empty list is the one case that returns null.
        if (quickReplyGroupList == null || quickReplyGroupList.isEmpty()) {
            return null;
        }
        
        // Walks the groups in list order: a group with scripts is returned at once, a popular
        // group with no scripts is skipped, and any other group is returned even when empty. For
        // example, [popular with 0 scripts, ordinary with 0 scripts, group with 3 scripts] returns
        // the second entry. If every group is popular and empty, the loop ends and the first group
        // is returned anyway.
        for (QuickReplyGroup group : quickReplyGroupList) {
            if (group.hasScripts()) {
                return group;
            }
            // Reached only when the group has no scripts, so getScriptCount is 0 here and the test
            // comes down to whether the group is popular.
            if (group.isPopularReply() && group.getScriptCount() <= 0) {
                continue;
            }
            return group;
        }
        
        // 最后返回第一个分组
        return quickReplyGroupList.get(0);
    }

    @Override
    public String toString() {
        // Prints the number of groups, 0 for a null list, rather than the groups themselves.
        return "QuickReplyTab{" +
                "tabId='" + tabId + '\'' +
                ", quickReplyTab='" + quickReplyTab + '\'' +
                ", quickReplyType=" + quickReplyType +
                ", quickReplyGroupList size=" + (quickReplyGroupList != null ? quickReplyGroupList.size() : 0) +
                '}';
    }
}
