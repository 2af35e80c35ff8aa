package com.sankuai.xm.integration.mediapicker.picchooser;

import android.net.Uri;

import com.meituan.android.paladin.b;

/**
 * GridView数据源，用于展示每个Item
 */
public class MediaGridItem {
    /**
     * image or video media uri.
     */
    public Uri mediaUri;
    /**
     * media id.
     */
    public long mediaId;
    /**
     * media size.
     */
    public long fileSize;
    /**
     * media is image or video .
     */
    public int mediaType;
    /**
     * bucket id
     */
    public String bucketId;
    /**
     * bucket name
     */
    public String bucketName;
    /**
     * media last modefied time.
     */
    public long lastModefiedTime;
    public String videoPath;
    /**
     * MediaFilter size checks read fileSize, never this field.
     */
    public long videoSize;
    public long videoLength;
    static {
        b.a("61c84c1482de1a47204a70b5ae9d71ed");
    }
    /**
     * Values for mediaType. Only IMAGE_TYPE and VIDEO_TYPE name the two kinds described on that
     * field.
     */
    public static final int IMAGE_TYPE = 0;
    public static final int VIDEO_TYPE = 1;
    public static final int MEDIA_TYPE = 2;
}
