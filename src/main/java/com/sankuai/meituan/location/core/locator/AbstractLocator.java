package com.sankuai.meituan.location.core.locator;

/**
 * Base of the device locators: holds the running flag and the listener fixes go to; subclasses
 * start and stop their source in onStart and onStop.
 */
public abstract class AbstractLocator implements Locator {

    /** The locator codes the DeviceLocator is configured with. */
    public enum LocatorType {
        GPS(0),
        NLP(1),
        GMS(2);

        private final int type;

        LocatorType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    private final LocatorType type;

    protected volatile boolean isRunning;

    protected volatile LocationListener locationListener;

    protected AbstractLocator(LocatorType type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type.getType();
    }

    public abstract int onStart();

    public abstract void onStop();

    @Override
    public int start() {
        return onStart();
    }

    @Override
    public void stop() {
        onStop();
    }

    @Override
    public void setListener(LocationListener listener) {
        this.locationListener = listener;
    }

    @Override
    public boolean isRunning() {
        return isRunning;
    }
}
