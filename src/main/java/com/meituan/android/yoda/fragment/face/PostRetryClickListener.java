/*
 * Turns a click into a deferred retry. It posts a RetryRunnable for the same config callback onto
 * the fragment's handler, so the dialog closes and detection restarts in a later message rather
 * than inside the click itself.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostRetryClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;

  private PostRetryClickListener(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    this.subFragment = subFragment;
  }

  public static View.OnClickListener create(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    return new PostRetryClickListener(subFragment);
  }

  @Override public final void onClick(View view) {
    // The callback and the clicked view are the two values handed to a patch.
    Object[] os = {subFragment, view};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "f6c5e8b1598d8279fce7708222f9fe03",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "f6c5e8b1598d8279fce7708222f9fe03");
    } else {
      // A new runnable is made on every click, so two quick clicks queue two retries.
      FaceDetectionSubFragment2.getHandler(subFragment.outer).post(RetryRunnable.create(subFragment));
    }
  }
}
