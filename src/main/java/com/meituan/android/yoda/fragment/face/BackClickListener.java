/*
 * Dismisses the face-detection error dialog and leaves the screen when its button is clicked. It
 * clears the error-showing flag, marks an exit as requested, then asks the host activity to handle
 * Back. A static factory wraps the callback that owns the dialog, and the whole click can be
 * diverted to a hot patch.
 */
package com.meituan.android.yoda.fragment.face;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class BackClickListener implements View.OnClickListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  public final FaceDetectionSubFragment2.SoConfigCallback subFragment;

  private BackClickListener(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    this.subFragment = subFragment;
  }

  public static View.OnClickListener create(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
    return new BackClickListener(subFragment);
  }

  @Override public final void onClick(View view) {
    // The captured callback and the clicked view are packed in the order a patch receives them,
    // and the redirect is read from the callback class rather than from this one.
    Object[] os = {subFragment, view};
    ChangeQuickRedirect redirect = FaceDetectionSubFragment2.SoConfigCallback.changeQuickRedirect;
    // Robust hot-patch dispatch
    if (PatchProxy.isSupport(os, null, redirect, true, "06a93a999fd63dad7fbb5440a407008f",
        4611686018427387904L)) {
      PatchProxy.accessDispatch(os, null, redirect, true, "06a93a999fd63dad7fbb5440a407008f");
    } else {
      subFragment.outer.errorDialog.dismiss();
      FaceDetectionSubFragment2.setErrorShowing(subFragment.outer, false);
      // Both flags change before the back press, so they are already updated when the activity
      // handles it.
      FaceDetectionSubFragment2.setExitRequested(subFragment.outer, true);
      // getActivity() returns null once the fragment is detached, and then only the dialog and the
      // two flags change.
      if (subFragment.outer.getActivity() != null) {
        subFragment.outer.getActivity().onBackPressed();
      }
    }
  }
}
