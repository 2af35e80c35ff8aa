package com.meituan.msi.location;

/**
 * A location as a {@link LocationSource} gives it: the address text of the place.
 */
public class LocationInfo {
    public String address;
}
