package com.sankuai.xm.im.message.bean;

import com.sankuai.xm.im.IMConstant;

/**
 * A location message ({@link IMConstant.Message#TYPE_GPS}): the place's coordinates and name.
 */
public class GPSMessage extends IMMessage {

    private double latitude;
    private double longitude;
    private String name;
    private String imgUrl;

    public GPSMessage() {
        super(IMConstant.Message.TYPE_GPS);
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Url of the map snapshot picture of the location.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
