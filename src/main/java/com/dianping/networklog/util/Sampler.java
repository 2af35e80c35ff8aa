/*
 * Decides by a random draw whether an event falls into a sample of the given fraction.
 */
package com.dianping.networklog.util;

import java.util.Random;

public class Sampler {
    /**
     * 10亿基准的采样
     *
     * @param percent 采样比例，<= 0 不采样，>= 1 全部采样
     * @return 是否命中采样
     */
    public static boolean sample(double percent) {

        if (percent <= 0) {
            return false;
        } else if (percent >= 1) {
            return true;
        }

        // The fraction is multiplied by 10 until it reaches 10, with the base capped at one
        // billion; 0.05 becomes 50 out of 1000, a 5% hit rate.
        int base = 1;
        while (percent < 10) {
            percent *= 10;
            if (base >= 1_000_000_000) {
                break;
            }
            base *= 10;
        }

        return random.nextInt(base) < percent;
    }

    public final static Random random = new Random();
}
