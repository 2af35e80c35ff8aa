/*
 * Gathers the int status codes of the video template pipeline as compile-time constants. The only
 * non-negative values are 200 for a normal result and 201 to 203 for outcomes of a software-codec
 * request, and every failure is negative. Failures by stage fill -20001 to -20004 and -20010 to
 * -20055, and no two constants share a value; OTHER_ERROR stands apart at -30000. Groups follow
 * the stage rather than numeric order, so a new value must be checked against the whole list.
 */
package com.dianping.video.template.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class TemplateErrorCode {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5054497380199958066L);
    }

    /**
     * NORMAL is the lone success value, and the soft-codec outcomes below share its positive 2xx
     * band rather than sitting among the negative failures.
     */
    public static final int NORMAL = 200;
    //Soft solution request task
    public static final int SOFT_ENABLE_INIT = 201;
    public static final int SOFT_CLOSE_BY_SIZE = 202;
    public static final int SOFT_CLOSE_BY_DEVICE = 203;
    // Other
    public static final int OTHER_ERROR = -30000;
    // Video processing correlation
    public static final int FILE_NOT_EXIST = -20001;
    /**
     * -20005 to -20009 are unused, so the general codes end at -20004 and the stage-specific codes
     * start at -20010.
     */
    public static final int CAUSE_BY_EXCEPTION = -20002;
    // Terminated by the outside caller
    public static final int TASK_CANCEL = -20003;
    public static final int CAUSE_BY_THROWABLE = -20004;

    // Decode Encode Error
    // decode
    public static final int VIDEO_DECODE_OTHER_ERROR = -20021;
    public static final int VIDEO_DECODE_CONFIG_ERROR = -20022;
    /**
     * Audio decode config takes -20024 while video encode config below takes -20023, so values
     * interleave across the decode and encode groups.
     */
    public static final int AUDIO_DECODE_CONFIG_ERROR = -20024;
    // encode
    public static final int VIDEO_ENCODE_CONFIG_ERROR = -20023;
    public static final int AUDIO_ENCODE_CONFIG_ERROR = -20025;
    // soft decode encode
    public static final int VIDEO_SOFT_DECODE_START_ERROR = -20026;
    public static final int VIDEO_SOFT_DECODE_RUN_ERROR = -20027;
    /**
     * Soft encode codes jump to -20051 and -20052, past MUXER_SET_FORMAT_ERROR at -20050, even
     * though they are listed with the soft decode codes.
     */
    public static final int VIDEO_SOFT_ENCODE_INIT_ERROR = -20051;
    public static final int VIDEO_SOFT_ENCODE_RUN_ERROR = -20052;
    // surface
    public static final int VIDEO_SURFACE_CREATE_ERROR = -20055;
    // muxer
    public static final int VIDEO_MUXER_CREATE_ERROR = -20020;
    /**
     * Muxer codes are spread out: creation is -20020, while lack of space and stop take -20028 and
     * -20029.
     */
    public static final int VIDEO_MUXER_CREATE_NO_SPACE_ERROR = -20028;
    public static final int VIDEO_MUXER_STOP_ERROR = -20029;
    public final static int AUDIO_ENCODE_FORMAT_CHANGED_ERROR = -20031;

    public final static int AUDIO_CONVERTER_ERROR = -20034;
    public final static int BITMAP_CREATE_ERROR = -20033;
    public final static int MEDIA_CODEC_INSIDE_ERROR = -20035;
    public final static int GENERIC_OUT_OF_MEMORY_ERROR = -20036;

    //Video decode encode finish error
    public static final int VIDEO_ENCODE_FINISH_ERROR = -20037;
    public static final int AUDIO_ENCODE_FINISH_ERROR = -20038;

    public final static int AUDIO_SOFT_DECODE_START_ERROR = -20041;
    public final static int AUDIO_SOFT_ENCODE_START_ERROR = -20043;
    public final static int AUDIO_SOFT_DECODE_RUN_ERROR = -20042;
    public final static int AUDIO_SOFT_ENCODE_RUN_ERROR = -20044;

    public final static int MEDIA_READ_PERMISSION_DENIED = -20045;
    public final static int AUDIO_TRANSCODER_RUN_ERROR = -20046;
    public final static int AUDIO_TRANSCODER_PROCESS_ERROR = -20047;

    public final static int ASYNC_ENCODER_VIDEO_TIMEOUT = -20048;
    public final static int ASYNC_ENCODER_AUDIO_TIMEOUT = -20049;

    public final static int MUXER_SET_FORMAT_ERROR = -20050;

    // decode encode
    public static final int VIDEO_DECODE_CREATE_ERROR = -20010;
    public static final int VIDEO_DECODE_RUN_ERROR = -20011;
    public static final int VIDEO_DECODE_UPDATE_ERROR = -20012;
    public static final int VIDEO_ENCODE_CREATE_ERROR = -20013;
    public static final int VIDEO_ENCODE_RUN_ERROR = -20014;

    public static final int AUDIO_DECODE_CREATE_ERROR = -20015;
    public static final int AUDIO_DECODE_RUN_ERROR = -20016;
    public static final int AUDIO_ENCODE_CREATE_ERROR = -20017;
    public static final int AUDIO_ENCODE_RUN_ERROR = -20018;

    // extractor
    public static final int EXTRACTOR_CREATE_ERROR = -20019;

    // Changed MediaFormat
    public static final int VIDEO_ENCODE_FORMAT_CHANGED_ERROR = -20030;
    public static final int AUDIO_TRANSCODER_INIT_ERROR = -20032;


    public static final int VIDEO_ENCODE_CODEC_INSIDE_ERROR = -20039;
    public static final int VIDEO_DECODE_CODEC_INSIDE_ERROR = -20040;

    public static final int VIDEO_TRANSCODER_INIT_ERROR = -20054;
    /**
     * The transcoder run code -20053 is listed after init at -20054; the highest value in use is
     * -20055, for surface creation.
     */
    public static final int VIDEO_TRANSCODER_RUN_ERROR = -20053;



}
