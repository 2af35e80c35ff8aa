/*
 * Holds the compile-time constants of the creator module. They cover millisecond and pixel limits,
 * page names, bundle and config keys, request, result and error codes, and small integer sets for
 * mode, media type, source, style and state. Every field is a static final primitive or string
 * literal, so Java copies each value into the code that reads it, and changing one here means
 * recompiling those callers too. Several names share the same value, so code comparing plain
 * numbers or strings cannot tell them apart.
 */
package com.sankuai.waimai.ugc.creator.manager;

import com.meituan.android.paladin.Paladin;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CreatorConstants {
    static {
        Paladin.record(6842353251573213191L);
    }

    public static final int TARGET_WIDTH_SD = 540;
    /**
     * Durations are in milliseconds: 3000 is 3 s and 15 * 1000 is 15000, or 15 s. The compiler
     * folds these products into constants.
     */
    public static final int MIN_DURATION_MS = 3000;
    public static final int MAX_DURATION_MS = 15 * 1000;
    /**
     * Delays and timeouts come in pairs of equal values, 3000 ms and 60000 ms, but they are
     * separate constants, so changing one leaves the other as it is.
     */
    public static final int SHORT_DELAY_MS = 3 * 1000;
    public static final int LONG_DELAY_MS = 60 * 1000;
    public static final int SHORT_TIMEOUT_MS = 3 * 1000;
    public static final int LONG_TIMEOUT_MS = 60 * 1000;
    /**
     * 60 * 60 * 1000 is 3600000 ms, well inside int range. The product is computed in int, so the
     * same formula for 597 hours or more would overflow.
     */
    public static final int ONE_HOUR_MS = 60 * 60 * 1000;

    public static final int MAX_SELECT_COUNT = 9;
    public static final int PROGRESS_MAX = 100;
    public static final int MAX_VIDEO_WIDTH = 1280;
    public static final int TOAST_DURATION_MS = 5000;

    /**
     * Marker annotation with no elements. SOURCE retention makes the compiler drop it, so it is
     * absent from class files and invisible to reflection.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CreatorPage {
    }

    /**
     * CreatorManager passes MEDIA_SELECT_PAGE_NAME and MEDIA_PREVIEW_PAGE_NAME to
     * UgcRouter.openPageForResult as the page to open.
     */
    public static final String VIDEO_CLIP_PAGE_NAME = "VIDEO_CLIP_PAGE";
    public static final String VIDEO_PREVIEW_PAGE_NAME = "VIDEO_PREVIEW_PAGE";
    public static final String IMAGE_PREVIEW_PAGE_NAME = "IMAGE_PREVIEW_PAGE";
    public static final String MEDIA_PREVIEW_PAGE_NAME = "MEDIA_PREVIEW_PAGE";
    public static final String VIDEO_FILTER_PAGE_NAME = "VIDEO_FILTER_PAGE";
    public static final String MEDIA_SELECT_PAGE_NAME = "MEDIA_SELECT_PAGE";

    /**
     * Chinese titles for picking images and videos together, images only, or videos only.
     */
    public static final String PICK_MEDIA_TITLE = "选择图片/视频";
    public static final String PICK_IMAGE_TITLE = "选择图片";
    public static final String PICK_VIDEO_TITLE = "选择视频";

    /**
     * These deprecated values equal MODE_DEFAULT, MODE_ONE and MODE_TWO below (0, 1, 2), so a
     * value from either set compares equal to the matching one in the other.
     */
    @Deprecated
    public static final int MODE_DEFAULT_DEPRECATED = 0;
    @Deprecated
    public static final int MODE_ONE_DEPRECATED = 1;
    @Deprecated
    public static final int MODE_TWO_DEPRECATED = 2;

    public static final String PIC_TAG_CONFIG_KEY = "picTagConfig";

    public static final String MEDIA_SELECT_MODE_KEY = "media_select_mode";
    public static final String NONE_VALUE = "none";
    public static final String UNKNOWN_VALUE = "unknown";
    public static final String OTHER_VALUE = "other";

    public static final String CLIP_START_TIME_KEY = "clipStartTime";
    public static final String CLIP_END_TIME_KEY = "clipEndTime";
    public static final String MEDIA_TYPE_KEY = "mediaType";
    public static final String SOURCE_TYPE_KEY = "sourceType";
    public static final String MEDIA_DATA_KEY = "media_data";
    public static final String ALBUM_TITLE_KEY = "albumTitle";
    public static final String JUDAS_VAL_LAB_KEY = "judasValLab";
    public static final String HIDE_BACK_BUTTON_KEY = "hideBackButton";
    public static final String RESULT_PAGE_KEY = "result_page";
    public static final String INPUT_MEDIA_DATA_KEY = "input_media_data";
    public static final String INPUT_MEDIA_DATA_LIST_KEY = "input_media_data_list";

    public static final String ROUTER_MODE_KEY = "router_mode";
    public static final String PERMISSION_TOKEN_KEY = "permissionToken";
    public static final String ENABLE_VIDEO_FILTER_KEY = "enableVideoFilter";
    public static final String ENABLE_ALBUM_VIDEO_CLIP_KEY = "enableAlbumVideoClip";
    public static final String ENABLE_CAMERA_VIDEO_CLIP_KEY = "enableCameraVideoClip";
    public static final String ENABLE_VIDEO_CLIP_KEY = "enableVideoClip";
    public static final String ENABLE_COMPRESS_KEY = "enableCompress";
    public static final String MIN_CLIP_DURATION_KEY = "minClipDuration";
    public static final String MAX_CLIP_DURATION_KEY = "maxClipDuration";
    public static final String MIN_SELECT_DURATION_KEY = "minSelectDuration";
    public static final String MAX_SELECT_DURATION_KEY = "maxSelectDuration";

    /**
     * Camel-case record-duration keys. The deprecated MIN_RECORD_DURATION_KEY and
     * MAX_RECORD_DURATION_KEY below use snake case, so a value stored under one spelling is not
     * found under the other.
     */
    public static final String MIN_RECORD_DURATION_KEY_NEW = "minRecordDuration";
    public static final String MAX_RECORD_DURATION_KEY_NEW = "maxRecordDuration";
    public static final String MAX_IMAGE_WIDTH_KEY = "maxImageWidth";
    public static final String MAX_IMAGE_HEIGHT_KEY = "maxImageHeight";
    public static final String MAX_PIC_COUNT_KEY = "maxPicCount";

    public static final String FIRST_NEW_IMAGE_INDEX_KEY = "firstNewImageIndex";
    public static final String MEDIA_LIST_KEY = "mediaList";
    public static final String PRE_SELECTED_IMAGE_LIST_KEY = "preSelectedImageList";
    public static final String COMPRESS_QUALITY_KEY = "compressQuality";
    /**
     * INDEX_KEY and INDEX_ALT_KEY hold the same string, so a value stored under one is read back
     * under the other, and writing both keeps only the last write.
     */
    public static final String INDEX_KEY = "index";
    public static final String INDEX_ALT_KEY = "index";

    public static final String VIDEO_P_KEY = "videoP";
    public static final String ENABLE_DELETE_KEY = "enableDelete";
    public static final String RESULT_JUMP_URI_KEY = "resultJumpUri";

    public static final String VIDEO_PATH_KEY = "videoPath";
    public static final String VIDEO_ID_KEY = "videoId";
    public static final String WIDTH_KEY = "width";
    public static final String HEIGHT_KEY = "height";
    public static final String DURATION_KEY = "duration";
    public static final String VIDEO_COVER_ID_KEY = "videoCoverId";
    public static final String VIDEO_COVER_PATH_KEY = "videoCoverPath";
    public static final String VIDEO_SIZE_KEY = "videoSize";

    public static final String BUSINESS_INFO_KEY = "businessInfo";

    public static final String IS_SAVE_VIDEO_KEY = "isSaveVideo";

    /**
     * The six request codes are all distinct; a new code must not reuse one of them, or results
     * for the two requests cannot be told apart.
     */
    public static final int REQUEST_CODE_MEDIA = 4125;
    public static final int REQUEST_CODE_11 = 11;
    public static final int REQUEST_CODE_12 = 12;
    public static final int REQUEST_CODE_13 = 13;
    public static final int REQUEST_CODE_19 = 19;
    public static final int REQUEST_CODE_20 = 20;

    /**
     * RESULT_ZERO, RESULT_OK_CODE and GENERATE_OK are all 0, and RESULT_NONE equals
     * GENERATE_FAILED at -1, so a numeric check alone cannot show which name was meant.
     */
    public static final int RESULT_NONE = -1;
    public static final int RESULT_ZERO = 0;
    public static final int RESULT_CANCELED_CODE = -102;
    public static final String MODULE_LOG_TAG = "wm_ugc_creator";

    public static final String RESULT_CODE_KEY = "resultCode";
    public static final String RESULT_MSG_KEY = "resultMsg";
    public static final int RESULT_OK_CODE = 0;
    public static final int RESULT_ONE = 1;

    public static final int GENERATE_OK = 0;
    public static final int GENERATE_ONE = 1;
    public static final int GENERATE_FAILED = -1;

    /**
     * Fully qualified action string that nothing in this class sends or listens for, so a rename
     * must be matched wherever the literal is used.
     */
    public static final String VIDEO_GENERATE_RESULT_ACTION = "com.sankuai.meituan.takeoutnew.ugc.VIDEO_GENERATE_RESULT";

    /**
     * Negative error codes kept apart from the result codes. None of -100, -112, -200 or -210
     * equals RESULT_CANCELED_CODE (-102), so a cancel stays distinct from these failures.
     */
    public static final class ErrorCodes {
        public static final int ERR_GENERIC = -100;
        public static final int ERR_NETWORK = -112;
        public static final int ERR_CLIP = -200;
        public static final int ERR_COMPRESS = -210;
    }

    /**
     * MODE_KEY is the plain key "mode" and differs from MEDIA_SELECT_MODE_KEY and ROUTER_MODE_KEY,
     * which are separate entries in a bundle.
     */
    @Deprecated
    public static final String MODE_KEY = "mode";
    @Deprecated
    public static final String MIN_RECORD_DURATION_KEY = "min_record_duration";
    @Deprecated
    public static final String MAX_RECORD_DURATION_KEY = "max_record_duration";
    public static final String BIZ_KEY = "biz";
    public static final String SCENE_KEY = "scene";
    public static final String SOURCE_KEY = "source";
    public static final String ABILITY_TYPE_KEY = "ability_type";
    public static final String VIDEO_URI_KEY = "video_uri";
    public static final String SELECT_TIME_KEY = "select_time";
    public static final String PIC_LIST_KEY = "picList";

    /**
     * MODE_NONE and MODE_DEFAULT are both 0, so a mode of 0 matches either name.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int MODE_NONE = 0;

    /**
     * Media types start at TYPE_ALL = 0, but the source values start at 1, so 0 is not one of the
     * three sources.
     */
    public static final int TYPE_ALL = 0;
    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int SOURCE_ALBUM = 1;
    public static final int SOURCE_CAMERA = 2;
    public static final int SOURCE_OTHER = 3;

    /**
     * Style and state values start at 1, so 0 matches none of them.
     */
    public static final int STYLE_SINGLE = 1;
    public static final int STYLE_MULTI = 2;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;

    public static final int CREATOR_MAGIC_A = -20240116;

    public static final int CREATOR_MAGIC_B = 33019;
}
