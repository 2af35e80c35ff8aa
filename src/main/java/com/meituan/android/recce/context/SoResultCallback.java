/*
 * Receives a Result2 through the so-package callback interface and hands it to
 * RecceContext.onSoLoadResult, together with the flags, bundle load callback and offline sources
 * captured at creation. This class shares its simple name with the interface it implements.
 * Because of that, the interface is written with its full package name throughout this file.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.ResourceReadyCallback.RecceOfflineSource;
import com.meituan.android.recce.result.Result2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SoResultCallback implements com.meituan.android.recce.so.SoResultCallback {

  @Override
  public final void onResult(Result2 result) {
    // A registered ChangeQuickRedirect patch replaces the forwarding below, and nothing is
    // returned since this method is void.
    if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "d3dffd520fce61d5a38f936cb8d8f89c", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "d3dffd520fce61d5a38f936cb8d8f89c");
      return;
    }
    context.onSoLoadResult(flags, callback, sources, result);
  }

  public final RecceContext context;
  /**
   * These are the same arrays the caller passed to create, kept by reference, so changes made
   * while handling the result are visible to every holder.
   */
  public final Boolean[] flags;
  public final RecceContext.BundleLoadCallback callback;
  public final RecceOfflineSource[] sources;

  private SoResultCallback(RecceContext context,
                           Boolean[] flags,
                           RecceContext.BundleLoadCallback callback,
                           RecceOfflineSource[] sources) {
    this.context = context;
    this.flags = flags;
    this.callback = callback;
    this.sources = sources;
  }

  public static com.meituan.android.recce.so.SoResultCallback create(RecceContext context,
                                                                     Boolean[] flags,
                                                                     RecceContext.BundleLoadCallback callback,
                                                                     RecceOfflineSource[] sources) {
    return new SoResultCallback(context, flags, callback, sources);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
