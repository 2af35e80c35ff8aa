/*
 * Integer error codes grouped in ranges of one hundred: general codes from 100000, engine codes
 * from 100100, synthesis from 100200, player from 100300 and network from 100400. Each *_BASE
 * constant opens its range and the specific codes follow it, so integer division by 100 gives the
 * category; for example, 100402 / 100 = 1004, the network range. The player range defines only its
 * base value.
 */
package com.meituan.ai.speech.tts.errorcode;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ErrorCode2 {

    static {
        Paladin.record(2975279789751819034L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int ERROR_UNKNOWN = 100000;
    public static final int ERROR_UNSUPPORTED = 100001;
    public static final int ERROR_BASE = 100100;
    public static final int ERROR_ENGINE_START = 100101;
    public static final int ERROR_ENGINE_STATE = 100103;
    public static final int ERROR_ENGINE_STOP = 100104;
    public static final int ERROR_ENGINE_PAUSE = 100105;
    public static final int ERROR_SYNTHESIS_BASE = 100200;
    public static final int ERROR_SYNTHESIS_TEXT = 100201;
    public static final int ERROR_SYNTHESIS_VOICE = 100202;
    public static final int ERROR_SYNTHESIS_PARAM = 100203;
    public static final int ERROR_PLAYER_BASE = 100300;
    public static final int ERROR_NETWORK_BASE = 100400;
    public static final int ERROR_NETWORK_TIMEOUT = 100401;
    public static final int ERROR_NETWORK_AUTH = 100402;
    public static final int ERROR_NETWORK_QUOTA = 100403;
    public static final int ERROR_NETWORK_SERVER = 100404;
}
