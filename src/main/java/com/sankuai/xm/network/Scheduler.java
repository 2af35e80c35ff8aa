package com.sankuai.xm.network;

/**
 * Scheduler the IM SDK runs its HTTP requests on (supplied by the app through IExtendProvider.getHttpScheduler).
 */
public interface Scheduler {
}
