/*
 * Holds a single threshold for an algorithm. @Keep stops code shrinking from removing or renaming
 * the class. Builder stores a threshold, and build copies it into a new config.
 */
package com.meituan.android.edfu.cardscanner.inspect.multiinspect;

import android.support.annotation.Keep;

@Keep
public class AlgorithmConfig {
    public float threshold;

    public float getThreshold() {
        return threshold;
    }

    private AlgorithmConfig(float threshold) {
        this.threshold = threshold;
    }

    public static final class Builder {
        public float threshold;

        private Builder setThreshold(float threshold) {
            this.threshold = threshold;
            return this;
        }

        private AlgorithmConfig build() {
            return new AlgorithmConfig(threshold);
        }
    }
}
