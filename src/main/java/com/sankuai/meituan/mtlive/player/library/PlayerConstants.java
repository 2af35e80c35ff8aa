/*
 * Defines the player's shared codes as named values: playback states, play modes, scale, rotation,
 * render and log settings, error, event and info codes, and string keys. Nearly every member is a
 * static final primitive or String constant, so the compiler copies its value into each caller,
 * and reading one never loads this class. Only the stateSlot fields and changeQuickRedirect are
 * ordinary static fields. Reading one of them initializes the class, which runs the static block
 * once to call Paladin.record and assign the stateSlot values.
 */
package com.sankuai.meituan.mtlive.player.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 播放器常量
 */
public final class PlayerConstants {
    /**
     * State codes are plain ints, so the compiler will not stop a STATE value from being mixed up
     * with a MODE, SCALE or RENDER value of the same number. 4 is not among them, so a switch over
     * these names has no case for it.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_PAUSED = 1;
    public static final int STATE_BUFFERING = 2;
    public static final int STATE_ERROR = 3;
    public static final int STATE_STOPPED = 5;
    public static final int STATE_PREPARING = 6;
    public static final int STATE_PLAYING = 7;

    /**
     * 播放模式
     */
    public static final int MODE_LIVE = 1;
    /**
     * Mode values 1, 2, 4 and 8 each set one distinct bit, so any combination OR-ed together can
     * be split again with a mask; for example MODE_VOD | MODE_FLV is 10, and 10 & MODE_RTMP is 0.
     */
    public static final int MODE_VOD = 2;
    public static final int MODE_RTMP = 4;
    public static final int MODE_FLV = 8;

    /**
     * 缩放模式
     */
    public static final int SCALE_FIT = 0;
    /**
     * SCALE_FIT and SCALE_FILL equal SCALE_MODE_0 and SCALE_MODE_1 below, so a value compared
     * against either pair matches both.
     */
    public static final int SCALE_FILL = 1;

    /**
     * 视频旋转角度
     */
    public static final int ROTATION_0 = 0;
    /**
     * Same degrees as ROTATION_0_ALT and ROTATION_270_ALT below; a value that matches one name
     * also matches its twin.
     */
    public static final int ROTATION_270 = 270;

    /**
     * 视频旋转角度（完整常量）
     */
    public static final int ROTATION_0_ALT = 0;
    /**
     * Angles are in degrees and step by 90, from 0 up to 270.
     */
    public static final int ROTATION_90 = 90;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270_ALT = 270;

    /**
     * 渲染模式
     */
    public static final int RENDER_NONE = 0;
    /**
     * RENDER_NONE is 0, the default of an uninitialized int field, so a render setting that was
     * never assigned reads as none.
     */
    public static final int RENDER_SURFACE = 1;
    public static final int RENDER_TEXTURE = 2;

    /**
     * 特殊值
     */
    public static final int NO_VALUE = -1;

    /**
     * 调试开关
     */
    public static final int LOG_OFF = 0;
    /**
     * LOG_ON is also equal to LOG_LEVEL_1 and LOG_LEVEL_DEBUG.
     */
    public static final int LOG_ON = 1;

    /**
     * 日志级别
     */
    public static final int EVENT_LEVEL_WARN = 5;

    // ==================== Error 错误码 ====================
    public static final int ERROR_NET_TIMEOUT = -1304;
    /**
     * Error codes in this block are negative, while event and info codes are positive. The network
     * errors run from -1304 to -1313, directly after ERROR_CODE_1301 to ERROR_CODE_1303 declared
     * below.
     */
    public static final int ERROR_NET_DISCONNECT = -1305;
    public static final int ERROR_NET_DNS = -1306;
    public static final int ERROR_NET_HTTP = -1307;
    public static final int ERROR_NET_SSL = -1308;
    public static final int ERROR_NET_RETRY = -1309;
    public static final int ERROR_DECODE = -1310;
    public static final int ERROR_RENDER = -1311;
    public static final int ERROR_STREAM = -1312;
    public static final int ERROR_UNKNOWN = -1313;

    // ==================== Event 事件码 ====================
    public static final int EVENT_PREPARED = 1101;
    /**
     * These lifecycle events use consecutive values from 1101 to 1107, apart from the
     * EVENT_CODE_10xx group.
     */
    public static final int EVENT_STARTED = 1102;
    public static final int EVENT_PAUSED = 1103;
    public static final int EVENT_STOPPED = 1104;
    public static final int EVENT_COMPLETED = 1105;
    public static final int EVENT_SEEKED = 1106;
    public static final int EVENT_RESUMED = 1107;

