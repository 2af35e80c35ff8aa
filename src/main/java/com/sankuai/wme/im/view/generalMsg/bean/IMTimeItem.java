/*
 * Pairs an int type with a TimeData that holds a title string and a list of description strings.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class IMTimeItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public TimeData data;

    static {
        Paladin.record(-5951621153475964709L);
    }

    @Keep
    public static class TimeData {
        public static ChangeQuickRedirect changeQuickRedirect;

        public String title;

        /**
         * A list rather than a single string, so each entry is a separate description; it stays
         * null if never set.
         */
        public List<String> description_list;
    }
}
