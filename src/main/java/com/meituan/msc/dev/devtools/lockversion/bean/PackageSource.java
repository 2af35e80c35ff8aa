/*
 * Combines a package's locked local record with, in remote mode, its remote meta data, and answers
 * questions about it: name, appId, update URL and a StoreBizPackageBean. In local mode most
 * answers come from the bean that LockedAppVersionStore holds for localInfo's name and projectId.
 * In remote mode they come from metaInfo and remoteInfo, while name and projectId still come from
 * localInfo in every mode. A mode other than the two constants makes getAppId and
 * getCheckUpdateUrl return an empty string and buildPackageBean return null.
 */
package com.meituan.msc.dev.devtools.lockversion.bean;

import android.text.TextUtils;

import com.meituan.android.mercury.msc.adaptor.bean.MSCAppMetaInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.lockversion.util.LockedAppVersionStore;
import com.meituan.msc.jse.bridge.ConversionUtil;

/**
 * 跟包相关的所有信息的集合,模式分内部模式以及外部模式.详情见定义
 * 会结构化输出包相关的数据，用于获取包信息，构造StoreBizPackageBean等操作
 */
public final class PackageSource {

    static {
        Paladin.record(5268505181927566307L);
    }

    public static int MODE_LOCAL = 1; //表示内部模式
    public static int MODE_REMOTE = 2;// 表示外部模式
    /* 模式，mode == local，使用localInfo
       mode == remote，使用metaInfo&localInfo&remoteInfo
    */
    public int mode;
    public LockedPackageInfo localInfo;
    public AppMetaInfo remoteInfo;
    public MSCAppMetaInfo metaInfo;

    /**
     * Local mode returns the stored bean as is, or null when none matches. Remote mode builds a
     * new bean only when all three parts are set, else null; e.g. updatedAt 42 gives buildId "42",
     * and the whole metaInfo is serialized into metaInfoJson.
     */
    private StoreBizPackageBean buildPackageBean() {
        StoreBizPackageBean bizPackage = null;
        if (mode == MODE_LOCAL) {
            bizPackage = findPackageBean();
            return bizPackage;
        } else if (mode == MODE_REMOTE) {
            if (metaInfo != null && localInfo != null && remoteInfo != null) {
                bizPackage = new StoreBizPackageBean();
                bizPackage.appId = getAppId();
                bizPackage.name = getName();
                bizPackage.checkUpdateUrl = getCheckUpdateUrl();
                bizPackage.projectId = getProjectId();
                bizPackage.versionName = remoteInfo.description;
                bizPackage.buildId = remoteInfo.updatedAt + "";
                bizPackage.metaInfoJson = ConversionUtil.toJsonString(metaInfo);
            } else {
                bizPackage = null;
            }
        }
        return bizPackage;
    }

    public String getName() {
        return localInfo != null ? localInfo.name : "";
    }

    public int getProjectId() {
        return localInfo != null ? localInfo.projectId : 0;
    }

    /**
     * Remote mode uses remoteInfo.extra as is. Local mode takes the stored bean's URL but turns
     * the literal text "null" into an empty string; a missing bean also gives "", while a null
     * field passes through as null.
     */
    public String getCheckUpdateUrl() {
        //外部模式，取的是extra信息
        String updateUrl = "";
        if (mode == MODE_REMOTE) {
            updateUrl = remoteInfo.extra;
        } else if (mode == MODE_LOCAL) {
            StoreBizPackageBean bean = findPackageBean();
            if (bean != null) {
                if (!TextUtils.equals(bean.checkUpdateUrl, "null")) {
                    updateUrl = bean.checkUpdateUrl;
                }
            }
        }
        return updateUrl;
    }

    /**
     * Remote mode without metaInfo yields "", as does local mode with no matching stored bean.
     */
    public String getAppId() {
        //外部模式，取的是metaInfo中的appId
        String appId = "";
        if (mode == MODE_REMOTE) {
            if (metaInfo != null) {
                appId = metaInfo.getAppId();
            }
        } else if (mode == MODE_LOCAL) {
            StoreBizPackageBean bean = findPackageBean();
            if (bean != null) {
                appId = bean.appId;
            }
        }
        return appId;
    }

    /**
     * localInfo must be set before calling, since its name and projectId form the lookup key; the
     * result is whatever the store finds for that pair.
     */
    public StoreBizPackageBean findPackageBean() {
        return LockedAppVersionStore.findPackage(localInfo.name, localInfo.projectId);
    }
}
