/*
 * Shows and removes a loading view inside a given container. The view is created lazily on the
 * first show and then kept, so later calls reuse the same instance, and hide only detaches it. The
 * private text and image setters act on that view and need show to have created it first.
 */
package com.meituan.android.edfu.cardscanner;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.edfu.cardscanner.common.widget.ImageLoadingView;
import com.meituan.android.paladin.Paladin;

public final class LoadingOverlay {
    static {
        Paladin.record(5377713736076474790L);
    }

    public FragmentActivity activity;
    public ViewGroup container;
    public ImageLoadingView loadingView;

    public LoadingOverlay(FragmentActivity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
    }

    public final void show() {
        if (loadingView == null) {
            loadingView = new ImageLoadingView(activity);
        }
        // Only an unattached view is shown, and the parent check avoids adding a view that still
        // has a parent, which addView rejects with an exception.
        if (!loadingView.isAttachedToWindow()) {
            loadingView.setVisibility(View.VISIBLE);
            if (loadingView.getParent() == null) {
                container.addView(loadingView);
            }
        }
    }

    public final void hide() {
        // There is nothing to remove if show was never called or the view is not attached.
        if (loadingView == null || !loadingView.isAttachedToWindow()) {
            return;
        }
        container.removeView(loadingView);
    }

    private void setMessage(String message) {
        loadingView.setLoadingText(message);
    }

    private void setImage(Bitmap bitmap) {
        loadingView.bgImage.setImageBitmap(bitmap);
    }
}
