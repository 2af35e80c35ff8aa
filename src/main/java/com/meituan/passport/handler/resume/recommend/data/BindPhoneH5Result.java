/*
 * Plain data holder with three public, mutable fields (a binding type string, a User and a
 * refresh-state string) and a readable toString.
 */
package com.meituan.passport.handler.resume.recommend.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.passport.pojo.User;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class BindPhoneH5Result {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4276692405566061203L);
    }

    public String bindPhoneType;
    public User user;
    public String refreshUserState;

    @Override
    public String toString() {
        // The two strings are wrapped in single quotes while user prints through its own toString,
        // and null fields appear as the text null.
        return "BindPhoneH5Result{" +
                "bindPhoneType='" + bindPhoneType + '\'' +
                ", user=" + user +
                ", refreshUserState='" + refreshUserState + '\'' +
                '}';
    }
}
