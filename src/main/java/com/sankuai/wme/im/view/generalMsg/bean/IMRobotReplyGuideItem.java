/*
 * Plain data holder pairing an integer type with reply-guide details: title, description, button
 * text, icon and item type. @Keep preserves the field names, so reflection-based JSON mapping
 * still finds them after shrinking.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMRobotReplyGuideItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        PaladinResolver.register("34d9a74a611408ed67b65c438c54fc31");
    }

    public int type;
    public ReplyInfo data;

    public IMRobotReplyGuideItem(int type, ReplyInfo data) {
        this.type = type;
        this.data = data;
    }

    @Keep
    public static class ReplyInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        public String desc;
        public String button_text;
        public String icon;
        public int item_type;


    }

}
