/*
 * Describes a response made of a code, a message and a Data block that holds a single boolean
 * result; @Keep keeps the field names when the code is shrunk.
 */
package com.meituan.android.uitool.biz.mock.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ResultInfo {
    /**
     * Robust插桩
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-441741972263077630L);
    }

    public int code;
    public String message;
    public Data data;

    @Keep
    public static class Data {
        /**
         * Robust插桩
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        public boolean result;
    }
}
