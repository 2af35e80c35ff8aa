/*
 * Holds two login URI constants, next after the 196624 and 196625 used by PVisitorLogin and
 * PVisitorLoginRes.
 */
package com.sankuai.xm.proto.login;

import com.meituan.robust.ChangeQuickRedirect;

public class ProtoLoginIds {
    public static final int URI_LOGIN_CR_ENTER = 196626;
    public static final int URI_LOGIN_CR_LEAVE = 196627;
    public static ChangeQuickRedirect changeQuickRedirect;
}
