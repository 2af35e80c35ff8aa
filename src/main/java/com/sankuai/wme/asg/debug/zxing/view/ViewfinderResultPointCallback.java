/*
 * Forwards each candidate point that the ZXing decoder reports to the viewfinder view, which draws
 * it on its next frame.
 */
package com.sankuai.wme.asg.debug.zxing.view;

import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

public final class ViewfinderResultPointCallback implements ResultPointCallback {

    public AsgScanCommonViewfinderView asgScanCommonViewfinderView;

    public ViewfinderResultPointCallback(AsgScanCommonViewfinderView viewfinderView) {
        this.asgScanCommonViewfinderView = viewfinderView;
    }

    @Override
    public final void foundPossibleResultPoint(ResultPoint point) {
        asgScanCommonViewfinderView.addPossibleResultPoint(point);
    }

}
