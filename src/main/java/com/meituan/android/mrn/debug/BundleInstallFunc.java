/*
 * Maps a chosen ResponseBundle to an Observable that installs it, serving as the concatMap step of
 * the server path in MRNTestUtils.
 */
package com.meituan.android.mrn.debug;

import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.update.ResponseBundle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.functions.Func1;

public final class BundleInstallFunc implements Func1<ResponseBundle, Observable<MRNBundle>> {
  public static ChangeQuickRedirect changeQuickRedirect;

  public BundleInstallFunc() {
  }

  @Override
  public Observable<MRNBundle> call(final ResponseBundle bundle) {
    Object[] args = new Object[]{bundle};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "6e7aea958a9c85e5b4e84f3c7d566823", 4611686018427387904L)) {
      Observable result = (Observable)PatchProxy.accessDispatch(args, this, redirect, false, "6e7aea958a9c85e5b4e84f3c7d566823");
      return result;
    } else {
          // Nothing is installed at this point; installation begins only when the returned
          // Observable is subscribed.
          return Observable.create(new BundleInstallOnSubscribe(this, bundle));
    }
  }
}
