/*
 * Describes one entry of a chat's function panel: its kind, label, icon, the link or toast used on
 * tap, and whether a new badge shows. It is serializable so the panel list inside the shared chat
 * info can be serialized with it.
 */
package com.sankuai.wme.im.chat.bean.info;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class IMChatFunctionPanelInfo implements Serializable{
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 1 图片 2 卡券 3 小程序 4 常见问题
     */
    public int type;

    /**
     * 名称
     */
    public String desc;

    /**
     * 小图标
     */
    public String icon;

    /**
     * 跳转链接
     */
    public String clickLink;
    /**
     * 点击toast
     */
    public String clickToast;

    /**
     * 显示new
     */
    public boolean showNewIcon;

    static {
        Paladin.record(-6849644458954278792L);
    }
}
