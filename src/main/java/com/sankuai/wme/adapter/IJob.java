package com.sankuai.wme.adapter;

/**
 * Starts the app's background polling job.
 */
public interface IJob extends AdapterModule {
    void startJob();
}
