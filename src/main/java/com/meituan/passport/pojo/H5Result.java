/*
 * Holds a login flag and two text fields, setUserInfoChannel and sceneType, and prints all three
 * in toString.
 */
package com.meituan.passport.pojo;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class H5Result {
    public static ChangeQuickRedirect changeQuickRedirect;

    public boolean isLogin;

    public String setUserInfoChannel;

    public String sceneType;

    static {
        Paladin.record(-4082661581989249624L);
    }

    @Override
    public String toString() {
        // Strings are printed in quotes and the boolean is not; unset strings show as 'null'.
        return "H5Result{" +
                "isLogin=" + isLogin +
                ", setUserInfoChannel='" + setUserInfoChannel + '\'' +
                ", sceneType='" + sceneType + '\'' +
                '}';
    }
}