    // ==================== Info 信息码 ====================
    public static final int INFO_BUFFER_START = 3001;
    /**
     * INFO_BUFFER_START, INFO_BUFFER_END, INFO_VIDEO_RENDER_START and INFO_VIDEO_SIZE_CHANGED
     * equal EVENT_CODE_3001, 3002, 3003 and 3005, so a code matches under either name; 3004 has
     * only the info name.
     */
    public static final int INFO_BUFFER_END = 3002;
    public static final int INFO_VIDEO_RENDER_START = 3003;
    public static final int INFO_AUDIO_RENDER_START = 3004;
    public static final int INFO_VIDEO_SIZE_CHANGED = 3005;
    /**
     * 2110 lies outside the 3001 to 3005 run of the other info codes.
     */
    public static final int INFO_NET_STATUS = 2110;

    /**
     * Positive, unlike the other error codes, so a sign test for errors does not pick it up.
     */
    public static final int ERROR_CODE_GENERIC = 99999;
    /**
     * 2000 and 2001 sit just below the EVENT_CODE_2002 run.
     */
    public static final int EVENT_PUSH_START = 2000;
    public static final int EVENT_PUSH_STOP = 2001;

    /**
     * Play types start at 0 and count up, so PLAY_TYPE_LIVE is 0 while MODE_LIVE is 1; the two
     * sets are not interchangeable.
     */
    public static final int PLAY_TYPE_LIVE = 0;
    public static final int PLAY_TYPE_VOD = 1;
    public static final int PLAY_TYPE_REPLAY = 2;
    public static final int PLAY_TYPE_LOCAL = 3;
    public static final int PLAY_TYPE_CDN = 4;
    public static final int PLAY_TYPE_P2P = 5;

    /**
     * Each EVENT_CODE name carries its own numeric value, so the name states the exact code it
     * compares equal to.
     */
    public static final int EVENT_CODE_1001 = 1001;
    public static final int EVENT_CODE_1002 = 1002;
    public static final int EVENT_CODE_1003 = 1003;
    public static final int EVENT_CODE_1004 = 1004;
    public static final int EVENT_CODE_1005 = 1005;

    public static final int EVENT_CODE_1006 = 1006;
    public static final int EVENT_CODE_1007 = 1007;
    public static final int EVENT_CODE_1008 = 1008;

    /**
     * 1022 is declared between 1018 and 1019; the order of declaration does not affect any value.
     */
    public static final int EVENT_CODE_1018 = 1018;
    public static final int EVENT_CODE_1022 = 1022;
    public static final int EVENT_CODE_1019 = 1019;

    public static final int EVENT_CODE_1020 = 1020;
    public static final int EVENT_CODE_1021 = 1021;

    public static final int EVENT_CODE_1031 = 1031;
    public static final int EVENT_CODE_1032 = 1032;
    public static final int EVENT_CODE_1033 = 1033;
    public static final int EVENT_CODE_1034 = 1034;

    /**
     * The names drop the minus sign, but the values are negative.
     */
    public static final int ERROR_CODE_1301 = -1301;
    public static final int ERROR_CODE_1302 = -1302;
    public static final int ERROR_CODE_1303 = -1303;

    public static final int EVENT_CODE_2102 = 2102;
    public static final int EVENT_CODE_2103 = 2103;
    public static final int EVENT_CODE_2104 = 2104;
    public static final int EVENT_CODE_2105 = 2105;
    public static final int EVENT_CODE_2106 = 2106;
    public static final int EVENT_CODE_2107 = 2107;
    public static final int EVENT_CODE_2108 = 2108;
    public static final int EVENT_CODE_3001 = 3001;
    public static final int EVENT_CODE_3002 = 3002;
    public static final int EVENT_CODE_3003 = 3003;
    public static final int EVENT_CODE_3005 = 3005;

    /**
     * Push statuses are consecutive from 0 to 6.
     */
    public static final int PUSH_STATUS_0 = 0;
    public static final int PUSH_STATUS_1 = 1;
    public static final int PUSH_STATUS_2 = 2;
    public static final int PUSH_STATUS_3 = 3;
    public static final int PUSH_STATUS_4 = 4;
    public static final int PUSH_STATUS_5 = 5;

