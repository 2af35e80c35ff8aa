/*
 * Chunked text upload that reuses every behaviour of IMPartFileUploadTask and changes only the
 * endpoint, which it points at the IM multi-file create path.
 */
package com.sankuai.xm.file.transfer.upload.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.file.proxy.FileServerConfig;

public class IMPartTextUploadTask extends IMPartFileUploadTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5553986101728617991L);
    }

    public IMPartTextUploadTask(int appId, long uid, String filePath, int chunkSize, int chunkCount) {
        super(appId, uid, filePath, chunkSize, chunkCount);
    }

    @Override
    public String getUrl() {
        return FileServerConfig.getUploadApiUrl("/7/im/multi/file/create.json");
    }
}
