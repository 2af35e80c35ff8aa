/*
 * Request body for setStatusBarStyle with one required field, which the checker limits to "black"
 * or "white".
 */
package com.meituan.msi.api.systemui.statusbar;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiParamChecker;
import com.meituan.msi.annotations.MsiSupport;

@MsiSupport
public class StatusBarStyleParam {

    static {
        Paladin.record(2207195318475410313L);
    }

    public static final String STYLE_BLACK = "black";
    public static final String STYLE_WHITE = "white";

    /**
     * 黑字 black
     * 白字 white
     */
    @MsiParamChecker(in = {"black", "white"}, required = true)
    public String style;

    @NonNull
    @Override
    public String toString() {
        // A style of "black" prints as StatusBarStyleParam{style='black'}, and a null style prints
        // as null inside the quotes.
        return "StatusBarStyleParam{" +
                "style='" + style + "'}";
    }
}
