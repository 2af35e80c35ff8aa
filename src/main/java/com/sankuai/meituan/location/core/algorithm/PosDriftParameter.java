package com.sankuai.meituan.location.core.algorithm;

/**
 * Parameters of the zero-velocity (GLRT) motion detector: samples per window, local gravity in
 * m/s², and the noise standard deviations of the accelerometer (m/s²) and gyroscope (rad/s).
 */
public class PosDriftParameter {

    public static final int window_size = 3;
    public static final double local_gravity = 9.8;
    public static final double sigma_accelerator = 0.01;
    public static final double sigma_gyroscope = 0.1 * Math.PI / 180;
}
