/*
 * Sets up a multipart upload of one file to the storage service. The constructor passes file type,
 * size, server path, MD5, cid and seq to PartUploadTask, and the overrides supply what the
 * parent's flow reads back: task type 1 on the context, a JSON body of the base parameters plus
 * path, isDir 0 and md5, the multi/create endpoint, a fixed part size and the NORMAL upload type.
 * The constructor, prepareContext, getParams and getUrl first ask PatchProxy whether a patch is
 * registered through changeQuickRedirect, and if so they run the patch instead of their own body.
 */
package com.sankuai.xm.file.transfer.upload.rhino;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.file.proxy.FileServerConfig;
import com.sankuai.xm.file.proxy.RequestHelper;
import com.sankuai.xm.file.transfer.upload.PartUploadTask;

public class RhinoPartUploadTask extends PartUploadTask {

    /**
     * Patch hook that PatchProxy consults in the constructor, prepareContext, getParams and getUrl
     * of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public RhinoPartUploadTask(int fileType, long fileSize, String serverPath, String md5, int cid, int seq) {
        super(fileType, fileSize, serverPath, md5, cid, seq);
        if (PatchProxy.isSupport(new Object[]{new Integer(fileType), new Long(fileSize), serverPath, md5, new Integer(cid), new Integer(seq)}, this, changeQuickRedirect, false, "f5dc0562c8b2839f4e255df3211d1caa", 6917529027641081856L, new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(fileType), new Long(fileSize), serverPath, md5, new Integer(cid), new Integer(seq)}, this, changeQuickRedirect, false, "f5dc0562c8b2839f4e255df3211d1caa", new Class[]{Integer.TYPE, Long.TYPE, String.class, String.class, Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override
    public void prepareContext() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5995f47cfd96ed7591eabc5cd3ebd8f8", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5995f47cfd96ed7591eabc5cd3ebd8f8", new Class[0], Void.TYPE);
        } else {
            // Calling the parent first means the task type 1 set on the next line replaces
            // whatever the parent's setup left on mContext.
            super.prepareContext();
            mContext.setTaskType(1);
        }
    }

    @Override
    public String getParams() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6e6d909d23fb26a6305cbb0ace9cd16", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6e6d909d23fb26a6305cbb0ace9cd16", new Class[0], String.class);
        }
        // The body is built as JSON: first the parent's base parameters, then this task's server
        // path, a fixed isDir of 0 and the file's MD5.
        return RequestHelper.paramBuilder()
                .addParams(getBaseParam())
                .addParam("path", mServerPath)
                .addParam("isDir", 0)
                .addParam("md5", mFileMd5)
                .buildJSON();
    }

    @Override
    public String getUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98a71c63186b98c5d724e59e30410b99", 6917529027641081856L, new Class[0], String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98a71c63186b98c5d724e59e30410b99", new Class[0], String.class);
        }
        // Multipart uploads go to the multi/create endpoint, which FileServerConfig resolves
        // against the upload host; the single-request task uses create.json instead.
        return FileServerConfig.getUploadApiUrl("/7/storage/multi/create.json");
    }

    @Override
    public String getLogTag() {
        return "RhinoPartUploadTask";
    }

    @Override
    public long getBlockSize() {
        // 20 MB per part
        return 20971520L;
    }

    @Override
    public String getUploadType() {
        return "NORMAL";
    }
}
