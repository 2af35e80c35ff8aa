package com.meituan.msi.addapter.location;

import com.meituan.msi.annotations.MsiSupport;

/**
 * chooseLocation 返回值: the picked place.
 */
@MsiSupport
public class ChooseLocationResponse {
    public double latitude;
    public double longitude;
    public String name;
    public String address;
}