    public static final int PUSH_STATUS_6 = 6;
    /**
     * Key comparisons are case-sensitive, so any lookup must use exactly this spelling.
     */
    public static final String EVT_TIME_KEY = "EVT_TIME";
    public static final String EVT_MSG_KEY = "EVT_MSG";
    public static final String EVT_PARAM1_KEY = "EVT_PARAM1";
    public static final String EVT_PARAM2_KEY = "EVT_PARAM2";

    public static final String EVT_GET_MSG_KEY = "EVT_GET_MSG";
    public static final String EVT_PLAY_COVER_URL_KEY = "EVT_PLAY_COVER_URL";
    public static final String EVT_PLAY_URL_KEY = "EVT_PLAY_URL";
    public static final String EVT_PLAY_NAME_KEY = "EVT_PLAY_NAME";

    /**
     * 2026 is declared inside the 2002 to 2006 run.
     */
    public static final int EVENT_CODE_2002 = 2002;
    public static final int EVENT_CODE_2003 = 2003;
    public static final int EVENT_CODE_2004 = 2004;
    public static final int EVENT_CODE_2005 = 2005;
    public static final int EVENT_CODE_2006 = 2006;
    public static final int EVENT_CODE_2026 = 2026;

    public static final int EVENT_CODE_2007 = 2007;
    public static final int EVENT_CODE_2008 = 2008;
    public static final int EVENT_CODE_2009 = 2009;

    public static final int EVENT_CODE_2010 = 2010;
    public static final int EVENT_CODE_2011 = 2011;
    public static final int EVENT_CODE_2012 = 2012;
    public static final int EVENT_CODE_2013 = 2013;
    public static final int EVENT_CODE_2014 = 2014;
    public static final int EVENT_CODE_2015 = 2015;
    public static final int EVENT_CODE_2016 = 2016;

    public static final int EVENT_CODE_2028 = 2028;
    public static final int EVENT_CODE_2031 = 2031;

    /**
     * Negative, like the -13xx errors, and consecutive from -2301 to -2307.
     */
    public static final int ERROR_CODE_2301 = -2301;
    public static final int ERROR_CODE_2302 = -2302;
    public static final int ERROR_CODE_2303 = -2303;
    public static final int ERROR_CODE_2304 = -2304;
    public static final int ERROR_CODE_2305 = -2305;
    public static final int ERROR_CODE_2306 = -2306;
    public static final int ERROR_CODE_2307 = -2307;

    public static final int EVENT_CODE_2101 = 2101;
    /**
     * The millisecond keys and the plain keys are different strings, so each one names its own
     * entry.
     */
    public static final String EVT_PLAY_DESCRIPTION_KEY = "EVT_PLAY_DESCRIPTION";
    public static final String EVT_PLAY_PROGRESS_MS_KEY = "EVT_PLAY_PROGRESS_MS";
    public static final String EVT_PLAY_DURATION_MS_KEY = "EVT_PLAY_DURATION_MS";
    public static final String EVT_PLAY_PROGRESS_KEY = "EVT_PLAY_PROGRESS";
    public static final String EVT_PLAY_DURATION_KEY = "EVT_PLAY_DURATION";

    public static final String EVT_PLAYABLE_DURATION_MS_KEY = "EVT_PLAYABLE_DURATION_MS";
    public static final String CPU_USAGE_KEY = "CPU_USAGE";
    public static final String VIDEO_WIDTH_KEY = "VIDEO_WIDTH";

