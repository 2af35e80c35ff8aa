package com.meituan.android.mtb.offline;

import java.util.Map;

public interface OfflineLoader {
    /**
     * The Rust-backed implementation maps this to prefetch on its FFI instance.
     */
    void init();

    /****
     * 获取离线包文件本地路径
     *
     * @param request 离线包请求
     * @param extInfo 扩展信息
     * @param callback 结果
     */
    void load(OfflineRequest request, Map<String, String> extInfo, OfflineResultCallback callback);

    /**
     * 检查离线包缓存是否存在且有效
     *
     * @param bundleName 离线包业务名称
     * @param version  离线包版本
     * @return boolean true:离线包缓存存在且有效
     */
    boolean isValid(String bundleName, String version);
}
