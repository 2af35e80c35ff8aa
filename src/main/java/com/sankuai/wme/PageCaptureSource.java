/*
 * Supplies a page's URL, declared non-null, and a bitmap capture of it.
 */
package com.sankuai.wme;

import android.graphics.Bitmap;

import io.reactivex.annotations.NonNull;

public interface PageCaptureSource {

    @NonNull
    String getPageUrl();

    Bitmap getCaptureView();

}
