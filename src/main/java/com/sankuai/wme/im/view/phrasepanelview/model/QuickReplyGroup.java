/*
 * Models one quick-reply group: several numeric ids, a display name, a type, an order number, a
 * scene code, a popular-reply flag, an optional customer id and the ordered list of scripts in the
 * group. Both constructors start the script list as an empty ArrayList, and setReplyScriptList and
 * addScript turn a null list into an empty one, so the count helpers normally see a real list;
 * they still guard against null because the field is public and can be written directly.
 * QuickReplyTab.getFirstNonEmptyGroup reads hasScripts, isPopularReply and getScriptCount to
 * choose which group to show first.
 */
package com.sankuai.wme.im.view.phrasepanelview.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复分组实体
 */
@Keep
public class QuickReplyGroup {

    /**
     * Robust 热修复重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-509379613107708673L);
    }

    /**
     * 分组ID
     */
    public long replyGroupId;
    
    /**
     * 账户ID
     */
    public long acctId;
    
    /**
     * POI ID
     */
    public long poiId;
    
    /**
     * 品牌ID
     */
    public long brandId;
    
    /**
     * 分组名称
     */
    public String replyGroupName;
    
    /**
     * 快捷回复类型
     */
    public int quickReplyType;
    
    /**
     * 排序号
     */
    public int orderNum;
    
    /**
     * 聊天场景码
     */
    public String chatSceneCode;
    
    /**
     * 标记是否为常用回复分组
     */
    public boolean isPopularReply;

    /**
     * 顾客ID
     */
    public Long customerId;


    /**
     * 回复脚本列表
     */
    public List<QuickReplyScript> replyScriptList;

    /**
     * Starts with an empty, mutable list so addScript and the count helpers work without a null
     * check.
     */
    public QuickReplyGroup() {
        this.replyScriptList = new ArrayList<>();
    }

    /**
     * Same as the no-argument constructor but with the name set; the numeric fields stay 0,
     * isPopularReply stays false and customerId stays null.
     */
    public QuickReplyGroup(String replyGroupName) {
        this.replyGroupName = replyGroupName;
        this.replyScriptList = new ArrayList<>();
    }

    public long getReplyGroupId() {
        return replyGroupId;
    }

    public void setReplyGroupId(long replyGroupId) {
        this.replyGroupId = replyGroupId;
    }

    public long getAcctId() {
        return acctId;
    }

    public void setAcctId(long acctId) {
        // The long is boxed into the argument array so a hot-fix redirect can receive it; if a
        // redirect handles the call, acctId is not assigned here.
        Object[] args = {new Long(acctId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "04235914052877be07ce35ddad6db994",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "04235914052877be07ce35ddad6db994");
            return;
        }
        this.acctId = acctId;
    }

    public long getPoiId() {
        return poiId;
    }

    public void setPoiId(long poiId) {
        this.poiId = poiId;
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getReplyGroupName() {
        return replyGroupName;
    }

    public void setReplyGroupName(String replyGroupName) {
        this.replyGroupName = replyGroupName;
    }

    public int getQuickReplyType() {
        return quickReplyType;
    }

    public void setQuickReplyType(int quickReplyType) {
        this.quickReplyType = quickReplyType;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public String getChatSceneCode() {
        return chatSceneCode;
    }

    public void setChatSceneCode(String chatSceneCode) {
        this.chatSceneCode = chatSceneCode;
    }

    /**
     * customerId is a boxed Long, so it can be null, unlike the primitive ids, which default to 0.
     */
    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public boolean isPopularReply() {
        return isPopularReply;
    }

    /**
     * Set to true by PopularQuickReply.toQuickReplyGroup; getFirstNonEmptyGroup skips a group with
     * this flag set when it holds no scripts.
     */
    public void setPopularReply(boolean popularReply) {
        isPopularReply = popularReply;
    }

    public List<QuickReplyScript> getReplyScriptList() {
        return replyScriptList;
    }

    public void setReplyScriptList(List<QuickReplyScript> replyScriptList) {
        Object[] args = {replyScriptList};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "be010d4e0366eac563820398c7f2a702",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "be010d4e0366eac563820398c7f2a702");
            return;
        }
        // A null argument becomes a new empty list, while a non-null list is stored by reference,
        // so later changes made by the caller show here too.
        this.replyScriptList = replyScriptList != null ? replyScriptList : new ArrayList<>();
    }

    /**
     * 添加回复脚本
     */
    public void addScript(QuickReplyScript script) {
        Object[] args = {script};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "d36427c2be7b32a81116a59374b4c79e",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "d36427c2be7b32a81116a59374b4c79e");
            return;
        }
        // Rebuilds the list if the public field was set to null; null and duplicate scripts are
        // appended without any check.
        if (replyScriptList == null) {
            replyScriptList = new ArrayList<>();
        }
        replyScriptList.add(script);
    }

    /**
     * 检查是否有回复脚本
     */
    public boolean hasScripts() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "18e433a6f0b9aa8b5fcaf7f8addf1b4e",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "18e433a6f0b9aa8b5fcaf7f8addf1b4e");
        }
        // Null and empty lists both give false; a list of two scripts gives true.
        return replyScriptList != null && !replyScriptList.isEmpty();
    }

    /**
     * 获取回复脚本数量
     */
    public int getScriptCount() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "32961089954884c390531044c9614fa8",
                4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "32961089954884c390531044c9614fa8");
        }
        // Returns 0 for a null list instead of throwing.
        return replyScriptList != null ? replyScriptList.size() : 0;
    }

    @Override
    public String toString() {
        // Prints the list size rather than each script, keeping the output short.
        return "QuickReplyGroup{" +
                "replyGroupId=" + replyGroupId +
                ", acctId=" + acctId +
                ", poiId=" + poiId +
                ", brandId=" + brandId +
                ", replyGroupName='" + replyGroupName + '\'' +
                ", quickReplyType=" + quickReplyType +
                ", orderNum=" + orderNum +
                ", chatSceneCode='" + chatSceneCode + '\'' +
                ", isPopularReply=" + isPopularReply +
                ", customerId=" + customerId +
                ", replyScriptList size=" + (replyScriptList != null ? replyScriptList.size() : 0) +
                '}';
    }
}
