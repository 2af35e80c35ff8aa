/*
 * Public mutable fields with defaults for a media pick: image type, album source, editor off.
 */
package com.sankuai.xm.integration.mediapicker;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 媒体资源选择参数
 */
public class MediaPickParams {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    /**
     * TYPE_ALL equals TYPE_IMAGE | TYPE_VIDEO (1 | 2 = 3), so the type values work as bit flags.
     */
    public static final int TYPE_ALL = 3;

    public static final int SOURCE_ALBUM = 1;
    /**
     * Sources are separate bits (1 and 2), so SOURCE_ALBUM | SOURCE_CAMERA gives 3.
     */
    public static final int SOURCE_CAMERA = 1<<1;

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 限制个数
     */
    public int limit = 0;
    public CharSequence limitHitTips = null;
    public long maxImageSize = 0;
    //过滤非法文件后缀
    public String[] filter = null;
    public int mediaType = TYPE_IMAGE;
    public int source = SOURCE_ALBUM;
    public boolean enableEditor = false;

    static {
        Paladin.record(-4994338214939854379L);
    }
}
