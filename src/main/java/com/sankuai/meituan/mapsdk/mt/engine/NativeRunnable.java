package com.sankuai.meituan.mapsdk.mt.engine;

/**
 * A task queued to the map's GL render thread (RenderSchedule.queueEvent).
 */
public interface NativeRunnable extends Runnable {
}
