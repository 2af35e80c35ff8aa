package com.sankuai.wme.remoteassistance.constant;

/**
 * Container type of a page as carried in remote assistance messages (TouchMessage.containerType,
 * the "type" of a Horn containerInfo entry). UNKNOWN stands for -1 and any value not listed.
 */
public enum ContainerType {
    UNKNOWN(-1),
    FLUTTER(4);

    private final int value;

    ContainerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ContainerType valueOf(int value) {
        for (ContainerType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return UNKNOWN;
    }
}
