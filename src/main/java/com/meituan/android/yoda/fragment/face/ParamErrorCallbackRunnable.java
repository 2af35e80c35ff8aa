/*
 * Reports a parameter error to the verify host. When run, it calls the host's response listener
 * with the captured message and a new error of code -1 carrying a fixed text. Unlike the click
 * listeners, it leaves the dialog and the fragment's flags untouched.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ParamErrorCallbackRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;
  public final String message;

  private ParamErrorCallbackRunnable(FaceDetectionSubFragment2.SoConfigCallback subFragment, String message) {
    this.subFragment = subFragment;
    this.message = message;
  }

  public static Runnable create(FaceDetectionSubFragment2.SoConfigCallback subFragment, String message) {
    return new ParamErrorCallbackRunnable(subFragment, message);
  }

  @Override public final void run() {
    // Only the callback and the message go to a patch, because the error object is built inside
    // the run.
    Object[] os = {subFragment, message};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "b04f84a8463952f5bc0913e4ea58974e",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "b04f84a8463952f5bc0913e4ea58974e");
    } else if (FaceDetectionSubFragment2.getVerifyHost(subFragment.outer) != null
        && FaceDetectionSubFragment2.getVerifyHost(subFragment.outer).responseListener != null) {
      // If the host or its listener is missing, nothing happens and the error is dropped without
      // any other signal.
      FaceDetectionSubFragment2.getVerifyHost(subFragment.outer).responseListener.onError(message,
          new com.meituan.android.yoda.retrofit.Error(-1, "参数错误"));
    }
  }
}
