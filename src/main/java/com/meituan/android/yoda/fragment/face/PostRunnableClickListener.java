/*
 * On click, posts a PostedRunnable built from the same config callback to the fragment's handler.
 * That runnable's work therefore happens on a later pass of the handler's queue instead of during
 * the click.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PostRunnableClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;

  private PostRunnableClickListener(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    this.subFragment = subFragment;
  }

  public static View.OnClickListener create(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    return new PostRunnableClickListener(subFragment);
  }

  @Override public final void onClick(View view) {
    // The callback and the view are the values passed to a patch, in that order.
    Object[] os = {subFragment, view};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "4ea6e58e11f1de7800b76543b897b6b6",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "4ea6e58e11f1de7800b76543b897b6b6");
    } else {
      // Each click creates and posts a separate runnable, and nothing here cancels an earlier one
      // still in the queue.
      FaceDetectionSubFragment2.getHandler(subFragment.outer).post(PostedRunnable.create(subFragment));
    }
  }
}
