/*
 * Handles a click on the error dialog's button after a failed request. It closes the dialog,
 * clears the error-showing flag and sets the exit flag from the fragment's exitOnError value. It
 * then forwards the saved message and error to the verify host's response listener. The static
 * factory captures the message and error, so the click reports the same failure the dialog was
 * built for.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class ErrorClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;
  public final String message;
  public final com.meituan.android.yoda.retrofit.Error error;

  private ErrorClickListener(FaceDetectionSubFragment2.SoConfigCallback subFragment, String message, com.meituan.android.yoda.retrofit.Error error) {
    this.subFragment = subFragment;
    this.message = message;
    this.error = error;
  }

  public static View.OnClickListener create(FaceDetectionSubFragment2.SoConfigCallback subFragment,
      String message, com.meituan.android.yoda.retrofit.Error error) {
    return new ErrorClickListener(subFragment, message, error);
  }

  @Override public final void onClick(View view) {
    // The array order (callback, message, error, view) is the argument list a patch receives.
    Object[] os = {subFragment, message, error, view};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "e7e7964ba4581c03626c4767bc2e6fb2",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "e7e7964ba4581c03626c4767bc2e6fb2");
    } else {
      subFragment.outer.errorDialog.dismiss();
      FaceDetectionSubFragment2.setErrorShowing(subFragment.outer, false);
      // Unlike the Back listener, exiting here depends on exitOnError, so a false value keeps the
      // fragment open after the dialog closes.
      FaceDetectionSubFragment2.setExitRequested(subFragment.outer, subFragment.outer.exitOnError);
      // The host or its listener may be missing, and then the failure is not reported, but the
      // dialog has already closed.
      if (FaceDetectionSubFragment2.getVerifyHost(subFragment.outer) != null
          && FaceDetectionSubFragment2.getVerifyHost(subFragment.outer).responseListener != null) {
        FaceDetectionSubFragment2.getVerifyHost(subFragment.outer).responseListener.onError(message, error);
      }
    }
  }
}
