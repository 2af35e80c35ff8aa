/*
 * Holds the extra fields of a voice message: where the audio lives remotely and locally, its
 * codec, its duration and a free-form custom string.
 */
package com.sankuai.xm.chatkit.msg.entity;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 语音类消息扩展属性
 */
public class ChatKitAudioInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 语音url
     */
    public String url;
    /**
     * 语音本地路径
     */
    public String filepath;
    /**
     * 语音的编解码
     */
    public short codec;
    /**
     * 语音时长
     */
    public short duration;
    /**
     * 用户自定义字段
     */
    public String custom;
}
