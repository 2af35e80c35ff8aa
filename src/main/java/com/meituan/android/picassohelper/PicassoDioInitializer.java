/*
 * Registers DioFileModelLoader with Picasso so DioFile models can be loaded as InputStreams. The
 * unlocked check skips the lock once registration is done, and the repeated check inside the class
 * lock stops two racing callers from both registering.
 */
package com.meituan.android.picassohelper;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.dio.easy.DioFile;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.squareup.picasso.Picasso;

import java.io.InputStream;

public class PicassoDioInitializer {

  public static ChangeQuickRedirect changeQuickRedirect;

  static {
    Paladin.record(3323222040130294178L);
  }

  public static boolean initialized = false;

  public static void init(Context context) {
    Object[] objects = new Object[]{context};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(objects, null, redirect, true, "b52f631d834d87a79271be246e3d3806", 4611686018427387904L)) {
      PatchProxy.accessDispatch(objects, null, redirect, true, "b52f631d834d87a79271be246e3d3806");
      return;
    }

    if (initialized) {
      return;
    }

    synchronized (PicassoDioInitializer.class) {
      if (initialized) {
        return;
      }
      Picasso.a(context, DioFile.class, InputStream.class, new DioFileModelLoader());
      // The flag is set only after Picasso.a returns. If registration throws, the flag stays false
      // and a later init retries.
      initialized = true;
    }
  }
}
