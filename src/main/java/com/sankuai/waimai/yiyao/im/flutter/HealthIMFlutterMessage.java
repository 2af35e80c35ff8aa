/*
 * Holds one custom message as public fields: peer and sender ids, a store id, a channel and a
 * type, media and text fields, and three optional GeneralInfo payloads (coupon, order, product).
 * @Keep stops shrinking tools from removing or renaming these fields, so lookups by field name
 * still resolve.
 */
package com.sankuai.waimai.yiyao.im.flutter;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 医药自定义flutter消息
 */
@Keep
public class HealthIMFlutterMessage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long peerDXID;

    public long pubDXID;

    public String poiId;

    /** 消息生效的通道 */
    public short channel;

    /**
     * MessageType has SOURCE retention and lists no values, so this tag guides readers only and is
     * gone at runtime.
     */
    @MessageType
    public int type;

    public int generalType;

    // 视频时长
    public double duration;
    // 图片url
    public String thumbnail;
    // 图片宽度
    public int width;
    // 图片高度
    public int height;
    // 视频播放URL
    public String videoUrl;
    // 图片原始文件下载URL
    public String original;
    // 图片普通质量图片下载URL
    public String normal;
    // 视频封面URL
    public String screenshotUrl;
    // 文本消息
    public String text;

    public HealthIMFlutterMessage.GeneralInfo couponInfo;

    public HealthIMFlutterMessage.GeneralInfo orderInfo;

    public HealthIMFlutterMessage.GeneralInfo productInfo;

    static {
        Paladin.record(8133204868418980458L);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface MessageType {
    }

    @Keep
    public static class GeneralInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String summary;
        public int type;
        public Object data;

        /**
         * Returns the raw Object as stored; callers must check and cast it themselves.
         */
        public Object getData() {
            return data;
        }
    }
}
