package com.dianping.titans.shark;

/**
 * Shark (long-connection network channel) support for the web container.
 */
public final class SharkManager {

    private SharkManager() {
    }

    /**
     * A Shark module an app environment may supply; the web container uses none by default.
     */
    public interface ISharkModule {
    }
}
