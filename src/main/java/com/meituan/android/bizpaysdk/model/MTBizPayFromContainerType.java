package com.meituan.android.bizpaysdk.model;

/**
 * The container a payment was started from; its name travels as pay_from_source and decides
 * where PayManagerInner sends the result.
 */
public enum MTBizPayFromContainerType {
    MT_BIZ_PAY_FROM_SOURCE_NATIVE("native"),
    MT_BIZ_PAY_FROM_SOURCE_H5("h5"),
    MT_BIZ_PAY_FROM_SOURCE_RECCE("recce");

    private final String containerName;

    MTBizPayFromContainerType(String containerName) {
        this.containerName = containerName;
    }

    public String getContainerName() {
        return containerName;
    }

    /**
     * An unknown or missing name counts as native.
     */
    public static MTBizPayFromContainerType str2FromContainerType(String name) {
        for (MTBizPayFromContainerType type : values()) {
            if (type.containerName.equals(name)) {
                return type;
            }
        }
        return MT_BIZ_PAY_FROM_SOURCE_NATIVE;
    }
}
