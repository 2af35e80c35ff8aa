/*
 * Defines the three int codes for dialog button colouring: 0 for normal, 1 for highlight, and 2
 * for a colour the caller supplies.
 */
package com.meituan.epassport.base.ui.basedialog;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ButtonStyle {
    /**
     * 普通色值 - 针对主色号的非主要弹窗的定制
     */
    public static final int BUTTON_STYLE_NORMAL = 0;
    /**
     * 突出色值 - 针对主色号的主要弹窗的定制
     */
    public static final int BUTTON_STYLE_HIGHLIGHT = 1;
    /**
     * 用户传入的色值，不区分类型
     */
    public static final int BUTTON_STYLE_CUSTOM = 2;

    /**
     * Source-retention annotation with no members; the compiler drops it and it checks no values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonStyleType {

    }

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6717670471572418320L);
    }


    public ButtonStyle() {
    }

}
