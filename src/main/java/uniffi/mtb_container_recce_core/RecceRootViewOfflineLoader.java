package uniffi.mtb_container_recce_core;

/**
 * RecceRootView 获取离线文件 接口
 */
public interface RecceRootViewOfflineLoader {
    
    /**
     * 获取离线文件存储路径
     */
    void getRecceResourcePath(PageInfo2 pageInfo, RecceRootViewOfflineCallback callback);
    
}
