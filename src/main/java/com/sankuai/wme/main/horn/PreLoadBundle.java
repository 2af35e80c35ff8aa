/*
 * Config for MRN bundle preloading: a master mrnSwitch plus a list of bundle entries, each naming
 * business, module and bundle with a minimum version and a delay list. MainHornManager fetches it
 * on each preload config change, calls MrnManager.initMRN when mrnSwitch is set, then passes it to
 * AdHomePreloader. Both list getters return a fresh empty list instead of null.
 */
package com.sankuai.wme.main.horn;

import android.support.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class PreLoadBundle {

    public boolean mrnSwitch;
    public List<PreloadBundleSettingListBean> preload_bundle_setting_list;

    public boolean isMrnSwitch() {
        return mrnSwitch;
    }

    public void setMrnSwitch(boolean mrnSwitch) {
        this.mrnSwitch = mrnSwitch;
    }

    public List<PreloadBundleSettingListBean> getPreload_bundle_setting_list() {
        // The empty list is new on each call and not stored in the field, so adding to it does not
        // change the bean; call the setter to store a list.
        return preload_bundle_setting_list == null ? new ArrayList<PreloadBundleSettingListBean>() : preload_bundle_setting_list;
    }

    public void setPreload_bundle_setting_list(List<PreloadBundleSettingListBean> preload_bundle_setting_list) {
        this.preload_bundle_setting_list = preload_bundle_setting_list;
    }

    @Keep
    public static class PreloadBundleSettingListBean {
        public String bizName;
        public String moduleName;
        public String preloadBundleName;
        /**
         * Kept as a string, so any version comparison is left to the code reading it.
         */
        public String supportedPreloadMinVersion;
        public List<Long> delayTime;

        public List<Long> getDelayTime() {
            return delayTime == null ? new ArrayList<Long>() : delayTime;
        }

        public void setDelayTime(List<Long> delayTime) {
            this.delayTime = delayTime;
        }

        public String getBizName() {
            return bizName;
        }

        public void setBizName(String bizName) {
            this.bizName = bizName;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public String getPreloadBundleName() {
            return preloadBundleName;
        }

        public void setPreloadBundleName(String preloadBundleName) {
            this.preloadBundleName = preloadBundleName;
        }

        public String getSupportedPreloadMinVersion() {
            return supportedPreloadMinVersion;
        }

        public void setSupportedPreloadMinVersion(String supportedPreloadMinVersion) {
            this.supportedPreloadMinVersion = supportedPreloadMinVersion;
        }
    }

}
