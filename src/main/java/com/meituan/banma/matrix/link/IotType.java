package com.meituan.banma.matrix.link;

/**
 * Device kind sent as "equipmentType" with each link report; 0 is sent when none is set.
 */
public enum IotType {
    IOT_BLE(1);

    private final int value;

    IotType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
