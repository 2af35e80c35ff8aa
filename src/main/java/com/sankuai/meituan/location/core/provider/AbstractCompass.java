/*
 * Base for providers of compass data: subclasses take a CompassInfoListener through
 * registerListener and push CompassInfo snapshots to it until unregisterListener.
 */
package com.sankuai.meituan.location.core.provider;

public abstract class AbstractCompass {
    public static class CompassInfo {
        /**
         * All fields start as empty strings, so an unset value reads as "" rather than null.
         */
        public String region = "";
        public String cityId = "";
        public String locateHost = "";
        public String locateGeoHost = "";
        public String appId = "";
    }

    public interface CompassInfoListener {
        void onCompassInfoChanged(CompassInfo compassInfo);
    }

    public CompassInfoListener compassInfoListener = null;

    public abstract void registerListener(CompassInfoListener compassInfoListener);

    public abstract void unregisterListener();
}
