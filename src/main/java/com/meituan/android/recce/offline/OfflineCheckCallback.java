package com.meituan.android.recce.offline;

/**
 * Receives the outcome of RecceOfflineFile.verify together with the checked file.
 */
public interface OfflineCheckCallback {
    /**
     * 验证离线包的结果 (仅表示在验证当时的结果，和当前该离线包是否可用不一定相等)
     *
     * @param success 验证结果
     * @param file    对应离线包
     */
    void onChecked(boolean success, RecceOfflineFile file);
}
