/*
 * Carries out a retry chosen from the config error dialog. It logs the retry click, closes the
 * dialog, clears the error-showing flag and restarts detection on the fragment.
 * PostRetryClickListener posts it through the fragment's handler.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class RetryRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;

  private RetryRunnable(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    this.subFragment = subFragment;
  }

  public static Runnable create(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    return new RetryRunnable(subFragment);
  }

  @Override public final void run() {
    Object[] os = {subFragment};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "d18521f2ba129b10ff570c2a9782930f",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "d18521f2ba129b10ff570c2a9782930f");
    } else {
      // The log entry is written first, so the retry is recorded even if a later step throws.
      com.meituan.android.yoda.monitor.log.YodaLogger.log("FaceSubFrag2",
          "faceDet so config onError, click retry button.", true);
      // These steps match Fragment2RetryRunnable, but this runnable is reached from the config
      // callback instead of the detection callback.
      subFragment.outer.errorDialog.dismiss();
      FaceDetectionSubFragment2.setErrorShowing(subFragment.outer, false);
      FaceDetectionSubFragment2.restartDetection(subFragment.outer);
    }
  }
}
