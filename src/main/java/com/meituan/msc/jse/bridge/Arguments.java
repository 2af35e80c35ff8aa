package com.meituan.msc.jse.bridge;

/**
 * Makes the maps and arrays sent to the page; both are backed by JSON.
 */
public class Arguments {

    public static WritableMap createMap() {
        return new MSCWritableMap();
    }

    public static WritableArray createArray() {
        return new MSCWritableArray();
    }
}
