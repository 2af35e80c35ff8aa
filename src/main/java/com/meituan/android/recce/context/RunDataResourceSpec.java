/*
 * Describes the bundle to the offline resource loader by reading one HostRunData on every call:
 * its name, a one-entry file list, its version info and the business context's preload flag. Later
 * writes to that HostRunData change what it reports.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.loader.ResourceSpec;

import java.util.Arrays;
import java.util.List;

final class RunDataResourceSpec implements ResourceSpec {
    private final HostRunData runData;
    private final RecceContext recceContext;

    public RunDataResourceSpec(RecceContext recceContext, HostRunData runData) {
        this.recceContext = recceContext;
        this.runData = runData;
    }

    @Override
    public String getName() {
        return runData.bundleName;
    }

    @Override
    public List<String> getFiles() {
        return Arrays.asList(runData.bundleVersion);
    }

    @Override
    public String getVersion() {
        return runData.bundleInfo;
    }

    @Override
    public boolean isPreload() {
        return recceContext.getBusinessContext().preload;
    }
}
