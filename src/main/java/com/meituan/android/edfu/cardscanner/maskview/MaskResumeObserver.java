/*
 * Calls resumeScan on the mask view given at construction each time onResume fires.
 */
package com.meituan.android.edfu.cardscanner.maskview;

public class MaskResumeObserver extends MaskLifeCycleObserver {

    private final BaseMaskView maskView;

    public MaskResumeObserver(BaseMaskView maskView) {
        this.maskView = maskView;
    }

    @Override
    public void onResume() {
        maskView.resumeScan();
    }
}
