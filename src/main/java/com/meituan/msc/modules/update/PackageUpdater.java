package com.meituan.msc.modules.update;

import com.meituan.met.mercury.load.bean.DDLoadPhaseData;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.update.bean.AppPackageInfo;
import com.meituan.msc.modules.update.bean.PackageInfoWrapper;
import com.meituan.msc.modules.update.bean.PackageUpdateRequest;

import java.util.List;

/**
 * 更新模块功能
 */
public interface PackageUpdater {
    /**
     * 请求MSC包信息
     *
     * @param request 请求参数
     */
    CompletableFuture<AppPackageInfo> requestUpdate(PackageUpdateRequest request);

    /**
     * 获取分包信息
     */
    DDLoadPhaseData loadPhaseData(long timeStampLeastUse, boolean syncRequest);

    /**
     * 代码包更新
     *
     * @param updateTask 更新信息
     * @param appId      小程序id
     * @param callback   更新回调
     */
    void applyPackageUpdate(PackageInfoWrapper updateTask, String appId, PackageUpdateCallback callback);

    /**
     * 通知小程序的包就绪
     *
     * @param appId       小程序ID
     */
    void notifyUpdate(String appId, PackageDownloadCallback callback);

    /**
     * 异步下载小程序的包
     *
     * @param appId    小程序ID
     * @param version  小程序版本号
     * @param callback 下载回调
     */
    void downloadPackage(String appId, String version, long size, PackageUpdateCallback callback);

    /**
     * 通知小程序包更新
     * @param packageInfoList 包更新信息
     * @param callback 包下载回调
     */
    @Deprecated
    void notifyPackagesUpdate(List<PackageInfoWrapper> packageInfoList, PackageDownloadCallback callback);
}
