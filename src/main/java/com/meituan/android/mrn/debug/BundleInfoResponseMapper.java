/*
 * Turns the debug server's bundle-list reply into a list of ResponseBundle objects, and
 * MRNTestUtils applies it right after the network call. Entries are converted in their original
 * order, and each one carries its converted nested dependencies.
 */
package com.meituan.android.mrn.debug;

import com.meituan.android.mrn.update.ResponseBundle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.functions.Func1;

public final class BundleInfoResponseMapper implements Func1<MRNTestUtils.MRNBundleInfoResponse, List<ResponseBundle>> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public BundleInfoResponseMapper() {
  }

  @Override
  public List<ResponseBundle> call(MRNTestUtils.MRNBundleInfoResponse bundleResponse) {
    Object[] args = new Object[]{bundleResponse};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    // If PatchProxy reports a redirect for this method, the redirect's result is returned and the
    // body below is skipped.
    if (PatchProxy.isSupport(args, this, redirect, false, "ea50742a4d684b790ca43123ce48d4cc", 4611686018427387904L)) {
      List result = (List)PatchProxy.accessDispatch(args, this, redirect, false, "ea50742a4d684b790ca43123ce48d4cc");
      return result;
    } else if (bundleResponse.body.bundles == null) {
      return null;
    } else {
        List<ResponseBundle> responseBundles = new ArrayList();
        Iterator iterator = bundleResponse.body.bundles.iterator();

        while (iterator.hasNext()) {
            MRNTestUtils.MixedResponseBundle mixedBundle = (MRNTestUtils.MixedResponseBundle) iterator.next();
            // toResponseBundle recurses into meta, so each element brings its whole converted
            // dependency tree with it.
            responseBundles.add(mixedBundle.toResponseBundle());
        }
        return responseBundles;
    }
  }
}
