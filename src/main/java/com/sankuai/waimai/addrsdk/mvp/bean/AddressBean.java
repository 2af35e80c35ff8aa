package com.sankuai.waimai.addrsdk.mvp.bean;

import java.io.Serializable;

/**
 * One address of the address SDK. Callers set latitude/longitude in degrees; the page receives it as JSON.
 */
public class AddressBean implements Serializable {
    public double latitude;
    public double longitude;
}
