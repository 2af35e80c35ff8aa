/*
 * Holds a numeric code, a message and a type string, and toString prints all three.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class LogoutResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int code;
    public String message;
    public String type;

    static {
        Paladin.record(4494662650244320037L);
    }

    @Override
    public String toString() {
        // code prints without quotes and the two strings in single quotes, for example
        // LogoutResult{code=0, message='null', type='null'} when nothing is set.
        return "LogoutResult{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", type='" + type + '\'' +
                '}';
    }
}
