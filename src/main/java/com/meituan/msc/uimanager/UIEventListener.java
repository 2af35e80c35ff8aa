package com.meituan.msc.uimanager;

/**
 * Told, on the UI thread, each time the UI manager's view updates of a batch have been applied.
 */
public interface UIEventListener {

    /** The updates of the batch batchId have been applied to the views. */
    void onUIUpdate(int batchId);

    /** Called right after onUIUpdate, once every listener has had it. */
    void onUIUpdateComplete();
}
