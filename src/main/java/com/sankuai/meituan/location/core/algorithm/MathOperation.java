/*
 * Vector helpers used by the motion recognizer: a per-component mean over the first n arrays of a
 * list, and the Euclidean length of an array's first dim components.
 */
package com.sankuai.meituan.location.core.algorithm;

import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;

public class MathOperation {

    static {
        Paladin.record(-7728675700795380052L);
    }

    public static float[] mean(ArrayList<float[]> v, int n, int dim) {
        // 计算向量均值的函数
        float[] mean = new float[dim];
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < dim; j++) {
                // n must not exceed v.size(), and each array needs at least dim entries, or an
                // exception is thrown.
                mean[j] += v.get(i)[j] / n;
            }
        }
        return mean;
    }

    public static double norm(float[] vec, int dim) {
        // 计算向量二范数的函数
        double norm = 0;
        for (int i = 0; i < dim; i++) {
            norm += vec[i] * vec[i];
        }
        return Math.sqrt(norm);
    }
}
