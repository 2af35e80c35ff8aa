/*
 * Holds the string keys under which wakeup engine extras are named; every value is a literal
 * starting with "embed_wakeup_", and the class has no fields other than these constants and no
 * methods.
 */
package com.lansalix.vadsdk.wakeup;

/**
 * Keys of wakeup engine extras
 */
public final class WakeupExtraKeys {

    /**
     * Each key is a compile-time constant, so javac copies the literal into every class that reads
     * it; a changed value reaches such a class only after that class is recompiled too.
     */
    public static final String startTime = "embed_wakeup_start_time";

    public static final String endTime = "embed_wakeup_end_time";

    public static final String startOffset = "embed_wakeup_start_offset";

    public static final String endOffset = "embed_wakeup_end_offset";

    /**
     * keyword and keywordPinyin differ only by the "_pinyin" suffix; each literal must stay
     * unique, as two constants with the same text would name the same extra.
     */
    public static final String keyword = "embed_wakeup_keyword";

    public static final String keywordPinyin = "embed_wakeup_keyword_pinyin";

    public static final String sdkVersion = "embed_wakeup_sdk_version";

    public static final String engineVersion = "embed_wakeup_engine_version";

    public static final String resourceVersion = "embed_wakeup_resource_version";

    public static final String engineErrorCode = "embed_wakeup_engine_error_code";

    public static final String engineErrorMsg = "embed_wakeup_engine_error_msg";

    public static final String sdkErrorCode = "embed_wakeup_sdk_error_code";

    public static final String sdkErrorMsg = "embed_wakeup_sdk_error_msg";

    public static final String sdkSessionId = "embed_wakeup_sdk_session_id";

    public static final String appKey = "embed_wakeup_app_key";

    public static final String secretKey = "embed_wakeup_secret_key";

    /**
     * From here the debug keys all share the "embed_wakeup_debug_" prefix, and the decode ones add
     * "decode_" after it.
     */
    public static final String debugIsLast = "embed_wakeup_debug_is_last";

    public static final String debugWavDataLen = "embed_wakeup_debug_wav_data_len";

    public static final String debugBufferDataLen = "embed_wakeup_debug_buffer_data_len";

    public static final String debugTotalBufferDataLen = "embed_wakeup_debug_total_buffer_data_len";

    public static final String debugSegmentStartLen = "embed_wakeup_debug_segment_start_len";

    public static final String debugVadResultStr = "embed_wakeup_debug_vad_result_str";

    public static final String debugNumFrame = "embed_wakeup_debug_num_frame";

    public static final String debugThreshold = "embed_wakeup_debug_threshold";

    public static final String debugDecodeCurrentTokenNum = "embed_wakeup_debug_decode_current_token_num";

    public static final String debugDecodeCurrCutoff = "embed_wakeup_debug_decode_curr_cutoff";

    public static final String debugDecodeNextCutoff = "embed_wakeup_debug_decode_next_cutoff";

    public static final String debugDecodeNumFrames = "embed_wakeup_debug_decode_num_frames";

    public static final String debugDecodeTracePoolLeft = "embed_wakeup_debug_decode_trace_pool_left";

    /**
     * The last three keys return to the plain "embed_wakeup_" prefix.
     */
    public static final String resultTime = "embed_wakeup_result_time";

    public static final String keywordId = "embed_wakeup_keyword_id";

    public static final String score = "embed_wakeup_score";
}
