/*
 * Holds one shared ready flag in a single instance created when the class loads. Both synchronized
 * accessors and the public volatile field give access to it.
 */
package com.meituan.msc.modules.container;

public final class ContainerFlag {

    public synchronized boolean getReady() {
        return this.ready;
    }

    public synchronized void setReady(boolean ready) {
        this.ready = ready;
    }

    /**
     * Because this field is public and volatile, code can read or write it directly without going
     * through the synchronized getter and setter.
     */
    public volatile boolean ready = false;

    public static ContainerFlag instance;

    static {
        ContainerFlag flag = new ContainerFlag();
        instance = flag;
    }

}
