package com.sankuai.waimai.irmo.render.bean.layers;

import java.util.List;

/**
 * Settings of a gyroscope layer: the image asset it shows and how device tilt moves it.
 */
public class GyroLayer {

    public String assetId;
    public GyroConfig config;

    /**
     * The tilt responses of the layer.
     */
    public static class GyroConfig {
        public List<GyroItem> items;
    }

    /**
     * One tilt response: the view property it drives ("rotation", "translation" or "alpha"), the
     * strength along x and y, and whether the direction is reversed.
     */
    public static class GyroItem {
        public String property;
        public int gyroX;
        public int gyroY;
        public boolean reversed;

        public boolean isReversed() {
            return reversed;
        }
    }
}
