/*
 * Defines the integer result codes shared by the SDK: OK_CODE is 200, NO_OK_CODE is -200, and
 * every error code is negative and grouped in blocks of ten by area. Because these are static
 * final ints with constant values, Java inlines them into callers, so changing a value needs those
 * callers recompiled.
 */
package com.dianping.sdk.pike;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PikeConstant {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The success and generic failure codes differ only in sign, so checks must compare exact
     * values rather than test the sign alone.
     */
    public final static int NO_OK_CODE = -200;
    public final static int OK_CODE = 200;
    
    /**
     * Alias codes use -10 to -14, covering add, remove, a missing alias on remove and empty input.
     */
    public final static int ERROR_CODE_ADD_ALIAS = -10;
    public final static int ERROR_CODE_ADD_ALIAS_EMPTY = -11;
    public final static int ERROR_CODE_REMOVE_ALIAS = -12;
    public final static int ERROR_CODE_REMOVE_ALIAS_NOT_EXIST = -13;
    public final static int ERROR_CODE_REMOVE_ALIAS_EMPTY = -14;

    /**
     * Tag binding codes sit at -20 to -22, with one shared code for empty input on both bind and
     * unbind.
     */
    public final static int ERROR_CODE_BIND_TAG = -20;
    public final static int ERROR_CODE_UNBIND_TAG = -21;
    public final static int ERROR_CODE_BIND_UNBIND_TAG_EMPTY = -22;

    /**
     * Message sending codes run from -30 to -34, splitting plain sends from RRPC sends and null or
     * empty input.
     */
    public final static int ERROR_CODE_SEND_MESSAGE = -30;
    public final static int ERROR_CODE_SEND_MESSAGE_NULL = -31;
    public final static int ERROR_CODE_SEND_MESSAGE_ALIAS_EMPTY = -32;
    public final static int ERROR_CODE_SEND_RRPC_MESSAGE = -33;
    public final static int ERROR_CODE_SEND_RRPC_MESSAGE_NULL = -34;

    /**
     * User id login and logout codes fill -40 to -44, including a logout id that differs from the
     * last one and a repeated login.
     */
    public final static int ERROR_CODE_LOGOUT_USER_ID = -40;
    public final static int ERROR_CODE_LOGIN_USER_ID = -41;
    public final static int ERROR_CODE_LOGOUT_USER_ID_DIFF_LAST = -42;
    public final static int ERROR_CODE_LOGIN_USER_ID_REPEAT = -43;
    public final static int ERROR_CODE_LOGIN_LOGOUT_USER_ID_EMPTY = -44;

    public final static int ERROR_CODE_BIZ_ID_LOGOUT_ERROR = -50;

    /**
     * Codes from -60 to -69 report authentication failure, network, queue limit, timeout, tunnel
     * and service or client state.
     */
    public final static int ERROR_CODE_BIZ_AUTH_FAIL = -60;
    public final static int ERROR_CODE_NETWORK_NOT_CONNECTED = -61;
    public final static int ERROR_CODE_SEND_CACHE_QUEUE_SIZE_LIMIT = -62;
    public final static int ERROR_CODE_PIKE_SERVICE_NOT_STARTED = -63;
    public final static int ERROR_CODE_TIMEOUT = -64;
    public final static int ERROR_CODE_INTERNAL_ERROR = -65;
    public final static int ERROR_CODE_TUNNEL_CLOSED = -66;
    public final static int ERROR_CODE_LOGIN = -67;
    public final static int ERROR_CODE_TUNNEL_NO_SECURE = -68;
    public final static int ERROR_CODE_CLIENT_NOT_STARTED = -69;

    /**
     * Aggregation codes use -70 to -77 for join, leave and message release failures.
     */
    public final static int ERROR_CODE_AGG_JOIN = -70;
    public final static int ERROR_CODE_AGG_LEAVE = -71;
    public final static int ERROR_CODE_AGG_RELEASE_MESSAGE = -72;
    public final static int ERROR_CODE_AGG_JOIN_EMPTY = -73;
    public final static int ERROR_CODE_AGG_REPEAT = -74;
    public final static int ERROR_CODE_AGG_JOIN_AUTO_LEAVE_LAST = -75;
    public final static int ERROR_CODE_AGG_RELEASE_MESSAGE_ALIAS_EMPTY = -76;
    public final static int ERROR_CODE_AGG_RELEASE_MESSAGE_NO_JOIN = -77;
    /**
     * The -80 block covers sync start and end, an empty sync topic, subprocess failure and the two
     * RRPC acknowledgement failures.
     */
    public final static int ERROR_CODE_BEGIN_SYNC = -80;
    public final static int ERROR_CODE_END_SYNC = -81;
    public final static int ERROR_CODE_SYNC_TOPIC_EMPTY = -82;
    public final static int ERROR_CODE_SUBPROCESS = -83;
    public final static int ERROR_CODE_SEND_RRPC_ACK = -84;
    public final static int ERROR_CODE_SEND_RRPC_CONSUME_ACK = -85;
    
    static {
        Paladin.record(-9177896195271752501L);
    }
}
