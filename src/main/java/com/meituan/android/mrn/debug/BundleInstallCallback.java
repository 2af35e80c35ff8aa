/*
 * Connects installer callbacks to an RxJava subscriber. On success it looks up the requested name
 * and version in the bundle manager, then emits that bundle once and completes. On failure it
 * forwards the installer's error. Each instance is built for a single subscription and reads the
 * requested bundle from the BundleInstallOnSubscribe that created it.
 */
package com.meituan.android.mrn.debug;

import android.support.annotation.NonNull;

import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.mrn.update.BundleInstallListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Subscriber;

public final class BundleInstallCallback implements BundleInstallListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Supplies the requested name and version; only its bundle field is read here.
   */
  public final BundleInstallOnSubscribe parent;
  public final Subscriber subscriber;

  public BundleInstallCallback(BundleInstallOnSubscribe parent, Subscriber subscriber) {
    this.parent = parent;
    this.subscriber = subscriber;
  }

  /**
   * Start events are ignored, so nothing reaches the subscriber until success or failure.
   */
  @Override
  public void onBundleInstallStart(@NonNull BundleInstallListener.StartResult result) {
  }

  @Override
  public void onBundleInstallSuccess(@NonNull BundleInstallListener.SuccessResult result) {
    Object[] args = new Object[]{result};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "084ea98b307cf3fcc592a0a5cfb8415b", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "084ea98b307cf3fcc592a0a5cfb8415b");
    } else {
        // The lookup uses the requested version. If the manager holds no bundle with exactly that
        // name and version after the install, the stream ends in an error instead of an item.
        MRNBundle target = MRNBundleManager.sharedInstance().getBundle(this.parent.bundle.name, this.parent.bundle.version);
        if (target == null) {
            subscriber.onError(new RuntimeException("downloadSpecifiedBundle fail: the bundle is null"));
        } else {
            // onNext followed by onCompleted makes a one-item stream, and the concatMap in
            // MRNTestUtils moves on only once this completes.
            subscriber.onNext(target);
            subscriber.onCompleted();
        }
    }

  }

  @Override
  public void onBundleInstallFail(@NonNull BundleInstallListener.FailResult result) {
    Object[] args = new Object[]{result};
    ChangeQuickRedirect redirect = changeQuickRedirect;
    if (PatchProxy.isSupport(args, this, redirect, false, "f89bc1fd30bdfc5fd10835d199853f58", 4611686018427387904L)) {
      PatchProxy.accessDispatch(args, this, redirect, false, "f89bc1fd30bdfc5fd10835d199853f58");
    } else {
      // The installer's own error is passed to the subscriber unchanged.
      subscriber.onError(result.error);
    }
  }
}
