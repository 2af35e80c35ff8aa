package com.meituan.android.edfu.cardscanner.inspect.multiinspect;

/**
 * The local checks a captured card image can go through. The value is the algorithm id handed to
 * the native inspector and used as the key of MultiInspectResult.result.
 */
public enum LocalAlgorithm {
    BLUR(1),
    CLASSIFY(2),
    REMARK(3),
    CERT(4);

    private final int value;

    LocalAlgorithm(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Returns the algorithm with the given id, or null when no algorithm has it.
     */
    public static LocalAlgorithm parse(int value) {
        for (LocalAlgorithm algorithm : values()) {
            if (algorithm.value == value) {
                return algorithm;
            }
        }
        return null;
    }
}
