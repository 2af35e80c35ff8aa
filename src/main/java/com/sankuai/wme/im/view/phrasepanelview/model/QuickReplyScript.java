/*
 * Plain record of one quick-reply script: its own id, the id of its group, the reply text, an
 * optional picture URL and an order number. Only the two id setters go through the hot-fix check;
 * the other accessors read or write the fields directly, and the public fields can also be written
 * without any setter.
 */
package com.sankuai.wme.im.view.phrasepanelview.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 快捷回复脚本实体
 */
@Keep
public class QuickReplyScript {

    /**
     * Robust 热修复重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8998850268012039375L);
    }

    /**
     * 脚本ID
     */
    public long replyScriptId;
    
    /**
     * 分组ID
     */
    public long replyGroupId;
    
    /**
     * 回复内容
     */
    public String content;
    
    /**
     * 图片URL（可选）
     */
    public String picUrl;
    
    /**
     * 排序号
     */
    public int orderNum;

    public long getReplyScriptId() {
        return replyScriptId;
    }

    public void setReplyScriptId(long replyScriptId) {
        // The id is boxed for the redirect argument array; when a redirect takes the call, the
        // field is left unchanged.
        Object[] args = {new Long(replyScriptId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "1e1b73d37fd3b7bc2d085eafa5b461b4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "1e1b73d37fd3b7bc2d085eafa5b461b4");
            return;
        }
        this.replyScriptId = replyScriptId;
    }

    public long getReplyGroupId() {
        return replyGroupId;
    }

    /**
     * Stored as given, with no check that it matches the id of the group whose list holds this
     * script; a redirect can likewise take the call and skip the assignment.
     */
    public void setReplyGroupId(long replyGroupId) {
        Object[] args = {new Long(replyGroupId)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "cc54fc4e9731853cadc6d5eef918d282",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "cc54fc4e9731853cadc6d5eef918d282");
            return;
        }
        this.replyGroupId = replyGroupId;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * May return null or an empty string; PhraseClickEvent.hasImage treats both as no picture.
     */
    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    @Override
    public String toString() {
        // Content and picUrl are printed inside quotes, and a null field appears as the word null.
        return "QuickReplyScript{" +
                "replyScriptId=" + replyScriptId +
                ", replyGroupId=" + replyGroupId +
                ", content='" + content + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", orderNum=" + orderNum +
                '}';
    }
}
