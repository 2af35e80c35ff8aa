/*
 * Runnable that holds a text and an image view and, when run, passes both to
 * MSCDebugActivity.generateQrCode. It adds no logic of its own, so that call runs on whichever
 * thread runs this.
 */
package com.meituan.msc.dev.devtools;

import android.widget.ImageView;

import com.meituan.robust.ChangeQuickRedirect;

public final class QrCodeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String content;
    public final ImageView imageView;

    private QrCodeRunnable(String content, ImageView imageView) {
        this.content = content;
        this.imageView = imageView;
    }

    public static Runnable create(String content, ImageView imageView) {
        return new QrCodeRunnable(content, imageView);
    }

    @Override
    public final void run() {
        MSCDebugActivity.generateQrCode(this.content, this.imageView);
    }
}
