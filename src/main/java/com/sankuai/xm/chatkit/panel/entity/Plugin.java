/*
 * Plain holder for one plus-button plugin: a display name, a resource id, and an optional
 * caller-defined tag that stays null when omitted.
 */
package com.sankuai.xm.chatkit.panel.entity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 加号插件实体
 */
public class Plugin {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int mResId;
    public String mName;
    public Object mTag;

    public Plugin(String name, int resId) {
        mName = name;
        mResId = resId;
    }

    public Plugin(String name, int resId, Object tag) {
        mName = name;
        mResId = resId;
        mTag = tag;
    }
}
