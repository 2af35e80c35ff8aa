/*
 * Sends a parameter error to the verify host's response listener when run. It pairs the captured
 * message with a fresh error object of code -1 and a fixed text. Its static factory takes the
 * config callback that leads to the fragment, and a hot patch can replace the run.
 */
package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ParamErrorRunnable implements Runnable {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;
  public final String message;

  private ParamErrorRunnable(FaceDetectionSubFragment2.SoConfigCallback subFragment, String message) {
    this.subFragment = subFragment;
    this.message = message;
  }

  public static Runnable create(FaceDetectionSubFragment2.SoConfigCallback subFragment, String message) {
    return new ParamErrorRunnable(subFragment, message);
  }

  @Override public final void run() {
    // The callback and the message form the patch's argument list, in that order.
    Object[] os = {subFragment, message};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "e3f8f43cbbea25647215149f28dadb87",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "e3f8f43cbbea25647215149f28dadb87");
    } else if (FaceDetectionSubFragment2.getVerifyHost(subFragment.outer) != null
        && FaceDetectionSubFragment2.getVerifyHost(subFragment.outer).responseListener != null) {
      // A new error object is built on each run. Because the host getter is called anew each time,
      // a null host or listener skips the report.
      FaceDetectionSubFragment2.getVerifyHost(subFragment.outer).responseListener.onError(message,
          new com.meituan.android.yoda.retrofit.Error(-1, "参数错误"));
    }
  }
}
