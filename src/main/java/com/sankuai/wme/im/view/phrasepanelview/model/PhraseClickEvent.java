/*
 * Carries one click on a quick-reply phrase: the script that was clicked, the group and tab names
 * it came from, and a time stamp taken when the event object is built. The readers
 * getScriptContent, hasImage and getImageUrl all go through script and accept a null script,
 * returning an empty string, false and null respectively, so callers need not check the script
 * first. The fields are public and mutable, so the timestamp holds the construction time only
 * until setTimestamp or a direct write replaces it.
 */
package com.sankuai.wme.im.view.phrasepanelview.model;

import android.support.annotation.Keep;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 短语点击事件
 */
@Keep
public class PhraseClickEvent {

    /**
     * Robust 热修复重定向入口
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8069674365448452113L);
    }

    /**
     * 快捷回复脚本对象
     */
    public QuickReplyScript script;
    
    /**
     * 分组名称
     */
    public String groupName;
    
    /**
     * Tab名称
     */
    public String tabName;
    
    /**
     * 点击时间戳
     */
    public long timestamp;

    /**
     * Records only the current wall-clock time in milliseconds; script, groupName and tabName stay
     * null until their setters or fields are written.
     */
    public PhraseClickEvent() {
        this.timestamp = System.currentTimeMillis();
    }

    public PhraseClickEvent(QuickReplyScript script, String groupName, String tabName) {
        Object[] args = {script, groupName, tabName};
        // When a hot-fix redirect claims this constructor, the patched code runs and returns
        // early, so none of the assignments below, the timestamp included, happen here.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fce6e769baac80ed7862dc3d30080e9d",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fce6e769baac80ed7862dc3d30080e9d");
            return;
        }
        this.script = script;
        this.groupName = groupName;
        this.tabName = tabName;
        // The stamp is taken after the other fields are set, as milliseconds since the epoch from
        // System.currentTimeMillis.
        this.timestamp = System.currentTimeMillis();
    }

    public QuickReplyScript getScript() {
        return script;
    }

    public void setScript(QuickReplyScript script) {
        this.script = script;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getTabName() {
        return tabName;
    }

    public void setTabName(String tabName) {
        this.tabName = tabName;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * 获取脚本内容
     */
    public String getScriptContent() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "5f456145ea203bdc2aae96228a5c66fe",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "5f456145ea203bdc2aae96228a5c66fe");
        }
        // A null script yields an empty string rather than null, but a script whose content is
        // null still passes that null through.
        return script != null ? script.getContent() : "";
    }

    /**
     * 是否有图片
     */
    public boolean hasImage() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3f10d940289ea24ba08db272c3794f47",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "3f10d940289ea24ba08db272c3794f47");
        }
        // Null and empty picUrl both count as no image because TextUtils.isEmpty treats them
        // alike; for example picUrl "" gives false.
        return script != null && !TextUtils.isEmpty(script.getPicUrl());
    }

    /**
     * 获取图片URL
     */
    public String getImageUrl() {
        // Unlike getScriptContent, a missing script gives null here, and an empty picUrl is
        // returned as it is, so an empty string can come back while hasImage is false.
        return script != null ? script.getPicUrl() : null;
    }

    @Override
    public String toString() {
        // The script is shown only by its content, and the word null is printed when there is no
        // script.
        return "PhraseClickEvent{" +
                "script='" + (script != null ? script.getContent() : "null") + '\'' +
                ", groupName='" + groupName + '\'' +
                ", tabName='" + tabName + '\'' +
                ", timestamp=" + timestamp +
                '}';
    }
}
