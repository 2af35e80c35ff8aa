/*
 * Maps each ViewfinderView.LaserStyle ordinal to a switch case number: LINE to 1, GRID to 2, and
 * any other constant stays 0.
 */
package com.meituan.android.uitool.zxing;

import com.meituan.robust.ChangeQuickRedirect;

public final class ViewfinderView$1 {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int[] $SwitchMap$com$meituan$android$uitool$zxing$ViewfinderView$LaserStyle = new int[ViewfinderView.LaserStyle.values().length];

    static {
        // Each assignment has its own catch, so if a constant named here is absent from the loaded
        // enum, the remaining entries are still filled.
        try {
            $SwitchMap$com$meituan$android$uitool$zxing$ViewfinderView$LaserStyle[ViewfinderView.LaserStyle.LINE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$meituan$android$uitool$zxing$ViewfinderView$LaserStyle[ViewfinderView.LaserStyle.GRID.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
    }

}
