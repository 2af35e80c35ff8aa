/*
 * Byte codes for the image sent with an IM message: none, compressed or original. NONE is 0, so a
 * byte field left at Java's default value reads as no image.
 */
package com.sankuai.xm.proto.constant;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * IM消息上传图片类型
 */
public class UploadImageType {
    /**
     * 无图
     */
    public static final byte UPLOAD_IMAGE_TYPE_NONE = 0;
    /**
     * 压缩图
     */
    public static final byte UPLOAD_IMAGE_TYPE_COMPRESS = 1;
    /**
     * 原图
     */
    public static final byte UPLOAD_IMAGE_TYPE_ORIGIN = 2;

    public static ChangeQuickRedirect changeQuickRedirect;
}
