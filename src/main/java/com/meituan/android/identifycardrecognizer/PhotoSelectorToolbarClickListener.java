/*
 * Click listener bound to one PhotoSelectorActivity. On each click it passes that activity and the
 * clicked view to the static PhotoSelectorActivity._lambda$updateToolbar$3, which does the actual
 * handling.
 */
package com.meituan.android.identifycardrecognizer;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;

public final class PhotoSelectorToolbarClickListener implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor and passed unchanged with every click.
     */
    public final PhotoSelectorActivity activity;

    public PhotoSelectorToolbarClickListener(PhotoSelectorActivity activity) {
        this.activity = activity;
    }

    private static View.OnClickListener createListener(PhotoSelectorActivity activity) {
        return new PhotoSelectorToolbarClickListener(activity);
    }

    @Override
    public final void onClick(View view) {
        PhotoSelectorActivity._lambda$updateToolbar$3(activity, view);
    }
}
