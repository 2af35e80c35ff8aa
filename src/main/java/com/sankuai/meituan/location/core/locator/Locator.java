package com.sankuai.meituan.location.core.locator;

/** A device location source the DeviceLocator drives. */
public interface Locator {

    /** Starts the source; returns its locator type code. */
    int start();

    void stop();

    void setListener(LocationListener listener);

    /** The locator type code (see AbstractLocator.LocatorType). */
    int getType();

    boolean isRunning();
}
