package com.sankuai.waimai.mach.manager_new.prefs;

import com.sankuai.waimai.mach.disk_manager.MTMachDiskManager;
import com.sankuai.waimai.mach.disk_manager.MachDiskHelper;
import com.sankuai.waimai.mach.manager_new.common.FileUtils2;
import com.sankuai.waimai.mach.manager_new.download.DownloadConfig;

import java.io.File;

/**
 * Deletes every bundle version that carries a "__deleted__" flag file, in both the Mach and the
 * Mach Pro bundle roots (root / machId / name@version), except those of templates in use.
 * result is true when every flagged bundle went.
 */
public final class IOTaskClearDeleteFlagFile extends IOTask<Boolean> {

    public IOTaskClearDeleteFlagFile(IOTaskContext context) {
        super(context);
    }

    @Override
    public void execute() throws Exception {
        boolean machCleared = clear(new File(DownloadConfig.getMachBundleDir()));
        boolean machProCleared = clear(new File(DownloadConfig.getMachProBundleDir()));
        result = machCleared && machProCleared;
    }

    private static boolean clear(File baseDir) {
        boolean cleared = true;
        File[] machDirs = baseDir.listFiles();
        if (machDirs == null) {
            return true;
        }
        MTMachDiskManager manager = MachDiskHelper.getInstance().manager;
        for (File machDir : machDirs) {
            File[] bundles = machDir.listFiles();
            if (bundles == null || (manager != null && manager.usingMachIds.contains(machDir.getName()))) {
                continue;
            }
            for (File bundle : bundles) {
                if (bundle.isDirectory() && new File(bundle, "__deleted__").exists()) {
                    cleared &= FileUtils2.deleteDir(bundle);
                }
            }
        }
        return cleared;
    }
}
