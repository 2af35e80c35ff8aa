/*
 * Contract for one queued step: doTask performs it, and doClear removes the UI it left behind.
 */
package com.sankuai.wme.asg.task;

public interface SyncTask {
    void doTask();

    void doClear();
}
