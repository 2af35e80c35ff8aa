package com.meituan.android.recce.props;

/**
 * A length prop as the Host layer sends it: a number and the Yoga unit it is measured in.
 * Unit codes follow Yoga: 0 undefined, 1 point, 2 percent, 3 auto.
 */
public class YGValueData {

    private static final byte UNIT_POINT = 1;
    private static final byte UNIT_PERCENT = 2;
    private static final byte UNIT_AUTO = 3;

    private final float value;
    private final byte unit;

    public YGValueData(float value, byte unit) {
        this.value = value;
        this.unit = unit;
    }

    public float getValue() {
        return value;
    }

    public boolean isPoint() {
        return unit == UNIT_POINT;
    }

    public boolean isPercent() {
        return unit == UNIT_PERCENT;
    }

    public boolean isAuto() {
        return unit == UNIT_AUTO;
    }
}
