package com.sankuai.waimai.mach.assistant.bundle;

import android.support.v4.app.Fragment;

/** The tabs of the bundle manage page, in display order: a title and the page it shows. */
public enum MachTemplateFileTreeTab {
    LOCAL("本地Bundle") {
        @Override
        public Fragment newFragment() {
            return new MachLocalBundleManageFragment();
        }
    },
    NET("网络Bundle") {
        @Override
        public Fragment newFragment() {
            return new MachNetBundleManageFragment();
        }
    },
    MACH_PRO_NET("MachPro Bundle") {
        @Override
        public Fragment newFragment() {
            return new MachProNetBundleManageFragment();
        }
    },
    GUNDAM("Gundam Bundle") {
        @Override
        public Fragment newFragment() {
            return new MPGundamBundleManageFragment();
        }
    },
    DOWNLOAD("下载") {
        @Override
        public Fragment newFragment() {
            return new MachDownloadFragment();
        }
    };

    public final String title;

    MachTemplateFileTreeTab(String title) {
        this.title = title;
    }

    public abstract Fragment newFragment();
}
