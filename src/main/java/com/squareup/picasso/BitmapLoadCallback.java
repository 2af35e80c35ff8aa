/*
 * The three stages of a bitmap load: a placeholder before it starts, then either the bitmap with
 * its source, or an error drawable.
 */
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface BitmapLoadCallback {

  int UNSET_VALUE = Integer.MIN_VALUE;

  void onPrepareLoad(Drawable placeHolder);

  void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from);

  void onBitmapFailed(Drawable errorDrawable);
}
