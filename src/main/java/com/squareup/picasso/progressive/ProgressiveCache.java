package com.squareup.picasso.progressive;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the latest preview image of each download, by its identifier. Previews are only made
 * while enabled is set (off by default: decoding on every read costs).
 */
public final class ProgressiveCache {
    public static volatile boolean enabled;

    private static final Map<String, ProgressiveImage> latest = new ConcurrentHashMap<String, ProgressiveImage>();

    private final String identify;
    private final long total;

    public ProgressiveCache(String identify, long total) {
        this.identify = identify;
        this.total = total;
    }

    public boolean isEnabled() {
        return enabled && identify != null;
    }

    public void update(ProgressiveImage image) {
        latest.put(identify, image);
    }

    /**
     * Drops the kept previews to free memory.
     */
    public void trimMemory() {
        latest.clear();
    }

    public static ProgressiveImage get(String identify) {
        return latest.get(identify);
    }
}
