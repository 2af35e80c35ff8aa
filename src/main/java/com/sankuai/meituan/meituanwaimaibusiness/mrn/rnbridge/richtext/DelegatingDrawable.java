/*
 * A BitmapDrawable that paints nothing itself and forwards each draw call to whatever Drawable
 * sits in its public drawable field, drawing nothing while that field is null, so what it shows
 * can be replaced after the object has been handed out.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn.rnbridge.richtext;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DelegatingDrawable extends BitmapDrawable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Drawable drawable;

    static {
        Paladin.record(-2415361957319111028L);
    }

    @Override // android.graphics.drawable.BitmapDrawable, android.graphics.drawable.Drawable
    public final void draw(Canvas canvas) {
        // The field is read once into a local, so the null check and the draw use the same
        // reference.
        Drawable drawable = this.drawable;
        if (drawable != null) {
            drawable.draw(canvas);
        }
    }

    private Drawable getDrawable() {
        return this.drawable;
    }

    private void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
