/*
 * Restarts face detection after an error reached through the detection callback. It closes the
 * error dialog, clears the error-showing flag, then restarts detection on the fragment that the
 * callback's outer reference points to.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class Fragment2RetryRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.DetectCallback subFragment;

  public Fragment2RetryRunnable(FaceDetectionSubFragment2.DetectCallback subFragment) {
    this.subFragment = subFragment;
  }

  private static Runnable create(FaceDetectionSubFragment2.DetectCallback subFragment) {
    return new Fragment2RetryRunnable(subFragment);
  }

  @Override public final void run() {
    Object[] os = {subFragment};
    // The patch lookup uses DetectCallback's redirect, which ties this runnable to the detection
    // callback rather than the config one.
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.DetectCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "11de2c47a68639ad97c60b1bc707cb86",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "11de2c47a68639ad97c60b1bc707cb86");
    } else {
      // Closing the dialog and clearing the flag come before the restart, so detection starts
      // again with no error marked as showing.
      subFragment.outer.errorDialog.dismiss();
      FaceDetectionSubFragment2.setErrorShowing(subFragment.outer, false);
      FaceDetectionSubFragment2.restartDetection(subFragment.outer);
    }
  }
}
