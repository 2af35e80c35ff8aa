/*
 * Collects fixed event-name strings for bundle-manager stages: manager, config and storage setup,
 * download submission, archive walking, parsing, sync I/O, zip, move, delete and load. Every value
 * shares the "bundle-" prefix.
 */
package com.sankuai.waimai.mach.manager_new.monitor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BundleEvents {

    public static final String managerInit = "bundle-manager-init";
    public static final String configInit = "bundle-config-init";
    public static final String storageInit = "bundle-storage-init";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String submitDownload = "bundle-submit-download";
    public static final String archiveWalk = "bundle-archive-walk";
    public static final String downloadParser = "bundle-download-parser";
    public static final String loadSyncIoTask = "bundle-load-sync-io-task";
    public static final String zip = "bundle-zip";
    public static final String move = "bundle-move";
    public static final String delete = "bundle-delete";
    public static final String load = "bundle-load";

    static {
        // Runs once at class initialization, passing a fixed identifier to Paladin.record.
        Paladin.record(4295526887030288346L);
    }
}
