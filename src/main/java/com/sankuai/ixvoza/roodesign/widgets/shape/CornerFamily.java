/*
 * Integer constants naming two corner styles, rounded and cut, kept only in source.
 */
package com.sankuai.ixvoza.roodesign.widgets.shape;

import android.support.annotation.RestrictTo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public @interface CornerFamily {
    int ROUNDED = 0;
    int CUT = 1;
}
