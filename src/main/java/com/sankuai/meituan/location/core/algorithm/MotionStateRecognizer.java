/*
 * Judges the device's motion from sliding windows of accelerometer and gyroscope samples. Each add
 * method appends a sample and drops the oldest once window_size is reached. It clears both windows
 * when that sensor's timestamps jump by more than ten seconds. GLRT is recomputed only on
 * accelerometer input once both windows are full, so a gyroscope sample takes effect at the next
 * accelerometer sample. getMotionState maps the latest GLRT to a one-hot vector of five elements.
 */
package com.sankuai.meituan.location.core.algorithm;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;

public class MotionStateRecognizer {

    static {
        Paladin.record(-497879642727958459L);
    }

    public static final double GLRTThread = 60000.0;
    // 全局变量
    public static double sigma_gyroscope_2;
    public static double sigma_accelerator_2;
    public static double local_gravity;
    public static int window_size;


    public ArrayList<float[]> accelerator_data;
    public ArrayList<float[]> gyroscope_data;
    /**
     * The largest gap in seconds allowed between consecutive samples of one sensor before both
     * windows are cleared.
     */
    public static final double ReInitThread = 10;
    /**
     * -1 marks that no sample has been seen yet, and the > 0 checks keep the first sample from
     * triggering a reset.
     */
    public double accTimestamp = -1;
    public double gyrTimestamp = -1;
    public double GLRT = -1;
    public MotionStateRecognizer(double GLRTvalue){
        window_size = PosDriftParameter.window_size;
        local_gravity = PosDriftParameter.local_gravity;
        sigma_accelerator_2 = Math.pow(PosDriftParameter.sigma_accelerator, 2);
        sigma_gyroscope_2 = Math.pow(PosDriftParameter.sigma_gyroscope, 2);
        this.init();
    }

    // 初始化
    public void init() {
        // 初始化滑动窗口
        this.accelerator_data = new ArrayList<float[]>();
        this.gyroscope_data = new ArrayList<float[]>();
        this.GLRT = -1;
    }

    private void reInit() {
        this.accelerator_data.clear();
        this.gyroscope_data.clear();
        this.GLRT = -1;
        this.accTimestamp = -1;
        this.gyrTimestamp = -1;
    }

    public double [] getMotionState() {
        /**
         * 输出：
         * motion_state: 五维运动状态向量
         */
        double [] motion_state = new double[5];
        // -1 means no statistic has been computed since the last init or reset, and that case is
        // reported in the fifth slot.
        if (this.GLRT < 0) {

            motion_state = new double[]{0, 0, 0, 0, 1};
        } else if (this.GLRT < GLRTThread ) {

            motion_state = new double[]{1, 0, 0, 0, 0};
        } else {

            motion_state = new double[]{0, 1, 0, 0, 0};
        }
        return motion_state;
    }
    // 添加加速度数据
    public void add_accelerator_data(long sensorTimestamp, float[] accelerator_delta) {
        // Sensor timestamps are in nanoseconds, so this gives seconds. For example, 12e9 following
        // 1e9 is an 11 s gap, which exceeds ReInitThread and resets.
        double event_time = sensorTimestamp/1e9 ;
        if(this.accTimestamp > 0 && event_time - this.accTimestamp > ReInitThread){
            this.reInit();
        }
        this.accTimestamp = event_time;
        // 如果accelerator_data已满，则移除最旧的数据
        if (this.accelerator_data.size() == window_size) {
            this.accelerator_data.remove(0);
        }
        // 将新数据添加到accelerator_data中
        this.accelerator_data.add(accelerator_delta);
        // 如果accelerator_data和gyroscope_data都有window_size个元素，则计算GLRT
        if (this.accelerator_data.size() == window_size && this.gyroscope_data.size() == window_size) {
            // Only accelerometer input triggers this, and both lists must hold exactly window_size
            // samples.
            this.GLRT = calculateGLRT(this.accelerator_data, this.gyroscope_data);
        }
    }

    // 添加陀螺仪数据
    public void add_gyroscope_data(long sensorTimestamp, float[] gyroscope_delta) {


        double event_time = sensorTimestamp/1e9 ;

        if(this.gyrTimestamp > 0 && event_time - this.gyrTimestamp > ReInitThread){
            this.reInit();
        }
        this.gyrTimestamp = event_time;
        // 如果gyroscope_data已满，则移除最旧的数据
        if (this.gyroscope_data.size() == window_size) {
            this.gyroscope_data.remove(0);
        }
        // 将新数据添加到gyroscope_data中
        this.gyroscope_data.add(gyroscope_delta);
    }

    /**
     * 计算GLRT值
     * 输入：accelerator_data，gyroscope_data
     * 输出：GLRT（广义似然比检验统计量）
     * @param accelerator_data 加速度数据窗口
     * @param gyroscope_data 陀螺仪数据窗口
     * @return GLRT值
     */
    private double calculateGLRT(ArrayList<float[]> accelerator_data, ArrayList<float[]> gyroscope_data) {
        double GLRT = 0.0;
        // Subtracts from each sample a gravity vector along the window's mean acceleration with
        // length local_gravity. It then adds the squared residuals and squared gyroscope rates,
        // each divided by its variance, and averages over the window. For example, a still window
        // whose samples all equal a mean of norm local_gravity, with zero rotation, gives GLRT 0.
        float[] a_mean = MathOperation.mean(accelerator_data, window_size, 3);
        double a_norm = MathOperation.norm(a_mean, 3);
        // 计算新的加速度向量
        for (int i = 0; i < window_size; i++) {
            double[] sum_acce = new double[3];
            for (int j = 0; j < 3; j++) {
                sum_acce[j] = accelerator_data.get(i)[j] - local_gravity * a_mean[j] / a_norm;
            }
            for (int j = 0; j < 3; j++) {
                GLRT += sum_acce[j] * sum_acce[j] / sigma_accelerator_2;
                GLRT += gyroscope_data.get(i)[j] * gyroscope_data.get(i)[j] / sigma_gyroscope_2;
            }
        }
        GLRT = GLRT / window_size;
        return GLRT;
    }
}
