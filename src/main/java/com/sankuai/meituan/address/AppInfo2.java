package com.sankuai.meituan.address;

/**
 * The values of PTAddressInfo.addressType and the groups that PTAddressInfo.equals and
 * AddressController read them in.
 */
public final class AppInfo2 {
    /** A full address: text and coordinates (the default of an unset type). */
    public static final int TYPE_DETAIL = 0;
    /** Only a city was chosen. */
    public static final int TYPE_CITY = 1;
    /** A city area was chosen; its areaId identifies it. */
    public static final int TYPE_AREA = 2;
    /** A placeholder that holds no usable address. */
    public static final int TYPE_NONE = -1;

    private AppInfo2() {
    }

    /** Addresses of this type are compared by city alone. */
    public static boolean isCityOnlyType(int addressType) {
        return addressType == TYPE_CITY;
    }

    /** Addresses of this type are compared by area. */
    public static boolean isAreaType(int addressType) {
        return addressType == TYPE_AREA;
    }

    /** Addresses of this type never count as the current address. */
    public static boolean isExcludedType(int addressType) {
        return addressType < TYPE_DETAIL;
    }
}
