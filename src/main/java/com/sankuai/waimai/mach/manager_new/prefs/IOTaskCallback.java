package com.sankuai.waimai.mach.manager_new.prefs;

/**
 * Told how a bundle file task ended. Both methods run on the store's IO thread.
 */
public interface IOTaskCallback {

    /** execute returned normally; the task's resultInfo holds its outcome. */
    void onSuccess(IoTask task);

    /** execute threw e. */
    void onFailure(IoTask task, Exception e);
}
