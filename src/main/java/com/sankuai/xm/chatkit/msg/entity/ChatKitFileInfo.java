/*
 * Holds a file message's attachment data: local path, remote URL, format, name, size as a long so
 * large files fit, and a custom string.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

public class ChatKitFileInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 文件的本地路径
     */
    public String path;
    /**
     * 文件的url
     */
    public String url;
    /**
     * 文件的格式
     */
    public String format;
    /**
     * 文件名
     */
    public String name;
    /**
     * 文件长度
     */
    public long size;
    /**
     * 用户自定义字段
     */
    public String custom;
}
