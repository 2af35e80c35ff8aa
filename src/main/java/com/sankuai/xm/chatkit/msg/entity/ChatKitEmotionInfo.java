/*
 * Describes an emoticon by name and type, together with an Android Drawable that can be drawn
 * directly.
 */
package com.sankuai.xm.chatkit.msg.entity;

import android.graphics.drawable.Drawable;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitEmotionInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String type;
    public Drawable drawable;
}
