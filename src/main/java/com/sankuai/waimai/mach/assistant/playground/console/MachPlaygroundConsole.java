/*
 * Contract for a playground console panel that can be cleared, shown, hidden and given colored
 * text, with a direction limited to top or bottom.
 */
package com.sankuai.waimai.mach.assistant.playground.console;

import android.support.annotation.ColorInt;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface MachPlaygroundConsole {

    int DIRECTION_TOP = 0;
    int DIRECTION_BOTTOM = 1;

    @IntDef({DIRECTION_TOP, DIRECTION_BOTTOM})
    @Retention(RetentionPolicy.SOURCE)
    @interface Direction {

    }

    /**
     * Interface fields are implicitly static and final, so this is one shared constant.
     */
    int highlightColor = 0xaaffffff;

    void clear();

    void append2(String text, @ColorInt int color, int direction);

    void show();

    void hide();
}
