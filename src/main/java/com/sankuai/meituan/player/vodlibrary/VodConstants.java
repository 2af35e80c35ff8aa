/*
 * Shared vocabulary between player implementations and their callers: integer event and error
 * codes, string keys for event bundles and for info and statistics maps, host names, source
 * labels, player type codes and cloud provider names. The class holds only constants, so behaviour
 * depends on every side using the same values, and changing a value changes what other code
 * matches on.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class VodConstants {
    /**
     * Event codes mostly sit in the 2000s, with prepared at 3001, started at 3011 and service
     * timeout at 6001. Error names do not share one sign: the network, decode, DRM, URL, source
     * and unknown codes are negative, while CODE_PLAY_ERROR (2003) and CODE_DATA_SOURCE_ERROR
     * (2106) are positive, so a test such as code < 0 misses those two.
     */
    public static final int CODE_AV_SYNC = 2026;
    public static final int CODE_BUFFER_END = 2005;
    public static final int CODE_BUFFER_START = 2004;
    public static final int CODE_DATA_SOURCE_ERROR = 2106;
    public static final int CODE_DECODE_ERROR = -2303;
    public static final int CODE_DRM_ERROR = -2304;
    public static final int CODE_FIRST_FRAME = 2019;
    public static final int CODE_LOADING = 2008;
    public static final int CODE_NET_ERROR = -2301;
    public static final int CODE_PAUSED = 2013;
    public static final int CODE_PLAYER_INFO = 2016;
    public static final int CODE_PLAYER_WARNING = 2017;
    public static final int CODE_PLAY_COMPLETE = 2009;
    public static final int CODE_PLAY_ERROR = 2003;
    public static final int CODE_PLAY_PREPARED = 3001;
    public static final int CODE_PLAY_STARTED = 3011;
    public static final int CODE_RENDER_START = 2010;
    public static final int CODE_RESUMED = 2014;
    public static final int CODE_SEEK_COMPLETE = 2006;
    public static final int CODE_SERVICE_TIMEOUT = 6001;
    public static final int CODE_SNAPSHOT = 2103;
    public static final int CODE_SOURCE_ERROR = -2306;
    public static final int CODE_STATISTIC = 2018;
    public static final int CODE_STOPPED = 2011;
    public static final int CODE_UNKNOWN_ERROR = -5;
    public static final int CODE_URL_ERROR = -2305;
    public static final int CODE_VIDEO_SIZE_CHANGED = 2007;
    /**
     * Keys for values carried with an event; play duration, playable duration and progress each
     * have a plain key and a separate _MS key, so a reader must look up the one the sender filled.
     */
    public static final String EVENT_BLOCK_DURATION = "EVT_BLOCK_DURATION";
    public static final String EVENT_CODEC_TYPE = "EVT_CODEC_TYPE";
    public static final String EVENT_DRM_TYPE = "EVT_DRM_TYPE";
    public static final String EVENT_GET_MSG = "EVT_GET_MSG";
    public static final String EVENT_ID = "EVT_ID";
    /**
     * The string values of the two image sprite keys are spelled differently from the field names,
     * so code that matches them must go through these constants rather than a retyped key.
     */
    public static final String EVENT_IMAGESPRITE_IMAGE_URL_LIST = "EVT_IMAGESPRIT_IMAGEURL_LIST";
    public static final String EVENT_IMAGESPRITE_WEBVTT_URL = "EVT_IMAGESPRIT_WEBVTTURL";
    public static final String EVENT_KEY_FRAME_CONTENT_LIST = "EVT_KEY_FRAME_CONTENT_LIST";
    public static final String EVENT_KEY_FRAME_TIME_LIST = "EVT_KEY_FRAME_TIME_LIST";
    public static final String EVENT_KEY_SELECT_TRACK_ERROR_CODE = "EVT_KEY_SELECT_TRACK_ERROR_CODE";
    public static final String EVENT_KEY_SELECT_TRACK_INDEX = "EVT_KEY_SELECT_TRACK_INDEX";
    public static final String EVENT_KEY_VIDEO_ROTATION = "EVT_KEY_VIDEO_ROTATION";
    public static final String EVENT_MSG = "EVT_MSG";
    public static final String EVENT_PARAM1 = "EVT_PARAM1";
    public static final String EVENT_PARAM2 = "EVT_PARAM2";
    public static final String EVENT_PLAYABLE_DURATION = "EVT_PLAYABLE_DURATION";
    public static final String EVENT_PLAYABLE_DURATION_MS = "EVT_PLAYABLE_DURATION_MS";
    public static final String EVENT_PLAYABLE_RATE = "EVT_PLAYABLE_RATE";
    public static final String EVENT_PLAY_COVER_URL = "EVT_PLAY_COVER_URL";
    public static final String EVENT_PLAY_DESCRIPTION = "EVT_PLAY_DESCRIPTION";
    public static final String EVENT_PLAY_DURATION = "EVT_PLAY_DURATION";
    public static final String EVENT_PLAY_DURATION_MS = "EVT_PLAY_DURATION_MS";
    public static final String EVENT_PLAY_NAME = "EVT_PLAY_NAME";
    public static final String EVENT_PLAY_PROGRESS = "EVT_PLAY_PROGRESS";
    public static final String EVENT_PLAY_PROGRESS_MS = "EVT_PLAY_PROGRESS_MS";
    public static final String EVENT_PLAY_URL = "EVT_PLAY_URL";
    public static final String EVENT_REPORT_TOKEN = "EVT_REPORT_TOKEN";
    public static final String EVENT_STREAM_TYPE = "EVT_STREAM_TYPE";
    public static final String EVENT_TIME = "EVT_TIME";
    public static final String EVENT_URL = "EVT_URL";
    public static final String EVENT_USERID = "EVT_USERID";
    public static final String EVENT_UTC_TIME = "EVT_UTC_TIME";
    public static final String HOST_DEFAULT = "vod.example";
    public static final String HOST_HW = "vod-hw.example";
    public static final String HOST_KS = "vod-ks.example";
    public static final String HOST_KUAI = "vod-kuai.example";
    public static final String HOST_TX = "vod-tx.example";
    /**
     * Keys for common player info; each value carries a COMMON_INFO_ prefix that the field name
     * drops.
     */
    public static final String INFO_BITRATE = "COMMON_INFO_BITRATE";
    public static final String INFO_DECODER_TYPE = "COMMON_INFO_DECODER_TYPE";
    public static final String INFO_FPS = "COMMON_INFO_FPS";
    public static final String INFO_PLAYER_TYPE = "COMMON_INFO_PLAYER_TYPE";
    public static final String INFO_RESOLUTION = "COMMON_INFO_RESOLUTION";
    public static final String KEY_DEBUG_VIEW_MVQ = "DEBUG_VIEW_MVQ";
    /**
     * Option keys; all values except DEBUG_VIEW_MVQ and MTPLAYER_VIDEO_CODEC share the MTLIVE_
     * prefix.
     */
    public static final String KEY_DOMAIN = "MTLIVE_DOMAIN";
    public static final String KEY_HOST = "MTLIVE_HOST";
    public static final String KEY_LOCAL_VOD_TIMESTAMP = "MTLIVE_LOCAL_VOD_TIMESTAMP";
    public static final String KEY_NEED_REPORT = "MTLIVE_NEED_REPORT";
    public static final String KEY_VIDEO_CODEC = "MTPLAYER_VIDEO_CODEC";
    public static final String KEY_VOD_EVENT = "MTLIVE_VOD_EVENT";
    /**
     * Labels are plain strings, and LABEL_UNKNOWN has the same value, UNKNOWN, as
     * CloudProvider.PROVIDER_UNKNOWN, so that string alone does not say which set it came from.
     */
    public static final String LABEL_ANDROID_VOD = "ANDROID-VOD";
    public static final String LABEL_KS_VOD = "KS-VOD";
    public static final String LABEL_LIST = "LIST";
    public static final String LABEL_MRN = "MRN";
    public static final String LABEL_MT_VOD = "MT-VOD";
    public static final String LABEL_TX_VOD = "TX-VOD";
    public static final String LABEL_UNKNOWN = "UNKNOWN";
    public static final int MODE_PLAIN = 0;
    public static final int MODE_SECONDARY = 1;
    /**
     * Player type codes run from 0 to 4, with 0 for unknown. The fields are sorted by name, not by
     * value, so the mapping is MT 1, TX 2, Android 3 and KS 4.
     */
    public static final int PLAYER_TYPE_ANDROID = 3;
    public static final int PLAYER_TYPE_KS = 4;
    public static final int PLAYER_TYPE_MT = 1;
    public static final int PLAYER_TYPE_TX = 2;
    public static final int PLAYER_TYPE_UNKNOWN = 0;
    /**
     * Keys for the statistics map; each value is the field name without the STAT_ prefix.
     */
    public static final String STAT_AUDIO_BITRATE = "AUDIO_BITRATE";
    public static final String STAT_AUDIO_CACHE = "AUDIO_CACHE";
    public static final String STAT_CPU_USAGE = "CPU_USAGE";
    public static final String STAT_NET_JITTER = "NET_JITTER";
    public static final String STAT_NET_QUALITY_LEVEL = "NET_QUALITY_LEVEL";
    public static final String STAT_NET_SPEED = "NET_SPEED";
    public static final String STAT_SERVER_IP = "SERVER_IP";
    public static final String STAT_VIDEO_BITRATE = "VIDEO_BITRATE";
    public static final String STAT_VIDEO_CACHE = "VIDEO_CACHE";
    public static final String STAT_VIDEO_DPS = "VIDEO_DPS";
    public static final String STAT_VIDEO_FPS = "VIDEO_FPS";
    public static final String STAT_VIDEO_GOP = "VIDEO_GOP";
    public static final String STAT_VIDEO_HEIGHT = "VIDEO_HEIGHT";
    public static final String STAT_VIDEO_WIDTH = "VIDEO_WIDTH";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3077581975228680336L);
    }


    /**
     * Cloud provider names, kept apart from the labels above; every value ends in -CLOUD except
     * SOURCE and UNKNOWN.
     */
    public static final class CloudProvider {
        public static final String PROVIDER_HW = "HW-CLOUD";
        public static final String PROVIDER_KS = "KS-CLOUD";
        public static final String PROVIDER_KUAI = "KUAI-CLOUD";
        public static final String PROVIDER_SOURCE = "SOURCE";
        public static final String PROVIDER_TX = "TX-CLOUD";
        public static final String PROVIDER_UNKNOWN = "UNKNOWN";
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
