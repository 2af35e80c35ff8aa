/*
 * Source-retained annotation whose int constants rank a model level from unknown (-1) up to high
 * (2).
 */
package com.sankuai.meituan.meituanwaimaibusiness.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ModelLevel {
    int UN_KNOWN = -1;
    int LOW_MODEL = 0;
    int MIDDLE_MODEL = 1;
    int HIGH_MODEL = 2;
}
