/*
 * Holds two static helpers for filling tip views. One shows an ImageView only when a drawable is
 * given; the other sets a button's text only when the text is non-empty. Only setButtonText first
 * asks PatchProxy whether a redirect claims the call.
 */
package com.meituan.roodesign.widgets.tips;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.roodesign.widgets.button.RooButton;

public final class TipsUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1386028172482150136L);
    }

    public static void setImageOrHide(ImageView imageView, @Nullable Drawable drawable) {
        if (drawable != null) {
            imageView.setImageDrawable(drawable);
            imageView.setVisibility(View.VISIBLE);
        } else {
            // With a null drawable the view is hidden with GONE, so it takes no layout space; its
            // previous image is left set.
            imageView.setVisibility(View.GONE);
        }
    }

    public static void setButtonText(RooButton button, @Nullable String text) {
        Object[] args = {button, text};
        ChangeQuickRedirect changeQuickRedirect = TipsUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "2acfca883353424c251161a24174cc6f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "2acfca883353424c251161a24174cc6f");
            return;
        }
        // Null or empty text leaves the button's existing text as it is instead of clearing it.
        if (!TextUtils.isEmpty(text)) {
            button.setText(text);
        }
    }
}
