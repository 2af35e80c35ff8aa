package com.sankuai.meituan.location.api;

/**
 * A location request: the caller's privacy token, the scene, whether address information is
 * wanted, the single-request timeout and the tracking intervals.
 */
public class MTLocationRequest {

    /** How the location is wanted: a normal fix, navigation, or only observing others' fixes. */
    public enum LocationScene {
        NORMAL(0),
        NAVIGATION(1),
        OBSERVER(2);

        private final int scene;

        LocationScene(int scene) {
            this.scene = scene;
        }

        public int getScene() {
            return scene;
        }
    }

    private String privacyToken;
    private int locationScene = LocationScene.NORMAL.getScene();
    private boolean needExtraInfo;
    private int timeout = 60_000;
    private long minTimeInterval = 1000;
    private float minDistanceInterval = 0;

    public MTLocationRequest(String privacyToken) {
        this.privacyToken = privacyToken;
    }

    public String getPrivacyToken() {
        return privacyToken;
    }

    public int getLocationScene() {
        return locationScene;
    }

    public void setLocationMode(LocationScene scene) {
        this.locationScene = scene.getScene();
    }

    public boolean isNeedExtraInfo() {
        return needExtraInfo;
    }

    public void setNeedExtraInfo(boolean needExtraInfo) {
        this.needExtraInfo = needExtraInfo;
    }

    public int getTimeout() {
        return timeout;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public long getMinTimeInterval() {
        return minTimeInterval;
    }

    public void setMinTimeInterval(long minTimeInterval) {
        this.minTimeInterval = minTimeInterval;
    }

    public float getMinDistanceInterval() {
        return minDistanceInterval;
    }

    public void setMinDistanceInterval(float minDistanceInterval) {
        this.minDistanceInterval = minDistanceInterval;
    }
}
