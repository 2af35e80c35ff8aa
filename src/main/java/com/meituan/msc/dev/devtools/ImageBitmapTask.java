package com.meituan.msc.dev.devtools;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.meituan.msc.common.executor.Task;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Task that holds a view and a bitmap and hands both to MSCDebugActivity.setQrBitmap when run.
 * Both references are kept until then.
 */
public final class ImageBitmapTask implements Task {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ImageView imageView;
    public final Bitmap bitmap;

    private ImageBitmapTask(ImageView imageView, Bitmap bitmap) {
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    public static Task create(ImageView imageView, Bitmap bitmap) {
        return new ImageBitmapTask(imageView, bitmap);
    }

    @Override
    public final void run() {
        MSCDebugActivity.setQrBitmap(this.imageView, this.bitmap);
    }
}
