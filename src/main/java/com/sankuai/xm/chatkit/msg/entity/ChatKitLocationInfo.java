/*
 * Describes a shared location: a place name, latitude and longitude as doubles, and an image URL.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitLocationInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public double latitude;
    public double longitude;
    public String imgUrl;
}
