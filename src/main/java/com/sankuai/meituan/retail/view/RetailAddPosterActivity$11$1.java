/*
 * Runs on the main thread after the subtitle has been laid out again. It snapshots the theme
 * container into a 720x240 bitmap and saves it as a temporary file, then restores the title and
 * subtitle views that were changed before the snapshot. Last, it ends the Rx subscription with
 * either the saved path or an error.
 */
package com.sankuai.meituan.retail.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.FileUtils;

import rx.Subscriber;

public final class RetailAddPosterActivity$11$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailAddPosterActivity$11 outer;
    /**
     * params is the same LayoutParams object that was narrowed before this runnable was posted, so
     * writing width back into it and reapplying it undoes that change.
     */
    public final Subscriber subscriber;
    public final ViewGroup.LayoutParams params;
    public final int width;

    public RetailAddPosterActivity$11$1(RetailAddPosterActivity$11 retailAddPosterActivity$11, Subscriber subscriber, ViewGroup.LayoutParams layoutParams, int i) {
        this.outer = retailAddPosterActivity$11;
        this.subscriber = subscriber;
        this.params = layoutParams;
        this.width = i;
    }

    @Override
    public final void run() {
        // When PatchProxy reports a registered patch for this method, the patch runs instead and
        // the rest of the body is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4ec3131670421d765f8632e1e9b1757", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4ec3131670421d765f8632e1e9b1757", new Class[0], Void.TYPE);
            return;
        }
        // Snapshot the theme container and save it as the poster image
        this.outer.activity.mThemeContainer.setDrawingCacheEnabled(true);
        Bitmap createBitmap = Bitmap.createBitmap(this.outer.activity.mThemeContainer.getDrawingCache(true));
        // The scaled copy is made before destroyDrawingCache frees the cache, and its size is
        // fixed at 720x240 with filtering. For example, a 1080x360 container keeps its 3:1 shape,
        // while a container of any other shape is stretched.
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(createBitmap, 720, 240, true);
        this.outer.activity.mThemeContainer.destroyDrawingCache();
        this.outer.activity.mThemeContainer.setDrawingCacheEnabled(false);
        this.outer.activity.hideProgress();
        String path = FileUtils.saveBitmap(createScaledBitmap, FileUtils.IMAGE_DIR, "tempPoster");
        // Puts back the title background cleared before the snapshot and the subtitle width saved
        // in this.width, whether or not the save worked, before the result is delivered.
        this.outer.activity.mPosterTitle.setBackgroundResource(R.drawable.retail_bg_line_edittext);
        this.params.width = this.width;
        this.outer.activity.mPosterSubTitle.setLayoutParams(this.params);
        // An empty path means the save failed.
        if (TextUtils.isEmpty(path)) {
            this.subscriber.onError(new RuntimeException(this.outer.activity.getResources().getString(R.string.retail_save_pic_fail)));
            return;
        }
        // Exactly one terminal event is sent: onNext followed by onCompleted on success, or
        // onError alone on failure.
        this.subscriber.onNext(path);
        this.subscriber.onCompleted();
    }
}
