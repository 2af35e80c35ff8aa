package com.sankuai.wme.machpro.canvas;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * Paint that remembers its font family and font style; setting the style re-creates the typeface
 * from both.
 */
public class WMBPaint extends Paint {
    public String fontFamily;
    public int fontStyle = Typeface.NORMAL;

    public void setFontStyle(int style) {
        this.fontStyle = style;
        setTypeface(Typeface.create(fontFamily, style));
    }
}
