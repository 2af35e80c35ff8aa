/*
 * Holds the URI codes that the dxlvs packet classes pass to setUri to tag their wire form. Each
 * value shares the high part 0x20000 and differs in the low bits, so a new code must not reuse one
 * already listed.
 */
package com.sankuai.xm.proto.dxlvs;

import com.meituan.robust.ChangeQuickRedirect;

public class DxlvsUris {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int URI_DXLVS_PLVS = 0x20001;

    public static final int URI_DXLVS_PLVS_RES = 0x20002;

    public static final int URI_DXLVS_PLVS_PING = 0x20009;

    public static final int URI_DXLVS_PLVS_PONG = 0x2000A;

    public static final int URI_DXLVS_PLVS_REG = 0x20007;

    public static final int URI_DXLVS_PLVS_REG_RES = 0x20008;

    public static final int URI_DXLVS_PLVS_CLUSTER_ADDR = 0x2000B;

    public static final int URI_DXLVS_PLVS_CHECKER_REG = 0x2000C;

    public static final int URI_DXLVS_PLVS_CHECKER_REG_RES = 0x2000D;

    /**
     * PLvsCheckerPing marshalls with this code, so refer to it by this exact name.
     */
    public static final int URI_DXLVS_PLVS_CHEKCER_PING = 0x2000E;

    public static final int URI_DXLVS_PLVS_CHECKER_PONG = 0x2000F;

    public static final int URI_DXLVS_PLVS_LOGIN_ADDR = 0x20010;

    public static final int URI_DXLVS_PLVS_INTERN = 0x20011;


}
