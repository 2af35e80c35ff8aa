/*
 * Defines thirteen int codes, 1 through 13, for message-view menu actions, plus a marker
 * annotation for them.
 */
package com.sankuai.xm.imui.session.view.menu;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class MsgViewMenuType {

    /**
     * Codes are distinct and consecutive from 1, so a new entry should take 14 to avoid colliding
     * with an existing action.
     */
    public static final int MSG_STATUS = 1;
    public static final int COPY = 2;
    public static final int FORWARD = 3;
    public static final int DELETE = 4;
    public static final int COLLECT = 5;
    public static final int SAVE = 6;
    public static final int CANCEL = 7;
    public static final int QUOTE = 8;
    public static final int MORE = 9;
    public static final int TTS = 10;
    public static final int ASR = 11;
    public static final int ADMIN_CANCEL = 12;
    public static final int MULTI_SELECT = 13;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first loaded.
        Paladin.record(1550899764368316858L);
    }

    /**
     * SOURCE retention means the compiler discards this annotation, so it cannot be read through
     * reflection at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface MenuType {

    }
}
