/*
 * Wraps the platform ForegroundColorSpan and also marks it as a RecceSpan; the color int passed to
 * the constructor goes unchanged to the platform span.
 */
package com.meituan.android.recce.views.text;

import android.text.style.ForegroundColorSpan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RecceForegroundColorSpan extends ForegroundColorSpan implements RecceSpan {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8855162721752120390L);
    }

    public RecceForegroundColorSpan(int foregroundColor) {
        super(foregroundColor);
    }
}
