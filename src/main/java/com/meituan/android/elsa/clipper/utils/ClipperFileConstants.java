/*
 * Shared names for the clipper cache and draft directories, the recorded and composed video files,
 * and the thumbnail file prefix, plus a default limit of 100.
 */
package com.meituan.android.elsa.clipper.utils;

import com.meituan.android.paladin.Paladin;

public final class ClipperFileConstants {

    public static final String CACHE_DIR_NAME = "elsa_cache";
    public static final String DRAFT_DIR_NAME = "elsa_draft";
    public static final String RECORD_FILE_NAME = "record.mp4";
    public static final String THUMBNAIL_PREFIX = "thumbnail_";
    public static final String COMPOSED_VIDEO_FILE_NAME = "composed.mp4";

    public static final int DEFAULT_LIMIT = 100;

    static {
        Paladin.record(-3140270821986523654L);
    }
}
