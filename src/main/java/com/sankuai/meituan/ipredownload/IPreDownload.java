package com.sankuai.meituan.ipredownload;

import java.util.List;
import java.util.Map;

/**
 * Implementations that override only preDownload ignore preDownloadWithEntities calls, because its
 * default body drops every argument.
 */
public interface IPreDownload {

    /**
     * 注入做预下载动作
     *
     * @param bundleName  bundle名称
     * @param businessKey 业务key
     * @param bundle      需要预加载的Bundles列表
     * @param preConfig   需要预加载的config列表
     */
    void preDownload(String bundleName, String businessKey, List<String> bundle, Map<String, String> preConfig);


    /**
     * 同时预加载一级bundle和二级bundle，默认不做任何事
     *
     * @param bundleName  bundle名称
     * @param businessKey 业务key
     * @param bundle      需要预加载的主子bundle列表
     * @param preConfig   需要预加载的config列表
     */
    default void preDownloadWithEntities(String bundleName, String businessKey, List<MainSubBundleEntity> bundle, Map<String, String> preConfig) {}
}
