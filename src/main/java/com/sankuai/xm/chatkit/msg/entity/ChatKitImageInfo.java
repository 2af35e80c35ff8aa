/*
 * Describes an image message: local paths of the original and the thumbnail, the thumbnail URL and
 * pixel size, rotation, image type and a custom string.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitImageInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String path;//原图本地路径
    public String thumbnailPath;//缩略图本地路径
    public String thumbnailUrl;//缩略图Url
    public int orientation;//原图旋转属性
    public String type;//图片类型
    public int thumbnailWidth;//缩略图宽度
    public int thumbnailHeight;//缩略图高度
    public String custom;//用户自定义字段
}