    /**
     * Non-final and public, and nothing in this class assigns it, so it stays null until other
     * code sets it. Reading it initializes the class and runs the static block.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VIDEO_HEIGHT_KEY = "VIDEO_HEIGHT";
    public static final String VIDEO_FPS_KEY = "VIDEO_FPS";
    public static final String VIDEO_GOP_KEY = "VIDEO_GOP";

    public static final String VIDEO_BITRATE_KEY = "VIDEO_BITRATE";
    public static final String AUDIO_BITRATE_KEY = "AUDIO_BITRATE";
    public static final String NET_SPEED_KEY = "NET_SPEED";
    public static final String AUDIO_CACHE_KEY = "AUDIO_CACHE";

    public static final String VIDEO_CACHE_KEY = "VIDEO_CACHE";
    public static final String AUDIO_DROP_KEY = "AUDIO_DROP";
    public static final String VIDEO_DROP_KEY = "VIDEO_DROP";

    /**
     * Keys for cache, interval, jitter and network quality figures; each is a separate string.
     */
    public static final String V_SUM_CACHE_SIZE_KEY = "V_SUM_CACHE_SIZE";
    public static final String V_DEC_CACHE_SIZE_KEY = "V_DEC_CACHE_SIZE";
    public static final String AV_PLAY_INTERVAL_KEY = "AV_PLAY_INTERVAL";
    public static final String AV_RECV_INTERVAL_KEY = "AV_RECV_INTERVAL";
    public static final String AUDIO_CACHE_THRESHOLD_KEY = "AUDIO_CACHE_THRESHOLD";
    public static final String AUDIO_PLAY_INFO_KEY = "AUDIO_PLAY_INFO";
    public static final String NET_JITTER_KEY = "NET_JITTER";
    public static final String SERVER_IP_KEY = "SERVER_IP";
    public static final String VIDEO_DPS_KEY = "VIDEO_DPS";
    public static final String NET_QUALITY_LEVEL_KEY = "NET_QUALITY_LEVEL";
    /**
     * 1 and 2 also equal SOURCE_TYPE_1 and SOURCE_TYPE_2.
     */
    public static final int PUSH_SOURCE_FLAG_1 = 1;
    public static final int PUSH_SOURCE_FLAG_2 = 2;
    /**
     * These source identifiers are full literal strings, so a comparison against them needs the
     * whole text.
     */
    public static final String PUSH_SOURCE_OPEN_CAMERA = "TXRTMPSDK_PUSHEVENT_SOURCE_OPENCAMERA";

    public static final String PUSH_SOURCE_OPEN_MIC = "TXRTMPSDK_PUSHEVENT_SOURCE_OPENMIC";
    public static final String VIDEO_SOURCE_LOCAL_CAMERA = "TXRTMPSDK_VIDEO_YUVSOURCE_LOCALCAMERA";
    public static final String AUDIO_SOURCE_LOCAL_MERGER = "TXRTMPSDK_AUDIO_PCMSOURCE_LOCALMERGER";
    /**
     * Source types run from 0 to 6 and stat types from 0 to 10, each set consecutive.
     */
    public static final int SOURCE_TYPE_0 = 0;
    public static final int SOURCE_TYPE_1 = 1;
    public static final int SOURCE_TYPE_2 = 2;
    public static final int SOURCE_TYPE_3 = 3;
    public static final int SOURCE_TYPE_4 = 4;
    public static final int SOURCE_TYPE_5 = 5;
    public static final int SOURCE_TYPE_6 = 6;
    public static final int STAT_TYPE_0 = 0;
    public static final int STAT_TYPE_1 = 1;
    public static final int STAT_TYPE_2 = 2;

    public static final int STAT_TYPE_3 = 3;
    public static final int STAT_TYPE_4 = 4;
    public static final int STAT_TYPE_5 = 5;
    public static final int STAT_TYPE_6 = 6;
    public static final int STAT_TYPE_7 = 7;
    public static final int STAT_TYPE_8 = 8;
    public static final int STAT_TYPE_9 = 9;
    public static final int STAT_TYPE_10 = 10;
    /**
     * LOG_LEVEL_5 has the same value as EVENT_LEVEL_WARN.
     */
    public static final int LOG_LEVEL_2 = 2;
    public static final int LOG_LEVEL_3 = 3;
    public static final int LOG_LEVEL_4 = 4;

    public static final int LOG_LEVEL_5 = 5;
    public static final String EVT_ID_KEY = "EVT_ID";
    /**
     * Holds the same string as EVT_MSG_KEY, so both names reach the same map entry.
     */
    public static final String EVT_MSG_ALT_KEY = "EVT_MSG";
    public static final String MTLIVE_PLAYING_URL_KEY = "MTLIVE_PLAYING_URL";
    public static final String MTLIVE_CDN_ERROR_KEY = "MTLIVE_CDN_ERROR";
    /**
     * Lowercase keys, so they never match the uppercase keys above even when the words are
     * similar.
     */
    public static final String AUTO_RETRY_CONFIG_KEY = "auto_retry_config";
    public static final String PLAYER_DECODE_KEY = "player_decode";
    public static final String VIDEO_BITRATES_KEY = "video_bitrates";
    public static final String VIDEO_RESOLUTION_KEY = "video_resolution";
    /**
     * 90001 and 11 lie outside every other event range in this class.
     */
    public static final int EVENT_CODE_90001 = 90001;
    public static final int EVENT_CODE_11 = 11;

