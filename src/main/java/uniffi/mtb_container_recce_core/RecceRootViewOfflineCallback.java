/*
 * Reports either a success with path, sha256 and source, or a failure message.
 */
package uniffi.mtb_container_recce_core;

/**
 * 执行离线动作回调接口
 *
 * 获取离线文件成功回调
 */
public interface RecceRootViewOfflineCallback {
    
    void onSuccess(String path, String sha256, OfflineSource source);
    
    void onFailed(String error);
    
}
