/*
 * Declares the contract for an image-picking and uploading widget. Callers init it with a
 * GalleryConfig, forward activity results and saved state through it, show or hide it with
 * setEnable, and release it when done. The nested UploadController reports the widget's selection
 * and upload state, such as whether more images fit, the local paths, the uploaded URLs and any
 * failure, and can reset it.
 */
package com.sankuai.waimai.gallery.widget;

import android.content.Intent;
import android.os.Parcelable;
import android.widget.ListAdapter;

import com.sankuai.waimai.gallery.GalleryConfig;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;

import java.util.ArrayList;

public interface GalleryUploadView2 {

    int TYPE_NONE = 0;
    int TYPE_PENDING = 1;
    int TYPE_ITEM = 2;

    interface UploadController {

        boolean isFull();

        boolean canAddMore();

        ArrayList<String> getImagePaths();

        boolean hasImages();

        boolean isUploading();

        boolean isAllUploaded();

        boolean hasFailed();

        ArrayList<String> getUploadedUrls();

        void reset();

    }

    void init(GalleryConfig config);

    boolean isAttached();

    boolean isReady();

    void release();

    boolean isVisible();

    void refresh();

    boolean handleActivityResult(int requestCode, int resultCode, Intent data);

    UploadController getController();

    GalleryAdapter createAdapter();

    void setAdapter(ListAdapter adapter);

    Parcelable onSaveInstanceState();

    void onRestoreInstanceState(Parcelable state);

    void setEnable(boolean enabled);
}
