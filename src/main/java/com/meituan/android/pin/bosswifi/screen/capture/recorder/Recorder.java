/*
 * Lifecycle contract: start reports success as a boolean, and stop releases resources.
 */
package com.meituan.android.pin.bosswifi.screen.capture.recorder;

public abstract class Recorder {

    public abstract boolean start();

    public abstract void stop();
}
