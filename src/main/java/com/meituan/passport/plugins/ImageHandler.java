package com.meituan.passport.plugins;

import com.meituan.robust.ChangeQuickRedirect;
import com.squareup.picasso.ah;

public abstract class ImageHandler implements ChangeAccountCallback.EMPTY {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Abstract hook only; subclasses decide how the given callback is applied.
     */
    public abstract void applyImage(ah callback);
}
