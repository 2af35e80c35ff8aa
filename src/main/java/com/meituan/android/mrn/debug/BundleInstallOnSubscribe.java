/*
 * Subscription step of the install chain. It starts an install by bundle name through the
 * GeneralPoiBusinessInfoMsgView singleton, passing a BundleInstallCallback bound to this object
 * and the current subscriber. That callback later turns the installer's result into onNext and
 * onCompleted, or into onError.
 */
package com.meituan.android.mrn.debug;

import com.meituan.android.mrn.common.MRNContextHolder;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.update.GeneralPoiBusinessInfoMsgView;
import com.meituan.android.mrn.update.ResponseBundle;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

/**
 * Installs one bundle each time it is subscribed, through the shared installer. Every subscription gets its own
 * callback, so subscribing twice installs twice.
 */
public final class BundleInstallOnSubscribe implements Observable.OnSubscribe<MRNBundle> {
  public static ChangeQuickRedirect changeQuickRedirect;
  public final BundleInstallFunc parent;
  /**
   * Its name goes to the installer, and the callback later reads both its name and its version
   * from here.
   */
  public final ResponseBundle bundle;

  public BundleInstallOnSubscribe(BundleInstallFunc parent, ResponseBundle responseBundle) {
    this.parent = parent;
    this.bundle = responseBundle;
  }

  @Override
  public void call(final Subscriber<? super MRNBundle> subscriber) {
    Object[] args = new Object[]{subscriber};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "44f5f7d41bde4841368fc84475b41634", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "44f5f7d41bde4841368fc84475b41634");
      return;
    }
    GeneralPoiBusinessInfoMsgView bundleInstaller = GeneralPoiBusinessInfoMsgView.getInstance();
    // Only the name is handed to the installer; the requested version is enforced afterwards by
    // the callback's lookup.
    bundleInstaller.installBundle(this.bundle.name, true, new BundleInstallCallback(this, subscriber));
  }
}
