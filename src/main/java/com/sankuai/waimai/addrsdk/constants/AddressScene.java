package com.sankuai.waimai.addrsdk.constants;

/**
 * Scene an address page is opened for; getValue is what goes into AddressInfo.tagType.
 */
public enum AddressScene {
    DEFAULT_SCENE(0);

    private final int value;

    AddressScene(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
