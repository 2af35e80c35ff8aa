package com.meituan.android.yoda.fragment.face;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Cancel button of the detector-configuration error dialog, run on a later handler turn: closes
 * the dialog and ends the verification as cancelled.
 */
public final class PostedRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FaceDetectionSubFragment2.SoConfigCallback subFragment;

    private PostedRunnable(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
        this.subFragment = subFragment;
    }

    public static Runnable create(FaceDetectionSubFragment2.SoConfigCallback subFragment) {
        return new PostedRunnable(subFragment);
    }

    @Override
    public final void run() {
        subFragment.outer.errorDialog.dismiss();
        FaceDetectionSubFragment2.setErrorShowing(subFragment.outer, false);
        FaceDetectionSubFragment2.setExitRequested(subFragment.outer, true);
        FaceDetectionSubFragment2.runCancel(subFragment.outer);
    }
}
