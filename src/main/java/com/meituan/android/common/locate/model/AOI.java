package com.meituan.android.common.locate.model;

/**
 * An area of interest around a location, as the locate service returns it (filled from its JSON):
 * id (-1 absent), name, location, type and distance in metres (-1 absent).
 */
public class AOI {

    private long id = -1;
    private String name;
    private String location;
    private String type;
    private double distance = -1;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLocation() {
        return location;
    }

    public String getType() {
        return type;
    }

    public double getDistance() {
        return distance;
    }
}
