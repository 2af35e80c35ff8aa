/*
 * Returns the configured download-source flag from MTWebViewConfigManager as a boxed Boolean;
 * MTWebViewVersionInfoTask reads it to choose between the Diva and DD version lookups.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.task.BaseTask;

/**
 * @description 是否使用Diva下载
 */
public class IsUseDivaDownloadTask extends BaseTask {

    @Override
    public final Object execute() throws Throwable {
        return isUseDiva();
    }

    private Boolean isUseDiva() {
        return MTWebViewConfigManager.isUseDivaDownload();
    }
}
