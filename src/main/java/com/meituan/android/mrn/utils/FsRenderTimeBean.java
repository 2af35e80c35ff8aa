// Stand-in for MRN's FsRenderTimeBean (com.meituan.android.mrn.utils, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.utils;

/**
 * First-screen render measurement of one MRN page: when loading started, when the first screen
 * was drawn (0 until then), how many nodes the tree had, and the outcome code.
 */
public class FsRenderTimeBean {
    public long startTime;
    public long fsRenderTime;
    public long fmpTreeNode;
    /** True when the status code marks an abnormal render. */
    public boolean isStatusCodeException;
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
