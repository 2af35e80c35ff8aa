package com.sankuai.waimai.mach.manager_new.gundam.download;

import com.sankuai.waimai.mach.manager_new.gundam.MPGundamBundleInfoExt;

/**
 * Gundam包下载回调
 */
public interface DownloadListener2 {


    /**
     * 下载开始
     * @param info MPGundamBundleInfoExt对象,包含基本下载信息
     */
    void onDownloadStart(MPGundamBundleInfoExt info);


    /**
     * 下载结束
     * @param info MPGundamBundleInfoExt对象,包含基本下载信息
     */
    void onDownloadFinish(MPGundamBundleInfoExt info);
}
