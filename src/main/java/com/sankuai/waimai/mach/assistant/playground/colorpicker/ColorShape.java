package com.sankuai.waimai.mach.assistant.playground.colorpicker;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The shape a color panel is drawn in: 0 a square, 1 a circle. */
@IntDef({ColorShape.SQUARE, ColorShape.CIRCLE})
@Retention(RetentionPolicy.SOURCE)
public @interface ColorShape {
    int SQUARE = 0;
    int CIRCLE = 1;
}
