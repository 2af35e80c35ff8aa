package com.meituan.msc.modules.update.pkg;

import com.meituan.met.mercury.load.core.DDResource;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.util.perf.PerfEventRecorder2;

/**
 * Loads full packages and incremental resource files for a mini-program. Results always come back
 * through a LoadCallback, never as return values, so callers must not expect a result on return.
 */
public interface PackageLoader<T> {

    /**
     * 获取完整包数据
     *
     * @param preCheckVersion 是否需要预取包校验版本
     * @param src             触发入口
     * @param extraInfo       用于日志上报的额外数据
     * @param callback        包数据获取结果回调
     */
    void loadPackage(PerfEventRecorder2 recorder, PackageInfoWrapper packageInfoWrapper,
                     boolean preCheckVersion, String src, String extraInfo, LoadCallback<T> callback);

    /**
     * 获取增量包资源文件路径
     *
     * @param appId      本地包的小程序ID
     * @param appVersion 本地包的小程序版本
     * @param pkgCachePath    增量包缓存路径
     */
    void loadResource(PerfEventRecorder2 recorder, String appId, String appVersion, String pkgCachePath, LoadCallback<DDResource> callback);

    /**
     * 校验是否可以预读取
     *
     * @param appId      小程序 ID
     * @return 是否可以预读取
     */
    boolean isPreloadable(String appId, PackageInfoWrapper appDetailInfo);

    /**
     * The pre-download counterpart of isPreloadable. It takes the same app ID and package details.
     */
    boolean isPreDownloadable(String appId, PackageInfoWrapper appDetailInfo);

    /**
     * 清理缓存
     */
    void clear();
}