    public static final int LOG_LEVEL_0 = 0;
    public static final int LOG_LEVEL_1 = 1;
    /**
     * Same value as LOG_LEVEL_2.
     */
    public static final int LOG_LEVEL_2_ALT = 2;
    public static final int SCALE_MODE_0 = 0;
    public static final int SCALE_MODE_1 = 1;
    public static final int SCALE_MODE_2 = 2;
    public static final int MIRROR_OFF = 0;
    public static final int MIRROR_ON = 1;
    public static final int CACHE_MODE_1 = 1;
    public static final int CACHE_MODE_2 = 2;
    public static final int CACHE_MODE_3 = 3;
    /**
     * 1.0f and 5.0f are exact as floats, so == comparisons against them are exact; FAST is five
     * times NORMAL.
     */
    public static final float PLAYBACK_RATE_NORMAL = 1.0f;
    public static final float PLAYBACK_RATE_FAST = 5.0f;
    /**
     * Same value as LOG_LEVEL_1 and LOG_ON.
     */
    public static final int LOG_LEVEL_DEBUG = 1;
    public static final int SEEK_MODE_0 = 0;
    public static final int SEEK_MODE_1 = 1;
    public static final int SEEK_MODE_2 = 2;
    public static final int SEEK_MODE_3 = 3;
    public static final int SEEK_MODE_4 = 4;
    public static final int SEEK_MODE_5 = 5;
    public static final int SEEK_MODE_6 = 6;
    /**
     * Small negatives outside the -13xx and -23xx ranges, and distinct from NO_VALUE, which is -1.
     */
    public static final int ERROR_CODE_NEG3 = -3;
    public static final int ERROR_CODE_NEG6 = -6;
    /**
     * Stream types are 0 and 1.
     */
    public static final int STREAM_TYPE_0 = 0;
    public static final int STREAM_TYPE_1 = 1;

    /**
     * FLAG_3 equals FLAG_1 | FLAG_2, so unlike the MODE values these are not single bits; compare
     * them with equality rather than a mask.
     */
    public static final int FLAG_1 = 1;
    public static final int FLAG_2 = 2;
    public static final int FLAG_3 = 3;
    public static final int FLAG_4 = 4;
    /**
     * Not final, so these are not compile-time constants: each read fetches the current value,
     * they cannot serve as switch case labels, and any code may reassign them. Their starting
     * values come from the static block below.
     */
    public static int stateSlotA;
    public static int stateSlotB;
    public static int stateSlotC;
    public static int stateSlotD;
    public static int stateSlotE;
    public static int stateSlotF;
    public static int stateSlotG;
    public static int stateSlotH;
    public static int stateSlotI;
    public static int stateSlotJ;
    public static int stateSlotK;
    public static int stateSlotL;
    public static int stateSlotM;
    public static int stateSlotN;
    public static int stateSlotO;
    public static int stateSlotP;
    public static int stateSlotQ;
    public static int stateSlotR;
    public static int stateSlotS;
    public static int stateSlotT;
    public static int stateSlotU;
    public static int stateSlotV;

    static {
        // Runs once, on the first read of a non-constant field or another step that initializes
        // the class. Reads of the inlined final constants above do not trigger it.
        Paladin.record(3275906729126088807L);
        // Slots A to T take 0 to 19 in declaration order.
        stateSlotA = 0;
        stateSlotB = 1;
        stateSlotC = 2;
        stateSlotD = 3;
        stateSlotE = 4;
        stateSlotF = 5;
        stateSlotG = 6;
        stateSlotH = 7;
        stateSlotI = 8;
        stateSlotJ = 9;
        stateSlotK = 10;
        stateSlotL = 11;
        stateSlotM = 12;
        stateSlotN = 13;
        stateSlotO = 14;
        stateSlotP = 15;
        stateSlotQ = 16;
        stateSlotR = 17;
        stateSlotS = 18;
        stateSlotT = 19;
        // U and V jump to 30 and 31, so no slot holds any value from 20 to 29.
        stateSlotU = 30;
        stateSlotV = 31;
    }
}
