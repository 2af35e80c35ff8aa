/*
 * Implements ImageLoaderConfig.LargePicChecker by answering each check with
 * CdnImageConfigTask.isKnownHostUrl, so a URL passes only when it contains one of the four known
 * host URLs.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

public final class CdnLargePicChecker implements ImageLoaderConfig.LargePicChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CdnLargePicChecker() {
    }

    @Override
    public final boolean check(String str) {
        return CdnImageConfigTask.isKnownHostUrl(str);
    }
}
