package com.meituan.android.recce.offline;

import android.content.Context;

/**
 * Contract for one offline package: its location, hash, availability checks and stored
 * availability flag.
 */
public interface RecceOfflineFile {
    /**
     * 设置离线包元信息
     *
     * @param context    当前上下文
     * @param offlineInfo 离线包元信息对象
     */
    void setOfflineInfo(Context context, RecceOfflineInfo offlineInfo);

    /**
     * @return 离线包版本
     */
    String getVersion();

    /**
     * 获取离线包文件路径
     *
     * @param context 当前上下文
     * @return 离线包文件路径
     */
    String getPath(Context context);

    /**
     * Takes a new hash from config. An implementation may ignore it.
     */
    void applyHash(Context context, String hash);

    /**
     * Readies the package at the given path and reports completion to the callback.
     */
    void prepare(Context context, String path, boolean force, OfflineFileCallback callback);

    /**
     * 异步检查离线包是否可用
     *
     * @param context 当前上下文
     */
    void checkAvailableAsync(Context context, RecceOfflineFile.AvailabilityCallback callback);

    /**
     * 同步检查离线包是否可用
     */
    boolean checkAvailable(Context context);

    /**
     * 验证离线包是否可用
     *
     * @param context  当前上下文
     * @param listener 验证结果
     */
    void verify(Context context, boolean force, OfflineCheckCallback listener);

    /**
     * @return 是否可用
     */
    boolean isAvailable();

    /**
     * 设置可用性
     */
    void setAvailable(boolean available);

    /**
     * @param context 当前上下文
     * @return 是否可以删除
     */
    boolean isDeletable(Context context);

    /**
     * 获取离线包校验 hash
     * @param context 当前context
     * @return 返回 hash 值
     */
    String getHash(Context context);

    /**
     * 读取本地记录的可用标记
     */
    boolean markUnavailable(Context context);

    /**
     * 获取离线包缓存信息.
     *
     * @return 离线包信息
     */
    RecceOfflineInfo getInfo(Context context);

    /**
     * @return 业务方ID
     */
    String getBusinessId();

    /**
     * Receives the result of checkAvailableAsync.
     */
    interface AvailabilityCallback {
        void onResult(boolean success);
    }
}
