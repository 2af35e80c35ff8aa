/*
 * Metadata for one offline package version: its version string, the prop version it needs, plugin
 * dependency ranges, a Recce SDK version range and md5 data. compatible() decides whether the
 * package can run on this host. An A/B switch gates it, and when enabled the prop, SDK and plugin
 * checks must all pass. saveToRecceOfflineFile attaches this metadata to the file record held by
 * RecceOfflineFileManager for the bundle and version.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.recce.abtest.RecceABTestHornManager;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
public class RecceOfflineInfo implements Serializable {

    public static final long serialVersionUID = 3999308552576176495L;

    /**
     * biz：描述字段，不作为判断逻辑
     */
    @SerializedName("biz")
    public Map<String, Object> biz;

    /**
     * 版本号，为当前离线包的版本号
     */
    public String version;

    /**
     * 可使用 prop 的主版本号
     */
    @SerializedName("prop_major_version")
    public int propMajorVersion = -1;
    /**
     * 可使用 prop 的版本号
     */
    @SerializedName("prop_minor_version")
    public int propMinorVersion  = -1;

    /**
     * 预留
     */
    @SerializedName("prop_patch_version")
    public int propPatchVersion = -1;

    /**
     * Android 端插件版本依赖信息，key 为插件名
     */
    @SerializedName("android_plugin_info")
    public HashMap<String, RecceOfflinePluginVersionInfo> pluginInfo;

    /**
     * Android 端内的 Recce SDK 最小兼容版本号，比如 1.29.0.1
     */
    @SerializedName("android_min_recce_sdk_version")
    public String minRecceSdkVersion;

    /**
     * Android 端内的 Recce SDK 最大兼容版本号，比如 2.30.4.5
     */
    @SerializedName("android_max_recce_sdk_version")
    public String maxRecceSdkVersion;

    /**
     * A map from string keys to lists of string-to-string maps; nothing in this class reads it
     * beyond the accessors and toString.
     */
    @SerializedName("md5")
    public HashMap<String, List<HashMap<String, String>>> md5;

    public Map<String, Object> getBiz() {
        return biz;
    }

    public void setBiz(Map<String, Object> biz) {
        this.biz = biz;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getPropMajorVersion() {
        return propMajorVersion;
    }

    public void setPropMajorVersion(int propMajorVersion) {
        this.propMajorVersion = propMajorVersion;
    }

    public int getPropMinorVersion() {
        return propMinorVersion;
    }

    public void setPropMinorVersion(int propMinorVersion) {
        this.propMinorVersion = propMinorVersion;
    }

    public int getPropPatchVersion() {
        return propPatchVersion;
    }

    public void setPropPatchVersion(int propPatchVersion) {
        this.propPatchVersion = propPatchVersion;
    }

    public HashMap<String, List<HashMap<String, String>>> getMd5() {
        return md5;
    }

    public void setMd5(HashMap<String, List<HashMap<String, String>>> md5) {
        this.md5 = md5;
    }

    /**
     * Skipped for an empty version. It is also a no-op when the manager returns no file record for
     * this bundle and version, so nothing is saved in that case.
     */
    public void saveToRecceOfflineFile(Context context, String bundleName) {
        if(TextUtils.isEmpty(this.version)) {
            return;
        }

        RecceOfflineFile offlineFile = RecceOfflineFileManager.getOfflineFile(context, bundleName, this.version);
        if (offlineFile != null) {
            offlineFile.setOfflineInfo(context, this);
        }
    }

    public HashMap<String, RecceOfflinePluginVersionInfo> getPluginInfo() {
        return pluginInfo;
    }

    public void setPluginInfo(HashMap<String, RecceOfflinePluginVersionInfo> pluginInfo) {
        this.pluginInfo = pluginInfo;
    }

    public String getMinRecceSdkVersion() {
        return minRecceSdkVersion;
    }

    public void setMinRecceSdkVersion(String minRecceSdkVersion) {
        this.minRecceSdkVersion = minRecceSdkVersion;
    }

    public String getMaxRecceSdkVersion() {
        return maxRecceSdkVersion;
    }

    public void setMaxRecceSdkVersion(String maxRecceSdkVersion) {
        this.maxRecceSdkVersion = maxRecceSdkVersion;
    }

    /**
     * 是否和本地宿主的插件兼容
     */
    public boolean pluginVersionCompatible() {
        // With no declared plugin dependencies, the package counts as compatible without
        // consulting the host's installed plugin versions.
        HashMap<String, RecceOfflinePluginVersionInfo> pluginInfo = getPluginInfo();
        if (pluginInfo == null || pluginInfo.size() == 0) {
            // 如果离线包没有依赖插件，则认为匹配
            return true;
        }

        // 获取端内插件版本
        Map<String, Object> pluginVersions = RecceOfflineFileUtil.getPluginVersions("");

        // 判断端内插件的版本和离线包的版本是否匹配
        boolean compatible = true;
        // Entries whose range object is null are skipped, and the loop stops at the first plugin
        // whose installed version falls outside its range.
        for (Map.Entry<String, RecceOfflinePluginVersionInfo> entry : pluginInfo.entrySet()) {
            RecceOfflinePluginVersionInfo value = entry.getValue();
            if (value == null) {
                continue;
            }
            // String.valueOf turns a plugin missing from the host map into the string "null"; what
            // the range check does with that string is up to isVersionInRange.
            String hostInstalledVersion = String.valueOf(pluginVersions.get(entry.getKey()));
            boolean versionInRange = RecceOfflineFileUtil.isVersionInRange(hostInstalledVersion, value.getMinPluginVersion(), value.getMaxPluginVersion());
            if (!versionInRange) {
                compatible = false;
                break;
            }
        }
        return compatible;
    }

    /**
     * When the A/B switch is off, every package is accepted. Otherwise the checks run left to
     * right and stop at the first failure, so the plugin check runs only after the prop and SDK
     * checks pass.
     */
    public boolean compatible(Context context) {
        if (!RecceABTestHornManager.isOfflineCompatibleCheckEnabled(context)) {
            return true;
        }
        return propVersionCompatible() && recceSDKVersionCompatible() && pluginVersionCompatible();
    }

    public boolean propVersionCompatible() {
        int propMajorVersion = this.propMajorVersion;
        int propMinorVersion = this.propMinorVersion;
        // Any negative, unset value is replaced: major becomes 1 and minor becomes 10. The check
        // passes only for major 1 with minor at most 10, so 1.8 passes, 1.11 and 2.0 fail, and
        // fully unset values pass as 1.10. propPatchVersion is not used.
        if (propMajorVersion < 0) {
            propMajorVersion = 1;
        }

        if (propMinorVersion < 0) {
            // 未配置时按 1.10 处理
            propMinorVersion = 10;
        }
        return propMinorVersion <= 10 && 1 == propMajorVersion;
    }

    public boolean recceSDKVersionCompatible() {
        String hostVersion = "1.29.0.11";
        return RecceOfflineFileUtil.isVersionInRange(hostVersion, getMinRecceSdkVersion(), getMaxRecceSdkVersion());
    }

    @Override
    public String toString() {
        return "RecceOfflineInfo{" +
                "version='" + version + '\'' +
                ", propMajorVersion=" + propMajorVersion +
                ", propMinorVersion=" + propMinorVersion +
                ", propPatchVersion=" + propPatchVersion +
                ", md5=" + md5 +
                ", pluginInfo=" + pluginInfo +
                ", minRecceSdkVersion='" + minRecceSdkVersion + '\'' +
                ", maxRecceSdkVersion='" + maxRecceSdkVersion + '\'' +
                '}';
    }
}
