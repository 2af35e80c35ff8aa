/*
 * Shared detector keys, capacity, list separator and the 200 floor below which a remote task limit
 * is ignored.
 */
package com.meituan.android.paladin;

public interface PaladinConstants {

    public static final String HORN_CODE_DETECTOR_KEY = "paladin_horn_code_detector";

    public static final String BABEL_CODE_DETECTOR_KEY = "paladin_babel_code_detector";

    public static final int CAPACITY = 1000;

    public static final int MIN_TASK_LIMIT = 200;

    /**
     * 分隔符
     */
    public static final String SEPARATOR = ",";
}
