package com.sankuai.xm.chatkit.panel.entity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 表情模型
 * 
 */
public class Smileys {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * type defaults to 0, which equals TYPE_SMALL, so a new Smileys is small unless set.
     */
    public static final int TYPE_SMALL = 0;
    public static final int TYPE_BIG = 1;
    /**
     * 表情类型 默认为小表情TYPE_SMALL
     */
    public int type;
    /**
     *所属sp名称
     */
    public String category;
    /**
     *表情源
     */
    public SmileysSource source;
    /**
     * The icon of the smileys' tab in the panel
     */
    public android.graphics.drawable.Drawable icon;
    /**
     *存放表情自定义信息，根据具体需要自行存放，可缺省
     */
    public Object extend;
}
