/*
 * Carries a server response: numeric success and status codes, a token, a user id, a ticket and
 * profile strings. success() and status() turn the two codes into booleans with opposite
 * conventions: success means 0, while status means 1. Two plain getters expose the token and the
 * ticket.
 */
package com.meituan.passport.pojo;

import android.support.annotation.RestrictTo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class Result {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int success;

    public String token;

    public int status;

    public long userid;

    /**
    * 是否是系统用户名
     */
    public boolean isSystemUsername;

    public String loginAuthTicket;

    public String userName;

    public String avatarUrl;

    public String phoneNum;

    static {
        Paladin.record(1638396891357917207L);
    }

    /**
     *
     * @return true: success ,false:fail
     */
    public boolean success() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = Result.changeQuickRedirect;
        // When the patch proxy reports a replacement, its result is returned instead of the code
        // check below.
        if (PatchProxy.isSupport(args, this, redirect, false, "f5655b04f3dc3b8263239f2f017e303a",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "f5655b04f3dc3b8263239f2f017e303a");
        }
        // An int field defaults to 0, so a Result whose success code was never set also reports
        // true.
        return success == 0;
    }

    public boolean status() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = Result.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "43c713069cfae54c45d87a90b2fd9b05",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "43c713069cfae54c45d87a90b2fd9b05");
        }
        // Unlike success(), this is true only for exactly 1. A value of 0, 2 or any negative
        // number gives false.
        return status == 1;
    }

    public String getToken() {
        return token;
    }


    public String getLoginAuthTicket() {
        return loginAuthTicket;
    }


}
