package com.sankuai.waimai.addrsdk.constants;

/**
 * Source of an address list request; getValue is what goes into AddressInfo.sourceType
 * (AddressInfo's default sourceType 1 is the LBS source).
 */
public enum AddressType {
    LBS_TYPE(1);

    private final int value;

    AddressType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
