/*
 * Holds integer constants for CAT reporting: two timeouts in milliseconds, a size, small
 * non-negative codes and negative error codes.
 */
package com.sankuai.meituan.wmnetwork.cat;

public final class CatErrorCodes {

    public static final int TIMEOUT_MS = 10000;
    public static final int TIMEOUT_LONG_MS = 25000;
    public static final int CODE_ZERO = 0;
    public static final int CODE_TWO = 2;
    public static final int SIZE_500 = 500;
    public static final int CODE_EIGHT = 8;
    public static final int CODE_555 = 555;
    public static final int CODE_406 = 406;
    public static final int ERR_NEG100 = -100;
    public static final int ERR_NEG403 = -403;
    public static final int ERR_NEG997 = -997;
    public static final int ERR_NEG604 = -604;
    public static final int ERR_NEG608 = -608;
    public static final int ERR_NEG599 = -599;
    /**
     * Some names share a value: ERR_NEG599, ERR_NEG599_ALT and ERR_NEG599_ALT2 are all -599, as
     * are the _ALT pairs for -500 and -997, so a comparison cannot tell these names apart.
     */
    public static final int ERR_NEG599_ALT = -599;
    public static final int ERR_NEG500 = -500;
    public static final int ERR_NEG700 = -700;
    public static final int ERR_NEG599_ALT2 = -599;
    public static final int ERR_NEG500_ALT = -500;
    public static final int ERR_NEG505 = -505;
    public static final int ERR_NEG997_ALT = -997;
}
