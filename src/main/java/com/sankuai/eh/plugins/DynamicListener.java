package com.sankuai.eh.plugins;

/**
 * Told by DynamicUpdateChecker when a dynamic config update starts, is saved, or fails to download.
 */
public interface DynamicListener {
    void onUpdateStart(Object data);

    void onUpdateSuccess(Object data);

    void onUpdateFailed(Object data);
}
