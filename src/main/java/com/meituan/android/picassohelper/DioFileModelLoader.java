/*
 * Lets Picasso read a DioFile as an InputStream. Method a wraps the given file in a new
 * DioFileDataFetcher and ignores the requested width and height. PicassoDioInitializer registers
 * one instance of this loader with Picasso.
 */
package com.meituan.android.picassohelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.InputStream;

/**
 * Creates {@link DioFileDataFetcher}s for {@link DioFile}s.
 */
public final class DioFileModelLoader implements com.squareup.picasso.load.data.b<DioFile, InputStream> {
  static {
    Paladin.record(8165427480400005603L);
  }

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public com.squareup.picasso.load.data.a<InputStream> a(DioFile model, int requestWidth, int requestHeight) {
    Object[] objects = new Object[]{model, requestWidth, requestHeight};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // The redirect check runs before any work. If PatchProxy takes the call, its dispatched result
    // is returned and no fetcher is built.
    if (PatchProxy.isSupport(objects, this, redirect, false, "9321425a6f2bb474de92df4e1aba437b", 4611686018427387904L)) {
      return (com.squareup.picasso.load.data.a<InputStream>) PatchProxy.accessDispatch(objects, this, redirect, false, "9321425a6f2bb474de92df4e1aba437b");
    }
    return new DioFileDataFetcher(model);
  }

  /**
   * Uses the same dispatch key and the same body as a, so it yields an equivalent fetcher for a
   * given model.
   */
  private com.squareup.picasso.load.data.a<InputStream> createFetcher(DioFile data, int requestWidth, int requestHeight) {
    Object[] objects = new Object[]{data, requestWidth, requestHeight};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, this, redirect, false, "9321425a6f2bb474de92df4e1aba437b", 4611686018427387904L)) {
      return (com.squareup.picasso.load.data.a<InputStream>) PatchProxy.accessDispatch(objects, this, redirect, false, "9321425a6f2bb474de92df4e1aba437b");
    }
    return new DioFileDataFetcher(data);
  }
}
