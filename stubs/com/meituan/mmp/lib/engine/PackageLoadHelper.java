// Stand-in for the MMP engine's package load summary (engine internal that no file holds; not the original): only what this app calls.
package com.meituan.mmp.lib.engine;

import com.meituan.mmp.lib.ContainerController;
import com.meituan.mmp.lib.update.MMPAppProp;
import com.meituan.mmp.lib.update.MMPPackageInfo;

import java.util.List;

public final class PackageLoadHelper {
    private PackageLoadHelper() {
    }

    /** How many packages were prepared for the launch and how many of them are built in. */
    public static Stats summarize(MMPAppProp prop, List<MMPPackageInfo> packages) {
        Stats stats = new Stats();
        if (packages != null) {
            for (MMPPackageInfo info : packages) {
                if (info == null) {
                    continue;
                }
                stats.count++;
                if (info.isInner) {
                    stats.innerCount++;
                }
            }
        }
        return stats;
    }

    public static void reportPackages(ContainerController.Reporter reporter, MMPAppProp prop, List<MMPPackageInfo> packages) {
        Stats stats = summarize(prop, packages);
        reporter.addTag("packageCount", stats.count);
        reporter.addTag("innerPackageCount", stats.innerCount);
    }

    public static final class Stats {
        public int count;
        public int innerCount;
    }
}
