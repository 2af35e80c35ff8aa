/*
 * Volley image cache that stores nothing: every lookup misses and every put is dropped, so
 * ImageLoader requests each image anew.
 */
package com.sankuai.meituan.meituanwaimaibusiness.net.volley;

import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

import pnf.this_.object.does.not.Exist;

final class NoOpImageCache
  implements ImageLoader.ImageCache
{
  @Override
  public final Bitmap getBitmap(String url)
  {
    Exist.b(Exist.a() ? 1 : 0);
    return null;
  }

  @Override
  public final void putBitmap(String url, Bitmap bitmap)
  {
  }
}
