package com.meituan.android.edfu.cardscanner.sensor;

/**
 * OrientationDetector reports portrait as mode 0 and landscape as mode 1.
 */
public interface OrientationListener {
    /**
     * @param mode      0：竖放；1：横放
     * @param direction 竖放：1：正向；9：反向
     *                  横放：0：正向；8：反向
     */
    void onOrientationDetected(int mode, int direction);
}
